/*
 * Handles YouTube player initialization for LiveStreamPlay. On success it stores the player on the
 * activity, loads the activity's videoId from the start and plays it; on failure it shows a toast.
 * Both outcomes are logged under the "firestoreDb" tag.
 */
package app.player;

import android.util.Log;
import android.widget.Toast;

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.LiveStreamPlay;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerInitListener implements YouTubePlayer.OnInitializedListener {

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        if (youTubePlayer != null) {
            player.player = youTubePlayer;
        }
        if (youTubePlayer != null) {
            // Start position 0 ms plays the video from its beginning; a null player skips storing,
            // loading and playing but still logs.
            youTubePlayer.loadVideo(player.videoId, 0);
        }
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
        Log.i("firestoreDb", "onResponse: Init Done = " + player.videoId);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        Toast.makeText(player.getApplicationContext(),"Video player Failed",Toast.LENGTH_SHORT).show();
        Log.i("firestoreDb", "wetCityClicked: onInitializationFailure " + error);
    }

    public PlayerInitListener(LiveStreamPlay player) {
        this.player = player;
    }

    public final LiveStreamPlay player;
}
