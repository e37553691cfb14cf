/*
 * Reacts to an interstitial ad's full-screen lifecycle for the main activity, reached through the
 * load callback that owns this object. Showing the ad clears the activity's stored ad. Closing the
 * ad, or failing to show it, clears the stored ad, starts loading a new one and then opens the
 * server list screen.
 */
package app.ui.main;

import android.content.Intent;
import android.util.Log;

import com.evdaza.superfast.unlimited.vpn.proxy.ActivityServerList;
import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity.LoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final LoadCallback owner;

    public InterstitialAdCallback(LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial ad can be shown only once, so the reference is dropped before a
        // replacement load is started.
        this.owner.activity.interstitialAd = null;
        this.owner.activity.loadInterstitialAd();
        this.owner.activity.startActivity(new Intent(this.owner.activity, ActivityServerList.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failed show drops the ad and opens the server list, as a closed ad does.
        Log.d("InterAdTesting", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the reference as soon as the ad appears stops the same ad object from being
        // offered again while it is on screen.
        this.owner.activity.interstitialAd = null;
        Log.d("InterAdTesting", "The ad was shown.");
    }
}
