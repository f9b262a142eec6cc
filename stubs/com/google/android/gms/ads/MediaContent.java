package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** Stands in for Google Mobile Ads' MediaContent: a native ad's media, here at most an image. */
public interface MediaContent {
    /** The image to show, or null when the ad has none. */
    Drawable getMainImage();
}
