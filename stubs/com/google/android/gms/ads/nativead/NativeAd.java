// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): a native ad that
// can only be destroyed.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public String toString() { return "NativeAd(destroyed=" + destroyed + ")"; }
}
