package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import adsclient.EmptyAdLoader;

/**
 * Stands in for Google Mobile Ads' AdLoader for native ads: every load answers at once, on the main
 * looper, with one plain native ad (placeholder texts, no media). A load never fails, so the ad
 * listener is never told of a failure. The ad-loading internals make one from the loader their
 * builder built, or, when building failed, from the empty loader, which loads nothing.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    public AdLoader(Context context, AdLoader builtLoader) {
        this.nativeAdListener = builtLoader.nativeAdListener;
    }

    public AdLoader(Context context, EmptyAdLoader emptyLoader) {
        this.nativeAdListener = null;
    }

    /** Loads answer at once, so none is ever in progress. */
    public boolean isLoading() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        if (nativeAdListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.onNativeAdLoaded(new NativeAd()));
        }
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
