package app.ads.handlers;

import android.os.Handler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import n5.q9_2;

public final class NativeAdLoaderTask implements Runnable {

    /** 0 shows a translation error, 1 loads the native ad, any other value reloads ads. */
    public final int kind;
    /**
     * The activity's binding must be set for kind 0, and its adsHandler for kind 1 when offline.
     */
    public final DailyNotificationActivity activity;


    public NativeAdLoaderTask(DailyNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind){

            case 0 : {

                int defaultValue = DailyNotificationActivity.defaultValue;

                q9_2.e("this$0", activity);
                androidx.databinding.e_2 binding = activity.binding;
                if (binding == null) {
                    q9_2.o("binding");
                    binding = null;
                }
                Snackbar.make(binding.d, "There was error while fetching translation, please try later", Snackbar.LENGTH_SHORT).show();
                break;
            }

            case 1 : {

                int defaultValue = DailyNotificationActivity.defaultValue;

                q9_2.e("this$0", activity);
                if (AppUtils.isNetworkConnected(activity)) {
                    // If a native ad is already held, no request is made, so repeated runs do not
                    // stack requests.
                    if (activity.nativeAd == null) {
                        String bAppConstant = activity.getString(R.string.native_advanced_id);
                        AdLoader.Builder nativeAdLoader =
                                new AdLoader.Builder(activity, bAppConstant);


                        // Callback kind 17 and failure handler kind 1 both target
                        // DailyNotificationActivity, so a failed load hides its shimmer and
                        // notification container.
                        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(17, activity);

                        nativeAdLoader.forNativeAd(nativeAdLoadedCallback);

                        AdLoadFailureHandler listener = new AdLoadFailureHandler(1, activity);

                        nativeAdLoader.withAdListener(listener);

                        AdLoader adloader = nativeAdLoader.build();

                        if(!adloader.isLoading()) {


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
                    NativeAdLoaderTask adRunnable = activity.adRunnable;
                    // The pending copy is removed before reposting, so at most one adRunnable is
                    // queued. It runs again 10000 ms, that is 10 s, later.
                    adsHandler.removeCallbacks(adRunnable);
                    Handler adsHandler2 = activity.adsHandler;
                    if (adsHandler2 == null) {
                        q9_2.o("adsHandler");
                        adsHandler2 = null;
                    }

                    // Retry once the network may be back.
                    adsHandler2.postDelayed(adRunnable, 10000L);
                }
                break;
            }

            default:{

                int defaultValue = DailyNotificationActivity.defaultValue;

                q9_2.e("this$0", activity);
                activity.scheduleAdReload();
                break;
            }



        }
    }
}
