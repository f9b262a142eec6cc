/*
 * Loads and shows an app-open ad through the Google Mobile Ads library. The constructor starts a
 * load unless a fresh ad is already held, and showAdIfAvailable later displays that ad on the
 * given activity. State lives in four fields that the load and full-screen callbacks can reach,
 * since each callback receives this loader.
 */
package app.mainui;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.BranchingActivity;

import java.util.Date;

import ads.AdLoadCallback;
import ads.ShowCompleteListener;
import app.ads.handlers.FullScreenEventCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAppOpenAdLoader {
    public static final String TAG = SplashAppOpenAdLoader.class.getSimpleName();
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public long loadTime;
    public boolean isLoadingAd;

    public SplashAppOpenAdLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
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
            // The flag is set before the asynchronous load begins.
            this.isLoadingAd = true;

            AdRequest.Builder requestOptions = new AdRequest.Builder();
            AdRequest loadRequest = requestOptions.build();
            String adUnitId = context.getString(R.string.app_open_id);
            // The load callback receives this loader together with a mode value of 1.
            AdLoadCallback adLoadCallback = new AdLoadCallback(1, this);
            AppOpenAd.load(context, adUnitId, loadRequest, adLoadCallback);
        }
    }

    public final void showAdIfAvailable(BranchingActivity branchingActivity) {
        // The listener passed to the event callback overrides no methods.
        final ShowCompleteListener showListener = new ShowCompleteListener() {};
        // A call made while an ad is already showing does nothing.
        if (this.isShowingAd) {
            return;
        }
        boolean adAvailable = false;
        if (this.appOpenAd != null) {
            long loadedAt = this.loadTime;
            // Uses the same four-hour freshness window as the constructor: an ad loaded 3 hours
            // ago is shown, while one loaded 5 hours ago is skipped.
            if (new Date().getTime() - loadedAt < 14400000) {
                adAvailable = true;
            }
        }
        if (adAvailable) {
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                // The content callback is attached before show so that full-screen events from
                // this display reach it.
                FullScreenEventCallback eventForwarder = new FullScreenEventCallback(this, 2, showListener);
                ad.setFullScreenContentCallback(eventForwarder);
            }
            // The flag is set before show, so a second call made during display returns early.
            this.isShowingAd = true;
            if (ad == null) {
                return;
            }
            ad.show(branchingActivity);
        }
    }
}
