/*
 * Loads one adaptive banner ad for either the greeting screen or the photo screen, chosen by the
 * type given at construction. Type 0 casts the stored activity to GreetingActivity and any other
 * value casts it to PhotoActivity, so a mismatched pair fails with ClassCastException on the first
 * layout pass. Both branches run the same steps on that activity's adLoaded, adView and
 * adContainerView fields: check the flag, set the ad unit from resources, work out a width and
 * send one request.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.elrotor.kids.girl.saree.photomaker.GreetingActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoActivity;
import com.elrotor.kids.girl.saree.photomaker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class GreetingPhotoAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The activity is stored as the common base type, and the switch below casts it to the
     * concrete screen.
     */
    public final AppCompatActivity activity;
    /**
     * 0 selects the greeting screen and every other value selects the photo screen.
     */
    public final int type;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i;
        int listenerType = this.type;
        AppCompatActivity actionHost = this.activity;
        switch (listenerType) {
            case 0:
                GreetingActivity greetingActivity = (GreetingActivity) actionHost;
                Intrinsics.checkNotNullParameter(greetingActivity, "this$0");
                // The listener runs on every layout pass. Setting the flag before the ad work
                // means only the first pass loads an ad, even if a later step throws.
                if (greetingActivity.adLoaded) {
                    return;
                }
                greetingActivity.adLoaded = true;
                AdView bannerAdView2 = greetingActivity.adView;
                if (bannerAdView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                bannerAdView2.setAdUnitId(greetingActivity.getResources().getString(R.string.admob_banner_id));
                AdView bannerAdView3 = greetingActivity.adView;
                if (bannerAdView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                View view = greetingActivity.adContainerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                    throw null;
                }
                // Falls back to the window width while the container is not measured yet
                float width = view.getWidth();
                // WindowMetrics needs API 30, so earlier releases fill DisplayMetrics from the
                // default display. The window width replaces the container width only when the
                // container measured zero.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = greetingActivity.getWindowManager().getCurrentWindowMetrics();
                    Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getWindowManager().getCurrentWindowMetrics()");
                    Rect bounds = currentWindowMetrics.getBounds();
                    Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
                    if (width == 0.0f) {
                        // The shared int i carries the pixel width into the float.
                        i = bounds.width();
                        width = i;
                    }
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    greetingActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    if (width == 0.0f) {
                        i = displayMetrics.widthPixels;
                        width = i;
                    }
                }
                // Dividing by density turns pixels into the dp the ad size API expects. For
                // example, a 720 px window at density 2.0 gives 360 dp, and the int cast drops any
                // fraction.
                bannerAdView3.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(greetingActivity, (int) (width / greetingActivity.getResources().getDisplayMetrics().density)));
                AdView bannerAdView4 = greetingActivity.adView;
                if (bannerAdView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                // Without this return, control would fall through into the default branch and cast
                // the greeting activity to PhotoActivity.
                bannerAdView4.loadAd(new AdRequest.Builder().build());
                return;
            default:
                // The default branch repeats the same steps on the photo activity's own flag and
                // views, so each screen loads its banner independently.
                PhotoActivity photoActivity = (PhotoActivity) actionHost;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                if (photoActivity.adLoaded) {
                    return;
                }
                photoActivity.adLoaded = true;
                AdView bannerAdView5 = photoActivity.adView;
                if (bannerAdView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                bannerAdView5.setAdUnitId(photoActivity.getResources().getString(R.string.admob_banner_id));
                AdView bannerAdView6 = photoActivity.adView;
                if (bannerAdView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                View view2 = photoActivity.adContainerView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                    throw null;
                }
                // The measured container width is used as is, and the window width below is a
                // fallback only when it is zero.
                float width2 = view2.getWidth();
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics2 = photoActivity.getWindowManager().getCurrentWindowMetrics();
                    Intrinsics.checkNotNullExpressionValue(currentWindowMetrics2, "getWindowManager().getCurrentWindowMetrics()");
                    Rect bounds2 = currentWindowMetrics2.getBounds();
                    Intrinsics.checkNotNullExpressionValue(bounds2, "windowMetrics.bounds");
                    if (width2 == 0.0f) {
                        i = bounds2.width();
                        width2 = i;
                    }
                } else {
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    photoActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                    if (width2 == 0.0f) {
                        i = displayMetrics2.widthPixels;
                        width2 = i;
                    }
                }
                // For example, a 1440 px window at density 3.5 gives 411.4 dp, which is truncated
                // to 411 before the adaptive height is looked up.
                bannerAdView6.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoActivity, (int) (width2 / photoActivity.getResources().getDisplayMetrics().density)));
                AdView bannerAdView7 = photoActivity.adView;
                if (bannerAdView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
                bannerAdView7.loadAd(new AdRequest.Builder().build());
                return;
        }
    }

    /**
     * The caller must pair type 0 with a GreetingActivity and any other type with a PhotoActivity.
     */
    public GreetingPhotoAdLayoutListener(AppCompatActivity actionHost, int type) {
        this.type = type;
        this.activity = actionHost;
    }
}
