// Stand-in for Google Mobile Ads' AdSize (the SDK is not served by any registry): a banner size in
// dp, as the anchored adaptive size for a given width.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final int BANNER_HEIGHT_DP = 50;

    public final int widthDp;
    public final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The banner size for a container widthDp wide. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Always 50 dp high here; the SDK derives the adaptive height from the device screen.
        return new AdSize(widthDp, BANNER_HEIGHT_DP);
    }
}
