/*
 * Binds the user's plans to cards and handles the actions on each card. Each bind counts the
 * plan's exercise rows in "database2" and reads its rest time from "database3" to show under the
 * title. Tapping a card anywhere but the overflow icon opens Frag_show_your_create with the plan's
 * id, rest time, description and name. The overflow popup can delete the plan's rows in database3,
 * rename it, or set its break time. Each of these runs through a dialog that updates database3,
 * replaces or removes the list entry and refreshes the cards. mContext must be a YourPlanActivity
 * for card taps to work.
 */
package killer.abs.workout.YourPlan;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import killer.abs.workout.R;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.MyViewHolder> {

    private Context mContext;
    private List<Plan> planList;

    /**
     * The card view and four of its children all share one click handler, which branches on the id
     * of the clicked view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, count, datecreate, thumbnail;
        public ImageView overflow;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            count = (TextView) view.findViewById(R.id.count);
            datecreate = (TextView) view.findViewById(R.id.datecreate);
            thumbnail = (TextView) view.findViewById(R.id.thumbnail);
            overflow = (ImageView) view.findViewById(R.id.overflow);
            view.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
            title.setOnClickListener(this);
            overflow.setOnClickListener(this);
            datecreate.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (v.getId() == overflow.getId()) {
                // The position is taken at click time, so it stays correct after earlier items
                // have been removed.
                showPopupMenu(overflow, getAdapterPosition());
            } else {
                // The cast throws ClassCastException if the adapter was built with any other kind
                // of Context.
                YourPlanActivity myActivity = (YourPlanActivity) mContext;
                Fragment fragment = new Frag_show_your_create();
                FragmentManager fragmentManager = myActivity.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Plan plan = planList.get(getAdapterPosition());
                // The plan's own id is handed on, so a card opens its plan after a delete too.
                int planNumber = plan.getIdPlan();
                // Example: name "Core" and reps "30" give "PLAN: Core\nBreak time: 30 seconds".
                String s = "PLAN: " + plan.getName() +"\nBreak time: " +  plan.getReps() +" seconds";
                Bundle bundle = new Bundle();
                bundle.putInt("IDPLANSELECT", planNumber);
                // Reps must hold a whole number, or parseInt throws; the break-time dialog only
                // lets 1 to 120 be typed.
                bundle.putInt("RESTTIMESELECT", Integer.parseInt(plan.getReps()));
                bundle.putString("DescribePlan", s);
                bundle.putString("YourNamePlan2",planList.get(getAdapterPosition()).getName());
                fragment.setArguments(bundle);
                transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right);
                transaction.replace(R.id.frag_show, fragment);
                // The back-stack entry is named "1", so Back returns to the plan list.
                transaction.addToBackStack("1");
                transaction.commit();
            }
        }

    }
    public PlanAdapter(Context mContext, List<Plan> planList) {
        this.mContext = mContext;
        this.planList = planList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_card, parent, false);
        return new MyViewHolder(itemView);

    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String resttimex = "";
        Plan plan = planList.get(position);
        // The number shown is the list position plus one, not the plan id, so cards renumber after
        // a delete.
        holder.title.setText("Plan " + (position + 1) + " : " + plan.getName());
        holder.datecreate.setText(plan.getDateCreate());
        // Both databases are opened on every bind and closed again before the method returns.
        SQLiteDatabase database=mContext.openOrCreateDatabase("database2",Context.MODE_PRIVATE, null);
        SQLiteDatabase database2=mContext.openOrCreateDatabase("database3",Context.MODE_PRIVATE, null);

        // The argument holds only the digits of the id, with no wildcard characters, so this LIKE
        // matches rows whose IDPlan text equals it.
        Cursor cursor=database.query("Sheet1", new String[] {"ID"}, "IDPlan LIKE ?",
                new String[] {""+plan.getIdPlan()}, null, null, null) ;
        List<String> list=new ArrayList<String>();
        list.clear();
        while(cursor.moveToNext()){
            String s= cursor.getString(0);
            list.add(s);
        }
        cursor.close();
        database.close();
        Cursor cursor1=database2.query("Sheet1", new String[] {"Resttime"}, "IDPlan LIKE ?",
                new String[] {""+plan.getIdPlan()}, null, null, null) ;
        // When several rows match, the last one's Resttime wins; with none, the text stays empty.
        while( cursor1.moveToNext()){
            resttimex=cursor1.getString(0);

        }
        cursor1.close();
        database2.close();
        holder.count.setText(list.size() + " exercises\nTime break: " + resttimex+" secs");

        // charAt(0) throws on an empty name; the rename dialog refuses empty input.
        char firstLetter = plan.getName().charAt(0);
        holder.thumbnail.setText(String.valueOf(firstLetter));
    }
    private void showPopupMenu(View view,int pos) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_album, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(pos));
        popup.show();
    }
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        /**
         * The position is fixed when the popup opens and used when an item is chosen.
         */
        private int pos;
        public MyMenuItemClickListener(int pos){
            this.pos = pos;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            final Plan plan = planList.get(pos);
            // Opened before the switch so every dialog's callbacks share one handle. The dismiss
            // listener closes it, or the default branch closes it when no dialog is shown.
            final SQLiteDatabase database3=mContext.openOrCreateDatabase("database3",Context.MODE_PRIVATE,null);
            // Each dialog closes the handle once it is dismissed, whichever way it goes.
            DialogInterface.OnDismissListener closeDatabase3 = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    database3.close();
                }
            };
            switch (menuItem.getItemId()) {
                case R.id.action_play_next:
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Confirm delete?");
                    builder.setNeutralButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            database3.delete("Sheet1","IDPlan LIKE ?",new String[]{""+plan.getIdPlan()});
                            // The row is removed from the list only after the database delete. A
                            // full refresh then rebinds every card, so titles renumber.
                            planList.remove(pos);
                            notifyDataSetChanged();
                        }
                    });
                    // Cancel only dismisses the dialog, and that still triggers the dismiss
                    // listener that closes the database.
                    builder.setPositiveButton("Cancel",null);
                    builder.setOnDismissListener(closeDatabase3);
                    AlertDialog dialog=builder.create();
                    dialog.show();

                    return true;
                case R.id.action_add_favourite:
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    final View dialogView = inflater.inflate(R.layout.newnamedialog, null);
                    dialogBuilder.setView(dialogView);
                    final EditText edt = (EditText) dialogView.findViewById(R.id.edit);
                    dialogBuilder.setTitle("New name");
                    // The Done button is given no listener here. Its own listener is attached
                    // after show(), because getButton returns the button only once the dialog is
                    // shown, and this keeps the dialog open on empty input.
                    dialogBuilder.setPositiveButton("Done", null);
                    dialogBuilder.setOnDismissListener(closeDatabase3);

                    final AlertDialog renameDialog = dialogBuilder.create();
                    renameDialog.show();
                    renameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (edt.getText()!=null){
                                if (edt.getText().toString().length()>0){
                                    int i=plan.getIdPlan();
                                    String name=edt.getText().toString();
                                    String date=plan.getDateCreate();
                                    String rest=plan.getReps();
                                    ContentValues contentValues=new ContentValues();
                                    // All four columns are written back, with the new name and the
                                    // plan's current rest time and date, on every row matching the
                                    // plan id.
                                    contentValues.put("IDPlan",""+plan.getIdPlan());
                                    contentValues.put("NamePlan",edt.getText().toString());
                                    contentValues.put("Resttime",plan.getReps());
                                    contentValues.put("Datecreate",date);
                                    database3.update("Sheet1",contentValues,"IDPlan LIKE ?",new String[]{""+i});
                                    // The list entry is replaced rather than reloaded, so the card
                                    // updates without another database query.
                                    planList.set(pos,new Plan(i,name,rest,date,""));
                                    notifyDataSetChanged();
                                    renameDialog.dismiss();
                                }
                                else  Toast.makeText(mContext, "Can not be empty", 5).show();
                            }
                        }
                    });

                    return true;
                case R.id.action_editrest:
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(mContext);
                    LayoutInflater inflater2 = LayoutInflater.from(mContext);
                    final View dlView = inflater2.inflate(R.layout.newnamedialog, null);
                    dialogBuilder2.setView(dlView);
                    final EditText edtime = (EditText) dlView.findViewById(R.id.edit);

                    // Every keystroke is checked against 1 to 120, on the text as it would be
                    // after the edit.
                    edtime.setFilters(new InputFilter[]{new InputFilterMinMax("1","120"), });
                    // Uses the same dialog layout as rename, with the range filter added to its
                    // text field.
                    dialogBuilder2.setTitle("Set break time");
                    dialogBuilder2.setPositiveButton("Done", null);
                    dialogBuilder2.setOnDismissListener(closeDatabase3);

                    final AlertDialog breakTimeDialog = dialogBuilder2.create();
                    breakTimeDialog.show();
                    breakTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (edtime.getText()!=null){
                                if (edtime.getText().toString().length()>0){
                                    int i=plan.getIdPlan();
                                    String rest=edtime.getText().toString();
                                    String date=plan.getDateCreate();
                                    String name=plan.getName();
                                    ContentValues contentValues=new ContentValues();
                                    contentValues.put("IDPlan",""+plan.getIdPlan());
                                    // The rest time is stored as the typed text, already limited
                                    // to 1 to 120 by the filter.
                                    contentValues.put("Resttime",edtime.getText().toString());
                                    contentValues.put("NamePlan",plan.getName());
                                    contentValues.put("Datecreate",date);
                                    database3.update("Sheet1",contentValues,"IDPlan LIKE ?",new String[]{""+i});
                                    planList.set(pos,new Plan(i,name,rest,date,""));
                                    notifyDataSetChanged();
                                    breakTimeDialog.dismiss();
                                }
                                else  Toast.makeText(mContext, "Can not be empty", 5).show();
                            }
                        }
                    });
                    return true;

                default:
                    // Menu items without a case show no dialog, so the handle is closed here
                    // directly and false is returned.
                    database3.close();
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }
    /**
     * Returning null keeps the edit as typed, and returning "" drops it. Text that fails to parse
     * as an int is dropped as well.
     */
    class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Both bounds are parsed once here; a non-numeric bound throws NumberFormatException at
         * construction.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Example: with dest "12" and source "5" typed at the end, 125 is parsed, which is
                // over 120, so the key is dropped.
                String text = dest.toString();
                // The candidate is the existing text with the replaced range, from dstart to dend,
                // swapped for the new characters. Example: typing "0" into an empty field gives 0,
                // which is below 1 and is dropped.
                int input = Integer.parseInt(text.substring(0, dstart) + source.subSequence(start, end) + text.substring(dend));
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // The bounds may come in either order, so (120, 1, 50) and (1, 120, 50) both count 50
            // as in range.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
