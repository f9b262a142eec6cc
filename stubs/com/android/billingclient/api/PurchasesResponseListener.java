package com.android.billingclient.api;

import java.util.List;

/** Stands in for Play Billing's PurchasesResponseListener: given the purchases the user owns. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
