/*
 * Binds the challenge list to RecyclerView rows and handles taps on them. A tap anywhere on a row
 * except the overflow icon opens Activity_showChallenge_2 for that challenge's id. The overflow
 * icon opens a popup with two entries. The progress entry shows Frag_End_Challenge in the
 * frag_challenactivity container. The reset entry asks for confirmation, rewinds the challenge in
 * database2, and recreates the host activity. Both menu actions cast the constructor's Context to
 * Activity, so it must be one.
 */
package killer.abs.workout.Challenge;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import killer.abs.workout.R;

public class Challenge_Adapter extends RecyclerView.Adapter<Challenge_Adapter.MyViewHolder> {
    private Context mContext;
    private List<Challenge> challengeList;

    /**
     * pos is the adapter position at the moment of the tap, and the listener keeps it for
     * whichever menu item is chosen.
     */
    private void showPopupMenu(View view, int pos) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.reset_challenge, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(pos));
        popup.show();
    }

    /**
     * The row and four of its child views all use this holder as their click listener. A tap on
     * any of them opens the challenge, except a tap on the overflow icon.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtnameChallenge, txtDayLeft_percentDone, txtdayNumber, txtDateCreate;
        private ImageView overflow;

        public MyViewHolder(View view) {
            super(view);
            txtnameChallenge = (TextView) view.findViewById(R.id.title);
            txtDayLeft_percentDone = (TextView) view.findViewById(R.id.count);
            txtdayNumber = (TextView) view.findViewById(R.id.thumbnail);
            txtDateCreate = (TextView) view.findViewById(R.id.datecreate);
            overflow = (ImageView) view.findViewById(R.id.overflow);
            view.setOnClickListener(this);
            txtdayNumber.setOnClickListener(this);
            txtDayLeft_percentDone.setOnClickListener(this);
            overflow.setOnClickListener(this);
            txtDateCreate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The overflow check must come first, because every other registered view falls
            // through to opening the challenge.
            if (v.getId() == overflow.getId()) {
                showPopupMenu(overflow, getAdapterPosition());

            } else {
                Intent intent = new Intent(mContext, Activity_showChallenge_2.class);
                // Passes the model's id, not the list position, as the idCha extra that
                // Activity_showChallenge_2 reads.
                intent.putExtra("idCha", challengeList.get(getAdapterPosition()).getId());
                mContext.startActivity(intent);
            }
        }
    }

    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        private int pos;

        public MyMenuItemClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_progress:
                    // The cast requires the adapter's Context to be an Activity. The fragment is
                    // added to the back stack, so Back returns to the list.
                    Activity activity = (Activity) mContext;
                    FragmentTransaction mFragmentTransaction = activity.getFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putInt("idCha", challengeList.get(pos).getId());
                    Fragment fragment = new Frag_End_Challenge();
                    fragment.setArguments(bundle);

                    mFragmentTransaction.setCustomAnimations(R.animator.slide_in_left,
                            R.animator.slide_out_right);
                    mFragmentTransaction.replace(R.id.frag_challenactivity, fragment);
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();

                    return false;
                case R.id.action_reset:

                    // The dialog is asynchronous: onMenuItemClick returns true at once, and the
                    // reset runs later, only if the positive button is pressed.
                    new AlertDialog.Builder(mContext)
                            .setTitle("Delete data")
                            .setMessage("Are you sure you want to delete record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rewinds the challenge to day 1 and clears its today and
                                    // datecreate columns. It then clears datedone and timedoing on
                                    // every DetailChallenge row of this challenge, so no day keeps
                                    // a completion date or time.
                                    SQLiteDatabase database = mContext.openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("day", 1);
                                    contentValues.putNull("today");
                                    contentValues.putNull("datecreate");
                                    database.update("Challenge", contentValues, "idchallenge LIKE ?", new String[]{challengeList.get(pos).getId() + ""});
                                    ContentValues contentValues1 = new ContentValues();
                                    contentValues1.putNull("datedone");
                                    contentValues1.putNull("timedoing");
                                    database.update("DetailChallenge", contentValues1, "idchallenge LIKE ?", new String[]{challengeList.get(pos).getId() + ""});
                                    database.close();
                                    // The in-memory item is updated to match the database.
                                    // recreate() then rebuilds the host activity, so the notify
                                    // before it only refreshes the list until that happens.
                                    Challenge challenge = challengeList.get(pos);
                                    challenge.setDoneDay(1);
                                    challengeList.set(pos, challenge);
                                    notifyDataSetChanged();
                                    Activity activity = (Activity) mContext;
                                    activity.recreate();


                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();


                    return true;

                default:
            }
            return false;
        }
    }

    /**
     * Keeps the given list by reference, and the reset action edits its items in place.
     */
    public Challenge_Adapter(Context mContext, List<Challenge> challengeList) {
        this.mContext = mContext;
        this.challengeList = challengeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: the row gets layout params from the parent, while
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_challenge, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Challenge challenge = challengeList.get(position);

        // A value above 1 means the challenge has started. Days left is 31 − doneDay, so day 5
        // shows 26 days left.
        int doneDay = challenge.getDoneDay();
        holder.txtdayNumber.setText("Day " + doneDay);
        if (doneDay > 1) {
            holder.txtnameChallenge.setText(challenge.getNameChallenge());
            holder.txtnameChallenge.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            // The overflow menu, and with it progress and reset, is offered only for started
            // challenges. The other branch hides it with INVISIBLE, so the row keeps its size.
            holder.overflow.setVisibility(View.VISIBLE);
            holder.txtDateCreate.setVisibility(View.VISIBLE);
            holder.txtDayLeft_percentDone.setText((31-doneDay) + " days left" );
            holder.txtDayLeft_percentDone.setTextSize(14);
            holder.txtDateCreate.setText("Date started: " + challenge.getDatecreate());
            holder.txtdayNumber.setBackgroundResource(R.drawable.bg_blue);
            holder.txtdayNumber.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Each branch sets every property the other one changes, because a recycled holder may
            // still show the previous row's state.
            holder.overflow.setVisibility(View.INVISIBLE);
            holder.txtnameChallenge.setText(challenge.getNameChallenge());
            holder.txtnameChallenge.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.txtDateCreate.setVisibility(View.INVISIBLE);
            holder.txtdayNumber.setBackgroundResource(R.drawable.bg_xam);
            holder.txtDayLeft_percentDone.setText("Not Ready");
            holder.txtdayNumber.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // This branch shrinks the text size; the started branch sets it back to the layout's
            // 14sp for a recycled holder.
            holder.txtDayLeft_percentDone.setTextSize(12);

        }
    }

    @Override
    public int getItemCount() {
        return challengeList.size();
    }
}
