package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' AdRequest: a plain request with no targeting, built by its
 * Builder.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
