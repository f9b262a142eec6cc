package adsclient;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** Stands in for Google Mobile Ads' internal mediation listener: adapterListener is the ad listener it reports to. */
public final class AdapterListenerBridge implements MediationInterstitialListener {
    public MediationAdapterListener adapterListener;
}
