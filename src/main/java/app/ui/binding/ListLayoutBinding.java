package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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

}
