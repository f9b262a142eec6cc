package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' LoadAdError, the error a failed load reports. The stand-in's
 * loads never fail, so only a test's own code makes one.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
