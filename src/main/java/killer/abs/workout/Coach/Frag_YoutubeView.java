/*
 * Plays one exercise's YouTube video under a HOW TO DO heading. It reads the video id and exercise
 * name from its arguments and places a YouTubePlayerFragment in youtube_fragment through the child
 * fragment manager. The video loads once the player initializes, and a toast appears if
 * initialization fails.
 */
package killer.abs.workout.Coach;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import killer.abs.workout.R;

public class Frag_YoutubeView extends Fragment {
    /**
     * Set in onCreateView and read later by the initialization callback.
     */
    private String videoid;


    public Frag_YoutubeView() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_youtube_view, container, false);
        //admod
        final NativeExpressAdView adView =(NativeExpressAdView)view.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        //admod
        videoid= this.getArguments().getString("videoid");

        String nameExercise=this.getArguments().getString("nameExericse");
        TextView nameExerciseTv= (TextView) view.findViewById(R.id.tv_name);
        nameExerciseTv.setText("HOW TO DO "+nameExercise);
        YouTubePlayerFragment youTubePlayerFragment = YouTubePlayerFragment.newInstance();
        // The child manager ties the player fragment's lifecycle to this fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment, youTubePlayerFragment).commit();
        // initialize is asynchronous; one of the two callbacks below runs later with the result.
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // do any work here to cue video, play video, etc.
                if (youTubePlayer == null) return;

                // A restored player already holds its video, so the video is loaded only on a
                // fresh start.
                if (!wasRestored) {
                    youTubePlayer.loadVideo(videoid);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Only the toast is shown; the heading stays on screen but no video plays.
                Toast.makeText(getActivity(), "Can't load video", Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

}
