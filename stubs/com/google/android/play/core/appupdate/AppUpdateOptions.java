package com.google.android.play.core.appupdate;

/** Stands in for Play in-app update's AppUpdateOptions: the update type a flow asks for. */
public class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
