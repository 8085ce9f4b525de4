/*
 * Shows one challenge's current day: it loads the challenge's row from database2 using the idCha
 * intent extra, fills a 30-cell grid, and lists that day's exercises (up to three) with names and
 * descriptions looked up in dat1. onCreate must run its steps in order. khaiBaoVaAnhXa binds the
 * TextViews. xuLy30Day then writes txtDayBig and sets the day field. prepareTextAndDes uses that
 * day to pick the DetailChallenge row. Tapping the Go card stamps the start date once and swaps in
 * the Doing_Break fragment at step 1. The banner ad is shown only after it loads.
 */
package killer.abs.workout.Challenge;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import killer.abs.workout.AnalyticsApplication;
import killer.abs.workout.R;
import killer.abs.workout.Summary.Day30;
import killer.abs.workout.Summary.ExpandableHeightGridView;

public class Activity_showChallenge_2 extends AppCompatActivity {

    /**
     * Challenge id from the launching intent, or 0 when the extra is absent. It is the text
     * argument of every LIKE query here, and as a pattern without wildcards it matches that id
     * exactly.
     */
    private int idCha;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_show_challenge);
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        final AdView avBanner = (AdView) findViewById(R.id.av_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        avBanner.loadAd(adRequest);
        // The listener makes the banner visible only once an ad has loaded. If no ad loads, the
        // view keeps the visibility the layout gave it.
        avBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                avBanner.setVisibility(View.VISIBLE);
            }
        });
        // Get IDCha
        Intent mIntent = getIntent();
        idCha = mIntent.getIntExtra("idCha", 0);
        khaiBaoVaAnhXa();
        xuLy30Day();
        prepareTextAndDes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one sends a new
        // Challenge screen view.
        mTracker.setScreenName("Challenge");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * A null exercise id skips its slot. Each id that is present is looked up in dat1's Sheet1
     * table for its Action and Description. The reps come from the matching rep column of the same
     * DetailChallenge row.
     */
    private void prepareTextAndDes() {
        SQLiteDatabase databse = openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        String id1, id2, id3;
        String rep1, rep2, rep3;
        // Requires a DetailChallenge row for this challenge and the current day. On an empty
        // cursor, the getString calls below throw.
        Cursor cursor = databse.query("DetailChallenge", new String[]{"id1", "rep1", "id2", "rep2", "id3", "rep3"}, "idchallenge LIKE ? AND day LIKE ?",
                new String[]{idCha + "", day + ""}, null, null, null);
        cursor.moveToFirst();
        id1 = cursor.getString(0);
        rep1 = cursor.getString(1);
        id2 = cursor.getString(2);
        rep2 = cursor.getString(3);
        id3 = cursor.getString(4);
        rep3 = cursor.getString(5);

        cursor.close();
        // Dates are kept as MM/dd/yyyy text, so the today column must be written in this same
        // format for the string comparison below to match.
        SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
        String today = dateformat.format(Calendar.getInstance().getTime());
        Cursor cursor2 = databse.query("Challenge", new String[]{"today"}, "idchallenge LIKE ?", new String[]{idCha + ""}, null, null, null);
        cursor2.moveToFirst();
        String todayDB = cursor2.getString(0);
        cursor2.close();
        // When the stored today value equals the current date, the label changes to Try Again
        // Today at 20sp. A null or any other date leaves the layout's label unchanged.
        if (todayDB != null) {
            if (todayDB.equals(today)) {
                txtGOORTRY.setText("Try Again Today");
                txtGOORTRY.setTextSize(20);
            }
        }
        databse.close();
        // Example: with id1 and id2 set and id3 null, the text holds two blocks, each with "Action
        // : N reps", a description and a dashed separator line. Only a third block omits the
        // separator, so this text ends with a dashed line.
        String action, des, text = "";
        if (id1 != null) {

            SQLiteDatabase data = openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor c;
            c = data.query("Sheet1", new String[]{"Action", "Description"}, "id LIKE ?", new String[]{id1}, null,
                    null, null);
            c.moveToFirst();
            action = c.getString(0);
            des = c.getString(1);
            text += action + " : " + rep1 + " reps\n" + des + "\n---------------------------------------------------\n";
            c.close();
            data.close();
        }

        if (id2 != null) {

            SQLiteDatabase data = openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor c;
            c = data.query("Sheet1", new String[]{"Action", "Description"}, "id LIKE ?", new String[]{id2}, null,
                    null, null);
            c.moveToFirst();
            action = c.getString(0);
            des = c.getString(1);
            text += action + " : " + rep2 + " reps\n" + des + "\n---------------------------------------------------\n";
            c.close();
            data.close();
        }

        if (id3 != null) {

            SQLiteDatabase data = openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor c;
            c = data.query("Sheet1", new String[]{"Action", "Description"}, "id LIKE ?", new String[]{id3}, null,
                    null, null);
            c.moveToFirst();
            action = c.getString(0);
            des = c.getString(1);
            text += action + " : " + rep3 + " reps\n" + des;
            c.close();
            data.close();
        }
        txtDesDay.setText(text);
    }

    /**
     * Bound in khaiBaoVaAnhXa, which must run before any method here sets their text.
     */
    private TextView txtDayBig, txtDesDay, txtGOORTRY;

    private void khaiBaoVaAnhXa() {

        CardView txtGo = (CardView) findViewById(R.id.card4);
        txtGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start date is stored on every tap, before the workout fragment is shown.
                ghiDuLieuVaoDatabase();
                Fragment fragment = new Doing_Break();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();

                // The workout starts at step 1 with no time accumulated, and the challenge id is
                // passed on to the fragment.
                bundle.putInt("toTalTime", 0);
                bundle.putInt("stt", 1);
                bundle.putInt("idCha", idCha);
                fragment.setArguments(bundle);

                mFragmentTransaction.setCustomAnimations(R.animator.slide_in_left,
                        R.animator.slide_out_right);

                // Unlike the progress fragment in Challenge_Adapter, this one is not added to the
                // back stack, so Back does not pop it.
                mFragmentTransaction.replace(R.id.frag_challenactivity, fragment);

                mFragmentTransaction.commit();

            }
        });

        txtDayBig = (TextView) findViewById(R.id.txtDayBig);
        txtDesDay = (TextView) findViewById(R.id.txtDesDay);
        txtGOORTRY = (TextView) findViewById(R.id.txtTryAgainOrGo);
    }

    /**
     * Writes today's date to the challenge's datecreate only while that column is null. The first
     * tap sets the start date and later taps keep it. The reset action in Challenge_Adapter sets
     * it back to null.
     */
    private void ghiDuLieuVaoDatabase() {

        SQLiteDatabase database = openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Challenge", new String[]{"datecreate"}, "idchallenge LIKE ?", new String[]{idCha + ""}, null, null, null);
        cursor.moveToFirst();
        String dateCreate = cursor.getString(0);
        if (dateCreate == null) {
            SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
            String today = dateformat.format(Calendar.getInstance().getTime());
            ContentValues cv = new ContentValues();
            cv.put("datecreate", today);
            database.update("Challenge", cv, "idchallenge LIKE ?", new String[]{idCha + ""});
        }
        cursor.close();
        database.close();
    }

    /**
     * Current day number from the Challenge.day column. xuLy30Day sets it, and prepareTextAndDes
     * uses it as its day filter.
     */
    private int day;

    /**
     * The adapter wraps the list while it is still empty. The 30 cells are added to that same list
     * before setAdapter, so the grid sees all of them. For day 5, cells 1 to 4 are built with true
     * and cells 5 to 30 with false.
     */
    private void xuLy30Day() {
        List<Day30> list = new ArrayList<>();
        ExpandableHeightGridView gridview = (ExpandableHeightGridView) findViewById(R.id.gridView);
        gridview.setExpanded(true);
        DayListAdapter adapter = new DayListAdapter(this, list);

        SQLiteDatabase database = openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Challenge", new String[]{"day", "namechallenge"}, "idchallenge LIKE ?", new String[]{idCha + ""}, null, null, null);
        cursor.moveToFirst();
        day = cursor.getInt(0);
        String nameCha = cursor.getString(1);
        // getSupportActionBar() is used without a null check, so the activity's theme must provide
        // an action bar.
        getSupportActionBar().setTitle(nameCha);
        cursor.close();
        database.close();
        for (int i = 1; i < 31; i++) {
            if (i < day) list.add(new Day30(true, i));
            else list.add(new Day30(false, i));
        }
        gridview.setAdapter(adapter);
        txtDayBig.setText("DAY " + day);
    }
}
