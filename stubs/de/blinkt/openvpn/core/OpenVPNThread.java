// Stand-in for the OpenVPN library's thread holder (de.blinkt.openvpn.core.OpenVPNThread): the
// service and process of the current connection, both null until OpenVpnApi.startVpn.
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    public static OpenVPNService mService;
    public static VpnProcess mProcess;

    private OpenVPNThread() {}
}
