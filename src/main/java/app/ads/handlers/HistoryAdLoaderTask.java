package app.ads.handlers;

import android.os.Handler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import n5.q9_2;

public final class HistoryAdLoaderTask implements Runnable {

    /** 0 loads the native ad, any other value refreshes ads. */
    public final int kind;
    public final HistoryDetailActivity activity;


    public HistoryAdLoaderTask(HistoryDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind){

            case 0 : {

                int defaultFlags = HistoryDetailActivity.DEFAULT_FLAGS;
                q9_2.e("this$0", activity);

                // Subscribed users get no native ad and no retry, and the task ends without
                // rescheduling.
                if (!activity.isSubscribed) {


                    if (AppUtils.isNetworkConnected(activity)) {
                        // Only one native ad is kept. If one is already held, no request is made.
                        if (activity.nativeAd == null) {
                            String bAppConstant = activity.getString(R.string.native_advanced_id);
                            AdLoader.Builder nativeAdLoader =
                                    new AdLoader.Builder(activity, bAppConstant);

                            // Callback kind 18 and failure handler kind 2 both target
                            // HistoryDetailActivity.
                            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(18, activity);

                            nativeAdLoader.forNativeAd(nativeAdLoadedCallback);

                            AdLoadFailureHandler listener = new AdLoadFailureHandler(2, activity);

                            nativeAdLoader.withAdListener(listener);

                            AdLoader adloader = nativeAdLoader.build();

                            if (!adloader.isLoading()) {

                                AdRequest.Builder functio = new AdRequest.Builder();
                                adloader.loadAd(functio.build());
                            }

                        }
                    } else {
                        Handler adsHandler = activity.adsHandler;
                        if (adsHandler == null) {
                            q9_2.o("adsHandler");
                            adsHandler = null;
                        }
                        HistoryAdLoaderTask adsRefreshRunnable1 = activity.adsRefreshRunnable;
                        // Removing before posting keeps at most one copy of the activity's
                        // adsRefreshRunnable queued. It runs again after 10000 ms (10 s). The
                        // runnable reposted is the activity's field, not necessarily this
                        // instance.
                        adsHandler.removeCallbacks(adsRefreshRunnable1);
                        Handler adsHandler2 = activity.adsHandler;
                        if (adsHandler2 == null) {
                            q9_2.o("adsHandler");
                            adsHandler2 = null;
                        }

                        // Retry once the network may be back.
                        adsHandler2.postDelayed(adsRefreshRunnable1, 10000L);
                    }
                }
                break;
            }

            default: {

                int defaultFlags = HistoryDetailActivity.DEFAULT_FLAGS;
                q9_2.e("this$0", activity);
                // Any kind other than 0 only calls refreshAds. No network or subscription check is
                // made on this path.
                activity.refreshAds();
                break;
            }
        }

    }
}
