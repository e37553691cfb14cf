package app.ads;

import android.content.Intent;

import com.evdaza.superfast.unlimited.vpn.proxy.ActivitySplash_evdaza;
import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * When the splash interstitial closes, or cannot be shown, the used ad is dropped and MainActivity
 * opens in place of the splash screen.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final ActivitySplash_evdaza activity;

    public AdCallback(ActivitySplash_evdaza activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
