/*
 * Performs one of several UI or ad-loading jobs for the translator fragment, chosen by the mode
 * given at construction, so one class can be posted to a Handler for different tasks. Modes 0 and
 * 2 hide and show the translating progress layout, mode 1 shows a short error snackbar, and any
 * other mode starts a native ad load. That load runs only when the network is connected and the
 * fragment holds no native ad. A loaded ad goes to TranslatorResultHandler, which stores it on the
 * fragment, and a load failure goes to AdLoadFailureHandler. When offline, the fragment's
 * adRunnable is posted again to retry after ten seconds.
 */
package app.fragment.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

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
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import adslog.AdsLogger;

import app.ui.binding.FragmentTranslatorBinding;
import app.ads.handlers.AdLoadFailureHandler;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

public final class TranslatorAdRunnable implements Runnable {

    // Selects which action run() performs.
    public final int mode;
    /**
     * Fragment whose binding, handler and ad fields each mode uses.
     */
    public final TranslatorFragment fragment;

    public TranslatorAdRunnable(TranslatorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TranslatorFragment fragment = this.fragment;
        FragmentTranslatorBinding binding;
        // Any mode other than 0, 1 or 2, including negative values, takes the ad-loading default
        // branch.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.translatingProgressLayout.setVisibility(View.GONE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The root view anchors the snackbar, so the binding must be initialized for it to
                // appear.
                Snackbar.make(binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_SHORT).show();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.translatingProgressLayout.setVisibility(View.VISIBLE);
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                    // If an ad is already held, nothing is loaded and no retry is posted.
                    if (fragment.nativeAdHolder == null) {
                        Context context = fragment.requireContext();
                        String adUnitId = fragment.getString(R.string.native_advanced_id);
                        AdClientBuilder clientBuilder = AdClientRegistry.instance.clientBuilder;
                        AdapterCreator adapterCreator = new AdapterCreator();

                        // Throws NullPointerException before any builder work if the registry
                        // holds no client builder.
                        clientBuilder.getClass();

                        // create(context, false) builds the delegate that the listeners and
                        // build() below are set on.
                        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientBuilder, context, adUnitId, adapterCreator).create(context, false);
                        // Its onNativeAdLoaded stores the ad in nativeAdHolder, and that stops
                        // later runs of this branch from loading again.
                        TranslatorResultHandler nativeListener = new TranslatorResultHandler(fragment);
                        try {
                            // A RemoteException is only logged, and loading goes on without this
                            // listener.
                            builder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeListener));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to add google native ad listener", e);
                        }

                        // Receives load failures through the AdListenerAdapter, using mode 7 on
                        // the fragment.
                        AdLoadFailureHandler adFailedListener = new AdLoadFailureHandler(7, fragment);
                        try {
                            builder.setAdListener(new AdListenerAdapter(adFailedListener));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Failed to set AdListener.", e);
                        }

                        AdLoader adLoader;
                        try {
                            // If building fails, a loader backed by the empty loader is created
                            // so the code below always has a non-null loader.
                            adLoader = new AdLoader(context, builder.build());
                        } catch (RemoteException e) {
                            AdsLogger.error("Failed to build AdLoader.", e);
                            EmptyAdLoaderBuilder stub = new EmptyAdLoaderBuilder();
                            adLoader = new AdLoader(context, new EmptyAdLoader(stub));
                        }
                        // A loader that is already loading gets no second request.
                        if (!adLoader.isLoading()) {
                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            adLoader.loadAd(new AdRequest(requestBuilder));
                        }
                    }
                } else {
                    Handler handler = fragment.handler;
                    TranslatorAdRunnable adRunnable = fragment.adRunnable;
                    // Removing pending posts first keeps repeated offline runs from stacking: a
                    // run at 0 s posts for 10 s, and another run at 3 s cancels that post and
                    // posts for 13 s.
                    handler.removeCallbacks(adRunnable);
                    handler.postDelayed(adRunnable, 10000L);
                }
                break;
        }
        return;
    }
}
