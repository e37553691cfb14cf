/*
 * Keeps the rating dialog's button label in step with the chosen star rating. It shows "Rate Us"
 * above 4 stars and "Feedback" otherwise.
 */
package app.ui.main;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingLabelListener implements MaterialRatingBar.OnRatingChangeListener {
    public final TextView label;

    public RatingLabelListener(TextView textView) {
        this.label = textView;
    }

    @Override
    public final void onRatingChanged(MaterialRatingBar materialRatingBar, float rating) {
        // Uses the same above-4 threshold as RateUsClickListener. A rating of exactly 4 gives
        // "Feedback".
        if (rating > 4) {
            TextView textView = this.label;
            Intrinsics.checkNotNullExpressionValue(textView, "rateUsAllow");
            textView.setText("Rate Us");
            return;
        }
        TextView textView2 = this.label;
        Intrinsics.checkNotNullExpressionValue(textView2, "rateUsAllow");
        textView2.setText("Feedback");
    }
}
