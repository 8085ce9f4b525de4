/*
 * Shows, in a two-column grid, the exercises whose Abs column is "True" in table Sheet1 of
 * database "dat1", each marked with an add or a delete icon from its selected flag. onCreateView
 * reads the plan number from its arguments and hands it, with a still-empty list, to
 * ThemHoacXoaBaiTapAdapter. It then fills that same list from the database and closes the cursor
 * and database before returning the view. The selected flags it reads are the ones
 * Frag_show_your_create writes just before opening this fragment.
 */
package killer.abs.workout.YourPlan;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.MainActivity.Exercise;
import killer.abs.workout.R;

public class Frag_SelectExercise extends Fragment {
    private List<Exercise> exerciseList;
    private ThemHoacXoaBaiTapAdapter adapter;
    private int plandangXuly;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frag__create_your_plan, container, false);
        exerciseList = new ArrayList<>();
        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // and this call throws; a bundle without the key yields 0.
        plandangXuly = getArguments().getInt("planDangXuLy");
        adapter = new ThemHoacXoaBaiTapAdapter(getActivity(), exerciseList, plandangXuly);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerDisPlayExercises);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        SQLiteDatabase database = getActivity().openOrCreateDatabase("dat1",
                Context.MODE_PRIVATE, null);
        String workoutselect="Abs=?";
        // Only these five columns are fetched, in this order, so the indexes 0 to 4 read below
        // depend on it.
        Cursor cursor = database.query("Sheet1", new String[]{"Action","Path","Description","ID","selected"}, workoutselect,
                new String[]{"True"}, null, null, null);
        exerciseList.clear();
        while (cursor.moveToNext()) {
            String action = cursor.getString(0);
            String path=cursor.getString(1);
            String des = cursor.getString(2);
            int id = cursor.getInt(3);
            // A selected value of "0" gives the add icon and any other value, such as "1", gives
            // the delete icon; a null value in that column throws here.
            int resid = (cursor.getString(4).equals("0")) ? R.drawable.btn_add : R.drawable.btn_delete;
            exerciseList.add(new Exercise(id,action,des, path, resid));
        }
        cursor.close();
        database.close();
        // The adapter was given exerciseList before it was filled, so it must be told the list
        // changed once loading ends.
        adapter.notifyDataSetChanged();
        return view;
    }
}
