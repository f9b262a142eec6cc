package com.android.billingclient.api;

/** Stands in for Play Billing's PurchasesUpdatedListener: told how a purchase flow ended. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
