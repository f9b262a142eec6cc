package app.fragment.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import adclient.AdClientRegistry;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderBuilderTask;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderStub;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.cl;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import adlog.AdLog;

import adloader.LoadRequest;
import adloader.NativeAdLoader;
import app.ui.binding.FragmentTranslatorBinding;
import app.ads.handlers.AdLoadFailureHandler;
import requests.RequestConfig;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

/**
 * A single Runnable type that dispatches on mode. 0 hides the output layout, 1 shows a translation
 * error message, 2 shows the output layout, and any other value loads a native ad.
 */
public final class TranslatorAdRunnable implements Runnable {

    // Selects which action run() performs.
    public final int mode;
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
                // When offline, no load is attempted. Instead the fragment's adRunnable is
                // rescheduled to retry in 10 seconds.
                if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                    // No request is made while an ad is already held. The result listener destroys
                    // and replaces the held ad on each successful load.
                    if (fragment.nativeAdHolder == null) {
                        Context context = fragment.requireContext();
                        String adUnitId = fragment.getString(R.string.native_advanced_id);
                        android.support.v4.media.b_2 clientFactory = AdClientRegistry.instance.clientFactory;
                        cl adapterCreator = new cl();

                        // Throws NullPointerException before any builder work if the registry
                        // holds no factory.
                        clientFactory.getClass();

                        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).resolve(context, false);
                        TranslatorResultHandler nativeListener = new TranslatorResultHandler(fragment);
                        // A failed listener registration is only logged, and loading continues
                        // without that listener.
                        try {
                            builder.forNativeAd(new ai(1, nativeListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }

                        AdLoadFailureHandler adFailedListener = new AdLoadFailureHandler(7, fragment);
                        try {
                            builder.withAdListener(new AdListenerWrapper(adFailedListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to set AdListener.", e);
                        }

                        NativeAdLoader adLoader;
                        try {
                            // If building fails, a loader backed by the fallback stub is created
                            // so the code below always has a non-null loader.
                            adLoader = new NativeAdLoader(context, builder.build());
                        } catch (RemoteException e) {
                            AdLog.error("Failed to build AdLoader.", e);
                            FallbackAdLoaderStub stub = new FallbackAdLoaderStub();
                            adLoader = new NativeAdLoader(context, new FallbackAdLoader(stub));
                        }
                        // Prevents a second request while one is still in flight.
                        if (!adLoader.isLoading()) {
                            RequestConfig requestConfig = new RequestConfig(12);
                            adLoader.load(new LoadRequest(requestConfig));
                        }
                    }
                } else {
                    Handler handler = fragment.handler;
                    TranslatorAdRunnable adRunnable = fragment.adRunnable;
                    // Removing before posting keeps at most one pending retry, so repeated offline
                    // runs do not stack up.
                    handler.removeCallbacks(adRunnable);
                    handler.postDelayed(adRunnable, 10000L);
                }
                break;
        }
        return;
    }
}
