// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): loads a native ad; delivers
// one to the listener only when MobileAds.adsOn, otherwise nothing is delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // With ads off this stub ignores the request and calls no listener, while the real loader
        // reports the failure to its AdListener.
        if (!MobileAds.adsOn) {
            Log.d("StandInAds", "native ad " + adUnitId + ": no fill (ads are off)");
            return;
        }
        if (listener == null) {
            Log.d("StandInAds", "native ad " + adUnitId + ": loaded, but no listener was set");
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
