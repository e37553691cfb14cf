/*
 * Plays a YouTube video in a full-screen activity. onCreate inflates the layout, checks that three
 * required views exist, binds them, reads the API key from resources and the "videoID" extra, and
 * initializes the player view with PlayerInitListener. onPause and onDestroy act on the player
 * field only when it is non-null, pausing or releasing it. Exceptions during setup and teardown
 * are logged under "liveData" rather than rethrown.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import androidx.core.content.ContextCompat;

import app.ui.binding.VideoBinding;
import app.player.CloseClickListener;
import app.player.PlayerInitListener;

public final class LiveStreamPlay extends YouTubeBaseActivity {

    public YouTubePlayer player;

    public YouTubePlayerView youTubePlayerView;
    public String apiKey = "";
    public String videoId = "";
    public VideoBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Context context = this;
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.statusbar_color));
        View view = getLayoutInflater().inflate(R.layout.activity_live_stream_play, null, false);
        // missingId always names the view about to be looked up, so a failed lookup reports the
        // first absent view; for example, if topRel is missing, the message names R.id.topRel.
        int missingId = R.id.img_back;
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_back);
        if (imgBack != null) {
            missingId = R.id.topRel;
            RelativeLayout topRel = (RelativeLayout) view.findViewById(R.id.topRel);
            if (topRel != null) {
                missingId = R.id.ytPlayer;
                YouTubePlayerView ytPlayer = (YouTubePlayerView) view.findViewById(R.id.ytPlayer);
                if (ytPlayer != null) {
                    binding = new VideoBinding((RelativeLayout) view, imgBack, topRel, ytPlayer);
                    setContentView(binding.root);
                    try {
                        String string = getResources().getString(R.string.yt_api_key);
                        apiKey = string;
                        YouTubePlayerView youTubePlayerView2 = binding.player;
                        youTubePlayerView = youTubePlayerView2;
                        binding.thumbnail.setOnClickListener(new CloseClickListener(this));
                        if (getIntent() != null) {
                            Intent intent = getIntent();
                            // Without extras the player view is never initialized and nothing
                            // plays.
                            if (intent.getExtras() != null) {
                                // If the extra is absent, String.valueOf turns the null into the
                                // four-letter string "null", which is passed on as the video id.
                                videoId = String.valueOf(getIntent().getStringExtra("videoID"));
                                PlayerInitListener initListener = new PlayerInitListener(this);
                                // Initializes the player view with the API key.
                                youTubePlayerView.initialize(apiKey, initListener);
                            }
                        }
                    } catch (Exception exception) {
                        // Any failure in setup, including initialization, is only logged, and
                        // onCreate still returns normally.
                        Log.i("liveData", "wetCityClicked: Clicked " + exception);
                    }
                    // Returning here skips the exception below, which is reached only when a
                    // required view is missing.
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onPause() {

        // super runs first here, whereas onDestroy releases the player before calling super.
        super.onPause();
        try {
            YouTubePlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
        } catch (Exception exception) {
            Log.i("liveData", "wetCityClicked: Clicked " + exception);

        }
    }


    @Override
    public void onDestroy() {
        try {
            YouTubePlayer currentPlayer = player;
            if (currentPlayer != null) {
                // The field keeps its reference after release; nothing in this class clears it.
                currentPlayer.release();
            }
        } catch (Exception exception) {
            Log.i("liveData", "wetCityClicked: Clicked " + exception);

        }
        super.onDestroy();
    }
}
