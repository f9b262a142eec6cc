package com.google.android.gms.ads.rewarded;

/** Stands in for Google Mobile Ads' RewardItem: the reward that a shown rewarded ad grants. */
public interface RewardItem {
}
