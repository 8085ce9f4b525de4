package killer.abs.workout.Challenge;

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
 * Lists the challenges as cards. Its layout holds frag_challenactivity, where a card's progress
 * opens over the list.
 */
public class ChallengeActivity extends AppCompatActivity {
    private final List<Challenge> challengeList = new ArrayList<>();
    private Challenge_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_challenge);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Challenge_Adapter(this, challengeList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads the cards each time the list shows again, so a day done on the challenge screen
     * appears on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SQLiteDatabase database = openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Challenge", new String[]{"day", "namechallenge", "datecreate", "idchallenge"},
                null, null, null, null, null);
        challengeList.clear();
        while (cursor.moveToNext()) {
            challengeList.add(new Challenge(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        database.close();
        adapter.notifyDataSetChanged();
    }
}
