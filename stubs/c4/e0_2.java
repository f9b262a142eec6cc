package c4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.ai;

/**
 * Stands in for Google Mobile Ads' internal ad loader builder, reached through a binder proxy (so
 * its calls may throw RemoteException), under the shrunk name the code uses: P2 adds the native-ad
 * listener, b2 sets the ad listener, b builds; each hands on to the stand-in AdLoader.Builder.
 */
public final class e0_2 {
    private final AdLoader.Builder builder;

    e0_2(Context context, String adUnitId) {
        this.builder = new AdLoader.Builder(context, adUnitId);
    }

    public void P2(ai listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public void b2(a3_2 adapter) throws RemoteException {
        builder.withAdListener(adapter.listener);
    }

    public AdLoader b() throws RemoteException {
        return builder.build();
    }
}
