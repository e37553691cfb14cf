/*
 * Handles the confirm button of the rating dialog. It always records that the rating prompt was
 * answered and always closes the dialog. Unless the button's label reads "no thanks", a rating
 * above 4 opens the app's store page and any other rating opens a mail draft. The label and rating
 * bar are the same views that RatingLabelListener updates, so both classes use the same threshold.
 */
package app.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

import app.util.StringUtils;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView rateUsLabel;
    public final MaterialRatingBar ratingBar;

    public RateUsClickListener(MainActivity mainActivity, TextView textView, MaterialRatingBar materialRatingBar) {
        this.activity = mainActivity;
        this.rateUsLabel = textView;
        this.ratingBar = materialRatingBar;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = activity.ratingPrefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // The flag is written before any branch runs, so even a declined or failed action counts
        // as answered; apply writes it asynchronously.
        sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
        TextView textView = rateUsLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "rateUsAllow");
        // Compared case-insensitively, so a "No Thanks" label also skips both the store and the
        // mail actions.
        if (!StringsKt.equals(textView.getText().toString(), "no thanks", true)) {
            // Above 4 means, for example, 4.5 or 5 stars. This threshold must match the one in
            // RatingLabelListener, so that a "Rate Us" label leads to the store and a "Feedback"
            // label leads to mail.
            if (ratingBar.getRating() > 4) {
                try {
                    // The store link is built from the running package name, so it follows the
                    // installed application id.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Uri.encode escapes the subject and body, so a space becomes %20 and "Enter here"
                // becomes "Enter%20here".
                String str_builder = StringUtils.newBuilderStrStrStr("mailto:", "support@mail.example", "?&subject=") + Uri.encode("PTI VPN App") + "&body=" + Uri.encode("Enter here");
                Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.parse(str_builder));
                // Without a mail app the draft cannot open; the dialog still closes below.
                try {
                    activity.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        AlertDialog dialog = activity.ratingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
