/*
 * Lists tips from the "Tip" table of "database3", with a fixed Introduction entry ahead of the
 * table rows, and opens the tapped tip in Frag_Detail_Tip. The tapped position becomes the detail
 * screen's index. Frag_Detail_Tip builds its own list the same way, so that index points at the
 * same tip.
 */
package killer.abs.workout.Tip;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.R;

public class Frag_Tip extends Fragment {
    /**
     * Filled in onCreateView. The click listener and getUrl read it later, so they see
     * whatever the most recent view build loaded.
     */
    List<Tip> list = new ArrayList<Tip>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(
                R.layout.fragment__tip, container, false);
        final ListView listview = (ListView) view.findViewById(R.id.listTIP);
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database3",
                Context.MODE_PRIVATE, null);

        Cursor cursor = database.query("Tip", new String[] {
                "id", "des", "file"
        }, null, null, null, null, null, null);
        // The field lives as long as the fragment, so clearing it keeps repeated onCreateView
        // calls from appending duplicate rows.
        list.clear();
        list.add(new Tip(0, "Introduction", "introduction.html"));
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String des = cursor.getString(1);
            String file = cursor.getString(2);
            list.add(new Tip(id, des, file));
        }
        cursor.close();
        database.close();

        TipAdapter tipAdapter = new TipAdapter(getActivity(), list);
        listview.setAdapter(tipAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                Fragment fragment = new Frag_Detail_Tip();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                Bundle bundle = new Bundle();
                // These keys match what Frag_Detail_Tip reads; they are set here directly rather
                // than through newInstance.
                bundle.putString("sttFILE", list.get(position).getUrl());
                bundle.putInt("idFragment", position);
                fragment.setArguments(bundle);
                fragment.setHasOptionsMenu(true);

                transaction.replace(R.id.frag_null_activity, fragment);
                // Kept on the back stack, so Back from a tip returns to this list.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        return view;
    }

    /**
     * Returns the URL at position when it is in range, otherwise the first entry's URL. For
     * example, -1 or list.size() gives "introduction.html" once onCreateView has run.
     */
    public String getUrl(int position) {
        if (position > -1 && position < list.size()) {
            return list.get(position).getUrl();
        }

        return list.get(0).getUrl();
    }
}
