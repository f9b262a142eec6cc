package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.ai;

/**
 * Stands in for Google Mobile Ads' internal ad loader builder, reached through a binder proxy (so
 * its calls may throw RemoteException), under the name this code uses: hands the listeners on to
 * the stand-in AdLoader.Builder.
 */
public final class AdLoaderBuilder {
    private final AdLoader.Builder builder;

    AdLoaderBuilder(Context context, String adUnitId) {
        this.builder = new AdLoader.Builder(context, adUnitId);
    }

    public void forNativeAd(ai listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public void withAdListener(AdListenerWrapper wrapper) throws RemoteException {
        builder.withAdListener(wrapper.listener);
    }

    public AdLoader build() throws RemoteException {
        return builder.build();
    }
}
