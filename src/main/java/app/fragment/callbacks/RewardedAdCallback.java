/*
 * Receives the outcome of loading a rewarded ad for the real-time options screen. Both outcomes
 * first clear the activity's sub-screen flag. A loaded ad is shown at once, with
 * NavigationCallback code 5 handling full-screen events and RealTimeOptionsAdListener handling the
 * reward.
 */
package app.fragment.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;

import app.ads.handlers.NavigationCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class RewardedAdCallback extends RewardedAdLoadCallback {

    public final RealTimeOptionsFragment fragment;

    public RewardedAdCallback(RealTimeOptionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Offline failures only show a toast and leave adDisplayMode unchanged. Online, mode 3 unlocks
     * the feature without a video, any other mode shows the watch-or-subscribe sheet, and the mode
     * then goes up by one. Starting at 2, a failure shows the sheet and gives 3, the next failure
     * unlocks and gives 4, and after that the sheet appears again.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("javaClass", adError.toString());
        RealTimeOptionsFragment fragment = this.fragment;
        ((MainActivity) fragment.requireActivity()).setSubScreenVisible(false);
        if (AppUtils.isNetworkConnected(fragment.requireContext())) {
            int mode = fragment.adDisplayMode;
            if (mode == 3) {
                Toast.makeText(fragment.requireContext(), "Feature Unlocked", Toast.LENGTH_SHORT).show();
                fragment.bottomSheetShown = true;
            } else {
                Toast.makeText(fragment.requireContext(), "Video failed to load", Toast.LENGTH_SHORT).show();
                fragment.showWatchVideoOrSubscribeSheet();
            }

            fragment.adDisplayMode += 1;
        } else {
            Toast.makeText(fragment.requireContext(), "Video failed to load due to internet conenctivity", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        RealTimeOptionsFragment fragment = this.fragment;
        ((MainActivity) fragment.requireActivity()).setSubScreenVisible(false);
        rewardedAd.setFullScreenContentCallback(new NavigationCallback(5, fragment));
        rewardedAd.show(fragment.requireActivity(), new RealTimeOptionsAdListener(fragment));
    }

}
