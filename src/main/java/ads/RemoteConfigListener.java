/*
 * Applies freshly fetched Firebase Remote Config values to the ad setup of a BranchingActivity
 * registered as the application's ad status callback. For each of three boolean keys it compares
 * the activity's stored flag with the new value and acts only on a change. Turning a feature on
 * loads or shows that ad, and turning it off releases it. The new values are then written back
 * into the activity's flags, which serve as the previous state for the next completion. Failed
 * fetches, a missing callback and subscribed users leave everything untouched.
 */
package ads;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import app.ads.handlers.BranchingTask;

import app.mainui.SplashAppOpenAdLoader;

import app.ui.binding.ActivityBranchingBinding;

import callbacks.AdStatusCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener callback for Remote Config Updates
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final MainApplication application;

    public RemoteConfigListener(MainApplication application) {
        this.application = application;
    }

    @Override
    public final void onComplete(Task<Boolean> result) {
        MainApplication mainApplication = this.application;
        // A failed task falls through to the end with no change, so the activity keeps its earlier
        // flags.
        if (result.isSuccessful()) {
            AdStatusCallback callback = mainApplication.adStatusCallback;
            if (callback != null) {
                FirebaseRemoteConfig remoteConfig = mainApplication.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    // This is Kotlin's check for a lateinit property that was never set, so an
                    // unset config throws instead of being read as null.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                // The cast assumes the registered callback is a BranchingActivity; any other
                // implementation throws ClassCastException.
                BranchingActivity branchingActivity = (BranchingActivity) callback;
                if (branchingActivity.isSubscribed) {
                    // Returning here also skips the flag updates at the end, so the flags stay as
                    // they were while subscribed.
                    return;
                }
                // Example: a stored flag of false with a config value of true loads the
                // interstitial; false with false, or true with true, does nothing.
                if (!branchingActivity.mainScreenInterEnabled && remoteConfig.getBoolean("mainScreen_Int")) {
                    branchingActivity.loadInterstitialAd();
                } else if (branchingActivity.mainScreenInterEnabled && !remoteConfig.getBoolean("mainScreen_Int") && branchingActivity.interstitialAd != null) {
                    branchingActivity.interstitialAd = null;
                }
                if (!branchingActivity.splashNativeEnabled && remoteConfig.getBoolean("splash_Native")) {
                    ActivityBranchingBinding binding = branchingActivity.binding;
                    if (binding != null) {
                        binding.adContainer.setVisibility(View.VISIBLE);
                        branchingActivity.showSplashNativeAd();
                        branchingActivity.refreshAdsView();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (branchingActivity.splashNativeEnabled && !remoteConfig.getBoolean("splash_Native")) {
                    // Turning the native ad off destroys any loaded ad, then hides the shimmer,
                    // divider and container before posting showAdsTask on adsHandler.
                    NativeAd nativeAd = branchingActivity.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                        branchingActivity.nativeAd = null;
                    }
                    ActivityBranchingBinding binding = branchingActivity.binding;
                    if (binding != null) {
                        binding.nativeAdBinding.loadingShimmer.stopShimmer();
                        // binding is read again before each use, and each read throws if it is
                        // unset.
                        binding = branchingActivity.binding;
                        if (binding != null) {
                            binding.nativeAdBinding.loadingShimmer.setVisibility(View.GONE);
                            binding = branchingActivity.binding;
                            if (binding != null) {
                                binding.divider.setVisibility(View.GONE);
                                binding = branchingActivity.binding;
                                if (binding != null) {
                                    binding.nativeAdBinding.adContainer.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Handler handler = branchingActivity.adsHandler;
                    if (handler != null) {
                        handler.post(branchingActivity.showAdsTask);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                        throw null;
                    }
                }
                if (!branchingActivity.splashAppOpenEnabled && remoteConfig.getBoolean("splash_AppOpen")) {
                    branchingActivity.appOpenAd = new SplashAppOpenAdLoader(branchingActivity);
                    // BranchingTask with code 4 is posted to the main looper to run 4500 ms after
                    // the loader is created.
                    new Handler(branchingActivity.getMainLooper()).postDelayed(new BranchingTask(branchingActivity, 4), 4500L);
                } else if (branchingActivity.splashAppOpenEnabled && !remoteConfig.getBoolean("splash_AppOpen")) {
                    Handler handler = branchingActivity.appOpenHandler;
                    if (handler != null) {
                        // Turning the app-open ad off cancels the pending appOpenTimeoutTask and
                        // drops any ad the splash loader already holds.
                        handler.removeCallbacks(branchingActivity.appOpenTimeoutTask);
                        SplashAppOpenAdLoader appOpenAdLoader = branchingActivity.appOpenAd;
                        if (appOpenAdLoader != null && appOpenAdLoader.appOpenAd != null) {
                            appOpenAdLoader.appOpenAd = null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appOpenHandler");
                        throw null;
                    }
                }
                // These writes come after every comparison; storing them first would make old and
                // new values equal, and no change would ever be acted on.
                branchingActivity.splashNativeEnabled = remoteConfig.getBoolean("splash_Native");
                branchingActivity.mainScreenInterEnabled = remoteConfig.getBoolean("mainScreen_Int");
                branchingActivity.splashAppOpenEnabled = remoteConfig.getBoolean("splash_AppOpen");
            }
        }
    }
}
