package app.player;

import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.LiveStreamPlay;

import i.e.b.d.a.c;
import i.e.b.d.a.d;
import i.e.b.d.a.g.j_2;
import i.e.b.d.a.g.l_2;

/**
 * Handles player setup for the live stream screen. It keeps the ready player on the activity and
 * passes it the activity's videoId.
 */
public final class PlayerInitListener implements d.a {

    @Override
    public void b(d.b provider, d youTubePlayer, boolean wasRestored) {
        // Stored before the calls below, so the activity holds the player even if one of those
        // calls throws.
        if (youTubePlayer != null) {
            player.player = youTubePlayer;
        }
        if (youTubePlayer != null) {
            l_2 playerImpl = (l_2) youTubePlayer;
            // A RemoteException is rethrown wrapped in j_2, so it leaves this callback instead of
            // being logged.
            try {
                playerImpl.b.l(player.videoId, 0);
            } catch (RemoteException e) {
                throw new j_2(e);
            }
        }
        if (youTubePlayer != null) {
            l_2 playerImpl = (l_2) youTubePlayer;
            try {
                playerImpl.b.a();
            } catch (RemoteException e) {
                throw new j_2(e);
            }
        }
        Log.i("firestoreDb", "onResponse: Init Done = " + player.videoId);

    }

    @Override
    public void a(d.b provider, c error) {
        // On failure the activity stays open. Only a short toast and a log line are produced.
        Toast.makeText(player.getApplicationContext(),"Video player Failed",Toast.LENGTH_SHORT).show();
        Log.i("firestoreDb", "wetCityClicked: onInitializationFailure " + error);
    }

    public PlayerInitListener(LiveStreamPlay player) {
        this.player = player;
    }

    public final LiveStreamPlay player;
}
