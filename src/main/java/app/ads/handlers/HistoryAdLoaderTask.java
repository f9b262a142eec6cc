package app.ads.handlers;

import android.os.Handler;
import android.os.RemoteException;

import c4.a3_2;
import c4.e0_2;
import c4.o2_2;
import c4.p2_2;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.cl;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;

import e4.f0_2;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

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

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Subscribed users get no native ad and no retry, and the task ends without
                // rescheduling.
                if (!activity.isSubscribed) {


                    if (AppUtils.isNetworkConnected(activity)) {
                        // Only one native ad is kept. If one is already held, no request is made.
                        if (activity.nativeAd == null) {
                            String bAppConstant = activity.getString(R.string.native_advanced_id);
                            android.support.v4.media.b_2 nativeAdLoaderBuilder =
                                    c4.o_2.f.b;
                            cl cl = new cl();
                            nativeAdLoaderBuilder.getClass();


                            e0_2 nativeAdLoader =
                                    (e0_2) (new c4.j_2(nativeAdLoaderBuilder,
                                            activity, bAppConstant, cl)).d(activity, false);

                            // Callback kind 18 and failure handler kind 2 both target
                            // HistoryDetailActivity.
                            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(18, activity);

                            // A failed registration is logged, and loading continues without that
                            // listener.
                            try {
                                nativeAdLoader.P2(new ai(1, nativeAdLoadedCallback));
                            } catch (RemoteException e) {
                                f0_2.k("Failed to add google native ad listener", e);
                            }

                            AdLoadFailureHandler listener = new AdLoadFailureHandler(2, activity);

                            try {
                                nativeAdLoader.b2(new a3_2(listener));
                            } catch (RemoteException e) {
                                f0_2.k("Failed to set AdListener.", e);
                            }

                            v3.e_2 adloader;
                            try {
                                adloader = new v3.e_2
                                        (activity, nativeAdLoader.b());
                            } catch (RemoteException e) {
                                // A failed build falls back to a loader over a new p2_2, which
                                // keeps adloader non-null.
                                f0_2.h("Failed to build AdLoader.", e);
                                p2_2 fallback = new p2_2();
                                adloader = new v3.e_2(activity, new o2_2(fallback));
                            }

                            if (!adloader.a()) {

                                k2.f_2 functio = new k2.f_2(12);
                                adloader.b(new v3.f_2(functio));
                            }

                        }
                    } else {
                        Handler adsHandler = activity.adsHandler;
                        if (adsHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                            adsHandler = null;
                        }
                        HistoryAdLoaderTask adsRefreshRunnable = activity.adsRefreshRunnable;
                        // Removing before posting keeps at most one copy of the activity's
                        // adsRefreshRunnable queued. It runs again after 10000 ms (10 s). The
                        // runnable reposted is the activity's field, not necessarily this
                        // instance.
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

            default: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any kind other than 0 only calls refreshAds. No network or subscription check is
                // made on this path.
                activity.refreshAds();
                break;
            }
        }

    }
}
