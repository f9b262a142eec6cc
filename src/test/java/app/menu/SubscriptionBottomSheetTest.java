/*
 * Checks how purchases reported by billing change the ads and the real-time gate. Each test starts
 * at the main screen through StartProgram and sets purchases with
 * BillingClient.setPurchasesForTest. reset restores an empty purchase list and the static app-open
 * ad flags, which would otherwise leak into the next test. homeAdsShown counts the home ads as
 * shown only when the ad container is visible and a native ad is loaded.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.fragment.HomeFragment;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionBottomSheetTest {
    MainActivity main;
    MainApplication app;

    @Before
    public void start() throws Exception {
        main = (MainActivity) StartProgram.startMainScreen();
        app = (MainApplication) main.getApplication();
    }

    @After
    public void reset() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
        MainApplication.isAppOpenAdEnabled = true;
        MainApplication.isAppOpenAdShowing = false;
    }

    boolean homeAdsShown() {
        HomeFragment home = Screens.home(main);
        return home.binding.adContainer.getVisibility() == View.VISIBLE && home.nativeAd != null;
    }

    /** The sheet shows the plan that billing lists; the purchase ends unpaid and the ads stay. */
    @Test
    public void unpaidPurchaseLeavesTheAppUnsubscribed() {
        main.binding.headerBinding.subscribeButton.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        SubscriptionBottomSheet sheet = Screens.shown(main.getSupportFragmentManager(), SubscriptionBottomSheet.class);
        // The sheet's price and the product the app keeps must match the single plan billing
        // lists.
        assertEquals("$2.99", ((TextView) sheet.requireView().findViewById(R.id.price_text)).getText().toString());
        assertEquals("remove_ads_subscription_5_dollar", app.appComponent.productDetails.getProductId());

        // With no purchase set, the subscribe flow ends unpaid: the sheet closes, yet the stored
        // flag, the activity flag and the app-open flag all stay as for a free user.
        sheet.requireView().findViewById(R.id.mb_subscribe).performClick();
        StartProgram.idle(Duration.ofSeconds(1));
        assertNull(Screens.shown(main.getSupportFragmentManager(), SubscriptionBottomSheet.class));
        assertFalse(app.appComponent.settingsStore.isSubscribed());
        assertFalse(main.isSubscribed);
        assertTrue(MainApplication.isAppOpenAdEnabled);
        assertTrue(homeAdsShown());
    }

    /** A purchase that billing reports (set by this test) turns the ads off and opens the real-time gate. */
    @Test
    public void reportedPurchaseTurnsAdsOffAndOpensRealTimeGate() throws Exception {
        assertTrue(homeAdsShown());
        // The purchase is set before the menu opens, so the restore through the manage
        // subscription card finds it.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ads_subscription_5_dollar\",\"purchaseState\":1}", "")));
        main.binding.headerBinding.menuButton.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        Screens.shown(main.getSupportFragmentManager(), MenuBottomSheetFragment.class).binding.manageSubscriptionCard.performClick();
        // Three seconds of idling lets the billing query and its callbacks finish before the
        // asserts.
        StartProgram.idle(Duration.ofSeconds(3));

        assertTrue(app.appComponent.settingsStore.isSubscribed());
        // The restored toast shows and the subscribe toast does not, which tells a restore apart
        // from an offer to subscribe.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.subscription_restored)));
        assertFalse(ShadowToast.showedToast(main.getString(R.string.subscribe)));
        assertTrue(main.isSubscribed);
        // Being subscribed turns the app-open ad off and removes the home ads.
        assertFalse(MainApplication.isAppOpenAdEnabled);
        assertFalse(homeAdsShown());

        // Grid item 3, titled Real Time, opens the real-time options screen.
        Screens.tapGridItem(main, 3, "Real Time");
        RealTimeOptionsFragment options = Screens.shown(main.getSupportFragmentManager(), RealTimeOptionsFragment.class);
        options.binding.cameraTranslatorCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        // A subscriber skips the watch-video sheet and goes straight to the image options sheet.
        assertNull(Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class));
        assertNotNull(Screens.shown(main.getSupportFragmentManager(), ImageOptionsBottomSheet.class));
    }
}
