/*
 * Lists tips as single lines of android's simple_list_item_1.
 */
package killer.abs.workout.Tip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One line per tip, showing its text.
 */
public class TipAdapter extends ArrayAdapter<Tip> {

    public TipAdapter(Context context, List<Tip> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the toString text that ArrayAdapter put there, so the line shows the tip's des
        // field instead.
        view.setText(getItem(position).getDes());
        return view;
    }
}
