/*
 * When a native ad finishes loading, finds the activity's template view and stores it in the
 * activity's adTemplate field. It then hides the placeholder text, makes the template visible and
 * binds the ad to it.
 */
package app.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.ActivityServerList;
import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ActivityServerList activity;

    public NativeAdLoadedListener(ActivityServerList activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityServerList activity = this.activity;
        View findViewById = activity.findViewById(R.id.my_template);
        // Throws if the layout has no view with this id; the cast below throws ClassCastException
        // if the view is not a TemplateView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.my_template)");
        TemplateView templateView = (TemplateView) findViewById;
        activity.adTemplate = templateView;
        // GONE removes the placeholder text from layout.
        View findViewById2 = this.activity.findViewById(R.id.adPlaceText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.adPlaceText)");
        ((TextView) findViewById2).setVisibility(View.GONE);
        // adTemplate is read back as a FrameLayout, which TemplateView extends. A null value
        // throws UninitializedPropertyAccessException, so the throw null after it is never
        // reached.
        FrameLayout frameLayout = this.activity.adTemplate;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("template");
            throw null;
        }
        frameLayout.setVisibility(View.VISIBLE);
        TemplateView templateView2 = this.activity.adTemplate;
        if (templateView2 != null) {
            templateView2.setNativeAd(nativeAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("template");
            throw null;
        }
    }
}
