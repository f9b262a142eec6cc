package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;

/** Stands in for Play in-app update's internal provider of the update manager: get gives the manager. */
public interface ManagerProvider {
    AppUpdateManager get();
}
