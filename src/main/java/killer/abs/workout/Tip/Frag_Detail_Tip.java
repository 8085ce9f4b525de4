/*
 * Shows one tip page, an HTML file from the app's assets, in a WebView and lets the toolbar step
 * to the previous or next tip. The arguments "sttFILE" and "idFragment" give the page file and its
 * index in the tip list. onCreateView rebuilds that list from the "Tip" table, with an
 * Introduction entry first, so the previous and next handlers can move the index by one. Each step
 * swaps a fresh instance, built through newInstance, into frag_null_activity in place of this one.
 */
package killer.abs.workout.Tip;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.R;

public class Frag_Detail_Tip extends Fragment {
    private String fileURL;
    private int idFragment;
    private List<Tip> list;

    /**
     * Stores the file name and list index under the same keys onCreateView reads back. Arguments
     * stay with the fragment if the system recreates it.
     */
    public static Frag_Detail_Tip newInstance(String url, int idFrag) {
        Frag_Detail_Tip myFragment = new Frag_Detail_Tip();
        Bundle args = new Bundle();
        args.putString("sttFILE", url);
        args.putInt("idFragment", idFrag);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The list must be filled before any menu tap, because the previous and next handlers
        // index into it.
        khoiTaoList();
        WebView myWebView = new WebView(getActivity());
        myWebView.getSettings().setJavaScriptEnabled(true);
        fileURL = getArguments().getString("sttFILE");
        idFragment = getArguments().getInt("idFragment");
        myWebView.loadUrl("file:///android_asset/html/" + fileURL);
        return myWebView;
    }

    // khoi tao toolbar item menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.tip_menu, menu);
    }

    // XU LI SU KIEN TOOLBAR ITEM MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_previous:
                // With 6 entries (Introduction plus 5 rows), index 0 has no earlier tip and stays
                // put. Indexes 1 to 5 move to index - 1.
                if (idFragment > 0 && idFragment < list.size()) {
                    Frag_Detail_Tip fragTip = newInstance(list.get(idFragment - 1).getUrl(), idFragment - 1);
                    // The new instance has to opt into the options menu itself, or the toolbar
                    // items vanish after the swap.
                    fragTip.setHasOptionsMenu(true);
                    // The new tip takes the place of this tip's back stack entry, so stepping
                    // between tips leaves no entries to back out of one by one and Back returns
                    // to the list.
                    getFragmentManager().popBackStack();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                    transaction.replace(R.id.frag_null_activity, fragTip);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                return true;
            case R.id.action_next:
                // With 6 entries, index 5 is the last: 5 < 5 fails, so nothing happens.
                if (idFragment < list.size() - 1) {
                    Fragment fragment = newInstance(list.get(idFragment + 1).getUrl(), idFragment + 1);

                    getFragmentManager().popBackStack();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                    transaction.replace(R.id.frag_null_activity, fragment);
                    fragment.setHasOptionsMenu(true);
                    transaction.addToBackStack(null);
                    transaction.commit();

                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // KHOI TAO LIST
    private void khoiTaoList() {
        list = new ArrayList<Tip>();
        // This reads the same database and table as Frag_Tip and puts the same Introduction entry
        // at index 0, so a position passed from that list lines up with this one. Only id and file
        // are read, because this screen needs only the URLs.
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database3", Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Tip", new String[] {
                "id", "file"
        }, null, null, null, null, null, null);
        list.clear();
        list.add(new Tip(0, "Introduction", "introduction.html"));
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String file = cursor.getString(1);
            list.add(new Tip(id, "", file));
        }
        cursor.close();
        database.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops taking part in the options menu, so the previous and next items do not stay on the
        // toolbar once this view is gone.
        setHasOptionsMenu(false);

    }

}
