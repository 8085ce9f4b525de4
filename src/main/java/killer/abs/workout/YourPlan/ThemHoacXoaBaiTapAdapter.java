/*
 * Lets the user toggle exercises in and out of one plan. Each Exercise's icon field is its state:
 * btn_add means it is not in the plan, btn_delete means it is. A tap on the icon runs themHoacXoa,
 * which writes both databases and flips the icon. Then notifyItemChanged rebinds the row so the
 * new icon shows.
 */
package killer.abs.workout.YourPlan;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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

/**
 * The exercise picker of one user plan: each exercise with its add or delete icon. Add puts the
 * exercise into the plan (a database2 Sheet1 row, dat1 selected "1"); delete takes it out again.
 */
public class ThemHoacXoaBaiTapAdapter extends RecyclerView.Adapter<ThemHoacXoaBaiTapAdapter.MyViewHolder> {
    /** Reps an exercise gets when it is added to a plan. */
    private static final String REPS = "10";
    private Context mContext;
    private List<Exercise> exerciseList;
    /**
     * The plan whose database2 Sheet1 rows are added and removed.
     */
    private int idPlan;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image, addOrDelete;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_nameExercise);
            image = (ImageView) view.findViewById(R.id.img_iconExercise);
            addOrDelete = (ImageView) view.findViewById(R.id.img_add_delete);
        }
    }

    public ThemHoacXoaBaiTapAdapter(Context mContext, List<Exercise> exerciseList, int idPlan) {
        this.mContext = mContext;
        this.exerciseList = exerciseList;
        this.idPlan = idPlan;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_exercise, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Exercise exercise = exerciseList.get(position);
        holder.name.setText(exercise.getNameExercise());
        Picasso.with(mContext).load("file:///android_asset/" + exercise.getPathExercise() + "/1.png").into(holder.image);
        // The icon comes from the Exercise and not from the database, so the list must be built
        // with each icon matching whether the exercise is already in the plan.
        holder.addOrDelete.setImageResource(exercise.getIcon());
        holder.addOrDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themHoacXoa(exercise);
                // getAdapterPosition is read at tap time, since the position bound earlier can be
                // stale once rows move.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Adds the exercise to the plan when it shows the add icon, else takes it out, and swaps the
     * icon.
     */
    private void themHoacXoa(Exercise exercise) {
        SQLiteDatabase database2 = mContext.openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        ContentValues selected = new ContentValues();
        // The icon decides the branch. With btn_add, exercise 7 in plan 3 gets a Sheet1 row with
        // IDPlan 3, ID 7 and Reps "10", and selected becomes "1"; any other icon takes the delete
        // branch.
        if (exercise.getIcon() == R.drawable.btn_add) {
            ContentValues row = new ContentValues();
            row.put("IDPlan", idPlan);
            row.put("ID", exercise.getId());
            row.put("Action", exercise.getNameExercise());
            row.put("Path", exercise.getPathExercise());
            row.put("Reps", REPS);
            row.put("Des", exercise.getDesExercise());
            database2.insert("Sheet1", null, row);
            selected.put("selected", "1");
            exercise.setIcon(R.drawable.btn_delete);
        } else {
            // Removes every Sheet1 row of this plan with this exercise ID, so any duplicates go
            // too.
            database2.delete("Sheet1", "IDPlan=? AND ID=?", new String[]{idPlan + "", exercise.getId() + ""});
            selected.put("selected", "0");
            exercise.setIcon(R.drawable.btn_add);
        }
        database2.close();
        SQLiteDatabase dat1 = mContext.openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
        // The selected flag in dat1 is matched by exercise ID alone, with no plan id.
        dat1.update("Sheet1", selected, "ID=?", new String[]{exercise.getId() + ""});
        dat1.close();
    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }
}
