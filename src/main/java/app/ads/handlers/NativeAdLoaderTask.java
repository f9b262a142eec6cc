/*
 * Runnable for the daily notification screen with three actions picked by kind: 0 shows a snackbar
 * saying the translation fetch failed, 1 loads a native ad, and any other value calls the
 * activity's scheduleAdReload. The load path is the same as the history screen's: when online and
 * no native ad is held, it builds a loader through the adsclient chain, reports loaded ads to
 * NativeAdLoadedCallback with 17 and failures to AdLoadFailureHandler kind 1. When offline, it
 * requeues the activity's adRunnable ten seconds later. Unlike the history task, it checks no
 * subscription flag before loading.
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
import com.google.android.material.snackbar.Snackbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;

import adslog.AdsLogger;

import app.callbacks.NativeAdLoadedCallback;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoaderTask implements Runnable {

    /** 0 shows a translation error, 1 loads the native ad, any other value reloads ads. */
    public final int kind;
    /**
     * The screen whose binding, nativeAd, adsHandler and adRunnable fields are read. The task
     * keeps it referenced while it stays queued on the handler.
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
                // The binding is typed as the generic ViewDataBinding because only its root view
                // is needed, as the snackbar's anchor.
                androidx.databinding.ViewDataBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // Snackbar.make looks up from the given view for a parent to attach to, so the
                // root must already be in the window's view hierarchy.
                Snackbar.make(binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_SHORT).show();
                break;
            }

            case 1 : {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When offline, nothing is built and the task goes to the retry branch.
                if (AppUtils.isNetworkConnected(activity)) {
                    // While a native ad is held, no new load starts.
                    if (activity.nativeAd == null) {
                        String bAppConstant = activity.getString(R.string.native_advanced_id);
                        AdClientBuilder nativeAdLoaderBuilder =
                                AdClientRegistry.instance.clientBuilder;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        nativeAdLoaderBuilder.getClass();


                        // Each call on the delegate below may throw RemoteException; each is
                        // caught and logged on its own, so a failed listener setup still lets the
                        // build run.
                        AdLoaderBuilderDelegate nativeAdLoader =
                                (AdLoaderBuilderDelegate) (new AdLoaderBuilderTask(nativeAdLoaderBuilder,
                                        activity, bAppConstant, adapterCreator)).create(activity, false);


                        // Loaded ads are reported through this callback with 17 and the activity;
                        // the history task passes 18 instead.
                        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(17, activity);

                        try {
                            nativeAdLoader.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdLoadedCallback));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to add google native ad listener", e);
                        }

                        // Kind 1 makes the failure handler cast its owner to
                        // DailyNotificationActivity and hide that screen's shimmer and ad
                        // container.
                        AdLoadFailureHandler listener = new AdLoadFailureHandler(1, activity);

                        try {
                            nativeAdLoader.setAdListener(new AdListenerAdapter(listener));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to set AdListener.", e);
                        }

                        AdLoader adloader;
                        // If build throws, the catch below puts in a loader over an EmptyAdLoader,
                        // so the isLoading check always has a loader to ask.
                        try {
                            adloader = new AdLoader
                                    (activity, nativeAdLoader.build());
                        } catch (RemoteException e) {
                            AdsLogger.error("Failed to build AdLoader.", e);
                            // If building fails, a loader over a new EmptyAdLoaderBuilder is used instead, so the
                            // code below still has a non-null adloader.
                            EmptyAdLoaderBuilder fallback = new EmptyAdLoaderBuilder
                                    ();
                            adloader = new AdLoader(activity, new EmptyAdLoader(fallback));
                        }

                        // A request goes out only when the loader reports it is idle.
                        if(!adloader.isLoading()) {


                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            adloader.loadAd(new AdRequest(requestBuilder));
                        }

                    }
                } else {
                    // Removing before posting keeps at most one pending copy of adRunnable on the
                    // handler. Each run that is still offline pushes the retry ten seconds further
                    // out.
                    Handler adsHandler = activity.adsHandler;
                    if (adsHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                        adsHandler = null;
                    }
                    NativeAdLoaderTask adRunnable = activity.adRunnable;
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

            // Kinds other than 0 and 1 only forward to scheduleAdReload.
            default:{

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.scheduleAdReload();
                break;
            }



        }
    }
}
