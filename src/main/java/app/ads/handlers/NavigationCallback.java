/*
 * Full-screen ad callback shared by several screens, where type decides how target is cast and
 * what each ad event does. When the ad shows, types 0 to 2 clear the screen's held interstitial
 * and the fragment types 4, 6 and 7 hide MainActivity's sub-screen. When it is dismissed, the
 * activities move on or finish, the main activity clears the app-open flag and shows its exit
 * dialog, and the fragments reset their counters. AdEventCallback creates type 3 with
 * MainActivity. A type with no case in a method does nothing for that event.
 */
package app.ads.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.fragment.ConversationFragment;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

/** Full-screen ad callback; {@code type} selects the screen {@code target} is. */
public final class NavigationCallback extends FullScreenContentCallback {
    /**
     * 0 branching, 1 daily notification, 2 history detail, 3 main activity, 4 conversation, 5
     * real-time options, 6 speech-to-text, 7 translator. These numbers differ from
     * AdLoadFailureHandler's kinds.
     */
    public final int type;
    /**
     * Held as Object and cast in each case, so a wrong type and target pair throws
     * ClassCastException only when that event fires.
     */
    public final Object target;


    public NavigationCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Types 0 and any value outside 1 to 7 have no case here, so closing their ad leaves the
     * screen as it is.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        switch (type){

            case 1 :{

                DailyNotificationActivity activity = (DailyNotificationActivity) target;
                // When fromMenu is false, MainActivity is started before this screen finishes, so
                // the user lands on it; from the menu, finishing alone is enough.
                if (!activity.fromMenu) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                break;
            }


            case 2 : {

                HistoryDetailActivity activity = (HistoryDetailActivity) target;
                activity.finish();
                break;
            }


            case 3 : {
                // The shared app-open flag is cleared before the exit dialog is shown.
                // showExitDialog is static and takes the activity as its argument.
                MainApplication.isAppOpenAdShowing = false;
                MainActivity.showExitDialog((MainActivity) target);
                break;
            }

            case 5 : {
                RealTimeOptionsFragment fragment = (RealTimeOptionsFragment) target;
                // The unlock toast appears only while the fragment's bottomSheetShown flag is set.
                if (fragment.bottomSheetShown) {
                    Toast.makeText(fragment.requireContext(), "Feature Unlocked", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Resets the fragment's translation counter to zero once the ad has been closed.
            case 4 : {
                ((ConversationFragment) target).translationCount = 0;
                break;
            }

            case 6 : {
                ((SpeechToTextFragment) target).speechAttemptCount = 0;
                break;
            }

            case 7 : {
                ((TranslatorFragment) target).translationCount = 0;
                break;
            }

        }

    }

    /**
     * For types 1 to 3 this does the same navigation as onAdDismissedFullScreenContent, but first clears the ad reference the
     * screen holds. For the fragments it also calls setSubScreenVisible(false) on the host, which
     * must be a MainActivity or the cast fails.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (type){

            case 1 :{
                DailyNotificationActivity activity = (DailyNotificationActivity) target;
                // The failed ad is dropped before this screen moves on, so it is not kept for a
                // later attempt.
                activity.interstitialAd = null;
                if (!activity.fromMenu) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                break;
            }

            case 2 : {
                HistoryDetailActivity activity = (HistoryDetailActivity) target;
                activity.interstitialAd = null;
                activity.finish();
                break;
            }

            case 3 : {
                MainApplication.isAppOpenAdShowing = false;
                MainActivity.showExitDialog((MainActivity) target);
                break;
            }

            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the failure arrives.
            case 4 : {
                ConversationFragment fragment = (ConversationFragment) target;
                ((MainActivity) fragment.requireActivity()).setSubScreenVisible(false);
                fragment.translationCount = 0;
                break;
            }

            case 6 : {
                SpeechToTextFragment fragment = (SpeechToTextFragment) target;
                ((MainActivity) fragment.requireActivity()).setSubScreenVisible(false);
                fragment.speechAttemptCount = 0;
                break;
            }


            case 7 : {
                TranslatorFragment fragment = (TranslatorFragment) target;
                ((MainActivity) fragment.requireActivity()).setSubScreenVisible(false);
                fragment.translationCount = 0;
                break;
            }


        }

    }

    /**
     * Types 3 and 5 have no case here, so nothing happens for them when the ad appears.
     */
    @Override
    public void onAdShowedFullScreenContent() {

        switch (type){

            case 0 : {

                BranchingActivity activity = (BranchingActivity) target;
                // An interstitial can be shown only once, so the held reference is cleared as soon
                // as it appears.
                activity.interstitialAd = null;
                break;
            }

            case 1 :{

                ((DailyNotificationActivity) target).interstitialAd = null;
                break;
            }

            case 2 : {

                HistoryDetailActivity activity = (HistoryDetailActivity) target;
                activity.interstitialAd = null;
                break;
            }

            // The cast requires the fragment's host activity to be a MainActivity.
            case 4 : {

                ((MainActivity) ((ConversationFragment) target).requireActivity()).setSubScreenVisible(false);
                break;
            }

            case 6 : {

                ((MainActivity) ((SpeechToTextFragment) target).requireActivity()).setSubScreenVisible(false);
                break;
            }

            case 7 : {

                ((MainActivity) ((TranslatorFragment) target).requireActivity()).setSubScreenVisible(false);
                break;
            }


        }
    }
}
