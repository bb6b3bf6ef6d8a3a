/*
 * Loads an adaptive banner ad for PhotoEditorActivity after its first layout pass. The activity's
 * isReady flag is flipped on the first call, so every later global-layout callback does nothing.
 * The container's pixel width, or the window width while the container still measures 0, is
 * divided by screen density to get the dp width for an anchored adaptive banner. A plain ad
 * request is then sent.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import com.elrotor.kids.girl.saree.photomaker.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class EditorAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoEditorActivity activity;

    public EditorAdLayoutListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onGlobalLayout() {
        PhotoEditorActivity editor = this.activity;
        Intrinsics.checkNotNullParameter(editor, "this$0");
        // isReady is set before the checks below, so a missing adView or adContainerView throws
        // once and is not retried on later layout passes.
        if (!editor.isReady) {
            editor.isReady = true;
            AdView bannerAdView = editor.adView;
            if (bannerAdView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            bannerAdView.setAdUnitId(editor.getResources().getString(R.string.admob_banner_id));
            AdView bannerAdView2 = editor.adView;
            if (bannerAdView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            View adContainerView = editor.adContainerView;
            if (adContainerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            // 0 if the container has no width yet; only then is the window width used.
            float width = adContainerView.getWidth();
            // API 30 and later take the width from the current window bounds, earlier versions
            // from the default display's DisplayMetrics.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = editor.getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getWindowManager().getCurrentWindowMetrics()");
                Rect bounds = currentWindowMetrics.getBounds();
                Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");

                if (width == 0.0f) {
                    float width2 = bounds.width();
                    width = width2;
                }

            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                editor.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                if (width == 0.0f) {
                    float width3 = displayMetrics.widthPixels;
                    width = width3;
                }
            }
            // Example: 1440 px at density 3.5 gives 411.4, truncated to 411 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(editor, (int) (width / editor.getResources().getDisplayMetrics().density));

            bannerAdView2.setAdSize(adSize);
            AdView bannerAdView3 = editor.adView;
            if (bannerAdView3 != null) {
                // The AdView needs both its ad unit id and its size before loadAd, which is why
                // this call comes last.
                bannerAdView3.loadAd(new AdRequest.Builder().build());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }
}
