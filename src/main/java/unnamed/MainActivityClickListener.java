/*
 * Click listener for the main screen's suggestion dialog. Action 0 opens an email compose screen
 * with an encoded subject and body and then dismisses the dialog, action 1 only dismisses it, and
 * any other code throws NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public MainActivityClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {

        int i = this.action;
        // For action 1, the dialog is dismissed only when it exists and is showing; every other
        // case returns quietly.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Dialog dialog = ((MainActivity) this.owner).suggestionDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // The field is read again and null-checked before dismiss is called.
                    Dialog currentDialog = ((MainActivity) this.owner).suggestionDialog;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Uri.encode percent-escapes spaces and symbols, so the subject and body survive inside
        // the mailto query.
        String subject = Uri.encode("Suggestion for PTI VPN");
        String message = Uri.encode("Enter here");
        String uriString = "mailto:feedback@mail.example?&subject=" + subject + "&body=" + message;
        // If no app handles ACTION_SENDTO, startActivity throws ActivityNotFoundException; the
        // dialog below is still dismissed.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uriString));
        try {
            ((MainActivity) this.owner).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only printed, and execution continues.
            e.printStackTrace();
        }
        Dialog dialog = ((MainActivity) this.owner).suggestionDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                Dialog currentDialog = ((MainActivity) this.owner).suggestionDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        }
    }
}
