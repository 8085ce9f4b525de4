package killer.abs.workout.Tip;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import killer.abs.workout.R;

/**
 * Hosts the tips: the list first, each tip's page in its place in frag_null_activity.
 */
public class TipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frag_null_activity, new Frag_Tip()).commit();
        }
    }
}
