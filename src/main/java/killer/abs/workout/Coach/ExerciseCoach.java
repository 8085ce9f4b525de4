/*
 * Lists every exercise marked for abs and opens one in a detail fragment when it is tapped.
 * onCreate reads the Sheet1 rows of dat1 whose Abs column is True into Song items and shows them
 * in a vertical list through WorkoutPlanAdapter. A tap passes that item's name, description, path
 * and video id to Frag_View_Exercise in fragView. Analytics records an ExerciseCoach screen view
 * each time the activity resumes.
 */
package killer.abs.workout.Coach;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.AnalyticsApplication;
import killer.abs.workout.MainActivity.RecyclerItemClickListener;
import killer.abs.workout.R;
import killer.abs.workout.WorkoutPlan.Song;
import killer.abs.workout.WorkoutPlan.WorkoutPlanAdapter;

public class ExerciseCoach extends AppCompatActivity {
    private Tracker mTracker;
    private RecyclerView rvSongs;
    private WorkoutPlanAdapter mSongAdapter;
    /**
     * Holds the loaded exercises; the click handler indexes it by the tapped position, so its
     * order must match the adapter's rows.
     */
    private List<Song> mSongs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_coach);
        //set title.
        getSupportActionBar().setTitle("Exercise Coach");
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        //admod
        final NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The ad view is made visible only once an ad has actually loaded.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        //admod
        rvSongs = (RecyclerView) findViewById(R.id.rv_songs);
        // The listener is registered before mSongs is filled; this works because it reads mSongs
        // only when a tap happens, after onCreate has finished.
        rvSongs.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), rvSongs,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Song itemSong = mSongs.get(position);
                        Fragment frv= new Frag_View_Exercise();

                        FragmentManager fm= getFragmentManager();
                        FragmentTransaction ft= fm.beginTransaction();
                        // Slide animations apply when the fragment enters and exits; the two zeros
                        // mean no animation when Back pops it.
                        ft.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0,0);
                        ft.replace(R.id.fragView, frv);
                        // The keys name, des, path and videoid are the ones Frag_View_Exercise
                        // reads from its arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", itemSong.getNamePlan());
                        bundle.putString("des", itemSong.getDes());
                        bundle.putString("path", itemSong.getCode());
                        bundle.putString("videoid", itemSong.getIDPlan());
                        frv.setArguments(bundle);
                        ft.addToBackStack(null);
                        ft.commit();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        mSongs = new ArrayList<Song>();
        SQLiteDatabase sql= openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
        // Only rows whose Abs column equals the text True are read. The column order in this array
        // sets the indexes 0 to 3 used in the loop below.
        Cursor cursor=sql.query("Sheet1",new String[]{"Action","Path","Description","videoid"},
                "Abs=?",new String[]{"True"},null,null,null);
        mSongs.clear();
        while(cursor.moveToNext()){
            String name = cursor.getString(0);
            String code= cursor.getString(1);
            String des= cursor.getString(2);
            String videoid= cursor.getString(3);
            // Each Song gets the same abs drawable.
            mSongs.add(new Song(R.drawable.abs,name,des,videoid,code));
        }
        cursor.close();
        sql.close();

        mSongAdapter = new WorkoutPlanAdapter(this, mSongs);
        rvSongs.setAdapter(mSongAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSongs.setLayoutManager(linearLayoutManager);

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, so coming back to this activity counts as another screen view.
        mTracker.setScreenName("ExerciseCoach");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
