package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Stands in for Play in-app update's internal component: managerProvider gives the update manager
 * for the context that the module holds, the stand-in manager of AppUpdateManagerFactory.
 */
public final class UpdateComponent {
    public final ManagerProvider managerProvider;

    public UpdateComponent(ContextModule contextModule) {
        this.managerProvider = () -> AppUpdateManagerFactory.create(contextModule.context);
    }
}
