/*
 * Loads one adaptive banner ad for the crop screen after its layout has run. As a global layout
 * listener, it reads the activity's adLoaded flag, adView and adContainerView, sets the ad unit id
 * from resources, picks a width in pixels, converts it to dp and asks the ad library for an
 * anchored adaptive size before sending a single request. The adLoaded flag lives on the activity
 * and is what stops later layout passes from loading again.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.elrotor.kids.girl.saree.photomaker.CropActivity;
import com.elrotor.kids.girl.saree.photomaker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class CropAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CropActivity activity;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        CropActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Global layout fires on every layout pass. The flag is set before any ad work, so every
        // later pass returns here, even if a step below throws.
        if (this$0.adLoaded) {
            return;
        }
        this$0.adLoaded = true;
        AdView bannerAdView = this$0.adView;
        // Intrinsics throws UninitializedPropertyAccessException when the activity never assigned
        // the view, so an unset adView or container ends the call here.
        if (bannerAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        bannerAdView.setAdUnitId(this$0.getResources().getString(R.string.admob_banner_id));
        AdView bannerAdView2 = this$0.adView;
        if (bannerAdView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        View view = this$0.adContainerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
            throw null;
        }
        // Falls back to the window width while the container is not measured yet
        float width = view.getWidth();
        // WindowMetrics is only available from API 30, so older releases fill DisplayMetrics from
        // the default display instead. In both branches the window width replaces the container
        // width only when the container measured zero.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = this$0.getWindowManager().getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getWindowManager().getCurrentWindowMetrics()");
            Rect bounds = currentWindowMetrics.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
            if (width == 0.0f) {
                width = bounds.width();
            }
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this$0.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (width == 0.0f) {
                width = displayMetrics.widthPixels;
            }
        }
        // The ad size API takes dp, so pixels are divided by density. For example, a 1080 px
        // container at density 2.75 gives 392.7, which the int cast truncates to 392.
        bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this$0, (int) (width / this$0.getResources().getDisplayMetrics().density)));
        AdView bannerAdView3 = this$0.adView;
        if (bannerAdView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        bannerAdView3.loadAd(new AdRequest.Builder().build());
    }

    public CropAdLayoutListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }
}
