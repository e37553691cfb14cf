// Stand-in for the OpenVPN engine's launcher (app.vpn.api.tools.VpnLauncher): a VPN tunnel needs a
// device this machine lacks, so this checks the profile and starts a simulated connection.
package app.vpn.api.tools;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import app.vpn.core.engine.VpnProcess;
import app.vpn.core.engine.VpnThread;
import de.blinkt.openvpn.core.OpenVPNService;

public class VpnLauncher {
    private VpnLauncher() {}

    public static void startVpn(Context context, String profile, String serverName, String user,
                                String password) throws RemoteException {
        if (!hasRemote(profile)) {
            throw new RemoteException("Profile of " + serverName + " has no \"remote\" line: no server to connect to");
        }
        VpnProcess previous = VpnThread.process;
        if (previous != null) previous.destroy();
        boolean loginAccepted = user != null && !user.isEmpty() && password != null && !password.isEmpty();
        Log.d("StandInVpn", "connecting to " + serverName + (loginAccepted ? "" : " (no credentials)"));
        VpnProcess process = new VpnProcess(context, loginAccepted);
        VpnThread.process = process;
        VpnThread.vpnService = new OpenVPNService(process);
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
