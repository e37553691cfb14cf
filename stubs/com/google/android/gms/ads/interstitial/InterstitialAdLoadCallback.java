// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback):
// the outcome of an interstitial load; both methods do nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
