/*
 * Reacts to a failed ad load by casting the untyped owner to one of eight screen classes picked by
 * kind, logging the error under that screen's tag and passing the screen's loading shimmer and ad
 * container to AppUtils.hideShimmer. The code that starts a load builds this listener:
 * NativeAdLoaderTask passes kind 1 with its DailyNotificationActivity and HistoryAdLoaderTask
 * passes kind 2 with its HistoryDetailActivity. Kind and owner must agree, or the cast in the
 * chosen branch throws ClassCastException. Every branch reads the screen's binding, so that
 * binding must still be set when the failure arrives.
 */
package app.ads.handlers;

import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.fragment.ConversationFragment;
import com.taldavan.voicetranslator.fragment.HomeFragment;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import app.ui.binding.FragmentConversationBinding;
import app.ui.binding.FragmentTranslatorBinding;
import app.ui.binding.FragmentRealTimeOptionsBinding;
import app.ui.binding.ActivityHistoryWordDetailBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.ActivityDailyNotificationBinding;
import app.ui.binding.ActivityBranchingBinding;
import app.ui.binding.FragmentSpeechToTextBinding;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code AdLoadFailureHandler} is an {@link AdListener} used to respond to
 * failed ad loading
 * operations in various parts of the application.
 * <p>
 * It logs the failure and hides the shimmer and the ad container of the
 * screen (Activity or Fragment) in which the ad was being loaded.
 */
public final class AdLoadFailureHandler extends AdListener {
    /** Selects which screen {@link #owner} is. */
    public final int kind;
    /**
     * The screen the ad belonged to, held as Object. onAdFailedToLoad casts it to the class that
     * kind names, so a wrong pair is only noticed when a load fails, not when the listener is
     * built.
     */
    public final Object owner;


    /**
     * Stores both arguments unchecked. Any int is accepted, and every value outside 0 to 6 falls
     * through to the translator-fragment branch.
     */
    public AdLoadFailureHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every branch does the same work on a different view pair: log, fetch the shimmer, fetch the
     * container, then call hideShimmer.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Kind mapping: 0 branching activity, 1 daily notification activity, 2 history detail
        // activity, 3 conversation fragment, 4 home fragment, 5 real-time options fragment, 6
        // speech-to-text fragment, and any other value translator fragment.
        switch (kind) {
            case 0 : {

                // The log tag is the screen's class name, so failures from each screen can be
                // filtered apart in logcat.
                Log.e("BranchingActivity", error.toString());
                // Throws ClassCastException if kind 0 was paired with an owner that is not a
                // BranchingActivity.
                BranchingActivity activity = (BranchingActivity) owner;
                ActivityBranchingBinding binding = activity.binding;
                // If the binding was never assigned, this throws
                // UninitializedPropertyAccessException naming the property, instead of failing
                // later with a bare NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // The shimmer sits in the layout's native-ad include, and each screen names that
                // include differently (nativeAdBinding here, adIncludeBinding, nativeAdBanner and
                // so on), so the branches cannot share one lookup.
                ShimmerFrameLayout shimmer = binding.nativeAdBinding.loadingShimmer;
                // Throws NullPointerException if the view is missing. The string only labels the
                // exception message and does not have to match the field path.
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llNativeAdSplash.slNativeAd");

                // The field is read and checked a second time before the container lookup, so the
                // same uninitialized-property rule guards both view reads.
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                // Shimmer first, container second; every branch passes them in this order.
                AppUtils.hideShimmer(shimmer, adContainer);
                break;
            }

            // Reached from NativeAdLoaderTask's load path, which pairs kind 1 with its
            // DailyNotificationActivity.
            case 1: {


                Log.e("DailyNotificationActivity", error.toString());
                DailyNotificationActivity activity = (DailyNotificationActivity) owner;
                ActivityDailyNotificationBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // The notification and history layouts put the shimmer in an include named
                // adIncludeBinding, where the field is shimmerLayout rather than loadingShimmer as
                // in the branching layout.
                ShimmerFrameLayout shimmer = binding.adIncludeBinding.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);
               
                break;
            }

            // Reached from HistoryAdLoaderTask, which pairs kind 2 with its HistoryDetailActivity.
            case 2: {


                Log.e("HistoryDetailActivity", error.toString());
                HistoryDetailActivity activity = (HistoryDetailActivity) owner;
                ActivityHistoryWordDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.adIncludeBinding.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);

                break;
            }

            // The fragment branches read the binding from the fragment itself, so the failure must
            // arrive while that binding is still assigned, or the check below throws.
            case 3: {


                Log.e("ConversationFragment", error.toString());
                ConversationFragment fragment = (ConversationFragment) owner;
                FragmentConversationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.nativeAdBanner.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);

                break;
            }

            // Home fragment: its shimmer is reached through nativeAdInclude.
            case 4: {

                Log.e("HomeFragment", error.toString());
                HomeFragment fragment = (HomeFragment) owner;
                FragmentHomeBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.nativeAdInclude.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);
                break;
            }

            // Real-time options fragment: its shimmer is reached through nativeAd.
            case 5: {

                Log.e("RealTimeOptionsFragment", error.toString());
                RealTimeOptionsFragment fragment = (RealTimeOptionsFragment) owner;
                FragmentRealTimeOptionsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.nativeAd.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);
                break;
            }

            // Speech-to-text fragment: its shimmer is reached through bannerNativeAdBinding.
            case 6:{


                Log.e("SpeechToTextFragment", error.toString());
                SpeechToTextFragment fragment = (SpeechToTextFragment) owner;
                FragmentSpeechToTextBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.bannerNativeAdBinding.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);
                break;
            }

            // Catches kind 7 and every other unlisted value, so an out-of-range kind is cast to
            // TranslatorFragment. It needs no break because it is the last branch.
            default: {


                Log.e("TranslatorFragment", error.toString());
                TranslatorFragment fragment = (TranslatorFragment) owner;
                FragmentTranslatorBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                ShimmerFrameLayout shimmer = binding.bannerAdBinding.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmer, "binding.llAdContainer.slNativeAd");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout adContainer = binding.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.rlAdContainer");
                AppUtils.hideShimmer(shimmer, adContainer);
            }
        }

    }
}
