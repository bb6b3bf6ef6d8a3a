/*
 * Sizes and loads an adaptive banner ad for one of two activities once their layout has been
 * measured. As a global layout listener it runs on every layout pass, but the activity's adLoaded
 * flag lets only the first pass through. That pass reads the ad unit id from resources and takes
 * the banner container's pixel width, falling back to the window width while the container is
 * still 0. It converts that width to density-independent units and asks the ads library for an
 * anchored adaptive size before requesting the ad. mode picks which activity type host is cast to.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.elrotor.kids.girl.saree.photomaker.AlbumActivity;
import com.elrotor.kids.girl.saree.photomaker.GreetingCategoryActivity;
import com.elrotor.kids.girl.saree.photomaker.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatActivity host;
    /**
     * 0 means host is an AlbumActivity; any other value means a GreetingCategoryActivity. A host
     * of the wrong type throws ClassCastException at the cast in onGlobalLayout.
     */
    public final int mode;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.mode;
        AppCompatActivity host = this.host;
        switch (i) {
            case 0:
                AlbumActivity activity = (AlbumActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // adLoaded is set before any of the ad work, so later layout passes never repeat
                // it, and an exception thrown after this point still leaves the flag true.
                if (activity.adLoaded) {
                    return;
                }
                activity.adLoaded = true;
                AdView bannerAdView = activity.adView;
                // adView and adContainerView have to be assigned before the first layout pass; a
                // null one raises UninitializedPropertyAccessException with the flag already set.
                if (bannerAdView != null) {
                    bannerAdView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
                    AdView bannerAdView2 = activity.adView;
                    if (bannerAdView2 != null) {
                        View adContainerView = activity.adContainerView;
                        if (adContainerView != null) {
                            // Container width in pixels; it is 0 when the container has no width
                            // yet, and only then is the window width used instead.
                            float width = (float) adContainerView.getWidth();
                            // API 30 and later read the current window bounds; older versions fill
                            // a DisplayMetrics from the default display. Both are only used when
                            // width is 0.
                            if (Build.VERSION.SDK_INT >= 30) {
                                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getWindowManager().getCurrentWindowMetrics()");
                                Rect bounds = currentWindowMetrics.getBounds();
                                Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
                                if (width == 0.0f) {
                                    width = (float) bounds.width();
                                }
                            } else {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                if (width == 0.0f) {
                                    width = (float) displayMetrics.widthPixels;
                                }
                            }
                            // Width is turned into dp by dividing by density and truncating: 1080
                            // px at density 2.75 gives 392.7, passed as 392, which the ads library
                            // turns into an anchored adaptive size for the current orientation.
                            bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / activity.getResources().getDisplayMetrics().density)));
                            AdView bannerAdView3 = activity.adView;
                            if (bannerAdView3 != null) {
                                // loadAd comes after both the ad unit id and the size are set, and
                                // uses a plain AdRequest with no extras.
                                bannerAdView3.loadAd(new AdRequest.Builder().build());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
            // Same steps as case 0, applied to a GreetingCategoryActivity and its own adLoaded,
            // adView and adContainerView fields.
            default:
                GreetingCategoryActivity activity2 = (GreetingCategoryActivity) host;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (activity2.adLoaded) {
                    return;
                }
                activity2.adLoaded = true;
                AdView bannerAdView4 = activity2.adView;
                if (bannerAdView4 != null) {
                    bannerAdView4.setAdUnitId(activity2.getResources().getString(R.string.admob_banner_id));
                    AdView bannerAdView5 = activity2.adView;
                    if (bannerAdView5 != null) {
                        View adContainerView2 = activity2.adContainerView;
                        if (adContainerView2 != null) {
                            float width2 = (float) adContainerView2.getWidth();
                            if (Build.VERSION.SDK_INT >= 30) {
                                WindowMetrics currentWindowMetrics2 = activity2.getWindowManager().getCurrentWindowMetrics();
                                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics2, "getWindowManager().getCurrentWindowMetrics()");
                                Rect bounds2 = currentWindowMetrics2.getBounds();
                                Intrinsics.checkNotNullExpressionValue(bounds2, "windowMetrics.bounds");
                                if (width2 == 0.0f) {
                                    width2 = (float) bounds2.width();
                                }
                            } else {
                                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                                activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                                if (width2 == 0.0f) {
                                    width2 = (float) displayMetrics2.widthPixels;
                                }
                            }
                            // Same px-to-dp conversion as above: for example 720 px at density 2.0
                            // gives 360 dp.
                            bannerAdView5.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity2, (int) (width2 / activity2.getResources().getDisplayMetrics().density)));
                            AdView bannerAdView6 = activity2.adView;
                            if (bannerAdView6 != null) {
                                bannerAdView6.loadAd(new AdRequest.Builder().build());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
        }
    }

    public AdLayoutListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
