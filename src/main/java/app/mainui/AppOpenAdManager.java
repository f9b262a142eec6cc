package app.mainui;

import android.content.Context;

import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.va_2;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.BranchingActivity;

import java.util.Date;

import ads.AdLoadCallback;
import checks.Preconditions;
import options.RequestOptions;
import requests.LoadRequest;

/**
 * Holds at most one app-open ad and its load time. The same four-hour freshness test gates both
 * loading and showing.
 */
public final class AppOpenAdManager {
    public static final String TAG = AppOpenAdManager.class.getSimpleName();
    public va_2 appOpenAd;
    public boolean isShowingAd;
    public long loadTime;
    public boolean isLoadingAd;

    /**
     * A new instance holds no ad yet, so construction always sends a load request for the
     * app_open_id unit.
     */
    public AppOpenAdManager(Context context) {
        Preconditions.requireParameter("context", context);
        if (this.isLoadingAd) {
            return;
        }
        boolean adAvailable = false;
        if (this.appOpenAd != null) {
            long loadedAt = this.loadTime;
            // A loaded ad counts as available for four hours
            if (new Date().getTime() - loadedAt < 14400000) {
                adAvailable = true;
            }
        }
        if (!adAvailable) {
            // Set before the request is issued. The callback receives this manager.
            this.isLoadingAd = true;

            RequestOptions requestOptions = new RequestOptions(12);
            LoadRequest loadRequest = new LoadRequest(requestOptions);
            String adUnitId = context.getString(R.string.app_open_id);
            AdLoadCallback adLoadCallback = new AdLoadCallback(1, this);
            va_2.b(context, adUnitId, loadRequest, adLoadCallback);
        }
    }

    public final void showAdIfAvailable(BranchingActivity branchingActivity) {
        // The listener is created on every call, even when no ad ends up shown.
        final pk showListener = new pk(1);
        if (this.isShowingAd) {
            return;
        }
        boolean adAvailable = false;
        if (this.appOpenAd != null) {
            long loadedAt = this.loadTime;
            // Same window as at load time: 14,400,000 ms = 4 × 60 × 60 × 1000.
            if (new Date().getTime() - loadedAt < 14400000) {
                adAvailable = true;
            }
        }
        if (adAvailable) {
            va_2 ad = this.appOpenAd;
            if (ad != null) {
                com.google.ads.mediation.d_2 eventForwarder = new com.google.ads.mediation.d_2(this, 2, showListener);
                ad.b.x = eventForwarder;
            }
            // Set before showing and not cleared in this method, so later calls return early at
            // the top.
            this.isShowingAd = true;
            if (ad == null) {
                return;
            }
            ad.c(branchingActivity);
        }
    }
}
