// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): the ad service cannot be
// reached here, so this serves no ad unless a test sets adsOn = true.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    /** Test switch: when false every ad load reports no fill. */
    public static boolean adsOn = false;

    private MobileAds() {}

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long started = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            final int latency = (int) (SystemClock.uptimeMillis() - started);
            Map<String, AdapterStatus> map = new HashMap<>();
            map.put("StandInAdapter", new AdapterStatus() {
                @Override public String getDescription() {
                    return "In-process stand-in adapter (ads " + (adsOn ? "on" : "off") + ")";
                }
                @Override public int getLatency() { return latency; }
            });
            final Map<String, AdapterStatus> adapters = Collections.unmodifiableMap(map);
            if (listener != null) {
                listener.onInitializationComplete(() -> adapters);
            }
        });
    }
}
