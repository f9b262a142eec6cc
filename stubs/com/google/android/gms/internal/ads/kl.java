package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stands in for Google Mobile Ads' internal ad listener (shrunk name kl), reached through a binder
 * (so its calls may throw RemoteException): k tells that the ad opened, l that it closed.
 */
public interface kl {
    void k() throws RemoteException;

    void l() throws RemoteException;
}
