// Stand-in for the OpenVPN library's launcher (de.blinkt.openvpn.OpenVpnApi): a VPN tunnel needs a
// device this machine lacks, so this checks the profile and starts a simulated connection.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnProcess;

public class OpenVpnApi {
    private OpenVpnApi() {}

    public static void startVpn(Context context, String profile, String serverName, String user,
                                String password) throws RemoteException {
        if (!hasRemote(profile)) {
            throw new RemoteException("Profile of " + serverName + " has no \"remote\" line: no server to connect to");
        }
        VpnProcess previous = OpenVPNThread.mProcess;
        if (previous != null) previous.destroy();
        boolean loginAccepted = user != null && !user.isEmpty() && password != null && !password.isEmpty();
        Log.d("StandInVpn", "connecting to " + serverName + (loginAccepted ? "" : " (no credentials)"));
        VpnProcess process = new VpnProcess(context, loginAccepted);
        OpenVPNThread.mProcess = process;
        OpenVPNThread.mService = new OpenVPNService(process);
        process.start();
    }

    private static boolean hasRemote(String profile) {
        if (profile == null) return false;
        for (String line : profile.split("\r?\n")) {
            String[] words = line.trim().split("\\s+");
            // "remote host [port]"; not "remote-cert-tls" and the like
            if (words.length >= 2 && words[0].equals("remote")) return true;
        }
        return false;
    }
}
