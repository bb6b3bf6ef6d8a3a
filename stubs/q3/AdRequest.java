// Stand-in for Google Mobile Ads' AdRequest and its Builder (the SDK is not served by any
// registry): a request carries nothing, since the stand-in banner loads no network ad.
package q3;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
