package killer.abs.workout.WorkoutPlan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import killer.abs.workout.R;

/**
 * Hosts the workout plans: the plan list first, a plan and its exercises in its place in
 * fragment_doing.
 */
public class WorkoutPlanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_plan);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_doing, new ShowPlanFragment()).commit();
        }
    }
}
