/*
 * Handles two callbacks for the speech-to-text fragment: the result of a speech recognition
 * activity, and the arrival of a loaded native ad. A successful recognition appends its first
 * candidate to the fragment's edit text and may then show an interstitial ad. After handling, with
 * or without a result, a delayed AppOpenAdEnabler task is posted. A loaded native ad replaces the
 * one held on the fragment, and the shimmer placeholder is swapped for the ad layout. Both
 * callbacks work only through the fragment's fields, so its binding must be initialized before
 * either fires.
 */
package app.fragment.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;

import java.util.ArrayList;

import app.ui.binding.FragmentSpeechToTextBinding;
import app.ads.handlers.NavigationCallback;
import app.runnables.AppOpenAdEnabler;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechToTextResultHandler implements ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    /**
     * Fragment whose binding, ad fields and counters both callbacks read and write.
     */
    public final SpeechToTextFragment fragment;

    public SpeechToTextResultHandler(SpeechToTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SpeechToTextFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(result);
        // Any result code other than RESULT_OK skips the text handling but still schedules the
        // delayed action at the end.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A RESULT_OK result without an Intent throws here, so the delayed task at the end is
            // not posted for it.
            Intrinsics.checkNotNull(data);
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // An empty list or an empty first candidate leaves the text as it was.
            if (results != null && !results.isEmpty() && !results.get(0).isEmpty()) {
                // Only the first recognition candidate is used.
                String spokenText = results.get(0);
                StringBuilder builder = new StringBuilder();
                FragmentSpeechToTextBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new text is the existing field text, one space, then the spoken text:
                // "Hello" plus "world" gives "Hello world", and an empty field gives " world" with
                // a leading space.
                String combinedText = builder.append(binding.spokenTextEdit.getText()).append(' ').append(spokenText).toString();
                // The binding is read again from the fragment before each use, and each read
                // throws if the binding was never assigned.
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.spokenTextEdit.setText(combinedText);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText spokenTextEdit = binding.spokenTextEdit;
                // Puts the cursor after the appended text, so the user keeps typing at the end.
                spokenTextEdit.setSelection(spokenTextEdit.getText().length());
                // The count must equal the threshold exactly: with a threshold of 3, a count of 3
                // shows the ad and a count of 4 does not. Nothing here changes the count.
                if (!fragment.isSubscribed && fragment.interstitialEnabled && fragment.speechAttemptCount == fragment.interstitialThreshold) {
                    InterstitialAd interstitialAd = fragment.interstitialAd;
                    if (interstitialAd != null) {
                        ((MainActivity) fragment.requireActivity()).setSubScreenVisible(true);
                        interstitialAd.setFullScreenContentCallback(new NavigationCallback(6, fragment));
                        interstitialAd.show(fragment.requireActivity());
                    }
                }
            }
        }
        // Posted on the main looper with a 2000 ms delay, whichever branch ran above.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenAdEnabler(2), 2000L);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedAd) {
        SpeechToTextFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The previous ad is destroyed before the field is overwritten, so the fragment holds at
        // most one loaded ad.
        NativeAd previousAd = fragment.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        fragment.nativeAd = loadedAd;
        FragmentSpeechToTextBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bannerNativeAdBinding.shimmerLayout.stopShimmer();
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The placeholder is hidden and the ad container is revealed.
        binding.bannerNativeAdBinding.shimmerLayout.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bannerNativeAdBinding.nativeAdLayout.setVisibility(View.VISIBLE);
        // The ad layout is already visible at this point, but it is filled only while the fragment
        // is still attached.
        if (fragment.isAdded()) {
            NativeAd currentAd = fragment.nativeAd;
            Intrinsics.checkNotNull(currentAd);
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NativeAdView adView = binding.bannerNativeAdBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.llAdContainer.adView");
            AppUtils.populateNativeAdView(currentAd, adView);
        }
    }
}
