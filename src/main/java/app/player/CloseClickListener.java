/*
 * Click handler that closes the given LiveStreamPlay activity by calling finish() on it.
 */
package app.player;

import android.view.View;

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.LiveStreamPlay;

public final class CloseClickListener implements View.OnClickListener {
    public CloseClickListener(LiveStreamPlay play) {
        this.livePlayer = play;
    }

    @Override
    public final void onClick(View it) {
        this.livePlayer.finish();
    }

    public final LiveStreamPlay livePlayer;
}
