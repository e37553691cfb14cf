/*
 * Logs a failed task's exception message and stack trace at debug level under tag valTest, and
 * does nothing else.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLogListener implements OnFailureListener {
    public static final ExceptionLogListener INSTANCE = new ExceptionLogListener();

    @Override
    public final void onFailure(Exception exc) {
        Log.d("valTest", "Error : " + exc.getMessage(), exc);
    }
}
