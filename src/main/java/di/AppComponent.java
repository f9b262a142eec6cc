package di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import settings.SettingsStore;

/**
 * The subscription component: it owns the subscription settings store and the Play Billing client.
 * Once billing is connected it loads the subscription's product details (the price the
 * subscription sheet shows and buys) and checks the user's subscriptions. The subscribed state is
 * written only here, from what billing reports: a purchased subscription sets it, none clears it.
 */
public final class AppComponent implements BillingClientStateListener, PurchasesUpdatedListener {
    public static final String SUBSCRIPTION_ID = "remove_ads_subscription_5_dollar";
    public final Context context;
    public final SettingsStore settingsStore;
    public BillingClient billingClient;
    public ProductDetails productDetails;

    public AppComponent(Context context) {
        this.context = context;
        this.settingsStore = new SettingsStore(context);
    }

    /** Connects billing, building the client on first use. */
    public final void start() {
        if (billingClient == null) {
            initBillingClient();
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    public final void initBillingClient() {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBSCRIPTION_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, productDetailsList) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                productDetails = productDetailsList.get(0);
            }
        });
        checkSubscription();
    }

    /** A lost connection is made again by the next start() or checkSubscription(). */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /** Asks billing for the user's subscriptions; without a connection it connects first, and the setup checks. */
    public final void checkSubscription() {
        if (billingClient == null || !billingClient.isReady()) {
            start();
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(params, (result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                settingsStore.setSubscribed(hasPurchased(purchases));
            }
        });
    }

    /** The end of a purchase flow: a purchased subscription makes the user subscribed. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && hasPurchased(purchases)) {
            settingsStore.setSubscribed(true);
        }
    }

    private static boolean hasPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }
}
