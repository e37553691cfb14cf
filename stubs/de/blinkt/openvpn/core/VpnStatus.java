// Stand-in for the OpenVPN library's status log (de.blinkt.openvpn.core.VpnStatus): keeps the
// folder of the library's log cache.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    private static File logCacheDir;

    private VpnStatus() {}

    public static synchronized void initLogCache(File cacheDir) {
        logCacheDir = cacheDir;
    }
}
