// Stand-in for Google Mobile Ads' AdRequest and its Builder (the SDK is not served by any
// registry): a request carries nothing, since the stand-in banner loads no network ad.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's, this Builder takes no keywords, content URL or network extras.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
