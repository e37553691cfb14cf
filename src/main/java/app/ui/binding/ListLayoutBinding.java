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
     * back_button is exposed as imageTop and login_button as imageBottom. ptiScrollView becomes
     * scrollView. The ad views and the empty-list text are not stored.
     */
    public ListLayoutBinding(NestedScrollView ptiScrollView, TextView ads_quality, ImageView back_button, ImageView login_button, LinearLayout ads_container1, RelativeLayout nativeAdParent, TemplateView my_template, ProgressBar progress_bar, RecyclerView recycler_view, TextView no_passwords_text, TextView title_text) {
        this.scrollView = ptiScrollView;
        this.imageTop = back_button;
        this.imageBottom = login_button;
        this.progressBar = progress_bar;
        this.recyclerView = recycler_view;
        this.titleText = title_text;
    }

    public final NestedScrollView scrollView;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_server_list, null, false);
        int[] ids = {R.id.adPlaceText, R.id.imgHeaderFlag, R.id.imgBack, R.id.adsContainer, R.id.nativeAdParent, R.id.my_template,
                R.id.progressBar, R.id.recyclerView, R.id.txtTitle, R.id.txtNotFound};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ListLayoutBinding((NestedScrollView) view, (TextView) views[0], (ImageView) views[1], (ImageView) views[2],
                (LinearLayout) views[3], (RelativeLayout) views[4], (TemplateView) views[5], (ProgressBar) views[6],
                (RecyclerView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
