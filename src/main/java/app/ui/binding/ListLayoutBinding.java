/*
 * Inflates the activity_server_list layout and looks up ten views by id, throwing as soon as one
 * is absent. The found views go to the constructor, which keeps six of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ListLayoutBinding {

    /**
     * The ad views and the title are not stored.
     */
    public ListLayoutBinding(NestedScrollView root, TextView adPlaceText, ImageView imgHeaderFlag, ImageView imgBack, LinearLayout adsContainer, RelativeLayout nativeAdParent, TemplateView myTemplate, ProgressBar progressBar, RecyclerView recyclerView, TextView txtTitle, TextView txtNotFound) {
        this.root = root;
        this.imgHeaderFlag = imgHeaderFlag;
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtNotFound = txtNotFound;
    }

    public final NestedScrollView root;
    public final ImageView imgHeaderFlag;
    public final ImageView imgBack;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView txtNotFound;

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // which is cast to NestedScrollView below, so the layout must have that type at its root.
        View view = inflater.inflate(R.layout.activity_server_list, null, false);
        // The order of these ids must match the constructor's parameter order, since views[0] to
        // views[9] are cast by position; swapping two ids of different view types causes a
        // ClassCastException.
        int[] ids = {R.id.adPlaceText, R.id.imgHeaderFlag, R.id.imgBack, R.id.adsContainer, R.id.nativeAdParent, R.id.my_template,
                R.id.progressBar, R.id.recyclerView, R.id.txtTitle, R.id.txtNotFound};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the missing id, so the
                // message identifies which view is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Only imgHeaderFlag, imgBack, progressBar, recyclerView and txtNotFound, plus the root,
        // survive in fields; the other five views are used only for the presence check.
        return new ListLayoutBinding((NestedScrollView) view, (TextView) views[0], (ImageView) views[1], (ImageView) views[2],
                (LinearLayout) views[3], (RelativeLayout) views[4], (TemplateView) views[5], (ProgressBar) views[6],
                (RecyclerView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
