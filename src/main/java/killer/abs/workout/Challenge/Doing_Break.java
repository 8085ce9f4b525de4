package killer.abs.workout.Challenge;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import killer.abs.workout.DoingExercise.DoingActivity;
import killer.abs.workout.R;

/**
 * One exercise of a challenge day, then the break before the next. Arguments: "idCha", "stt" (the
 * exercise slot, 1 to 3, of the day's DetailChallenge row) and "toTalTime" (milliseconds spent on
 * the day so far). After the last exercise the day is recorded and Frag_End_Challenge shows the
 * progress.
 */
public class Doing_Break extends Fragment {
    /** Seconds of rest between two exercises of a day. */
    private static final int BREAK_TIME = 10;
    private final Handler handler = new Handler();
    private final String[] ids = new String[3];
    private final String[] reps = new String[3];
    private int toTalTime, stt, idCha, day;
    private long startTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doing_exercise, container, false);
        startTime = SystemClock.elapsedRealtime();
        toTalTime = getArguments().getInt("toTalTime");
        idCha = getArguments().getInt("idCha");
        docBaiTapHomNay();
        stt = nextSlot(getArguments().getInt("stt"));

        SQLiteDatabase data = getActivity().openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
        Cursor c = data.query("Sheet1", new String[]{"Action", "Description", "Path"}, "ID=?",
                new String[]{ids[stt - 1]}, null, null, null);
        c.moveToFirst();
        final TextView txtStatus = (TextView) view.findViewById(R.id.txt_doing_status);
        txtStatus.setText(c.getString(0) + " : " + reps[stt - 1] + " reps");
        getChildFragmentManager().beginTransaction().replace(R.id.frag_doing_exercise,
                DoingActivity.viewExercise(c.getString(0), c.getString(1), c.getString(2))).commit();
        c.close();
        data.close();

        final Button btnDone = (Button) view.findViewById(R.id.btn_doing_next);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int next = nextSlot(stt + 1);
                if (next > 3) {
                    ghiNgayHoanThanh();
                    moTiep(new Frag_End_Challenge(), new Bundle());
                    return;
                }
                btnDone.setVisibility(View.GONE);
                DoingActivity.countDown(handler, txtStatus, "Break: ", BREAK_TIME, new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("toTalTime", toTalTime + thoiGianDaLam());
                        bundle.putInt("stt", next);
                        moTiep(new Doing_Break(), bundle);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Reads the current day of the challenge and that day's exercise ids and reps.
     */
    private void docBaiTapHomNay() {
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor c = database.query("Challenge", new String[]{"day"}, "idchallenge LIKE ?", new String[]{idCha + ""},
                null, null, null);
        c.moveToFirst();
        day = c.getInt(0);
        c.close();
        Cursor d = database.query("DetailChallenge", new String[]{"id1", "rep1", "id2", "rep2", "id3", "rep3"},
                "idchallenge LIKE ? AND day LIKE ?", new String[]{idCha + "", day + ""}, null, null, null);
        d.moveToFirst();
        for (int i = 0; i < 3; i++) {
            ids[i] = d.getString(2 * i);
            reps[i] = d.getString(2 * i + 1);
        }
        d.close();
        database.close();
    }

    /**
     * The first slot from "from" on that holds an exercise, or 4 when none is left; a null id is an
     * empty slot.
     */
    private int nextSlot(int from) {
        while (from <= 3 && ids[from - 1] == null) {
            from++;
        }
        return from;
    }

    private int thoiGianDaLam() {
        return (int) (SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * Records the day as done today with the total time spent, and moves the challenge to the next
     * day.
     */
    private void ghiNgayHoanThanh() {
        String today = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        ContentValues done = new ContentValues();
        done.put("datedone", today);
        done.put("timedoing", toTalTime + thoiGianDaLam());
        database.update("DetailChallenge", done, "idchallenge LIKE ? AND day LIKE ?", new String[]{idCha + "", day + ""});
        ContentValues next = new ContentValues();
        next.put("day", day + 1);
        next.put("today", today);
        database.update("Challenge", next, "idchallenge LIKE ?", new String[]{idCha + ""});
        database.close();
    }

    /**
     * Puts fragment, with this challenge's id added to its arguments, in place of this screen.
     */
    private void moTiep(Fragment fragment, Bundle bundle) {
        bundle.putInt("idCha", idCha);
        fragment.setArguments(bundle);
        // The break may end while the screen is in the background, after its state was saved.
        getFragmentManager().beginTransaction().replace(R.id.frag_challenactivity, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
