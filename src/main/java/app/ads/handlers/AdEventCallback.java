package app.ads.handlers;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import app.ui.binding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code AdEventCallback} is an {@link InterstitialAdLoadCallback} that handles the load result of
 * an interstitial ad for {@link MainActivity}.
 *
 * <p>For kind 0 the loaded ad is shown at once and the loading layout is
 * hidden; for any other kind the ad is stored in the activity for later use.
 */
public final class AdEventCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final MainActivity activity;


    public AdEventCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both branches are the same.
     */
    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {

        switch (kind){

            case 0 : {
                handleAdLoaded(loadedAd);
                break;
            }

            default: {
                handleAdLoaded(loadedAd);
                break;
            }

        }

    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {

        switch (kind){

            case 0 : {

                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.adLoadingLayout.setVisibility(View.GONE);
                // With type 3, both NavigationCallback paths for this ad clear isAppOpenAdShowing
                // and then show MainActivity's exit dialog.
                interstitialAd.setFullScreenContentCallback(new NavigationCallback(3, activity));

                interstitialAd.show(activity);
                break;
            }

            default: {

                // The ad is kept in the activity, and the failure path below resets it to null.
                activity.interstitialAd = interstitialAd;
                break;
            }

        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        switch (kind){

            case 0 : {

                // Kind 0 only clears the flag and hides the loading layout. No retry is made.
                MainApplication.isAppOpenAdShowing = false;
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.adLoadingLayout.setVisibility(View.GONE);
                break;
            }

            default: {
                activity.interstitialAd = null;
                break;
            }


        }
    }
}
