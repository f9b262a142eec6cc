package app.menu;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import start.Host;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 11: the subscription against the billing stand-in, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionBottomSheetTest {
    @After
    public void resetBilling() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void aPurchaseAnsweredUnpaidLeavesTheAdsOn() throws Exception {
        Host.wifi();
        MainActivity main = (MainActivity) StartProgram.startMainScreen();
        main.findViewById(R.id.ib_subscribe).performClick();
        Host.idle();
        SubscriptionBottomSheet sheet = Host.find(main.getSupportFragmentManager(), SubscriptionBottomSheet.class);
        assertNotNull("subscription sheet shown", sheet);
        assertFalse(((TextView) sheet.requireView().findViewById(R.id.price_text)).getText().toString().isEmpty());

        sheet.requireView().findViewById(R.id.mb_subscribe).performClick();
        StartProgram.idle(Duration.ofSeconds(1));

        assertFalse(main.isSubscribed);
        assertTrue(main.findViewById(R.id.ib_subscribe).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_ad_container).getVisibility());
    }

    @Test
    public void aPurchaseThatBillingReportsTurnsTheAdsOff() throws Exception {
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase("{\"productId\":\"monthly_subscription\",\"purchaseState\":1}", "")));
        Host.wifi();
        MainActivity main = (MainActivity) StartProgram.startMainScreen();

        assertTrue(main.isSubscribed);
        assertFalse(main.findViewById(R.id.ib_subscribe).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.rl_ad_container).getVisibility());
    }
}
