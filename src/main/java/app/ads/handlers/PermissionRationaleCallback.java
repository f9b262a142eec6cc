package app.ads.handlers;

import com.taldavan.voicetranslator.activity.RealTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Grant" in the camera permission rationale: asks for the permission through the activity's launcher. */
public final class PermissionRationaleCallback implements Function0<Unit> {
    public final RealTimeActivity activity;

    public PermissionRationaleCallback(RealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.permissionLauncher.launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
