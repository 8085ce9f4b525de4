/*
 * Shows one exercise's name and description and animates it by cycling through the image files in
 * its asset folder. The path argument picks both the folder and the frame delay. A main-thread
 * Handler reposts a single Runnable after each frame until the fragment is detached. A video
 * button opens Frag_YoutubeView with the exercise's video id and is hidden when there is no id.
 */
package killer.abs.workout.Coach;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.io.InputStream;

import killer.abs.workout.R;

public class Frag_View_Exercise extends Fragment {
    private TextView tv_name,tv_des;
    private ImageView img_Gif;
    /**
     * Frame counter; 0 means no frame has been shown yet, and after each step it holds the 1-based
     * number of the frame on screen.
     */
    private int mTime;
    private Handler mDemnguocHandler;
    private DemNguocRunnable mDemnguocRun;
    /**
     * Frame file names listed from the exercise's asset folder; empty when the listing fails.
     */
    private String[] mangExercise;
    private String duongdanExercise;
    /**
     * Delay in milliseconds between frames.
     */
    private int timeDelayGIF;
    private String videoid;
    private String name;
    Bundle bundle= null;

    public Frag_View_Exercise() {

        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.frag_view_exercise, container, false);
        //admod
        final NativeExpressAdView adView = (NativeExpressAdView)view.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        //admod
        mDemnguocHandler = new Handler();
        mDemnguocRun=new DemNguocRunnable();

       bundle = this.getArguments();
       videoid = bundle.getString("videoid");
       duongdanExercise= bundle.getString("path");
        // These two exact paths get a 180 ms frame delay and every other path gets 750 ms.
        if(duongdanExercise.equals("actionimg/high_knees")||duongdanExercise.equals("actionimg/jumping_jacks")){
            timeDelayGIF=180;
        }else {
            timeDelayGIF=750;
        }
        // The first frame is posted with a delay and runs only after onCreateView returns, so by
        // then addControll and addEvent have already set img_Gif and mangExercise.
        showDemNguoc();
        addControll(view);
        addEvent();
        xylyVideoView(view);
        return view;
    }
    private void xylyVideoView(View view){

        ImageView videoView = (ImageView) view.findViewById(R.id.videoGuide);
        // Both a missing id and the literal text null hide the button, so a video column holding
        // that word shows no video link.
        if(videoid==null||videoid.equals("null")){
            videoView.setVisibility(View.GONE);
        }
        else{
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Frag_YoutubeView xf= new Frag_YoutubeView();
                    FragmentTransaction ft= getFragmentManager().beginTransaction();

                    Bundle b=new Bundle();
                    b.putString("videoid", videoid);
                    // The key nameExericse matches the one Frag_YoutubeView reads; changing one
                    // without the other puts null in that screen's heading.
                    b.putString("nameExericse", name);
                    xf.setArguments(b);
                    ft.replace(R.id.fragView, xf);
                    ft.addToBackStack(null);
                    ft.commit();

                }
            });
        }

    }

    private void addEvent() {
        AssetManager assetManager = getActivity().getAssets();
        // Starts empty, so a failed listing leaves a zero-length array, which handleDemnguoc
        // treats as nothing to show.
        mangExercise = new String[0];



        try {
            mangExercise = assetManager.list(duongdanExercise);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void addControll(View view) {
       tv_name=(TextView) view.findViewById(R.id.tv_name);
       tv_des=(TextView) view.findViewById(R.id.tv_des);
        name = bundle.getString("name");
        getActivity().setTitle(name);
        String des= bundle.getString("des");

        tv_des.setText(des);
        tv_name.setText(name);
        img_Gif=(ImageView) view.findViewById(R.id.img_Gif);

    }

    private void showDemNguoc()
    {
        // Resetting mTime and removing pending posts first means a repeat call restarts at the
        // first frame instead of running two loops.
        mTime = 0;
        mDemnguocHandler.removeCallbacks(mDemnguocRun);
        mDemnguocHandler.postDelayed(mDemnguocRun, timeDelayGIF);
    }
    private class DemNguocRunnable implements Runnable
    {
        @Override
        public void run() {
            handleDemnguoc();
        }
    }

    /**
     * Steps through the frames in a loop. With 4 files, mTime goes 1, 2, 3, 4 and then wraps back
     * to 1, so it shows frames 0 to 3. A folder with no frames shows none and ends the loop.
     */
    private void handleDemnguoc()
    {
        if (mangExercise.length == 0) return;
        mTime++;
        if (mTime > mangExercise.length)
        {
            mTime=1;
        }
        ShowAnhGif(mangExercise[mTime-1]);

        mDemnguocHandler.postDelayed(mDemnguocRun, timeDelayGIF);
    }
    private void ShowAnhGif(String name)
    {

        // A frame that cannot be read gives a null bitmap, which clears the image for that step.
        Bitmap bm = loadBitmapFromAssets(duongdanExercise+"/"+name);
        img_Gif.setImageBitmap(bm);

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Removing all posts stops the frame loop, which would otherwise keep reposting itself
        // after detach.
        mDemnguocHandler.removeCallbacksAndMessages(null);


    }
    /**
     * Opens the asset at the given path and decodes it; any failure returns null, and the stream
     * is closed in every case.
     */
    public Bitmap loadBitmapFromAssets(String path) {
        InputStream stream = null;
        try {
            stream = getActivity().getAssets().open(path);
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

}
