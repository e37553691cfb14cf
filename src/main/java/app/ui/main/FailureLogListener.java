/*
 * Writes the failure message and stack trace to the debug log under tag valTest; no other action
 * is taken.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogListener implements OnFailureListener {
    public static final FailureLogListener INSTANCE = new FailureLogListener();

    @Override
    public final void onFailure(Exception exc) {
        Log.d("valTest", "Error : " + exc.getMessage(), exc);
    }
}
