/*
 * Handles two kinds of results for the conversation screen: speech recognition results from an
 * activity launched for a result, and native ads that have finished loading. For speech, action 0
 * records the text as said by the primary speaker and any other value as said by the secondary
 * speaker. Either way, a new ConversationMessage goes into the fragment's currentConversationData
 * and the text is sent to the view model for translation between the two languages. For ads, the
 * loaded ad replaces the fragment's nativeAd and is shown in place of the shimmer placeholder. All
 * state lives on the fragment: nativeAd, currentConversationData, primaryLanguage,
 * secondaryLanguage and binding.
 */
package app.fragment.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.taldavan.voicetranslator.fragment.ConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import model.ConversationMessage;
import model.LanguageModel;
import app.ui.binding.FragmentConversationBinding;
import app.util.AppUtils;
import viewmodel.TranslationViewModel;

import java.util.ArrayList;

/**
 * The creator chooses a single role for each instance. Registered as an activity-result callback,
 * it routes by action; as a native ad listener, it does not read the action.
 */
public final class ConversationCallback implements ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    /**
     * 0 selects the primary speaker. Every other value, such as the 2 passed by the ad loader,
     * selects the secondary path if it arrives as an activity result.
     */
    public final int action;
    public final ConversationFragment fragment;

    public ConversationCallback(ConversationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * The result is not checked against any request code. The action fixed at construction alone
     * decides which speaker the text belongs to.
     */
    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        switch (action) {
            case 0:
                onPrimarySpeechResult(activityResult);
                break;

            default:
                onSecondarySpeechResult(activityResult);
                break;
        }
    }

    /**
     * Destroys any ad already held before keeping the new one, so only one ad stays alive on the
     * fragment. The placeholder is swapped for the ad layout even when the fragment is detached,
     * but filling the ad view waits for isAdded.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!(fragment.nativeAd == null)) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = nativeAd;
        FragmentConversationBinding binding = fragment.binding;
        // binding is re-read before each use. A null binding throws instead of updating views.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAdBanner.shimmerLayout.stopShimmer();
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAdBanner.shimmerLayout.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAdBanner.nativeAdLayout.setVisibility(View.VISIBLE);
        if (fragment.isAdded()) {
            NativeAd currentAd = fragment.nativeAd;
            Intrinsics.checkNotNull(currentAd);
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            NativeAdView adView = binding.nativeAdBanner.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.llAdContainer.adView");
            AppUtils.populateNativeAdView(currentAd, adView);
        }
    }

    private void onPrimarySpeechResult(ActivityResult it) {
        ConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = null;

        // A null ActivityResult throws here, before any state changes.
        Intrinsics.checkNotNull(it);
        // Nothing changes unless the result code is RESULT_OK and the data is non-null. Later
        // failures still leave a fresh, empty currentConversationData behind.
        if (it.getResultCode() == Activity.RESULT_OK) {
            intent = it.getData();
            if (intent != null) {
                // Each accepted result gets a fresh message, which replaces whatever the previous
                // utterance left there.
                fragment.currentConversationData = null;
                fragment.currentConversationData = new ConversationMessage();
                if (it.getResultCode() == Activity.RESULT_OK) {
                    // The key is the recognizer's results extra, a list of candidate
                    // transcriptions. Only the first entry is taken, so an empty list throws
                    // IndexOutOfBoundsException.
                    ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (result != null) {
                        String text = result.get(0);
                        ConversationMessage conversationEntry = fragment.currentConversationData;
                        if (conversationEntry != null) {
                            // Speaker 0 marks the primary side, so the source is the primary
                            // language and the target is the secondary one.
                            conversationEntry.speaker = 0;
                            conversationEntry.spokenText = text;
                            LanguageModel primaryLanguage = fragment.primaryLanguage;
                            if (primaryLanguage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("primaryLanguage");
                                throw null;
                            }

                            conversationEntry.sourceLanguage = primaryLanguage.code;
                            LanguageModel secondaryLanguage = fragment.secondaryLanguage;
                            if (secondaryLanguage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("secondaryLanguage");
                                throw null;
                            }

                            conversationEntry.targetLanguage = secondaryLanguage.code;
                        }
                        // The translation request repeats the codes stored on the message. Here,
                        // though, checkNotNull throws on a null code, while the message fields
                        // took it without complaint.
                        TranslationViewModel viewModel = fragment.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(text, "text");
                        LanguageModel primaryLanguage = fragment.primaryLanguage;
                        if (primaryLanguage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("primaryLanguage");
                            throw null;
                        }

                        String sourceCode = primaryLanguage.code;
                        Intrinsics.checkNotNull(sourceCode);
                        LanguageModel secondaryLanguage = fragment.secondaryLanguage;
                        if (secondaryLanguage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondaryLanguage");
                            throw null;
                        }

                        String targetCode = secondaryLanguage.code;
                        Intrinsics.checkNotNull(targetCode);
                        viewModel.translate(text, sourceCode, targetCode, false, fragment);
                    }
                }
            }
        }
    }

    /**
     * Mirrors the primary path with the roles swapped: speaker 1, the secondary language as source
     * and the primary as target. With primary "en" and secondary "fr", text spoken here is stored
     * and translated from "fr" to "en".
     */
    private void onSecondarySpeechResult(ActivityResult it) {
        ConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = null;

        Intrinsics.checkNotNull(it);
        if (it.getResultCode() == Activity.RESULT_OK) {
            intent = it.getData();
            if (intent != null) {
                fragment.currentConversationData = null;
                fragment.currentConversationData = new ConversationMessage();
                if (it.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (result != null) {
                        String text = result.get(0);
                        ConversationMessage conversationEntry = fragment.currentConversationData;
                        if (conversationEntry != null) {
                            conversationEntry.speaker = 1;
                            conversationEntry.spokenText = text;
                            LanguageModel secondaryLanguage = fragment.secondaryLanguage;
                            if (secondaryLanguage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("secondaryLanguage");
                                throw null;
                            }

                            conversationEntry.sourceLanguage = secondaryLanguage.code;
                            LanguageModel primaryLanguage = fragment.primaryLanguage;
                            if (primaryLanguage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("primaryLanguage");
                                throw null;
                            }

                            conversationEntry.targetLanguage = primaryLanguage.code;
                        }

                        TranslationViewModel viewModel = fragment.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(text, "text");
                        LanguageModel secondaryLanguage = fragment.secondaryLanguage;
                        if (secondaryLanguage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondaryLanguage");
                            throw null;
                        }

                        String sourceCode = secondaryLanguage.code;
                        Intrinsics.checkNotNull(sourceCode);
                        LanguageModel primaryLanguage = fragment.primaryLanguage;
                        if (primaryLanguage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("primaryLanguage");
                            throw null;
                        }

                        String targetCode = primaryLanguage.code;
                        Intrinsics.checkNotNull(targetCode);
                        viewModel.translate(text, sourceCode, targetCode, false, fragment);
                    }
                }
            }
        }
    }
}
