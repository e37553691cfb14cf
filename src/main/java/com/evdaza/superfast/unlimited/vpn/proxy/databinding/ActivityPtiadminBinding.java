/*
 * Inflates the admin layout and binds eighteen child views plus the ScrollView root. The views are
 * two channel edits, each with a cross image and an update button, then three password edits, each
 * with a cross image. These are followed by three link texts, a password-update button and a
 * progress bar. inflate looks each id up once and passes the results to the constructor by
 * position.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.R;

public final class ActivityPtiadminBinding {

    public ActivityPtiadminBinding(ScrollView root, ImageView imgBack, EditText channelOneEdit, ImageView crossOne, Button channelOneUpdate, EditText channelTwoEdit, ImageView crossTwo, Button channelTwoUpdate, EditText usaPassEdit, ImageView crossUSA, EditText ukPassEdit, ImageView crossUK, EditText russiaPassEdit, ImageView crossRussia, TextView btnLinkUsa, TextView btnLinkUk, TextView btnLinkRussia, Button btnUpdatePasswords, ProgressBar progressPTI) {
        this.root = root;
        this.imgBack = imgBack;
        this.channelOneEdit = channelOneEdit;
        this.crossOne = crossOne;
        this.channelOneUpdate = channelOneUpdate;
        this.channelTwoEdit = channelTwoEdit;
        this.crossTwo = crossTwo;
        this.channelTwoUpdate = channelTwoUpdate;
        this.usaPassEdit = usaPassEdit;
        this.crossUSA = crossUSA;
        this.ukPassEdit = ukPassEdit;
        this.crossUK = crossUK;
        this.russiaPassEdit = russiaPassEdit;
        this.crossRussia = crossRussia;
        this.btnLinkUsa = btnLinkUsa;
        this.btnLinkUk = btnLinkUk;
        this.btnLinkRussia = btnLinkRussia;
        this.btnUpdatePasswords = btnUpdatePasswords;
        this.progressPTI = progressPTI;
    }

    public final ScrollView root;
    public final ImageView imgBack;
    public final EditText channelOneEdit;
    public final ImageView crossOne;
    public final Button channelOneUpdate;
    public final EditText channelTwoEdit;
    public final ImageView crossTwo;
    public final Button channelTwoUpdate;
    public final EditText usaPassEdit;
    public final ImageView crossUSA;
    public final EditText ukPassEdit;
    public final ImageView crossUK;
    public final EditText russiaPassEdit;
    public final ImageView crossRussia;
    public final TextView btnLinkUsa;
    public final TextView btnLinkUk;
    public final TextView btnLinkRussia;
    public final Button btnUpdatePasswords;
    public final ProgressBar progressPTI;

    public static ActivityPtiadminBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so it has no layout params until it is
        // attached.
        View view = inflater.inflate(R.layout.activity_ptiadmin, null, false);
        // Array order fixes each view's index. channelOneEdit is 1, usaPassEdit is 7 and
        // progressPTI is 17. Inserting an id before usaPassEdit would shift it to index 8 and make
        // its EditText cast fail.
        int[] ids = {R.id.imgBack, R.id.channelOneEdit, R.id.crossOne, R.id.channelOneUpdate, R.id.channelTwoEdit, R.id.crossTwo,
                R.id.channelTwoUpdate, R.id.usaPassEdit, R.id.crossUSA, R.id.ukPassEdit, R.id.crossUK, R.id.russiaPassEdit,
                R.id.crossRussia, R.id.btnLinkUsa, R.id.btnLinkUk, R.id.btnLinkRussia, R.id.btnUpdatePasswords, R.id.progressPTI};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Any absent id aborts the whole binding. The message gives the resource name, not
                // the number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match both the index above and the view type in the layout. For example,
        // views[16] must be a Button for btnUpdatePasswords and views[17] a ProgressBar.
        return new ActivityPtiadminBinding((ScrollView) view, (ImageView) views[0], (EditText) views[1], (ImageView) views[2],
                (Button) views[3], (EditText) views[4], (ImageView) views[5], (Button) views[6], (EditText) views[7],
                (ImageView) views[8], (EditText) views[9], (ImageView) views[10], (EditText) views[11], (ImageView) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15], (Button) views[16], (ProgressBar) views[17]);
    }
}
