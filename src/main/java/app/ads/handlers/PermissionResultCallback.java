package app.ads.handlers;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.taldavan.voicetranslator.activity.RealTimeActivity;

import app.util.AppUtils;

/**
 * The camera permission's answer on the real-time screen: once granted, the camera source is built
 * as onCreate builds it (it needs a network too), and the coming onResume starts it.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final RealTimeActivity activity;

    public PermissionResultCallback(RealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            if (AppUtils.isNetworkConnected(activity)) {
                activity.initCameraSource();
            } else {
                Toast.makeText(activity, "No Internet, please connect to a network in order to use this feature", Toast.LENGTH_LONG).show();
            }
        }
    }
}
