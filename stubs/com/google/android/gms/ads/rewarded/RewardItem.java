package com.google.android.gms.ads.rewarded;

/** Stands in for Google Mobile Ads' RewardItem: the amount and type of a reward. */
public interface RewardItem {
    int getAmount();

    String getType();
}
