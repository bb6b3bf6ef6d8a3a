// Stand-in for Google Mobile Ads' banner view (the SDK is not served by any registry). It keeps
// the unit id and size it is given; a load marks it loaded and shows a plain grey box at that
// size. It fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private static final int PLACEHOLDER_COLOR = 0xFFCFD8DC;

    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads the banner for the request. */
    public void loadAd(AdRequest request) {
        // Ignores the request and checks nothing; the SDK fetches a network ad and throws
        // IllegalStateException if the size or unit id is unset.
        loaded = true;
        setBackgroundColor(PLACEHOLDER_COLOR);
        requestLayout();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }
}
