/*
 * Colors the days of a challenge's 30-day grid: getView takes the TextView that ArrayAdapter
 * inflates or recycles from item_day and sets its number, background and text color from the Day30
 * at that position.
 */
package killer.abs.workout.Challenge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import killer.abs.workout.R;
import killer.abs.workout.Summary.Day30;

/**
 * Grid adapter for a challenge's 30 days: done days are blue with white numbers, the others grey.
 */
public class DayListAdapter extends ArrayAdapter<Day30> {

    public DayListAdapter(Context context, List<Day30> list) {
        super(context, R.layout.item_day, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtDay = (TextView) super.getView(position, convertView, parent);
        Day30 day = getItem(position);
        txtDay.setText(String.valueOf(day.getDay()));
        // Background and text color are both set on every call, because a recycled view still
        // carries the colors of the day it showed before.
        txtDay.setBackgroundResource(day.isDone() ? R.drawable.bg_blue : R.drawable.bg_xam);
        txtDay.setTextColor(ContextCompat.getColor(getContext(), day.isDone() ? R.color.white : R.color.black));
        return txtDay;
    }
}
