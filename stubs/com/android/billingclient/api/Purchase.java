package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Play Billing's Purchase, made from its JSON. The stand-in reads "purchaseState" as a
 * PurchaseState value (PURCHASED when absent), so a test can write
 * new Purchase("{\"productId\":\"id\",\"purchaseState\":1}", "").
 */
public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
