/*
 * Shows the exercises saved for one user plan and lets the user start the plan or go and pick
 * exercises for it. The plan id, rest time, name and description come from the arguments set by
 * PlanAdapter. The list is loaded from Sheet1 of "database2" by IDPlan when the view is built and
 * again in onResume, so changes made on the selection screen show on return. The Go label starts
 * DoingActivity with the plan's id, break time and name. The floating button first rewrites the
 * selected flags in "dat1" to match this plan's exercises, then swaps in Frag_SelectExercise on
 * the back stack.
 */
package killer.abs.workout.YourPlan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.DoingExercise.DoingActivity;
import killer.abs.workout.R;

public class Frag_show_your_create extends Fragment {
    private RecyclerView rvYourPlan;
    private SQLiteDatabase database;
    private Plan_exercise_selected_adapter adapter;
    private TextView txtDesYourPlan;
    private TextView txt_your_plan_go;
    private List<Plan> planList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_show_your_create, container, false);
        // The ad view is made visible only from onAdLoaded, so a failed load leaves its visibility
        // as the layout sets it.
        final NativeExpressAdView adView = (NativeExpressAdView) view.findViewById(R.id.adView_Show_your);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        rvYourPlan = (RecyclerView) view.findViewById(R.id.recycler_view_your_plan);
        txtDesYourPlan = (TextView) view.findViewById(R.id.tvtDesCriptionofyourplan);
        txt_your_plan_go = (TextView) view.findViewById(R.id.txt_YourPlan_Go);

        Bundle bundle = getArguments();
        // Defaults of -1, 10 seconds and an empty name are used when a key is missing from the
        // bundle.
        final int idPlan = bundle.getInt("IDPLANSELECT", -1);
        final int restTimeYourPlan = bundle.getInt("RESTTIMESELECT", 10);
        final String yourNamePlanSelect = bundle.getString("YourNamePlan2", "");
        getActivity().setTitle("Plan: " + yourNamePlanSelect);
        txtDesYourPlan.setText(bundle.getString("DescribePlan"));
        txt_your_plan_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // planList is read at click time, so the check sees the list as last loaded by
                // prepareYourPlanList, including reloads from onResume.
                if (planList.size() < 1) {
                    Toast.makeText(getActivity(), "No exercise found. Please add some exercise!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), DoingActivity.class);
                    // The id is passed as text, so plan 7 goes out as "7", while the break time
                    // stays an int.
                    intent.putExtra("id_your_plan", idPlan + "");
                    intent.putExtra("breat_time_your_plan", restTimeYourPlan);
                    intent.putExtra("younameplan", yourNamePlanSelect);
                    startActivity(intent);
                }
            }
        });
        // The list must exist before prepareYourPlanList clears and fills it. The adapter then
        // wraps this same list object, so later refills show after notifyDataSetChanged.
        planList = new ArrayList<>();
        prepareYourPlanList();
        adapter = new Plan_exercise_selected_adapter(getActivity(), planList, idPlan);
        rvYourPlan.setAdapter(adapter);
        // With one span and edges included, each item gets the full spacing on its left, right and
        // bottom. Only the item at position 0 also gets it on top.
        rvYourPlan.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(6), true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvYourPlan.setLayoutManager(linearLayoutManager);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab2);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                database = getActivity().openOrCreateDatabase("dat1",
                        Context.MODE_PRIVATE, null);
                ContentValues cV = new ContentValues();
                // Every row's flag is reset to "0" first, with no where clause, so exercises no
                // longer in the plan do not stay marked.
                cV.put("selected", "0");
                database.update("Sheet1", cV, null, null);
                for (int i = 0; i < planList.size(); i++) {
                    Plan plan = planList.get(i);
                    ContentValues row = new ContentValues();
                    row.put("selected", "1");
                    // Each exercise in the list then gets "1" on the row whose ID equals its id as
                    // text, for example "12".
                    database.update("Sheet1", row, "ID=?", new String[]{""+plan.getIdPlan()});
                }
                database.close();
                Fragment fragment = new Frag_SelectExercise();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                // The key must match the one Frag_SelectExercise reads in its onCreateView.
                bundle.putInt("planDangXuLy", idPlan);
                fragment.setArguments(bundle);
                // Only enter and exit animations are set; the zero pop animations mean going back
                // is not animated.
                transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                transaction.replace(R.id.frag_show, fragment);
                // Adding to the back stack lets Back return here, where onResume reloads the list.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        return view;
    }

    private void prepareYourPlanList() {
        // The plan id is read again from the arguments rather than kept in a field; it is -1 when
        // the key is absent.
        int planId = getArguments().getInt("IDPLANSELECT", -1);
        String planIdText = planId + "";
        // The handle sits in the same field the add button reuses; each use closes it.
        database = getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        // Path is column 2 and Reps column 3, which is why they are read out of order below to fit
        // the Plan constructor.
        Cursor cursor = database.query("Sheet1", new String[]{"ID", "Action", "Path", "Reps", "Des"}, "IDPlan=?", new String[]{planIdText}, null, null, null);
        planList.clear();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String reps = cursor.getString(3);
            String path = cursor.getString(2);
            String des = cursor.getString(4);

            planList.add(new Plan(id, name, reps, path, des));
        }
        cursor.close();
        database.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so on first display the list is loaded
        // twice. By then the adapter has been created, so the notify call is valid.
        prepareYourPlanList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
