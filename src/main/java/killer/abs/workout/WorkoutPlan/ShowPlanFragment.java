/*
 * Lists workout plans from the "Sheet_Des" table of "database2" and opens DoingWorkout for the
 * tapped one. Each row becomes a Song holding the plan's id, name, description and code. On a tap,
 * those values go into the argument keys DoingWorkout reads ("IDWorkout", "Description",
 * "YourNamePlan"), and DoingWorkout replaces whatever is in fragment_doing.
 */
package killer.abs.workout.WorkoutPlan;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.MainActivity.RecyclerItemClickListener;
import killer.abs.workout.R;

public class ShowPlanFragment extends Fragment {
	private RecyclerView rvSongs;
	/**
	 * Plans in the order the query returned them; tap positions index straight into this list.
	 */
	private List<Song> mSongs;
	private WorkoutPlanAdapter mSongAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_show_plan,
				container, false);
		
		final NativeExpressAdView mAdView = (NativeExpressAdView) rootView.findViewById(R.id.adView_showplan);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The ad view is shown only after an ad actually loads.
		mAdView.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdLoaded()
		    {
		        super.onAdLoaded();
		 
		        mAdView.setVisibility(View.VISIBLE);
		    }
		});
		
		

		getActivity().setTitle("Workout Plans");
		rvSongs = (RecyclerView) rootView.findViewById(R.id.rv_songs_workout);
		// The listener is attached before mSongs exists. mSongs is assigned further down in this
		// same method, before the view is returned, so it is set by the time a tap arrives.
		rvSongs.addOnItemTouchListener(new RecyclerItemClickListener(
				getActivity(), rvSongs,
				new RecyclerItemClickListener.OnItemClickListener() {

					@Override
					public void onItemLongClick(View view, int position) {

					}

					@Override
					public void onItemClick(View view, int position) {
						Fragment newFragment = new DoingWorkout();
						FragmentTransaction transaction = getFragmentManager()
								.beginTransaction();

						// Replace whatever is in the fragment_container view
						// with this fragment,
						// and add the transaction to the back stack
						Bundle bundle = new Bundle();
						// The plan id is the key DoingWorkout uses in its Sheet_Plan query.
						bundle.putString("IDWorkout", mSongs.get(position)
								.getIDPlan());
						bundle.putString("Description", mSongs.get(position)
								.getDes());
						bundle.putString("YourNamePlan", mSongs.get(position)
								.getNamePlan());
						newFragment.setArguments(bundle);
						transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);

						transaction.replace(R.id.fragment_doing, newFragment);
						// Kept on the back stack, so Back returns to the plan list.
						transaction.addToBackStack("1");

						// Commit the transaction
						transaction.commit();
					}
				}));
		mSongs = new ArrayList<>();
		SQLiteDatabase database = getActivity().openOrCreateDatabase(
				"database2", Context.MODE_PRIVATE, null);
		Cursor cursor = database.query("Sheet_Des", new String[] { "IDPlan",
				"NamePlan", "Column2", "Code" }, null, null, null, null, null);
		mSongs.clear();

		while (cursor.moveToNext()) {
			// Column indexes follow the projection order: 0 IDPlan, 1 NamePlan, 2 Column2 (used as
			// the description), 3 Code.
			String name = cursor.getString(1);
			String des = cursor.getString(2);
			String idplan = cursor.getString(0);
			String code = cursor.getString(3);
			// The image argument is always 0 here.
			mSongs.add(new Song(0,name, des, idplan, code));
		}
		cursor.close();
		database.close();
		mSongAdapter = new WorkoutPlanAdapter(getActivity(), mSongs);

		rvSongs.setAdapter(mSongAdapter);
		// The layout manager is set after the adapter. Both must be in place before the
		// RecyclerView can lay out rows.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.VERTICAL, false);
		rvSongs.setLayoutManager(linearLayoutManager);
		return rootView;
	}
}
