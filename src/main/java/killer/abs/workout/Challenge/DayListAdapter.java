package killer.abs.workout.Challenge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import killer.abs.workout.R;
import killer.abs.workout.Summary.Day30;

/**
 * Grid adapter for a challenge's 30 days: done days are blue with white numbers, the others grey.
 */
public class DayListAdapter extends BaseAdapter {
    private Context context;
    private List<Day30> list;

    public DayListAdapter(Context context, List<Day30> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day, parent, false);
        }
        TextView txtDay = (TextView) convertView;
        Day30 day = list.get(position);
        txtDay.setText(String.valueOf(day.getDay()));
        txtDay.setBackgroundResource(day.isDone() ? R.drawable.bg_blue : R.drawable.bg_xam);
        txtDay.setTextColor(ContextCompat.getColor(context, day.isDone() ? R.color.white : R.color.black));
        return convertView;
    }
}
