package killer.abs.workout.YourPlan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import killer.abs.workout.R;

/**
 * The exercises of one user plan, each with its name, reps and first frame. Each Plan holds an
 * exercise: name, reps, and its frame folder in dateCreate.
 */
public class Plan_exercise_selected_adapter extends RecyclerView.Adapter<Plan_exercise_selected_adapter.MyViewHolder> {
    private Context mContext;
    private List<Plan> exerciseList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_nameExercise);
            image = (ImageView) view.findViewById(R.id.img_iconExercise);
        }
    }

    /**
     * idPlan is the plan these exercises belong to; the cards need nothing more of it.
     */
    public Plan_exercise_selected_adapter(Context mContext, List<Plan> exerciseList, int idPlan) {
        this.mContext = mContext;
        this.exerciseList = exerciseList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Plan exercise = exerciseList.get(position);
        holder.name.setText(exercise.getName() + " : " + exercise.getReps() + " reps");
        Picasso.with(mContext).load("file:///android_asset/" + exercise.getDateCreate() + "/1.png").into(holder.image);
    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }
}
