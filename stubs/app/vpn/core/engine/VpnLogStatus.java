// Stand-in for the OpenVPN engine's log status (app.vpn.core.engine.VpnLogStatus): keeps the folder
// of the engine's log cache.
package app.vpn.core.engine;

import java.io.File;

public class VpnLogStatus {
    private static File logCacheDir;

    private VpnLogStatus() {}

    public static synchronized void initLogCache(File cacheDir) {
        logCacheDir = cacheDir;
    }
}
