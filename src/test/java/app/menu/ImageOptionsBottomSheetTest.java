/*
 * Drives the image options sheet on the main activity under Robolectric and checks both routes to
 * the image translator. Each test clicks a row of the sheet, then plays the part of every screen
 * the sheet starts: it pulls the next started intent from the activity's shadow and feeds a result
 * back. cropAndOpen is the shared last step that answers the crop screen and checks the translator
 * intent. Each getNext call takes one intent off the shadow's queue, so the helpers must run in
 * the order the sheet starts screens, and Host.idle() runs the queued main-thread work after each
 * click or result.
 */
package app.menu;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import start.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the image sheet's paths to the image translator: gallery or camera, then the cropper. */
@RunWith(RobolectricTestRunner.class)
public class ImageOptionsBottomSheetTest {
    private MainActivity main;
    private ImageOptionsBottomSheet sheet;

    @Before
    public void showSheet() {
        // Showing the sheet commits a fragment transaction that runs later, so idling afterwards
        // is what makes requireView() work in the tests.
        main = Host.main();
        sheet = new ImageOptionsBottomSheet();
        sheet.show(main.getSupportFragmentManager(), null);
        Host.idle();
    }

    /** Answers the cropper with the cropped picture and returns the screen that the sheet opens. */
    private Intent cropAndOpen(Uri source) {
        // The crop request must be the next for-result start, and its component shows the picture
        // goes to the crop activity first.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The source Uri travels inside a bundle extra, so it is read from there and compared with
        // the picture that entered this step.
        Bundle bundle = crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        assertEquals(source, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.class));
        Uri cropped = Uri.fromFile(new File(main.getCacheDir(), "cropped.png"));
        Intent data = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, cropped, null, new float[0], new Rect(), 0, new Rect(), 1));
        // The crop result holds both the source and the cropped file's Uri; only the cropped Uri
        // is checked further on.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, data);
        Host.idle();
        // The translator is a plain start, not a for-result one; it gets the cropped Uri as data
        // and the from_image_data flag.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraTranslatorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(cropped, opened.getData());
        assertTrue(opened.getBooleanExtra("from_image_data", false));
        return opened;
    }

    @Test
    public void theGalleryPathNeedsNoStoragePermissionAndOpensTheCroppedPicture() {
        // The gallery row asks for no permission: the first for-result intent must already be the
        // picker, which would fail if a permission prompt came first.
        sheet.requireView().findViewById(R.id.ll_gallery).performClick();
        Host.idle();

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked content Uri is answered as a picker would, and the same Uri must reach the
        // cropper as its source.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Host.idle();

        cropAndOpen(picked);
    }

    /** Answers the system's permission prompt that the sheet opened, as the person does. */
    private String[] answerPermissionPrompt(boolean grant) {
        // Robolectric models the runtime permission request as a for-result start with this
        // action, so the test reads the asked names from its extras and answers with their
        // results.
        ShadowActivity.IntentForResult prompt = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.intent.getAction());
        String[] asked = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting on the application shadow before answering makes later permission checks pass;
        // on deny nothing is granted. The results array holds one entry, so this helper fits a
        // prompt for one permission.
        if (grant) shadowOf(main.getApplication()).grantPermissions(asked);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(prompt.intent, Activity.RESULT_OK, answer);
        Host.idle();
        return asked;
    }

    @Test
    public void aDeniedCameraPermissionShowsTheRationaleWhoseGrantLeadsToTheCamera() {
        sheet.requireView().findViewById(R.id.ll_camera).performClick();
        Host.idle();
        // The first prompt asks only for the camera; denying it must bring up the rationale dialog
        // instead of the camera.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, answerPermissionPrompt(false));

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.camera_permission_rationale), ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // The rationale's positive button asks again, which the second prompt shows.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, answerPermissionPrompt(true));

        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output Uri handed to the camera must carry the app's provider authority.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertEquals("com.example.voicetranslator", output.getAuthority());
        // While the camera is in front the app-open ad flag is off, and the last assert shows it
        // comes back on once the cropped photo opens the translator.
        assertFalse("no app-open ad while the camera is in front", MainApplication.isAppOpenAdEnabled);
        // The capture result carries no data because the photo goes to the output Uri; the crop
        // source is then the file at sheet.imagePath.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Host.idle();

        cropAndOpen(Uri.fromFile(new File(sheet.imagePath)));
        assertTrue(MainApplication.isAppOpenAdEnabled);
    }
}
