// Stand-in for the OpenVPN library's service (de.blinkt.openvpn.core.OpenVPNService): a VPN tunnel
// needs a device this machine lacks, so this is a plain class (no Android Service) that keeps the
// last connection state and can end the connection.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    /** The last connection state broadcast ("" before any). */
    static String state = "";

    private final VpnProcess process;

    public OpenVPNService(VpnProcess process) {
        this.process = process;
    }

    public static String getStatus() {
        return state;
    }

    public static void setDefaultStatus() {
        state = "";
    }

    /** Ends the connection with state DISCONNECTED. */
    public void openvpnStopped() {
        process.destroy();
    }
}
