package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stands in for Google Mobile Ads' RewardedAdLoadCallback: told how a rewarded ad load ended. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
