/*
 * Holds views of one list row. The constructor takes ten views but keeps only six: root, both
 * bars, the name text as title, the signal_strength image as icon and the connect text as
 * subtitle.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder  {

    public ItemViewHolder(RelativeLayout root, LinearLayout top_bar, LinearLayout bottom_bar, TextView name, ImageView signal_strength, RelativeLayout flag_container, TextView flag, RelativeLayout vip_container, RelativeLayout connect_container, TextView connect) {
        this.root = root;
        topBar = top_bar;
        bottomBar = bottom_bar;
        title = name;
        icon = signal_strength;
        subtitle = connect;
    }

    public final RelativeLayout root;
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

}
