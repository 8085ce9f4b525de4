package killer.abs.workout.DoingExercise;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.Coach.Frag_View_Exercise;
import killer.abs.workout.MainActivity.Exercise;
import killer.abs.workout.R;

/**
 * Runs a plan's exercises in order, each with its name and frames, a break of
 * "breat_time_your_plan" seconds between two of them, and an end. "id_your_plan" names the plan:
 * a workout plan's exercises are in Sheet_Plan, a user plan's in Sheet1 of database2.
 */
public class DoingActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private final List<Exercise> exercises = new ArrayList<>();
    private int breakTime;
    private TextView txtStatus;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doing_exercise);
        String idPlan = getIntent().getStringExtra("id_your_plan");
        String namePlan = getIntent().getStringExtra("younameplan");
        breakTime = getIntent().getIntExtra("breat_time_your_plan", 0);
        setTitle(namePlan);
        txtStatus = (TextView) findViewById(R.id.txt_doing_status);
        btnNext = (Button) findViewById(R.id.btn_doing_next);

        SQLiteDatabase database = openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        // A workout plan is a Sheet_Des row with this id and name; any other plan is the user's.
        Cursor plan = database.query("Sheet_Des", new String[]{"IDPlan"}, "IDPlan=? AND NamePlan=?",
                new String[]{idPlan, namePlan}, null, null, null);
        String table = plan.moveToFirst() ? "Sheet_Plan" : "Sheet1";
        plan.close();
        Cursor cursor = database.query(table, new String[]{"ID", "Action", "Des", "Path"}, "IDPlan=?",
                new String[]{idPlan}, null, null, "rowid");
        while (cursor.moveToNext()) {
            exercises.add(new Exercise(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), 0));
        }
        cursor.close();
        database.close();
        showExercise(0);
    }

    /**
     * Shows exercise i with its Done button; past the last exercise it shows the end.
     */
    private void showExercise(final int i) {
        if (i == exercises.size()) {
            txtStatus.setText("Workout finished!");
            getFragmentManager().beginTransaction().replace(R.id.frag_doing_exercise, new Fragment()).commit();
            btnNext.setText("Close");
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }
        Exercise exercise = exercises.get(i);
        txtStatus.setText("Exercise " + (i + 1) + " of " + exercises.size());
        // After a break this may run while the screen is in the background, after its state was saved.
        getFragmentManager().beginTransaction().replace(R.id.frag_doing_exercise,
                viewExercise(exercise.getNameExercise(), exercise.getDesExercise(), exercise.getPathExercise()))
                .commitAllowingStateLoss();
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i + 1 == exercises.size()) {
                    showExercise(i + 1);
                    return;
                }
                btnNext.setVisibility(View.GONE);
                countDown(handler, txtStatus, "Break: ", breakTime, new Runnable() {
                    @Override
                    public void run() {
                        showExercise(i + 1);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The exercise screen that shows name, description and frames of the exercise.
     */
    public static Fragment viewExercise(String name, String des, String path) {
        Fragment fragment = new Frag_View_Exercise();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("des", des);
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows label and the seconds left, once a second, then runs then.
     */
    public static void countDown(final Handler handler, final TextView txt, final String label, final int seconds,
            final Runnable then) {
        if (seconds <= 0) {
            then.run();
            return;
        }
        txt.setText(label + seconds + "s");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown(handler, txt, label, seconds - 1, then);
            }
        }, 1000);
    }
}
