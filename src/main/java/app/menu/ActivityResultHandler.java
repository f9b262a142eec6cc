package app.menu;

import android.app.Activity;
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
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                // For kinds 0 and 1 the result is the Boolean from a permission request, and
                // unboxing a null would throw.
                boolean isGranted = (Boolean) result;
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
                boolean isGranted = (Boolean) result;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                if (isGranted) {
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
                    builder.setPositiveButton("Grant", new GrantPermissionClickListener(permissionRequestAction, 1));
                    builder.setNegativeButton("Dismiss", new DismissDialogClickListener(1));
                    builder.create().show();
                }
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Kinds 2 to 4 act only when the result code is RESULT_OK. Any other value leaves
                // the sheet as it is.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The camera hands back no image data here. It wrote into the file whose path
                    // openCamera stored in imagePath, so that field must still be set when the
                    // result arrives. If it is null, the uninitialized-property exception is
                    // thrown instead of cropping.
                    String imagePath = this.sheet.imagePath;
                    if (imagePath != null) {
                        Uri imageUri = Uri.fromFile(new File(imagePath));
                        CropImageOptions cropOptions = new CropImageOptions();
                        Context context = this.sheet.requireContext();
                        // Source and default options travel together in one Bundle under
                        // CROP_IMAGE_EXTRA_BUNDLE, and the key strings must stay as written for
                        // CropImageActivity.
                        Intent intent = new Intent();
                        intent.setClass(context, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        this.sheet.cropLauncher.launch(intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagePath");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent resultData = activityResult.getData();
                    // A RESULT_OK result without an Intent fails here. getData may still be null,
                    // and a null is then handed to the crop screen as the source.
                    Intrinsics.checkNotNull(resultData);
                    Uri imageUri = resultData.getData();
                    CropImageOptions cropOptions = new CropImageOptions();
                    Context context = this.sheet.requireContext();
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    this.sheet.cropLauncher.launch(intent);
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = new Intent(this.sheet.requireContext(), CameraTranslatorActivity.class);
                    Intent resultData = activityResult.getData();
                    Parcelable parcelableExtra;
                    if (resultData != null) {
                        parcelableExtra = resultData.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    } else {
                        parcelableExtra = null;
                    }
                    // Only a CropImage.ActivityResult is accepted. A missing extra or another
                    // Parcelable type gives null, and CameraTranslatorActivity still starts with no
                    // data but with from_image_data set.
                    CropImageView.CropResult croppedResult = parcelableExtra instanceof CropImage.ActivityResult ? (CropImage.ActivityResult) parcelableExtra : null;
                    intent.setData(croppedResult != null ? croppedResult.getUriContent() : null);
                    intent.putExtra("from_image_data", true);
                    this.sheet.startActivity(intent);
                    // The sheet is dismissed only after the translator screen has been started,
                    // and only on RESULT_OK.
                    this.sheet.dismiss();
                }
                // This is set back to true for every crop result, including ones other than
                // RESULT_OK, because the sheet cleared it before leaving for the camera or gallery.
                MainApplication.isAppOpenAdEnabled = true;
                return;
            }
        }
    }

    public ActivityResultHandler(ImageOptionsBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
