/*
 * Holds views of a loading screen: root, content, the logo as image, footer, and loading_view as
 * progress; loading_container is accepted but not kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class LoadingBinding{

    public LoadingBinding(RelativeLayout root, LinearLayout content, ImageView logo, LinearLayout footer, ProgressBar loading_view, RelativeLayout loading_container) {
        this.root = root;
        this.content = content;
        this.image = logo;
        this.footer = footer;
        this.progress = loading_view;
    }

    public final RelativeLayout root;
    public final LinearLayout content;
    public final ImageView image;
    public final LinearLayout footer;
    public final ProgressBar progress;

}
