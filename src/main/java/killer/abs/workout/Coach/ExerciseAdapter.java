/*
 * Recycler adapter that shows each Exercise as a card with its name and the first frame image from
 * its asset folder, which Picasso loads.
 */
package killer.abs.workout.Coach;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import killer.abs.workout.MainActivity.Exercise;
import killer.abs.workout.R;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExViewHolder>{

    private List<Exercise> exerciseList;
    private Context mContext;


    public class ExViewHolder extends RecyclerView.ViewHolder{
        public TextView tvnameEx ;
        public ImageView imgICON;

        public ExViewHolder(View view) {
            super(view);
            tvnameEx = (TextView) view.findViewById(R.id.tv_nameExercise);
            imgICON = (ImageView) view.findViewById(R.id.img_iconExercise);

        }
       }

    public ExerciseAdapter(Context mContext,List<Exercise> exerciseList) {
        this.mContext = mContext;
        this.exerciseList = exerciseList;
    }

    @Override
    public ExViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_card, parent, false);

        return new ExViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExViewHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.tvnameEx.setText(exercise.getNameExercise());


        String urlIMG ="file:///android_asset/" + exercise.getPathExercise()+"/1.png";

        // Picasso loads the image asynchronously and sets it on this holder's image view.
        Picasso.with(mContext).load(urlIMG).into(holder.imgICON);


    }




    @Override
    public int getItemCount() {
        return exerciseList.size();
    }
}
