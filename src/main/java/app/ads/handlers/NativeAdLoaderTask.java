package app.ads.handlers;

import android.os.Handler;
import android.os.RemoteException;

import c4.a3_2;
import c4.e0_2;
import c4.o2_2;
import c4.p2_2;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.cl;
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;

import e4.f0_2;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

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

                Intrinsics.checkNotNullParameter(activity, "this$0");
                androidx.databinding.ViewDataBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                Snackbar.make(binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_SHORT).show();
                break;
            }

            case 1 : {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (AppUtils.isNetworkConnected(activity)) {
                    // If a native ad is already held, no request is made, so repeated runs do not
                    // stack requests.
                    if (activity.nativeAd == null) {
                        String bAppConstant = activity.getString(R.string.native_advanced_id);
                        android.support.v4.media.b_2 nativeAdLoaderBuilder =
                                c4.o_2.f.b;
                        cl cl = new cl();
                        nativeAdLoaderBuilder.getClass();


                        e0_2 nativeAdLoader =
                                (e0_2) (new c4.j_2(nativeAdLoaderBuilder,
                                        activity, bAppConstant, cl)).d(activity, false);


                        // Callback kind 17 and failure handler kind 1 both target
                        // DailyNotificationActivity, so a failed load hides its shimmer and
                        // notification container.
                        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(17, activity);

                        // Registration errors are only logged, and loading goes ahead without that
                        // listener.
                        try {
                            nativeAdLoader.P2(new ai(1, nativeAdLoadedCallback));
                        } catch (RemoteException e) {
                            f0_2.k("Failed to add google native ad listener", e);
                        }

                        AdLoadFailureHandler listener = new AdLoadFailureHandler(1, activity);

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
                            f0_2.h("Failed to build AdLoader.", e);
                            // If building fails, a loader over a new p2_2 is used instead, so the
                            // code below still has a non-null adloader.
                            p2_2 fallback = new p2_2
                                    ();
                            adloader = new v3.e_2(activity, new o2_2(fallback));
                        }

                        if(!adloader.a()) {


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
                    NativeAdLoaderTask adRunnable = activity.adRunnable;
                    // The pending copy is removed before reposting, so at most one adRunnable is
                    // queued. It runs again 10000 ms, that is 10 s, later.
                    adsHandler.removeCallbacks(adRunnable);
                    adsHandler = activity.adsHandler;
                    if (adsHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                        adsHandler = null;
                    }

                    // Retry once the network may be back.
                    adsHandler.postDelayed(adRunnable, 10000L);
                }
                break;
            }

            default:{

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.scheduleAdReload();
                break;
            }



        }
    }
}
