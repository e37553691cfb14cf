// Stand-in for the OpenVPN engine's thread holder (app.vpn.core.engine.VpnThread): the service and
// process of the current connection, both null until VpnLauncher.startVpn.
package app.vpn.core.engine;

import de.blinkt.openvpn.core.OpenVPNService;

public class VpnThread {
    public static OpenVPNService vpnService;
    public static VpnProcess process;

    private VpnThread() {}
}
