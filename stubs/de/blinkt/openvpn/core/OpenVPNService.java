// Stand-in for the OpenVPN engine's service (de.blinkt.openvpn.core.OpenVPNService): a VPN tunnel
// needs a device this machine lacks, so this is a plain class (no Android Service) that keeps the
// last connection state and can end the connection.
package de.blinkt.openvpn.core;

import app.vpn.core.engine.VpnProcess;

public class OpenVPNService {
    /** The last connection state broadcast ("" before any). */
    public static String M = "";

    private final VpnProcess process;

    public OpenVPNService(VpnProcess process) {
        this.process = process;
    }

    /** Ends the connection with state DISCONNECTED. */
    public void onProcessStopped() {
        process.destroy();
    }
}
