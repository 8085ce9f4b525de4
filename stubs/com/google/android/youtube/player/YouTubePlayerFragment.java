/*
 * Stand-in for the video player fragment: no video service can be reached here, so the player
 * it hands to its listener "loads" a video by showing the id it was asked for.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer.OnInitializedListener listener;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TextView screen = new TextView(getActivity());
        if (listener != null) {
            listener.onInitializationSuccess(this, new YouTubePlayer() {
                @Override
                public void loadVideo(String videoId) {
                    screen.setText("Video: " + videoId);
                }
            }, savedInstanceState != null);
        }
        return screen;
    }
}
