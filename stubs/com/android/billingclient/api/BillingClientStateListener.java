package com.android.billingclient.api;

/** Stands in for Play Billing's BillingClientStateListener: told how connecting to billing went. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
