package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action for the permission dialogs shown after a denial. Invoking it requests the same permission
 * again through the sheet's launcher, and the result returns to ActivityResultHandler with kind 0
 * or 1.
 */
public final class PermissionRequestAction extends Lambda implements Function0 {
    // 0 requests the camera permission, any other value the storage permission
    public final int kind;
    public final ImageOptionsBottomSheet sheet;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both outer branches dispatch on kind again in the same way, so the outcome depends only
        // on kind. 0 asks for CAMERA and any other value asks for READ_EXTERNAL_STORAGE. The
        // method always returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0: {
                        this.sheet.cameraPermissionLauncher.launch("android.permission.CAMERA");
                        break;
                    }
                    default: {
                        this.sheet.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                        break;
                    }
                }
                return unit;
            default:
                switch (this.kind) {
                    case 0: {
                        this.sheet.cameraPermissionLauncher.launch("android.permission.CAMERA");
                        break;
                    }
                    default: {
                        this.sheet.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                        break;
                    }
                }
                return unit;
        }
    }

    public PermissionRequestAction(ImageOptionsBottomSheet sheet, int kind) {
        super(0);
        this.kind = kind;
        this.sheet = sheet;
    }
}
