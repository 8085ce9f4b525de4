/*
 * Shows the exercises of one workout plan in a two-column grid and starts the workout activity
 * from the Go card. The plan id, name and description arrive as arguments from ShowPlanFragment.
 * prepareListExercise reads the matching "Sheet_Plan" rows from "database2" into the list the
 * adapter already holds, so addControll must run first. Tapping an exercise opens
 * Frag_View_Exercise in fragment_doing with that exercise's name, description and path.
 */
package killer.abs.workout.WorkoutPlan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.Coach.ExerciseAdapter;
import killer.abs.workout.Coach.Frag_View_Exercise;
import killer.abs.workout.DoingExercise.DoingActivity;
import killer.abs.workout.MainActivity.Exercise;
import killer.abs.workout.MainActivity.RecyclerItemClickListener;
import killer.abs.workout.R;

public class DoingWorkout extends Fragment {
    private RecyclerView recyclerView;
    private ExerciseAdapter adapter;
    private List<Exercise> listExerciseOfWorkout;
    private TextView tv_name_work;
    private TextView txt_go;
    /**
     * Rest value taken from the plan rows by prepareListExercise and passed to DoingActivity as
     * "breat_time_your_plan".
     */
    private int restime;
    /**
     * The exercise last tapped in the grid, set by the item click handler before it builds the
     * detail arguments.
     */
    private Exercise exercise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_doing_workout, container,
                false);
        final NativeExpressAdView adView = (NativeExpressAdView) view.findViewById(R.id.av_banner_doing_workout);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad view is made visible only in onAdLoaded; if loading fails, it keeps whatever
        // visibility the layout gives it.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.rcV_workoutplan);
        // Order matters: addControll creates the list and adapter that prepareListExercise then
        // fills and refreshes.
        addControll();
        prepareListExercise();
        getActivity().setTitle(getArguments().getString("YourNamePlan"));
        tv_name_work = (TextView) view
                .findViewById(R.id.tv_description_workout_plans);
        txt_go = (TextView) view.findViewById(R.id.txt_CardView_Go);

        tv_name_work.setText(getArguments().getString("Description"));
        txt_go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DoingActivity.class);
                // restime is read when Go is tapped, so it holds the Rest value of the last row
                // the query returned, or 0 if the plan had no rows.
                intent.putExtra("breat_time_your_plan", restime);
                intent.putExtra("id_your_plan",
                        getArguments().getString("IDWorkout"));
                intent.putExtra("younameplan",
                        getArguments().getString("YourNamePlan"));
                startActivity(intent);
            }
        });

        return view;
    }

    private void addControll() {
        listExerciseOfWorkout = new ArrayList<Exercise>();
        // The adapter keeps this same list object, so the clear and add calls in
        // prepareListExercise appear once notifyDataSetChanged is called.
        adapter = new ExerciseAdapter(getActivity(), listExerciseOfWorkout);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(
                getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes the list the adapter displays, so it picks the tapped
                        // exercise.
                        exercise = listExerciseOfWorkout.get(position);

                        Fragment fragment = new Frag_View_Exercise();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction transactionA = fm
                                .beginTransaction();
                        transactionA.setCustomAnimations(
                                R.animator.slide_in_left,
                                R.animator.slide_out_right, 0, 0);
                        transactionA.replace(R.id.fragment_doing, fragment);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", exercise.getNameExercise());
                        bundle.putString("des", exercise.getDesExercise());
                        bundle.putString("path", exercise
                                .getPathExercise());
                        fragment.setArguments(bundle);

                        // Adding this to the back stack lets Back return to this plan's grid.
                        transactionA.addToBackStack("44");
                        transactionA.commit();

                    }
                }));

    }

    private void prepareListExercise() {

        SQLiteDatabase database = getActivity().openOrCreateDatabase(
                "database2", Context.MODE_PRIVATE, null);

        String idPLan = getArguments().getString("IDWorkout");
        // SQLite LIKE treats the id as a pattern. An id with no % or _ matches only that whole
        // value, ignoring ASCII case.
        String Where = "IDPlan LIKE ?";
        Cursor cursor = database.query("Sheet_Plan", new String[] {
                "Action", "Path", "Des", "ID", "Rest"
        }, Where, new String[] { idPLan }, null, null, null);
        listExerciseOfWorkout.clear();

        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String path = cursor.getString(1);
            String des = cursor.getString(2);
            int id = cursor.getInt(3);
            // Each row overwrites restime, so the whole plan gets a single value from its last
            // row. For example, rows with Rest 10, 15 and 20 leave 20.
            restime = cursor.getInt(4);
            // The fifth constructor argument is always 0 here.
            listExerciseOfWorkout.add(new Exercise(id, name, des, path, 0));

        }
        cursor.close();
        database.close();
        // The adapter was attached while the list was still empty, so it must be told about the
        // rows added here.
        adapter.notifyDataSetChanged();

    }

}
