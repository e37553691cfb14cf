/*
 * Handles the rating dialog's "later" action. It sets the same preference flag as the confirm
 * button and closes the dialog without opening anything.
 */
package app.ui.main;

import android.content.SharedPreferences;
import android.view.View;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsLaterListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateUsLaterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = activity.ratingPrefs;
        // The activity's preferences must be set before this dialog can be clicked, or the check
        // throws.
        Intrinsics.checkNotNull(sharedPreferences);
        sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
        AlertDialog dialog = activity.ratingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
