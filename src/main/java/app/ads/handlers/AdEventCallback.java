package app.ads.handlers;

import android.view.View;

import com.google.android.gms.internal.ads.y11;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import app.ui.binding.MainActivityBindingBase;

import n5.q9_2;

/**
 * {@code AdEventCallback} is a {@link y11} that handles the load result of
 * an interstitial ad for {@link MainActivity}.
 *
 * <p>For kind 0 the loaded ad is shown at once and the loading layout is
 * hidden; for any other kind the ad is stored in the activity for later use.
 */
public final class AdEventCallback extends y11 {
    public final int kind;
    public final MainActivity activity;


    public AdEventCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both branches are the same, and the loaded object must be an f4.a_2 or the cast fails.
     */
    @Override
    public void k(Object loadedAd) {

        switch (kind){

            case 0 : {
                handleAdLoaded((f4.a_2) loadedAd);
                break;
            }

            default: {
                handleAdLoaded((f4.a_2) loadedAd);
                break;
            }

        }

    }

    public final void handleAdLoaded(f4.a_2 interstitialAd) {

        switch (kind){

            case 0 : {

                MainActivityBindingBase binding = activity.binding;
                if (binding == null) {
                    q9_2.o("binding");
                    binding = null;
                }
                binding.adLoadingLayout.setVisibility(View.GONE);
                // With type 3, both NavigationCallback paths for this ad clear isAppOpenAdShowing
                // and then show MainActivity's exit dialog.
                interstitialAd.b(new NavigationCallback(3, activity));

                interstitialAd.c(activity);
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
    public void j(v3.l_2 error) {

        switch (kind){

            case 0 : {

                // Kind 0 only clears the flag and hides the loading layout. No retry is made.
                MainApplication.isAppOpenAdShowing = false;
                MainActivityBindingBase binding = activity.binding;
                if (binding == null) {
                    q9_2.o("binding");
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
