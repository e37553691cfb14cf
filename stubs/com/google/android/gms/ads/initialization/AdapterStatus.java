// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.AdapterStatus): one
// adapter's description and start-up latency.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
