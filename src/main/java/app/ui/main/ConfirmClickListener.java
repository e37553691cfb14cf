/*
 * Handles a dialog button press by asking the main activity to disconnect the VPN, whichever
 * button index was pressed.
 */
package app.ui.main;

import android.content.DialogInterface;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.disconnectVpn();
    }
}
