package translator.adapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RowClickListenerTest {

    @After
    public void reset() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
        MainApplication.isAppOpenAdEnabled = true;
        MainApplication.isAppOpenAdShowing = false;
    }

    /** Taps the History card this many times, going back home after each; returns the taps that showed an interstitial. */
    static List<Integer> tapsShowingAnAd(MainActivity main, int taps) {
        List<Integer> shown = new ArrayList<>();
        for (int tap = 1; tap <= taps; tap++) {
            InterstitialAd ready = main.interstitialAd;
            Screens.tapGridItem(main, 5, "History");
            // The shown ad is used up: the slot is emptied or holds a newly loaded one.
            if (ready != null && main.interstitialAd != ready) shown.add(tap);
            Screens.nav(main).popBackStack();
            StartProgram.idle(Duration.ofMillis(500));
        }
        return shown;
    }

    /** With onTabSwitchCount 3, every fourth grid tap shows an interstitial; the count restarts after each ad; none when subscribed. */
    @Test
    public void interstitialEveryFourthTapUntilSubscribed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartProgram.idle(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(4, 8), tapsShowingAnAd(main, 9));

        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ads_subscription_5_dollar\",\"purchaseState\":1}", "")));
        ((MainApplication) main.getApplication()).appComponent.checkSubscription();
        StartProgram.idle(Duration.ofSeconds(1));
        assertEquals(Collections.emptyList(), tapsShowingAnAd(main, 8));
        assertNull(main.interstitialAd);
    }

    /** An ad that failed to load at the ad turn: that tap just navigates, and the count starts again. */
    @Test
    public void aMissingAdRestartsTheCount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartProgram.idle(Duration.ofSeconds(1));
        tapsShowingAnAd(main, 3);
        main.interstitialAd = null;
        assertEquals(Arrays.asList(5), tapsShowingAnAd(main, 5));
    }
}
