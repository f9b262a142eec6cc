/*
 * Serves as the interstitial load callback for six screens, writing the load result into the
 * interstitialAd field of target. type picks the class that target is cast to: 0 is
 * BranchingActivity, 1 DailyNotificationActivity, 2 HistoryDetailActivity, 3 ConversationFragment,
 * 4 SpeechToTextFragment, and any other value TranslatorFragment. A successful load stores the ad,
 * and a failed one stores null, which drops any ad stored before.
 */
package app.ads.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.fragment.ConversationFragment;
import com.taldavan.voicetranslator.fragment.SpeechToTextFragment;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

public final class InterstitialAdSetter extends InterstitialAdLoadCallback {
    /**
     * Must match the class of target, or the first callback throws ClassCastException.
     */
    public final int type;
    /**
     * Held as Object and cast on each call; this callback keeps a strong reference to it for as
     * long as the callback itself is referenced.
     */
    public final Object target;

    public InterstitialAdSetter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            // These case numbers must stay in step with setInterstitialAd so that each type clears
            // and sets the same field.
            case 0:
                ((BranchingActivity) obj).interstitialAd = null;
                return;
            case 1:
                ((DailyNotificationActivity) obj).interstitialAd = null;
                return;
            case 2:
                ((HistoryDetailActivity) obj).interstitialAd = null;
                return;
            case 3:
                ((ConversationFragment) obj).interstitialAd = null;
                return;
            case 4:
                ((SpeechToTextFragment) obj).interstitialAd = null;
                return;
            default:
                ((TranslatorFragment) obj).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.type) {
            case 0:
                // Every type takes the same path: the loaded ad is stored.
                setInterstitialAd(ad);
                return;
            case 1:
                setInterstitialAd(ad);
                return;
            case 2:
                setInterstitialAd(ad);
                return;
            case 3:
                setInterstitialAd(ad);
                return;
            case 4:
                setInterstitialAd(ad);
                return;
            default:
                setInterstitialAd(ad);
                return;
        }
    }

    /**
     * Public, so callers can also store an ad, or null, directly; it uses the same type-to-class
     * mapping as onAdFailedToLoad.
     */
    public final void setInterstitialAd(InterstitialAd ad) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                ((BranchingActivity) obj).interstitialAd = ad;
                return;
            case 1:
                ((DailyNotificationActivity) obj).interstitialAd = ad;
                return;
            case 2:
                ((HistoryDetailActivity) obj).interstitialAd = ad;
                return;
            case 3:
                ((ConversationFragment) obj).interstitialAd = ad;
                return;
            case 4:
                ((SpeechToTextFragment) obj).interstitialAd = ad;
                return;
            default:
                ((TranslatorFragment) obj).interstitialAd = ad;
                return;
        }
    }
}
