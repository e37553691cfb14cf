// Part of the OpenVPN library's stand-in (de.blinkt.openvpn.core): one simulated connection. It
// broadcasts its states and, while connected, the elapsed time, by LocalBroadcastManager on the
// main thread; it opens no tunnel.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public class VpnProcess {
    private final Context context;
    private final boolean loginAccepted;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ended;     // main thread only
    private int seconds;       // connected time, main thread only
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (ended) return;
            seconds++;
            Intent intent = new Intent("durationUpdate");
            intent.putExtra("duration", duration());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            main.postDelayed(this, 1000);
        }
    };

    /** loginAccepted: whether the server takes the user's credentials. */
    public VpnProcess(Context context, boolean loginAccepted) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.loginAccepted = loginAccepted;
    }

    /** Posts WAIT, then AUTH, then CONNECTED (login accepted) or DISCONNECTED, one after another. */
    public void start() {
        main.post(() -> {
            if (ended) return;
            broadcast("WAIT");
            main.post(() -> {
                if (ended) return;
                broadcast("AUTH");
                main.post(() -> {
                    if (ended) return;
                    if (loginAccepted) {
                        broadcast("CONNECTED");
                        main.postDelayed(tick, 1000);
                    } else {
                        ended = true;
                        broadcast("DISCONNECTED");
                    }
                });
            });
        });
    }

    /** Stops the duration updates and ends the connection (one DISCONNECTED broadcast at most). */
    public void destroy() {
        main.post(() -> {
            if (ended) return;
            ended = true;
            main.removeCallbacks(tick);
            broadcast("DISCONNECTED");
        });
    }

    private String duration() {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private void broadcast(String state) {
        OpenVPNService.state = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", duration());
        intent.putExtra("lastPacketReceive", "0");
        // no tunnel, so no traffic: "total - rate"
        intent.putExtra("byteIn", "0.00 Kb - 0.00 Kb/s");
        intent.putExtra("byteOut", "0.00 Kb - 0.00 Kb/s");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
