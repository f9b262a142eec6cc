/*
 * Tests for live translation of camera frames. Before each test, camera permission is granted and
 * one back-facing camera is registered with ShadowCamera. The activity is then built, and every
 * surface callback is fired on the preview's fake holder so that the preview starts. frame()
 * paints text into the first callback buffer as NV21 data and delivers it. It then waits until the
 * buffer list grows, which is the sign the detector is done with it. The tests check the
 * translated text, a change of target language and a frame with no text.
 */
package com.taldavan.voicetranslator.activity;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.utils.CameraSourcePreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import start.Host;
import start.TextPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: live translation of the camera's frames, the frames delivered by Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeActivityTest {
    private RealTimeActivity activity;

    @Before
    public void openWithTheBackCamera() {
        Host.wifi();
        // Permission and camera info are set up before the activity is built, because setup() runs
        // its creation immediately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing so the activity's camera lookup finds a back
        // camera.
        ShadowCamera.addCameraInfo(0, back);
        activity = Robolectric.buildActivity(RealTimeActivity.class).setup().get();
        CameraSourcePreview preview = activity.findViewById(R.id.csp_real_time_camera);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview.surfaceView).getFakeSurfaceHolder();
        // The fake holder doesn't call its callbacks on its own, so each registered callback is
        // told the surface now exists.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        Host.idle();
    }

    /** The camera delivers a frame of the text (none for null); returns when the detector gave its buffer back. */
    private void frame(String text) throws Exception {
        Camera camera = activity.cameraSource.camera;
        List<byte[]> buffers = shadowOf(camera).getAddedCallbackBuffers();
        // This is the buffer count before delivery; the list grows when a buffer is handed back,
        // so a larger count means the frame was processed.
        int returned = buffers.size();
        byte[] frame = buffers.get(0);
        // The picture is drawn at the preview's own size so the NV21 bytes match the layout the
        // detector expects.
        TextPicture.nv21(frame, text, activity.cameraSource.previewSize.getWidth(), activity.cameraSource.previewSize.getHeight());
        shadowOf(camera).invokePreviewCallback(frame);
        Host.waitFor("frame read", () -> buffers.size() > returned);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTextOfAFrameIsShownTranslatedOnThePreview() throws Exception {
        frame("HELLO WORLD");

        // The translation appears asynchronously, so the test waits for a non-empty view before
        // asserting.
        Host.waitFor("translation shown", () -> !text(R.id.tv_translated).isEmpty());
        assertEquals("HELLO WORLD", text(R.id.tv_real_time).trim());
        // Without a language pick, the default target gives the "[da]" prefix.
        assertEquals("[da] HELLO WORLD", text(R.id.tv_translated).trim());
    }

    @Test
    public void aNewTargetLanguageTakesEffectOnTheNextFrame() throws Exception {
        activity.findViewById(R.id.tv_translation_language).performClick();
        Host.pickLanguage(activity, "German");
        assertEquals("German", text(R.id.tv_translation_language));

        frame("GOOD MORNING");

        Host.waitFor("translation shown", () -> !text(R.id.tv_translated).isEmpty());
        assertEquals("[de] GOOD MORNING", text(R.id.tv_translated).trim());
    }

    @Test
    public void aFrameWithoutTextShowsNothing() throws Exception {
        frame(null);
        // A frame with no text changes no view, so there is nothing to wait for; shutting down the
        // executor and awaiting its termination ensures the frame's work has finished. The
        // following idle then runs whatever that work posted to the main thread.
        activity.executor.shutdown();
        assertTrue(activity.executor.awaitTermination(5, TimeUnit.SECONDS));
        Host.idle();

        assertEquals("", text(R.id.tv_real_time));
        assertEquals("", text(R.id.tv_translated));
    }
}
