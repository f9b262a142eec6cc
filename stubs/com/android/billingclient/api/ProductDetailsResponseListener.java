package com.android.billingclient.api;

import java.util.List;

/** Stands in for Play Billing's ProductDetailsResponseListener: given the details of the products asked for. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
