/*
 * Dialog click handler that does nothing, shared through one static instance, for buttons whose
 * only effect should be the dialog's own dismissal.
 */
package app.ui.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
