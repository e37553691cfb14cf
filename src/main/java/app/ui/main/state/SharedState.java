package app.ui.main.state;

/**
 * Process-wide values shared between screens.
 */
public final class SharedState {
    /**
     * The United States server's password, fetched by the entry screen on first launch.
     */
    public static String usaPassword = "";

    /**
     * A drawable id as a resource URI, which Glide loads into an ImageView.
     */
    public static String flagFor(int drawableId) {
        return "android.resource://com.evdaza.superfast.unlimited.vpn.proxy/" + drawableId;
    }
}
