/*
 * Acts on the AppUpdateInfo returned by the update check, wrapped as a Kotlin one-argument
 * function so TaskListener can call it. Type 0 starts an immediate update flow when one is
 * available and allowed, and otherwise shows the activity's start button. Any other type only
 * restarts the immediate flow when availability is 3, the Play Core value for a
 * developer-triggered update already in progress. Both paths use the activity's appUpdateManager
 * and request code 1000, which the activity gets back in its activity-result handling.
 */
package app.ads.handlers;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.taldavan.voicetranslator.activity.BranchingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int type;
    public final BranchingActivity activity;

    public UpdateCallback(BranchingActivity branchingActivity, int type) {
        // Declares arity 1 to Lambda, matching the single parameter of invoke.
        super(1);
        this.type = type;
        this.activity = branchingActivity;
    }

    public final void handleUpdateInfo(AppUpdateInfo updateInfo) {
        BranchingActivity branchingActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                // Starts the update flow only for status 2 when an immediate update is allowed. On
                // return, the start button stays hidden.
                if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        if (branchingActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        branchingActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, branchingActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 1000);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                branchingActivity.showStartButton();
                return;
            default:
                if (updateInfo.updateAvailability() == 3) {
                    // Here the null check sits outside the try, so a missing manager throws; a
                    // send failure is only printed, and nothing is shown.
                    if (branchingActivity.appUpdateManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                    try {
                        branchingActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, branchingActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 1000);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument is cast to AppUpdateInfo, throwing ClassCastException for anything
                // else, and Unit is returned as Function1 requires.
                handleUpdateInfo((AppUpdateInfo) obj);
                return Unit.INSTANCE;
            default:
                handleUpdateInfo((AppUpdateInfo) obj);
                return Unit.INSTANCE;
        }
    }
}
