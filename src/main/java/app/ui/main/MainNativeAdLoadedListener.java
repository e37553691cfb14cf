/*
 * Fills the main screen's ad slot once a native ad has loaded. It looks up the template view,
 * stores it on the activity, hides the placeholder text, makes the template visible and hands it
 * the ad. The layout must contain both the template and the placeholder ids.
 */
package app.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;
import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class MainNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        View viewById = activity.findViewById(R.id.my_template);
        // Throws at once if the layout has no template view, rather than failing later inside the
        // cast.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.my_template)");
        TemplateView templateView = (TemplateView) viewById;
        Intrinsics.checkNotNullParameter(templateView, "<set-?>");
        // The activity keeps this reference, and the lines below read it back from the activity
        // rather than using the local variable.
        activity.nativeAdView = templateView;
        // The placeholder text is hidden and the template shown before the ad is set.
        View viewById2 = activity.findViewById(R.id.adPlaceText);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.adPlaceText)");
        ((TextView) viewById2).setVisibility(View.GONE);
        FrameLayout adLayout = activity.nativeAdView;
        if (adLayout != null) {
            // Visibility is set before the ad is bound, so the template is already on screen when
            // its content arrives.
            adLayout.setVisibility(View.VISIBLE);
            TemplateView adTemplate = activity.nativeAdView;
            if (adTemplate != null) {
                adTemplate.setNativeAd(nativeAd);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("template");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("template");
        throw null;
    }
}
