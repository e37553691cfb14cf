/*
 * Click listener whose action code picks its behaviour on a live-stream screen. Action 0 opens the
 * playback screen with the current video ID as an extra, action 1 closes the screen, and any other
 * code throws NullPointerException. The owner must be a LiveStreamActivity for both actions.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.LiveStreamActivity;
import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.LiveStreamPlay;

public final class LiveStreamClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LiveStreamClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }


    @Override
    public final void onClick(View view) {

        int i = this.action;
        if (i == 0) {
            try {
                // Any exception, including a failed cast or a failed launch, is caught and only
                // logged.
                StringBuilder append = new StringBuilder().append("onResponse: VideoID = ");
                LiveStreamActivity activity = (LiveStreamActivity) this.owner;
                Log.i("firestoreDb", append.append(activity.videoId).toString());
                ((LiveStreamActivity) this.owner).startActivity(new Intent(((LiveStreamActivity) this.owner), LiveStreamPlay.class).putExtra("videoID", ((LiveStreamActivity) this.owner).videoId));
            } catch (Exception e) {
                Log.i("liveData", "onResponse: Size Click = " + e);
            }
        } else if (i == 1) {
            ((LiveStreamActivity) this.owner).finish();

        } else {
            // throw null raises a NullPointerException for unknown action codes.
            throw null;
        }
    }
}
