package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;

/**
 * Stands in for Google Mobile Ads' internal settings manager, reached through a binder proxy (so
 * the setters may throw RemoteException). Initializing does what MobileAds.initialize does here and
 * then tells the initialization listener. The plain stand-in ads have no adapters and no ad server,
 * so the adapter creator and the request configuration change nothing.
 */
public final class SettingManagerProxy {
    private InitializationListener initializationListener;

    public void setInitializationListener(InitializationListener listener) throws RemoteException {
        this.initializationListener = listener;
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel requestConfiguration) throws RemoteException {
    }

    public void initialize(Context context) {
        MobileAds.initialize(context);
        if (initializationListener != null) {
            initializationListener.onInitializationComplete();
        }
    }
}
