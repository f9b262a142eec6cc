package app.fragment.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;

import java.util.ArrayList;

import app.ui.binding.VoiceInputBindingBase;
import app.ads.handlers.NavigationCallback;
import interstitial.InterstitialAdHandle;
import nativeads.LoadedNativeAd;
import nativeads.NativeAdLoadedListener;
import tasks.DelayedAction;
import app.util.AppUtils;

import checks.Preconditions;

/**
 * Receives both the speech recognizer's activity result and native ad load notifications for a
 * SpeechToTextFragment. Every path reads the fragment's binding, which must be initialized before
 * either callback fires, otherwise the call throws.
 */
public final class SpeechToTextResultHandler implements ActivityResultCallback, NativeAdLoadedListener {
    public final SpeechToTextFragment fragment;

    public SpeechToTextResultHandler(SpeechToTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        SpeechToTextFragment fragment = this.fragment;
        int ignored = SpeechToTextFragment.NONE;
        Preconditions.checkNotNullParameter("this$0", fragment);
        Preconditions.checkNotNull(activityResult);
        // -1 is Activity.RESULT_OK. Any other result code skips the text handling but still
        // schedules the delayed action at the end.
        if (activityResult.x == -1) {
            Intent data = activityResult.y;
            Preconditions.checkNotNull(data);
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null) {
                // Only the first recognition candidate is used. An empty list would throw
                // IndexOutOfBoundsException here.
                String spokenText = results.get(0);
                StringBuilder builder = new StringBuilder();
                VoiceInputBindingBase binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Appends the new phrase after the existing text with one space, so "hello" plus
                // "world" gives "hello world". An empty field yields a leading space.
                String combinedText = builder.append(binding.spokenTextEdit.getText()).append(' ').append(spokenText).toString();
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.spokenTextEdit.setText(combinedText);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText spokenTextEdit = binding.spokenTextEdit;
                // Moves the cursor to the end so further typing continues after the appended
                // phrase.
                spokenTextEdit.setSelection(spokenTextEdit.getText().length());
                // The interstitial is shown only to non-subscribers, only when enabled, and only
                // when the attempt count equals the threshold exactly, not when it is above.
                // Nothing in this method changes the count.
                if (!fragment.isSubscribed && fragment.interstitialEnabled && fragment.speechAttemptCount == fragment.interstitialThreshold) {
                    InterstitialAdHandle interstitialAd = fragment.interstitialAd;
                    if (interstitialAd != null) {
                        ((MainActivity) fragment.requireActivity()).setSubScreenVisible(true);
                        interstitialAd.setContentCallback(new NavigationCallback(6, fragment));
                        interstitialAd.show(fragment.requireActivity());
                    }
                }
            }
        }
        // Posted on every result, including cancelled ones, and runs 2 seconds later on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedAction(2), 2000L);
    }

    @Override
    public final void onNativeAdLoaded(dn loadedAd) {
        SpeechToTextFragment fragment = this.fragment;
        int ignored = SpeechToTextFragment.NONE;
        Preconditions.checkNotNullParameter("this$0", fragment);
        // The previous ad is destroyed before the reference is replaced, so at most one loaded ad
        // is held at a time.
        LoadedNativeAd previousAd = fragment.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        fragment.nativeAd = loadedAd;
        VoiceInputBindingBase binding = fragment.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bannerNativeAdBinding.shimmerView.a();
        binding = fragment.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE and 0 below is View.VISIBLE: the placeholder is hidden and the ad
        // container is revealed.
        binding.bannerNativeAdBinding.shimmerView.setVisibility(8);
        binding = fragment.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bannerNativeAdBinding.adLayout.setVisibility(0);
        // The ad view is filled only while the fragment is attached. The visibility changes above
        // happen either way.
        if (fragment.isAdded()) {
            LoadedNativeAd currentAd = fragment.nativeAd;
            Preconditions.checkNotNull(currentAd);
            binding = fragment.binding;
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NativeAdView adView = binding.bannerNativeAdBinding.adView;
            Preconditions.checkNotNullExpressionValue("binding.llAdContainer.adView", adView);
            AppUtils.populateNativeAdView(currentAd, adView);
        }
    }
}
