package app.ui.main.util;

/**
 * Created by MainActivity for the life of the screen; it holds no state.
 */
public final class ConnectionMonitor {
}
