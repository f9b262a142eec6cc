/*
 * Routes full-screen ad events to one of three behaviours, chosen by the kind fixed at
 * construction. Kind 0 forwards open and close reports to a mediation listener bridge. Kind 1
 * clears the host activity's interstitial and navigates away from the home fragment. Kind 2 resets
 * an app-open ad loader. Each callback switches on kind and casts owner and data to the types that
 * kind expects, so a mismatched pair fails with a ClassCastException on the first event. Kind 0
 * ignores show failures, and kind 2 ignores the show event.
 */
package app.ads.handlers;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import adslog.AdsLogger;

import adsclient.AdapterListenerBridge;

import androidx.navigation.NavDirections;

import androidx.navigation.fragment.NavHostFragment;

import adsupport.ThreadChecks;

import app.mainui.SplashAppOpenAdLoader;

import ads.ShowCompleteListener;

public final class FullScreenEventCallback extends FullScreenContentCallback {
    // 0: mediation adapter, 1: home fragment navigation, 2: app open ad
    public final int kind;
    /**
     * The object the callback acts on: the adapter for kind 0, a HomeFragment for kind 1, or a
     * SplashAppOpenAdLoader for kind 2.
     */
    public final Object owner;
    /**
     * The second payload, whose type also depends on kind: for kind 0 the interstitial listener,
     * which the events cast to AdapterListenerBridge, so it must be one; for kind 1 the
     * NavDirections target; for kind 2 a ShowCompleteListener.
     */
    public final Object data;

    /**
     * Kind 0 is used by the mediation adapter, and data must be the listener that gets the open and
     * close reports.
     */
    public FullScreenEventCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.kind = 0;
        this.owner = abstractAdViewAdapter;
        this.data = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AdapterListenerBridge listenerBridge = (AdapterListenerBridge) this.data;
                // Calling getClass() only makes a null data throw a NullPointerException before
                // anything is logged or reported.
                listenerBridge.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLogger.info("Adapter called onAdClosed.");
                try {
                    // A RemoteException from the remote listener is logged and swallowed, so the
                    // dismissal event still returns normally.
                    listenerBridge.adapterListener.onAdClosed();
                    return;
                } catch (RemoteException ex) {
                    AdsLogger.warn("#007 Could not call remote method.", ex);
                    return;
                }

            case 1:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                // Kind 1 does not navigate on close, because onAdShowedFullScreenContent() already navigated when the ad
                // opened.
                // The click counter starts again from zero after each ad.
                ((MainActivity) homeFragment.requireActivity()).tabSwitchCount = 0;
                // The ad is shown again only for a non-subscriber with the tab-switch interstitial
                // enabled, and only when the counter equals onTabSwitchCount.
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.requireActivity()).showInterstitialAd();
                }
                return;

                // Every kind other than 0 and 1 lands here, so the owner must be an
                // app-open ad manager, a SplashAppOpenAdLoader.
                default:
                    // Both fields are reset, so the loader no longer holds the dismissed ad or
                    // reports one as on screen.
                    SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.owner;
                    manager.appOpenAd = null;
                    manager.isShowingAd = false;

                    ((ShowCompleteListener) this.data).getClass();

                    return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        switch (this.kind) {
            case 2:

                // A failed show leaves the loader in the same reset state as a dismissal, and the
                // failure message is logged under the loader's tag.
                SplashAppOpenAdLoader manager = (SplashAppOpenAdLoader) this.owner;
                manager.appOpenAd = null;
                manager.isShowingAd = false;

                Log.e(SplashAppOpenAdLoader.TAG, "onAdFailedToShowFullScreenContent: " + failure.getMessage());

                ((ShowCompleteListener) this.data).getClass();

            return;
            case 1:

                // The failure path does what the show and dismiss paths would have done together.
                // It drops the activity's ad, resets the counter and still navigates, so the user
                // reaches the destination even though no ad appeared.
                NavDirections destination = (NavDirections) this.data;
               HomeFragment homeFragment = (HomeFragment) this.owner;
               ((MainActivity) homeFragment.requireActivity()).interstitialAd = null;
               ((MainActivity) homeFragment.requireActivity()).tabSwitchCount = 0;
                if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                    ((MainActivity) homeFragment.requireActivity()).showInterstitialAd();
                }

                NavHostFragment.findNavController(homeFragment).navigate(destination);

            return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AdapterListenerBridge listenerBridge = (AdapterListenerBridge) this.data;
                listenerBridge.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLogger.info("Adapter called onAdOpened.");
                try {
                    listenerBridge.adapterListener.onAdOpened();
                    return;
                } catch (RemoteException ex) {
                    AdsLogger.warn("#007 Could not call remote method.", ex);
                    return;
                }

            case 1:
                // Kind 1 drops the activity's interstitial and navigates as soon as the ad
                // appears, so the destination is already in place behind the ad when it closes.
                NavDirections destination = (NavDirections) this.data;
                HomeFragment homeFragment = (HomeFragment) this.owner;
                ((MainActivity) homeFragment.requireActivity()).interstitialAd = null;

                NavHostFragment.findNavController(homeFragment).navigate(destination);

        }
    }

    /**
     * For kind 1, owner must be a HomeFragment and data a NavDirections. For kind 2, they must be a
     * SplashAppOpenAdLoader and a ShowCompleteListener.
     */
    public FullScreenEventCallback(Object owner, int eventType, Object data) {
        // Any int is accepted. Values other than 0, 1 and 2 are handled like kind 2 on dismissal
        // and are ignored by the other two events.
        this.kind = eventType;
        this.owner = owner;
        this.data = data;
    }
}
