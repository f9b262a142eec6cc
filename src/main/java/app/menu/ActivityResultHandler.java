package app.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.mainui.DismissDialogClickListener;
import app.mainui.GrantPermissionClickListener;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import java.io.File;

/**
 * One callback class serves all five launchers of ImageOptionsBottomSheet. kind picks the branch
 * and must match the value passed at registration: 0 camera permission, 1 storage permission, 2
 * camera, 3 gallery, 4 crop. Any kind not listed falls to the default branch and is read as a crop
 * result.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    // 0: camera permission, 1: storage permission, 2: camera capture, 3: gallery pick, other: crop
    public final int kind;
    public final ImageOptionsBottomSheet sheet;

    @Override
    public final void onActivityResult(Object type) {
        switch (kind) {
            case 0: {
                // For kinds 0 and 1 the result is the Boolean from a permission request, and
                // unboxing a null would throw.
                boolean isGranted = (Boolean) type;
                int i = ImageOptionsBottomSheet.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                if (isGranted) {
                    // Camera permission granted, open the camera
                    this.sheet.openCamera();
                } else {
                    // Permission denied, show the in-app dialog
                    AppUtils.showCameraPermissionDialog(this.sheet.requireContext(), new PermissionRequestAction(this.sheet, 0));
                }
                return;
            }
            case 1: {
                boolean isGranted2 = (Boolean) type;
                int i2 = ImageOptionsBottomSheet.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                if (isGranted2) {
                    // Storage permission granted, open gallery
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    this.sheet.galleryLauncher.launch(intent);
                } else {
                    // On a denied storage permission, the Grant button runs
                    // PermissionRequestAction kind 1, which requests READ_EXTERNAL_STORAGE again.
                    Context context = this.sheet.requireContext();
                    PermissionRequestAction permissionRequestAction = new PermissionRequestAction(this.sheet, 1);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle(R.string.permission_needed);
                    builder.setMessage(R.string.storage_permission_rationale);
                    GrantPermissionClickListener grantListener = new GrantPermissionClickListener(permissionRequestAction, 1);
                    builder.setPositiveButton("Grant", grantListener);
                    DismissDialogClickListener dismissListener = new DismissDialogClickListener(1);
                    builder.setNegativeButton("Dismiss", dismissListener);
                    builder.create().show();
                }
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) type;
                int i3 = ImageOptionsBottomSheet.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Kinds 2 to 4 act only when the result code is -1. Any other value leaves the sheet
                // as it is.
                if (activityResult.getResultCode() == -1) {
                    // The camera hands back no image data here. It wrote into the file whose path
                    // openCamera stored in imagePath, so that field must still be set when the
                    // result arrives. If it is null, the uninitialized-property exception is
                    // thrown instead of cropping.
                    String str = this.sheet.imagePath;
                    if (str != null) {
                        Uri fromFile = Uri.fromFile(new File(str));
                        CropImageOptions cropOptions = new CropImageOptions();
                        Context context2 = this.sheet.requireContext();
                        // Source and default options travel together in one Bundle under
                        // CROP_IMAGE_EXTRA_BUNDLE, and the key strings must stay as written for
                        // CropImageActivity.
                        Intent intent2 = new Intent();
                        intent2.setClass(context2, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                        intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        this.sheet.cropLauncher.launch(intent2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagePath");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                ActivityResult activityResult2 = (ActivityResult) type;
                int i4 = ImageOptionsBottomSheet.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    Intent intent3 = activityResult2.getData();
                    // A -1 result without an Intent fails here. getData may still be null, and a
                    // null is then handed to the crop screen as the source.
                    Intrinsics.checkNotNull(intent3);
                    Uri data = intent3.getData();
                    CropImageOptions cropOptions2 = new CropImageOptions();
                    Context context3 = this.sheet.requireContext();
                    Intent intent4 = new Intent();
                    intent4.setClass(context3, CropImageActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                    bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions2);
                    intent4.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                    this.sheet.cropLauncher.launch(intent4);
                }
                return;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) type;
                int i5 = ImageOptionsBottomSheet.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                if (activityResult3.getResultCode() == -1) {
                    Intent intent5 = new Intent(this.sheet.requireContext(), CameraTranslatorActivity.class);
                    Intent intent6 = activityResult3.getData();
                    Parcelable parcelableExtra;
                    if (intent6 != null) {
                        parcelableExtra = intent6.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    } else {
                        parcelableExtra = null;
                    }
                    // Only a CropImage.ActivityResult is accepted. A missing extra or another
                    // Parcelable type gives null, and CameraTranslatorActivity still starts with no
                    // data but with from_image_data set.
                    CropImageView.CropResult croppedResult = parcelableExtra instanceof CropImage.ActivityResult ? (CropImage.ActivityResult) parcelableExtra : null;
                    intent5.setData(croppedResult != null ? croppedResult.getUriContent() : null);
                    intent5.putExtra("from_image_data", true);
                    this.sheet.startActivity(intent5);
                    // The sheet is dismissed only after the translator screen has been started,
                    // and only on -1.
                    this.sheet.dismiss();
                }
                // This is set back to true for every crop result, including ones other than -1,
                // because the sheet cleared it before leaving for the camera or gallery.
                MainApplication.isAppOpenAdEnabled = true;
                return;
            }
        }
    }

    public ActivityResultHandler(ImageOptionsBottomSheet imageOptionsBottomSheet, int i) {
        this.kind = i;
        this.sheet = imageOptionsBottomSheet;
    }
}
