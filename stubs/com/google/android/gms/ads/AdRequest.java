package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' AdRequest: a plain request with no targeting, made from its
 * Builder (by build(), or as the ad-loading internals make it, by the constructor).
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
