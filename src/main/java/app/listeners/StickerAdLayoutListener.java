/*
 * Loads one adaptive banner ad for the sticker screen once its layout has run. The listener reads
 * the activity's isReady flag, adView and adContainerView, sets the ad unit id from resources,
 * chooses a pixel width, converts it to dp for an anchored adaptive size and sends a single
 * request. The isReady flag is shared with the activity and keeps later layout passes from loading
 * again.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.elrotor.kids.girl.saree.photomaker.R;
import com.elrotor.kids.girl.saree.photomaker.StickerActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class StickerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerActivity activity;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        StickerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Layout passes repeat, so the flag is set before the ad work. Every later pass, including
        // one after a throw below, returns here.
        if (this$0.isReady) {
            return;
        }
        this$0.isReady = true;
        AdView bannerAdView = this$0.adView;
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
        // Before API 30 there is no WindowMetrics, so DisplayMetrics from the default display
        // supplies the width. The window width is used only when the container measured zero.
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
        // The ad API expects dp. For example, a 1080 px container at density 3.0 gives exactly
        // 360, and any fractional part is truncated by the cast.
        bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this$0, (int) (width / this$0.getResources().getDisplayMetrics().density)));
        AdView bannerAdView3 = this$0.adView;
        if (bannerAdView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        // A plain request with no extra parameters. It is sent only on the pass that first set
        // isReady.
        bannerAdView3.loadAd(new AdRequest.Builder().build());
    }

    public StickerAdLayoutListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }
}
