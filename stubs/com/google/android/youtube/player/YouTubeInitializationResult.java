/*
 * Stand-in for the video player's start-up result; the stand-in player never fails to start.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
