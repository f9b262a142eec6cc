/*
 * Handles the translator fragment's speech recognition result and its native ad loads. A
 * successful recognition puts the first candidate into the input field and asks the fragment's
 * view model to translate it between the fragment's input and translation languages. A loaded
 * native ad replaces the one in nativeAdHolder, the shimmer placeholder is swapped for the ad
 * layout, and the ad view is filled while the fragment is attached. Because the ad is stored in
 * nativeAdHolder, TranslatorAdRunnable's loading branch skips further loads once one has arrived.
 */
package app.fragment.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import java.util.ArrayList;

import app.ui.binding.FragmentTranslatorBinding;
import model.LanguageModel;
import app.util.AppUtils;
import viewmodel.TranslationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatorResultHandler implements ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    /**
     * Fragment whose binding, language fields, view model and ad holder these callbacks use.
     */
    public final TranslatorFragment fragment;

    public TranslatorResultHandler(TranslatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TranslatorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "data");
        // A null Intent or a missing results list is ignored silently; the speech-to-text handler
        // instead requires the Intent.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (results != null) {
                    // The first candidate replaces the input text rather than being appended as in
                    // the speech-to-text handler.
                    String text = results.get(0);
                    FragmentTranslatorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.inputText.setText(text);
                    TranslationViewModel viewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(text, "text");
                    // Both languages must be assigned and have non-null codes, otherwise this
                    // throws before translate is called.
                    LanguageModel inputLanguage = fragment.inputLanguage;
                    if (inputLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputLanguage");
                        throw null;
                    }

                    String inputCode = inputLanguage.code;
                    Intrinsics.checkNotNull(inputCode);
                    LanguageModel translationLanguage = fragment.translationLanguage;
                    if (translationLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("translationLanguage");
                        throw null;
                    }

                    String translationCode = translationLanguage.code;
                    Intrinsics.checkNotNull(translationCode);
                    // The fragment itself is passed along with the text and both language codes.
                    // The false argument is passed as it stands.
                    viewModel.translate(text, inputCode, translationCode, false, fragment);
                }
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedAd) {
        TranslatorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The old ad is destroyed before being replaced, so only the newest loaded ad is kept.
        NativeAd previousAd = fragment.nativeAdHolder;
        if (previousAd != null) {
            previousAd.destroy();
        }

        fragment.nativeAdHolder = loadedAd;
        FragmentTranslatorBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.bannerAdBinding.shimmerLayout.stopShimmer();
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The placeholder is hidden only after its shimmer has stopped, and then the ad layout is
        // revealed.
        binding.bannerAdBinding.shimmerLayout.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.bannerAdBinding.nativeAdLayout.setVisibility(View.VISIBLE);
        // The layout is visible even when the fragment is detached, but it is filled with the ad
        // only while the fragment is added.
        if (fragment.isAdded()) {
            NativeAd currentAd = fragment.nativeAdHolder;
            Intrinsics.checkNotNull(currentAd);
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            NativeAdView adView = binding.bannerAdBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.llAdContainer.adView");
            AppUtils.populateNativeAdView(currentAd, adView);
        }
    }
}
