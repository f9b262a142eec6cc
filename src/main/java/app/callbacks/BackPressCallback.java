package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import app.ads.handlers.AdEventCallback;
import app.concurrent.TaskRunnable;

/**
 * The screens' back-press callbacks, merged into one class. Kind 2 CameraTranslatorActivity,
 * 3 DailyNotificationActivity, 4 HistoryDetailActivity, 5 MainActivity, 6 PrivacyPolicyActivity,
 * 7 RealTimeActivity, 8 TermsOfServiceActivity.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 3: {
                // A loaded interstitial shows behind the loading layout first; its callback
                // (NavigationCallback 1) then leaves the screen as below.
                DailyNotificationActivity activity = (DailyNotificationActivity) owner;
                InterstitialAd ad = activity.interstitialAd;
                if (!activity.isSubscribed() && ad != null) {
                    activity.binding.adLoadingContainer.setVisibility(View.VISIBLE);
                    activity.adsHandler.postDelayed(new TaskRunnable(activity, 17, ad), 1000L);
                    return;
                }
                // Opened from a notification, back goes on to the main screen.
                if (!activity.fromMenu) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                return;
            }
            case 4: {
                HistoryDetailActivity activity = (HistoryDetailActivity) owner;
                InterstitialAd ad = activity.interstitialAd;
                if (!activity.isSubscribed && ad != null) {
                    activity.binding.loadingLayout.setVisibility(View.VISIBLE);
                    activity.adsHandler.postDelayed(new TaskRunnable(activity, 18, ad), 1000L);
                    return;
                }
                activity.finish();
                return;
            }
            case 5: {
                // A feature screen goes back to home, whose header opens again (the reverse of
                // setToolbarTitle). On home, back offers the exit dialog, after the exit
                // interstitial (AdEventCallback 0, then NavigationCallback 3) for non-subscribers.
                MainActivity activity = (MainActivity) owner;
                NavController navController = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_nav_host)).getNavController();
                if (navController.getPreviousBackStackEntry() != null) {
                    navController.popBackStack();
                    activity.binding.headerBinding.titleText.setText(R.string.app_name);
                    activity.binding.appBarLayout.setExpanded(true, true);
                    activity.behavior.setScrollLocked(false);
                } else if (!activity.isSubscribed && activity.exitInterstitialEnabled) {
                    MainApplication.isAppOpenAdShowing = true;
                    activity.setSubScreenVisible(true);
                    InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_switch), new AdRequest.Builder().build(), new AdEventCallback(activity, 0));
                } else {
                    MainActivity.showExitDialog(activity);
                }
                return;
            }
            default:
                // Camera translator, privacy policy, real time and terms of service just close.
                ((Activity) owner).finish();
        }
    }
}
