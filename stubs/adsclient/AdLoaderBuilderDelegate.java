package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

/**
 * Stands in for Google Mobile Ads' internal ad loader builder, reached through a binder proxy (so
 * its calls may throw RemoteException): hands the listeners on to the stand-in AdLoader.Builder.
 */
public final class AdLoaderBuilderDelegate {
    private final AdLoader.Builder builder;

    AdLoaderBuilderDelegate(Context context, String adUnitId) {
        this.builder = new AdLoader.Builder(context, adUnitId);
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public void setAdListener(AdListenerAdapter adapter) throws RemoteException {
        builder.withAdListener(adapter.listener);
    }

    public AdLoader build() throws RemoteException {
        return builder.build();
    }
}
