/*
 * Receives the outcome of an interstitial load for a mediation adapter. A failure is passed
 * straight to the listener bridge. A loaded ad is stored on the adapter and given a kind-0
 * FullScreenEventCallback, so its open and close events reach the same listener, and the load is
 * then reported to the remote listener.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.y11;

import adslog.AdsLogger;

import adsclient.AdapterListenerBridge;
import adsclient.MediationAdapterListener;

import adsupport.ThreadChecks;

import app.ads.handlers.FullScreenEventCallback;

import adsapi.LoadFailure;

import interstitial.Interstitial;

public final class c_2 extends y11 {
    public final AbstractAdViewAdapter a;
    public final MediationInterstitialListener b;

    public c_2(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.a = abstractAdViewAdapter;
        this.b = listener;
    }

    @Override
    public final void j(LoadFailure failure) {
        ((AdapterListenerBridge) this.b).h(failure);
    }

    @Override
    public final void k(Object obj) {
        Interstitial interstitial = (Interstitial) obj;
        AbstractAdViewAdapter abstractAdViewAdapter = this.a;
        abstractAdViewAdapter.mInterstitialAd = interstitial;
        // The callback is attached before onAdLoaded is reported, so the ad's full-screen events
        // are wired up before the load is announced.
        interstitial.setFullScreenCallback(new FullScreenEventCallback(abstractAdViewAdapter, this.b));
        AdapterListenerBridge vnVar = (AdapterListenerBridge) this.b;
        vnVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        // A RemoteException from the remote listener is only logged, and the ad stays stored on
        // the adapter.
        AdsLogger.info("Adapter called onAdLoaded.");
        try {
            ((MediationAdapterListener) vnVar.adapterListener).N();
        } catch (RemoteException ex) {
            AdsLogger.warn("#007 Could not call remote method.", ex);
        }
    }
}
