/*
 * Inflates the live-stream layout and holds its root plus a back image, a progress bar and two
 * containers. The four ids are resolved in order and handed to the constructor by position.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evdaza.superfast.unlimited.vpn.proxy.R;

public final class ActivityLiveStreamBinding {

    public ActivityLiveStreamBinding(LinearLayout root, ImageView imgBack, ProgressBar progressPTI, LinearLayout liveVideoLin, LinearLayout emptyLin) {
        this.root = root;
        this.imgBack = imgBack;
        this.progressPTI = progressPTI;
        this.liveVideoLin = liveVideoLin;
        this.emptyLin = emptyLin;
    }

    public final LinearLayout root;
    public final ImageView imgBack;
    public final ProgressBar progressPTI;
    public final LinearLayout liveVideoLin;
    public final LinearLayout emptyLin;

    public static ActivityLiveStreamBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached and must be added to a view by the caller.
        View view = inflater.inflate(R.layout.activity_live_stream, null, false);
        // views[0] through views[3] follow this order, so reordering the ids without changing the
        // casts breaks the bindings.
        int[] ids = {R.id.imgBack, R.id.progressPTI, R.id.liveVideoLin, R.id.emptyLin};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first missing view and names its resource in the exception.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Both containers and the root are cast to LinearLayout; a layout using another view type
        // for any of them throws ClassCastException.
        return new ActivityLiveStreamBinding((LinearLayout) view, (ImageView) views[0], (ProgressBar) views[1], (LinearLayout) views[2],
                (LinearLayout) views[3]);
    }
}
