/*
 * Binds the Song list to workout_row views for the plan RecyclerView, showing each plan's code,
 * name and a description cut to 70 characters. The list is kept by reference, so changes to it
 * appear only after the adapter is notified.
 */
package killer.abs.workout.WorkoutPlan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import killer.abs.workout.R;

public class WorkoutPlanAdapter extends
        RecyclerView.Adapter<WorkoutPlanAdapter.WorkoutViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Song> mSongs;

    public WorkoutPlanAdapter(Context context, List<Song> datas) {
        this.mContext = context;
        // Kept by reference, not copied, so getItemCount and onBindViewHolder always read the
        // caller's current list.
        this.mSongs = datas;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.workout_row, parent,
                false);
        return new WorkoutViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        Song song = mSongs.get(position);
        holder.tvCode.setText(song.getCode());
        holder.tvTitle.setText(song.getNamePlan());
        // Descriptions longer than 70 characters are cut. A 100-character description shows its
        // first 70 characters plus "...", while one of exactly 70 shows in full.
        if (song.getDes().length()>70) {
        	holder.tvDescription.setText(song.getDes().substring(0, 70) + "...");
		}else {
			holder.tvDescription.setText(song.getDes());
		}
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the list held by reference.
        return mSongs.size();
    }

    // View holder class
    class WorkoutViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCode;
        private TextView tvTitle;
        private TextView tvDescription;

        /**
         * Looks up the three TextViews once per inflated row, so rebinding a recycled row does not
         * search the view tree again.
         */
        public WorkoutViewHolder(View itemView) {
            super(itemView);

            tvCode = (TextView) itemView.findViewById(R.id.tv_workout_code);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_workout);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_lyric_workout);
        }
    }
}
