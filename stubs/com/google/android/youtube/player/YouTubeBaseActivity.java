// Stand-in for the YouTube player API (com.google.android.youtube.player.YouTubeBaseActivity): the
// activity base class that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
