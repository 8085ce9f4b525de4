/*
 * Stand-in for the video player's interfaces: a player loads a video by its id.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
