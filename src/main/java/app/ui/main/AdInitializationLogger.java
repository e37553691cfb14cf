/*
 * Logs one debug line per ad adapter under tag MyApp when ad SDK initialization completes, giving
 * the adapter's name, description and latency.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

public final class AdInitializationLogger implements OnInitializationCompleteListener {
    public static final AdInitializationLogger INSTANCE = new AdInitializationLogger();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String str : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(str);
            // Arrays.copyOf with length 3 yields the same three values. For example, an adapter
            // with latency 120 produces a line ending in Latency: 120.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{str, adapterStatus.getDescription(), adapterStatus.getLatency()}, 3));
            Log.d("MyApp", format);
        }
    }
}
