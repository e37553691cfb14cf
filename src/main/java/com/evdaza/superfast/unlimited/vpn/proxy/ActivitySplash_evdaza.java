/*
 * Shows a splash layout and, about 4.8 seconds after each resume, either shows the interstitial ad
 * held in AdManager or opens MainActivity and finishes. The main-thread handler and splashRunnable
 * are shared across lifecycle methods: onPause and onBackPressed remove the pending runnable, and
 * onResume builds and posts a fresh one, so every return to the screen restarts the full delay.
 * backPressed is cleared on every resume and read by the runnable to pick its branch.
 */
package com.evdaza.superfast.unlimited.vpn.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class ActivitySplash_evdaza extends AppCompatActivity {

    public Handler handler;
    public Runnable splashRunnable;

    @Override
    public void onBackPressed() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.splashRunnable);
        }
        // Because the callback was removed just above, this flag only matters if the runnable
        // still runs; onResume resets it to false.
        this.backPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor below has no effect without this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Context context = this;
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.statusbar_color));
        setContentView(R.layout.activity_splash_evdaza);
        context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE);
        // Bound to the main looper so the runnable can call startActivity and show the ad on the
        // UI thread.
        this.handler = new Handler(Looper.getMainLooper());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.handler != null) {
            // Leaving the screen cancels the countdown; without this the runnable could navigate
            // or show an ad while the activity is in the background.
            this.handler.removeCallbacks(this.splashRunnable);
        }
    }


    public boolean backPressed = false;


    @Override
    public void onResume() {
        super.onResume();
        backPressed = false;
        this.splashRunnable = new Runnable() {
            @Override
            public final void run() {
                ActivitySplash_evdaza activity = ActivitySplash_evdaza.this;
                if (!activity.backPressed) {
                    InterstitialAd currentAd = AdManager.interstitialAd;
                    if (currentAd != null) {
                        currentAd.show(activity);
                        // The static field is read again and the callback is attached only if it
                        // is still non-null; this branch does not finish the activity itself.
                        InterstitialAd adRef = AdManager.interstitialAd;
                        if (adRef != null) {
                            adRef.setFullScreenContentCallback(new AdCallback(activity));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                } else {
                    ActivitySplash_evdaza.this.startActivity(new Intent(ActivitySplash_evdaza.this, MainActivity.class));
                    ActivitySplash_evdaza.this.finish();
                }
            }
        };
        Handler handler = this.handler;
        Runnable runnable = this.splashRunnable;
        // The delay is 4800 ms from each resume, not from creation.
        handler.postDelayed(runnable, 4800);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("lifeCycleTesting", "onStart");
    }
}
