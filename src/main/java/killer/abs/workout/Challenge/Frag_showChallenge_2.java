/*
 * Shows one challenge's current day. It reads the challenge's day and name from the Challenge
 * table in database2, marks the 30-day grid, then looks up that day's exercises, up to three, in
 * DetailChallenge, with their names and descriptions from the Sheet1 table of dat1. onCreateView
 * fixes the order of these steps: views are bound first, the day is loaded into the shared day
 * field, and only then is the day's text built, because that query filters on day. Tapping the
 * start card records the challenge's creation date once and replaces this screen with Doing_Break,
 * passing the challenge id.
 */
package killer.abs.workout.Challenge;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import killer.abs.workout.R;
import killer.abs.workout.Summary.Day30;
import killer.abs.workout.Summary.ExpandableHeightGridView;

public class Frag_showChallenge_2 extends Fragment {
    private int idCha;
    private TextView txtDayBig, txtDesDay, txtGOORTRY;
    /**
     * Current day number of the challenge, set by xuLy30Day and read by prepareTextAndDes; it
     * stays 0 until xuLy30Day runs.
     */
    private int day;

    public Frag_showChallenge_2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.frag_show_challenge, container, false);
        //admod
        final NativeExpressAdView adView = (NativeExpressAdView) view.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        //admod
        // Lay truyen vao
        idCha = this.getArguments().getInt("idCha");

        // khaiBaoVaAnhXa binds txtDayBig, txtDesDay and txtGOORTRY, which xuLy30Day and
        // prepareTextAndDes write to, so it must run before them.
        khaiBaoVaAnhXa(view);


        // xuLy30Day sets day, and prepareTextAndDes uses it in its DetailChallenge query; swapping
        // these two calls would run that query with day 0.
        xuLy30Day(view);
        prepareTextAndDes();
        return view;
    }
    /**
     * Builds the text for the day's exercises and changes the button label when today's date is
     * already stored for this challenge.
     */
    private void  prepareTextAndDes(){
        // lay id hom nay de do lam
        SQLiteDatabase databse= getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);

        // The numbers are passed as text to LIKE to match this challenge's row for this day. Only
        // the first matching row is read, giving up to three id and rep pairs, and any of them may
        // be null.
        Cursor c= databse.query("DetailChallenge",new String[]{"id1","rep1","id2","rep2","id3","rep3"},
                "idchallenge LIKE ? AND day LIKE ?",new String[]{idCha+"",day+""},null,null,null);
        c.moveToFirst();
        String id1=c.getString(0);
        String rep1=c.getString(1);
        String id2=c.getString(2);
        String rep2=c.getString(3);
        String id3=c.getString(4);
        String rep3=c.getString(5);
        c.close();

        // kiem tra xem hom nay da lam chua
        SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
        Calendar now = Calendar.getInstance();
        String datenow= dateformat.format(now.getTime());
        // The today column is compared as a string with the current date in month/day/year form. A
        // match changes the label to Try Again Today; a null column or a different date leaves the
        // label as laid out.
        Cursor c2= databse.query("Challenge",new String[]{"today"},
                "idchallenge LIKE ?",new String[]{idCha+""},null,null,null);
        c2.moveToFirst();
        String dateday=c2.getString(0);
        c2.close();
        if(dateday!=null){
            if(dateday.equals(datenow)){
                txtGOORTRY.setText("Try Again Today");
                txtGOORTRY.setTextSize(20);
            }
        }


        databse.close();

        // Each non-null id adds a block with the name, reps and description. The first two blocks
        // end with a dashed separator and the third does not, so with id1 and id2 set and id3
        // null, the text ends on a separator line.
        String text="";
        if(id1!=null){
            // dat1 is opened and closed separately for each of the three ids.
            SQLiteDatabase sql= getActivity().openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor cursor= sql.query("Sheet1",new String[]{"Action","Description"},
                    "id LIKE ?",new String[]{id1},null,null,null);
            cursor.moveToFirst();
            String name = cursor.getString(0);
            String des= cursor.getString(1);
            text= text+name+" : "+rep1+" reps\n"+des+"\n---------------------------------------------------\n";
            cursor.close();
            sql.close();
        }

        if(id2!=null){
            SQLiteDatabase sql= getActivity().openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor cursor= sql.query("Sheet1",new String[]{"Action","Description"},
                    "id LIKE ?",new String[]{id2},null,null,null);
            cursor.moveToFirst();
            String name = cursor.getString(0);
            String des= cursor.getString(1);
            text= text+name+" : "+rep2+" reps\n"+des+"\n---------------------------------------------------\n";
            cursor.close();
            sql.close();
        }

        if(id3!=null){
            SQLiteDatabase sql= getActivity().openOrCreateDatabase("dat1", Context.MODE_PRIVATE, null);
            Cursor cursor= sql.query("Sheet1",new String[]{"Action","Description"},
                    "id LIKE ?",new String[]{id3},null,null,null);
            cursor.moveToFirst();
            String name = cursor.getString(0);
            String des= cursor.getString(1);
            text= text+name+" : "+rep3+" reps\n"+des;
            cursor.close();
            sql.close();
        }
        txtDesDay.setText(text);
    }
    /**
     * Binds the three text views and wires the start card; the click handler reads idCha, which
     * onCreateView sets before this runs.
     */
    private void khaiBaoVaAnhXa(View view) {
        CardView txtGo= (CardView) view.findViewById(R.id.card4);
        txtGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The creation date is written before this screen is left, so the challenge gets a
                // datecreate on its first start.
                ghiDuLieuVaoDatabase();
                Fragment f=new Doing_Break();
                FragmentManager fm=getActivity().getFragmentManager();
                FragmentTransaction ft= fm.beginTransaction();

                // Doing_Break receives toTalTime 0, stt 1 and the challenge id. The transaction
                // slides it into frag_challenactivity and adds it to the back stack under the name
                // 1, so Back returns here.
                Bundle bundle=new Bundle();
                bundle.putInt("toTalTime", 0);
                bundle.putInt("stt", 1);
                bundle.putInt("idCha", idCha);
                f.setArguments(bundle);
                ft.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right);
                ft.replace(R.id.frag_challenactivity,f);
                ft.addToBackStack("1");
                ft.commit();
            }
        });

        txtDayBig=(TextView) view.findViewById(R.id.txtDayBig);
        txtDesDay=(TextView) view.findViewById(R.id.txtDesDay);
        txtGOORTRY=(TextView) view.findViewById(R.id.txtTryAgainOrGo);


    }
    /**
     * Writes the current date into datecreate only while it is still null, so later starts keep
     * the date of the first start.
     */
    private void ghiDuLieuVaoDatabase(){
        SQLiteDatabase databse= getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor c= databse.query("Challenge",new String[]{"datecreate"}, "idchallenge LIKE ?",new String[]{idCha+""},null,null,null);
        c.moveToFirst();
        String dateCreate=c.getString(0);
        if(dateCreate==null){

            SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
            Calendar now = Calendar.getInstance();
            String date= dateformat.format(now.getTime());

            ContentValues cv= new ContentValues();
            cv.put("datecreate", date);
            databse.update("Challenge", cv, "idchallenge LIKE ?",new String[]{idCha+""});
        }
        c.close();
        databse.close();
    }

    /**
     * Reads the challenge's day and name, sets the activity title, fills the 30-day grid and shows
     * the day number.
     */
    private void xuLy30Day(View view){

        List<Day30> mlistday= new ArrayList<>();
        ExpandableHeightGridView theGridView = (ExpandableHeightGridView)view.findViewById(R.id.gridView);
        theGridView.setExpanded(true);
        DayListAdapter adapter=new DayListAdapter(getActivity(),mlistday);

        // lay day hien tai beat dau
        SQLiteDatabase databse= getActivity().openOrCreateDatabase("database2", Context.MODE_PRIVATE, null);
        Cursor c= databse.query("Challenge",new String[]{"day","namechallenge"}, "idchallenge LIKE ?",new String[]{idCha+""},null,null,null);
        c.moveToFirst();
        day=c.getInt(0);
       String nameCha= c.getString(1);
        getActivity().setTitle(nameCha);
        c.close();
        databse.close();
        // Builds entries 1 to 30 and passes true for those below the current day. For day 5, days
        // 1 to 4 get true and days 5 to 30 get false; a day of 0 or 1 gives all false.
        for (int i = 1; i < 31; i++) {
            if(i<day){
                mlistday.add(new Day30(true,i));
            }
            else {
                mlistday.add(new Day30(false,i));
            }
        }
        theGridView.setAdapter(adapter);

        txtDayBig.setText("DAY "+day);
    }



}
