package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.youtube.player.YouTubePlayerView;

import app.ui.binding.VideoBinding;
import app.player.CloseClickListener;
import app.player.PlayerInitListener;
import i.e.b.d.a.b;
import i.e.b.d.a.d;
import i.e.b.d.a.g.j_2;
import i.e.b.d.a.g.l_2;

/**
 * Plays a YouTube video whose id arrives in the "videoID" intent extra.
 */
public final class LiveStreamPlay extends b {

    public d player;

    public YouTubePlayerView youTubePlayerView;
    public String apiKey = "";
    public String videoId = "";
    public VideoBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        m.i.b.c.d(window, "window");
        Context context = this;
        window.setStatusBarColor(g.i.c.a.b(context, R.color.statusbar_color));
        View view = getLayoutInflater().inflate(R.layout.activity_live_stream_play, null, false);
        // missingId tracks the view being looked up, so the exception names the first one that is
        // absent.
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
                    m.i.b.c.d(binding, "ActivityLiveStreamPlayBi\u2026g.inflate(layoutInflater)");
                    setContentView(binding.root);
                    // Any failure during player setup is only logged, and the screen stays open
                    // without a working player.
                    try {
                        String string = getResources().getString(R.string.yt_api_key);
                        m.i.b.c.d(string, "resources.getString(R.string.yt_api_key)");
                        apiKey = string;
                        YouTubePlayerView youTubePlayerView2 = binding.player;
                        m.i.b.c.d(youTubePlayerView2, "binding.ytPlayer");
                        youTubePlayerView = youTubePlayerView2;
                        binding.thumbnail.setOnClickListener(new CloseClickListener(this));
                        // The player is initialized only when the intent carries extras. Otherwise
                        // nothing loads.
                        if (getIntent() != null) {
                            Intent intent = getIntent();
                            m.i.b.c.d(intent, "intent");
                            if (intent.getExtras() != null) {
                                // String.valueOf(null) gives "null", so a missing extra becomes
                                // the text "null" rather than a null id.
                                videoId = String.valueOf(getIntent().getStringExtra("videoID"));
                                PlayerInitListener initListener = new PlayerInitListener(this);
                                i.e.b.c.a.b(apiKey, "Developer key cannot be null or empty");
                                // Initializes the player view with the API key.
                                youTubePlayerView.h.b(youTubePlayerView, apiKey, initListener);
                            }
                        }
                    } catch (Exception exception) {
                        Log.i("liveData", "wetCityClicked: Clicked " + exception);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three view lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onPause() {

        super.onPause();
        try {
            d currentPlayer = player;
            // While player is null, pausing does nothing.
            if (currentPlayer != null && currentPlayer != null) {
                l_2 playerImpl = (l_2) currentPlayer;
                try {
                    playerImpl.b.c();
                } catch (RemoteException remoteException) {
                    // The wrapped RemoteException is caught by the outer catch and only logged, so
                    // pausing carries on.
                    throw new j_2(remoteException);
                }
            }
        } catch (Exception exception) {
            Log.i("liveData", "wetCityClicked: Clicked " + exception);

        }
    }


    @Override
    public void onDestroy() {
        // Errors while tearing down the player are logged, and super.onDestroy() still runs
        // afterwards.
        try {
            d currentPlayer = player;
            if (currentPlayer != null && currentPlayer != null) {
                ((l_2) currentPlayer).a(true);
            }
        } catch (Exception exception) {
            Log.i("liveData", "wetCityClicked: Clicked " + exception);

        }
        super.onDestroy();
    }
}
