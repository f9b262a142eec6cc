/*
 * Runs one of five conversation-screen tasks, chosen by the action number given at construction:
 * show the translation progress bar, load a native ad, refresh the conversation list, report a
 * translation error, or hide the progress bar. Each task is a static helper that reads and writes
 * fields of the fragment, mainly binding, nativeAd, adapter and translationData. The ad task hands
 * loaded ads to ConversationCallback. While offline, it reposts the fragment's adResponseRunnable
 * through adHandler after ten seconds. The refresh task may show the interstitial ad before
 * updating the list.
 */
package app.fragment.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adsclient.AdClientBuilder;
import adsclient.AdClientRegistry;
import adsclient.AdListenerAdapter;
import adsclient.AdLoaderBuilderDelegate;
import adsclient.AdLoaderBuilderTask;
import adsclient.AdapterCreator;
import adsclient.EmptyAdLoader;
import adsclient.EmptyAdLoaderBuilder;
import adsclient.NativeAdListenerWrapper;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.ConversationFragment;

import adslog.AdsLogger;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import app.ads.handlers.AdLoadFailureHandler;
import app.ads.handlers.NavigationCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FragmentConversationBinding;
import app.util.AppUtils;
import translator.adapter.ConversationAdapter;

import java.util.ArrayList;

public final class ConversationRunnable implements Runnable {
    /**
     * 0 shows progress, 1 loads a native ad, 2 updates the conversation and 3 shows the error
     * snackbar. Every other value hides progress.
     */
    public final int action;
    public final ConversationFragment fragment;

    public ConversationRunnable(ConversationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every task touches views, so the runnable has to be run on the main thread.
        switch (action) {
            case 0:
                ShowProgress.invoke(fragment);
                break;
            case 1:
                LoadNativeAd.invoke(fragment);
                break;
            case 2:
                UpdateConversation.invoke(fragment);
                break;
            case 3:
                ShowTranslationError.invoke(fragment);
                break;
            default:
                HideProgress.invoke(fragment);
                break;
        }
    }

    /**
     * Shows the translation progress indicator; HideProgress hides it again. Throws if binding is not
     * set yet, so post this only while the fragment's view exists.
     */
    private static final class ShowProgress {
        static void invoke(ConversationFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentConversationBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.translationProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While online, builds a fresh AdLoader on each call and wires the loaded-ad and failure
     * listeners before starting a single request.
     */
    private static final class LoadNativeAd {
        static void invoke(ConversationFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Loads only while online. If a native ad is already held in nativeAd, which
            // ConversationCallback fills on load, it returns and keeps that ad.
            if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                if (!(fragment.nativeAd == null)) {
                    return;
                }
                // The ad unit id comes from the native_advanced_id string resource, and the
                // builder task uses the shared client builder from AdClientRegistry.
                Context context = fragment.requireContext();
                String adUnitId = fragment.getString(R.string.native_advanced_id);
                AdClientBuilder clientBuilder = AdClientRegistry.instance.clientBuilder;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientBuilder, context, adUnitId, adapterCreator).create(context, false);
                // ConversationCallback's ad-loaded path does not read the action, so the 2 has no
                // effect there.
                ConversationCallback nativeAdListener = new ConversationCallback(fragment, 2);
                // A RemoteException while wiring a listener is only logged, and loading continues
                // without that listener.
                try {
                    builder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener", e);
                }
                // Load failures go to AdLoadFailureHandler with code 3 for this fragment.
                AdLoadFailureHandler adListener = new AdLoadFailureHandler(3, fragment);
                try {
                    builder.setAdListener(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If building throws, an AdLoader over an empty loader is used, so the calls
                    // below still have an object to act on.
                    adLoader = new AdLoader(context, builder.build());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                    EmptyAdLoaderBuilder emptyBuilder = new EmptyAdLoaderBuilder();
                    adLoader = new AdLoader(context, new EmptyAdLoader(emptyBuilder));
                }
                if (adLoader.isLoading()) return;
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
            } else {
                // No connection yet: retry loading the ad later
                Handler handler = fragment.adHandler;
                ConversationRunnable runnable = fragment.adResponseRunnable;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 10000);
            }

        }
    }

    private static final class UpdateConversation {
        static void invoke(ConversationFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The equality test means the interstitial shows only when translationCount hits
            // interstitialAdThreshold exactly, not on every count after it. Subscribers never see
            // it.
            if (!fragment.isPremiumUser && fragment.isInterstitialAdEnable
                    && fragment.translationCount == fragment.interstitialAdThreshold) {
                InterstitialAd interstitialAd = fragment.interstitialAd;
                if (!(interstitialAd == null)) {
                    ((MainActivity) fragment.requireActivity()).setSubScreenVisible(true);
                    interstitialAd.setFullScreenContentCallback(new NavigationCallback(4, fragment));
                    interstitialAd.show(fragment.requireActivity());
                }
            }
            // The adapter receives the fragment's whole translationData list, not only the newest
            // entry.
            ConversationAdapter conversationAdapter = fragment.adapter;
            if (conversationAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList list = fragment.translationData;
            conversationAdapter.updateConversation(list);
            FragmentConversationBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The first update after the empty state hides the placeholder and reveals the list.
            // Later updates skip this step.
            if (binding.emptyListLayout.getVisibility() == View.VISIBLE) {
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.emptyListLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.conversationList.setVisibility(View.VISIBLE);
            }
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Scrolls to the newest item. With 3 entries lastIndex is 2, and an empty list gives
            // -1.
            int lastIndex = list.size() - 1;
            binding.conversationList.scrollToPosition(lastIndex);
        }
    }

    /**
     * Shows a fixed message for a long duration. Nothing is retried.
     */
    private static final class ShowTranslationError {
        static void invoke(ConversationFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewDataBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Anchored to the binding's root. Throws if binding is not set yet.
            Snackbar.make(binding.getRoot(), "There was error while fetching translation, please try later", Snackbar.LENGTH_LONG).show();
        }
    }

    private static final class HideProgress {
        static void invoke(ConversationFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentConversationBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.translationProgress.setVisibility(View.GONE);
        }
    }

}
