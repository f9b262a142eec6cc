package adsclient;

import android.os.RemoteException;

/**
 * Stands in for Google Mobile Ads' internal mediation adapter listener, reached through a binder
 * (so its calls may throw RemoteException): told that the ad opened or closed.
 */
public interface MediationAdapterListener {
    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
