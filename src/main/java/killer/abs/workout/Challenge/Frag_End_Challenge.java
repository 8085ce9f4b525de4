package killer.abs.workout.Challenge;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.R;

/**
 * A challenge's progress: every day done so far, with its date and time spent. Expects an "idCha"
 * int argument.
 */
public class Frag_End_Challenge extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_end_challenge, container, false);
        int idCha = getArguments().getInt("idCha");
        List<DayDone> list = new ArrayList<>();
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        // A day is done once it has a completion date; a reset clears it again.
        Cursor cursor = database.query("DetailChallenge", new String[]{"day", "datedone", "timedoing"},
                "idchallenge LIKE ? AND datedone IS NOT NULL", new String[]{idCha + ""}, null, null, "day");
        while (cursor.moveToNext()) {
            list.add(new DayDone(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        database.close();
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_end_title);
        txtTitle.setText(list.size() + " / 30 days done");
        GridView gridView = (GridView) view.findViewById(R.id.grid_day_done);
        gridView.setAdapter(new Day30TongKetAdapter(getActivity(), list));
        return view;
    }
}
