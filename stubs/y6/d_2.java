package y6;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Stands in for Play in-app update's internal AppUpdateManager under the shrunk name the code
 * uses: it hands each call on to the stand-in manager of the context.
 */
public final class d_2 implements AppUpdateManager {
    private final AppUpdateManager manager;

    public d_2(Context context) {
        this.manager = AppUpdateManagerFactory.create(context);
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return manager.getAppUpdateInfo();
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options, int requestCode)
            throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(appUpdateInfo, activity, options, requestCode);
    }
}
