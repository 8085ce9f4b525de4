/*
 * Adapts a list of DayDone records to rows of the item_challenge_summary layout, one row per
 * completed day. Each row shows the day number, the time spent as mm:ss and the stored completion
 * date. Views are recycled through a ViewHolder kept in each row's tag, so getView looks them up
 * only on first inflation.
 */
package killer.abs.workout.Challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import killer.abs.workout.R;

public class Day30TongKetAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    private List<DayDone> list;

    public Day30TongKetAdapter(Context context, List<DayDone> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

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
        // Every position reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_challenge_summary, null);
            holder = new ViewHolder();
            holder.txtDay = (TextView) convertView.findViewById(R.id.dayf);
            holder.txtTimeDoing = (TextView) convertView.findViewById(R.id.timef);
            holder.txtDatecrete = (TextView) convertView.findViewById(R.id.datecreatef);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DayDone item = (DayDone) getItem(position);
        if (item != null) {
            holder.txtDay.setText("Day " + item.getDaydone());
            int totalTime = item.getTimedoing();
            // timedoing is in milliseconds and shown as mm:ss. For example, 125000 gives 02:05.
            // When the time is 0 or less, no time is shown.
            if (totalTime > 0) {
                String time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(totalTime),
                        TimeUnit.MILLISECONDS.toSeconds(totalTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTime))
                );
                holder.txtTimeDoing.setText(time);
            } else {
                // Cleared explicitly, because a recycled row may still show the previous item's
                // time.
                holder.txtTimeDoing.setText("");
            }
            // The stored date text is set as is, with no parsing.
            holder.txtDatecrete.setText(item.getDatedone());
        }

        return convertView;
    }

    class ViewHolder {
        TextView txtDay, txtTimeDoing, txtDatecrete;
    }
}
