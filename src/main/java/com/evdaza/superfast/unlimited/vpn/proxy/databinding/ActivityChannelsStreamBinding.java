/*
 * Inflates the channel-stream layout and keeps its root and five child views, looked up by id
 * once. inflate resolves the ids in a fixed order and passes them to the constructor by position,
 * so the ids array and the casts must stay aligned.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.R;

public final class ActivityChannelsStreamBinding {

    public ActivityChannelsStreamBinding(LinearLayout root, ImageView imgBack, Button channelOne, Button channelTwo, TextView youPrivacy, TextView gooPrivacy) {
        this.root = root;
        this.imgBack = imgBack;
        this.channelOne = channelOne;
        this.channelTwo = channelTwo;
        this.youPrivacy = youPrivacy;
        this.gooPrivacy = gooPrivacy;
    }

    public final LinearLayout root;
    public final ImageView imgBack;
    public final Button channelOne;
    public final Button channelTwo;
    public final TextView youPrivacy;
    public final TextView gooPrivacy;

    public static ActivityChannelsStreamBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params until it is attached to a
        // view.
        View view = inflater.inflate(R.layout.activity_channels_stream, null, false);
        // Index i becomes views[i]: imgBack is 0 and gooPrivacy is 4.
        int[] ids = {R.id.imgBack, R.id.channelOne, R.id.channelTwo, R.id.youPrivacy, R.id.gooPrivacy};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // A layout missing any id fails here, naming that id's resource, before a binding
                // exists.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast requires the layout's top element to be a LinearLayout; any other type
        // throws ClassCastException.
        return new ActivityChannelsStreamBinding((LinearLayout) view, (ImageView) views[0], (Button) views[1], (Button) views[2],
                (TextView) views[3], (TextView) views[4]);
    }
}
