package com.google.ads.mediation;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.vn;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import adlog.AdLog;

import callbacks.MediationListener;

import androidx.navigation.NavDirections;

import androidx.navigation.fragment.NavHostFragment;

import adsupport.FullScreenCallback;
import adsupport.ThreadChecks;

import app.mainui.SplashAppOpenAdLoader;

import ads.ShowCompleteListener;

import adsapi.AdFailure;

public final class d_2 extends FullScreenCallback {
    // 0: mediation adapter, 1: home fragment navigation, 2: app open ad
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Kind 0 is used by the mediation adapter, and c must be the listener that gets the open and
     * close reports.
     */
    public d_2(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener listener) {
        this.a = 0;
        this.b = abstractAdViewAdapter;
        this.c = listener;
    }

    @Override
    public final void a() {
        switch (this.a) {
            case 0:
                vn vnVar = (vn) ((MediationListener) this.c);
                vnVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.logInfo("Adapter called onAdClosed.");
                try {
                    ((kl) vnVar.y).l();
                    return;
                } catch (RemoteException ex) {
                    AdLog.logWarning("#007 Could not call remote method.", ex);
                    return;
                }

            case 1:
                HomeFragment homeFragment = (HomeFragment) this.b;
                // Kind 1 does not navigate on close, because c() already navigated when the ad
                // opened.
                // The click counter starts again from zero after each ad.
                ((MainActivity) homeFragment.requireActivity()).tabSwitchCount = 0;
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.requireActivity()).showInterstitialAd();
                }
                return;

                // Every kind other than 0 and 1 lands here, so the owner must be an
                // app-open ad manager, a SplashAppOpenAdLoader.
                default:
                    SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.b;
                    manager.appOpenAd = null;
                    manager.isShowingAd = false;

                    ((ShowCompleteListener) this.c).getClass();

                    return;
        }
    }

    @Override
    public final void b(AdFailure failure) {
        // Kind 0 has no case, so a failed show is not reported for adapter ads.
        switch (this.a) {
            case 2:

                SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.b;
                manager.appOpenAd = null;
                manager.isShowingAd = false;

                Log.e(SplashAppOpenAdLoader.TAG, "onAdFailedToShowFullScreenContent: " + failure.message);

                ((ShowCompleteListener) this.c).getClass();

            return;
            case 1:

                NavDirections destination = (NavDirections) this.c;
               HomeFragment homeFragment = (HomeFragment) this.b;
               ((MainActivity) homeFragment.requireActivity()).interstitialAd = null;
               ((MainActivity) homeFragment.requireActivity()).tabSwitchCount = 0;
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.requireActivity()).showInterstitialAd();
                }

                // The user still reaches the destination when the ad fails to show.
                NavHostFragment.findNavController(homeFragment).navigate(destination);

            return;
        }
    }

    @Override
    public final void c() {
        switch (this.a) {
            case 0:
                vn vnVar = (vn) ((MediationListener) this.c);
                vnVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.logInfo("Adapter called onAdOpened.");
                try {
                    ((kl) vnVar.y).k();
                    return;
                } catch (RemoteException ex) {
                    AdLog.logWarning("#007 Could not call remote method.", ex);
                    return;
                }

            // Kind 1 navigates as soon as the ad opens, and kind 2 does nothing on open.
            case 1:
                NavDirections destination = (NavDirections) this.c;
                HomeFragment homeFragment = (HomeFragment) this.b;
                ((MainActivity) homeFragment.requireActivity()).interstitialAd = null;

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
