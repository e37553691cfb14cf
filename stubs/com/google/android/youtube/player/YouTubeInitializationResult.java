// Stand-in for the YouTube player API (com.google.android.youtube.player.YouTubeInitializationResult):
// why a player did or did not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID,
    INTERNAL_ERROR
}
