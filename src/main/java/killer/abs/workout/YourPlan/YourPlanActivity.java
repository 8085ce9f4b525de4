/*
 * Reads every plan row of database3's Sheet1 into planList once, in onCreate, and shows the rows
 * through PlanAdapter. After that, only the back stack listener touches the list, and it only asks
 * the adapter to rebind.
 */
package killer.abs.workout.YourPlan;

import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.R;

/**
 * Lists the user's plans of database3 as cards; a plan opens over the list in frag_show.
 */
public class YourPlanActivity extends AppCompatActivity {
    private final List<Plan> planList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_plan);
        SQLiteDatabase database = openOrCreateDatabase("database3", Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Sheet1", new String[]{"IDPlan", "NamePlan", "Resttime", "Datecreate"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            // The reps slot of Plan carries Resttime and its dateCreate slot carries Datecreate;
            // des is left empty because the query reads no such column.
            planList.add(new Plan(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), ""));
        }
        cursor.close();
        database.close();
        // final because the back stack listener below captures it.
        final PlanAdapter adapter = new PlanAdapter(this, planList);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_your_plan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Back from a plan rebinds the cards, whose exercise counts may have changed.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // planList is not re-read here, so the cards rebind from the same Plan objects;
                // the listener also fires when a plan is opened, not only on back.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
