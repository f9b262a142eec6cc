package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Stands in for Google Mobile Ads' NativeAd: a plain ad with placeholder headline, body and
 * call-to-action texts and no advertiser, icon, rating, price, store or media image.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A plain ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    /** Media with no image. */
    public MediaContent getMediaContent() {
        return () -> null;
    }

    public void destroy() {
    }
}
