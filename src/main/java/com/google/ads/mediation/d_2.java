package com.google.ads.mediation;

import android.util.Log;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import app.mainui.SplashAppOpenAdLoader;

import ads.ShowCompleteListener;

public final class d_2 extends FullScreenContentCallback {
    // 1: home fragment navigation, 2: app open ad
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.a) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.b;
                // Kind 1 does not navigate on close, because onAdShowedFullScreenContent already
                // navigated when the ad opened. The click counter starts again from zero after each ad.
                ((MainActivity) homeFragment.c0()).tabSwitchCount = 0;
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.c0()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.c0()).tabSwitchCount == ((MainActivity) homeFragment.c0()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.c0()).showInterstitialAd();
                }
                return;

                // Every kind other than 1 lands here, so the owner must be a
                // SplashAppOpenAdLoader.
                default:
                    SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.b;
                    manager.appOpenAd = null;
                    manager.isShowingAd = false;

                    ((ShowCompleteListener) this.c).getClass();

                    return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        switch (this.a) {
            case 2:

                SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.b;
                manager.appOpenAd = null;
                manager.isShowingAd = false;

                Log.e(SplashAppOpenAdLoader.TAG, "onAdFailedToShowFullScreenContent: " + failure.getMessage());

                ((ShowCompleteListener) this.c).getClass();

            return;
            case 1:

                NavDirections destination = (NavDirections) this.c;
               HomeFragment homeFragment = (HomeFragment) this.b;
               ((MainActivity) homeFragment.c0()).interstitialAd = null;
               ((MainActivity) homeFragment.c0()).tabSwitchCount = 0;
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.c0()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.c0()).tabSwitchCount == ((MainActivity) homeFragment.c0()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.c0()).showInterstitialAd();
                }

                // The user still reaches the destination when the ad fails to show.
                NavHostFragment.findNavController(homeFragment).navigate(destination);

            return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.a) {
            // Kind 1 navigates as soon as the ad opens, and kind 2 does nothing on open.
            case 1:
                NavDirections destination = (NavDirections) this.c;
                HomeFragment homeFragment = (HomeFragment) this.b;
                ((MainActivity) homeFragment.c0()).interstitialAd = null;

                NavHostFragment.findNavController(homeFragment).navigate(destination);

        }
    }

    /**
     * For kind 1, owner must be a HomeFragment and data a NavDirections. For kind 2, they must be a
     * SplashAppOpenAdLoader and a ShowCompleteListener.
     */
    public d_2(Object owner, int eventType, Object data) {
        this.a = eventType;
        this.b = owner;
        this.c = data;
    }
}
