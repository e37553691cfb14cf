/*
 * Closes the main activity's privacy dialog when the view this listener is attached to is clicked.
 */
package app.ui.main;

import android.view.View;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is read from the activity at click time, and a null field makes the click do
        // nothing.
        AlertDialog dialog = activity.privacyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
