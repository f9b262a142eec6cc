/*
 * Runnable for the history detail screen: kind 0 builds and starts a native ad load through the
 * adsclient builder chain, and any other kind only calls the activity's refreshAds. The load path
 * runs only for users who are not subscribed and only while the activity holds no native ad.
 * Loaded ads are reported to NativeAdLoadedCallback with 18, and failures go to
 * AdLoadFailureHandler kind 2. Without a network, it requeues the activity's adsRefreshRunnable on
 * adsHandler ten seconds later instead of loading.
 */
package app.ads.handlers;

import android.os.Handler;
import android.os.RemoteException;

import adsclient.AdClientBuilder;
import adsclient.AdClientRegistry;
import adsclient.AdListenerAdapter;
import adsclient.AdLoaderBuilderDelegate;
import adsclient.AdLoaderBuilderTask;
import adsclient.AdapterCreator;
import adsclient.EmptyAdLoader;
import adsclient.EmptyAdLoaderBuilder;
import adsclient.NativeAdListenerWrapper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;

import adslog.AdsLogger;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdLoaderTask implements Runnable {

    /** 0 loads the native ad, any other value refreshes ads. */
    public final int kind;
    /**
     * The screen whose isSubscribed, nativeAd, adsHandler and adsRefreshRunnable fields each run
     * reads. The task keeps it referenced for as long as it stays queued on a handler.
     */
    public final HistoryDetailActivity activity;


    public HistoryAdLoaderTask(HistoryDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind){

            case 0 : {

                // Fails at once if the task was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Subscribers skip the whole branch, including the offline retry, so nothing is
                // requeued for them.
                if (!activity.isSubscribed) {


                    if (AppUtils.isNetworkConnected(activity)) {
                        // While a native ad is held, no new load starts, so repeated runs do not
                        // issue extra requests.
                        if (activity.nativeAd == null) {
                            String bAppConstant = activity.getString(R.string.native_advanced_id);
                            AdClientBuilder nativeAdLoaderBuilder =
                                    AdClientRegistry.instance.clientBuilder;
                            AdapterCreator adapterCreator = new AdapterCreator();
                            nativeAdLoaderBuilder.getClass();


                            // create(activity, false) returns the delegate that the listener and
                            // build calls below go to. Each of those calls may throw
                            // RemoteException; each is caught and logged on its own, so a failed
                            // listener setup still lets the build run.
                            AdLoaderBuilderDelegate nativeAdLoader =
                                    (AdLoaderBuilderDelegate) (new AdLoaderBuilderTask(nativeAdLoaderBuilder,
                                            activity, bAppConstant, adapterCreator)).create(activity, false);

                            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(18, activity);

                            try {
                                nativeAdLoader.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdLoadedCallback));
                            } catch (RemoteException e) {
                                AdsLogger.warn("Failed to add google native ad listener", e);
                            }

                            // Kind 2 makes the failure handler cast its owner to
                            // HistoryDetailActivity, which matches the activity passed here.
                            AdLoadFailureHandler listener = new AdLoadFailureHandler(2, activity);

                            try {
                                nativeAdLoader.setAdListener(new AdListenerAdapter(listener));
                            } catch (RemoteException e) {
                                AdsLogger.warn("Failed to set AdListener.", e);
                            }

                            AdLoader adloader;
                            try {
                                adloader = new AdLoader
                                        (activity, nativeAdLoader.build());
                            } catch (RemoteException e) {
                                // A failed build falls back to a loader over a new EmptyAdLoaderBuilder, which
                                // keeps adloader non-null.
                                AdsLogger.error("Failed to build AdLoader.", e);
                                EmptyAdLoaderBuilder fallback = new EmptyAdLoaderBuilder();
                                adloader = new AdLoader(activity, new EmptyAdLoader(fallback));
                            }

                            // A request goes out only when the loader reports it is idle. The
                            // AdRequest is built from a default builder with nothing added.
                            if (!adloader.isLoading()) {

                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                adloader.loadAd(new AdRequest(requestBuilder));
                            }

                        }
                    } else {
                        // Offline: any pending run of adsRefreshRunnable is removed before it is
                        // posted again, so at most one delayed copy stays queued, and each offline
                        // run pushes the retry back by ten seconds.
                        Handler adsHandler = activity.adsHandler;
                        if (adsHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                            adsHandler = null;
                        }
                        HistoryAdLoaderTask adsRefreshRunnable = activity.adsRefreshRunnable;
                        adsHandler.removeCallbacks(adsRefreshRunnable);
                        adsHandler = activity.adsHandler;
                        if (adsHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                            adsHandler = null;
                        }

                        // Retry once the network may be back.
                        adsHandler.postDelayed(adsRefreshRunnable, 10000L);
                    }
                }
                break;
            }

            // Every kind other than 0 forwards to refreshAds without checking subscription or
            // network here.
            default: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshAds();
                break;
            }
        }

    }
}
