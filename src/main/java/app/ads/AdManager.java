package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial that the entry screen loads and the splash screen shows.
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;
}
