/*
 * Shows a plain list of the app's parts, built in code with no layout file, and starts the
 * activity for the tapped entry.
 */
package killer.abs.workout.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import killer.abs.workout.Challenge.ChallengeActivity;
import killer.abs.workout.Coach.ExerciseCoach;
import killer.abs.workout.Tip.TipActivity;
import killer.abs.workout.WorkoutPlan.WorkoutPlanActivity;
import killer.abs.workout.YourPlan.YourPlanActivity;

/**
 * The launcher: one entry per part of the app, each opening that part's screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * PARTS and SCREENS are paired by index, so the label at position 2 opens SCREENS[2]; both
     * arrays must keep the same length and order.
     */
    private static final String[] PARTS = {"Challenges", "Workout Plans", "Your Plans", "Exercise Coach", "Tips"};
    private static final Class<?>[] SCREENS = {ChallengeActivity.class, WorkoutPlanActivity.class,
            YourPlanActivity.class, ExerciseCoach.class, TipActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, PARTS));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in PARTS, so a tap on "Tips", row 4, starts
                // TipActivity; an entry added to PARTS without a class in SCREENS would index past
                // the end.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
        setContentView(listView);
    }
}
