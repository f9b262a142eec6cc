package app.mainui;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The real-time screen's camera, on android.hardware.Camera. start opens the camera facing
 * {@code facing}, picks the supported preview size nearest the requested one and the fps range
 * nearest requestedFps, shows the preview on the given surface and hands each preview frame
 * (NV21, in buffers that circulate through bytesToByteBuffer) to {@code frameProcessor}, whose
 * thread gives the latest frame to the detector.
 */
public final class CameraSource {
    public Activity activity;
    /** Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
    public int facing;
    public int requestedPreviewWidth;
    public int requestedPreviewHeight;
    /** The preview size in use, set when the camera opens. */
    public Size previewSize;
    public String focusMode;
    public float requestedFps;
    public FrameProcessingRunnable frameProcessor;
    /** Start, stop and release hold this lock. */
    public final Object cameraLock = new Object();
    /** The preview buffers, each with the ByteBuffer that wraps it. */
    public final Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();
    public Camera camera;
    /** The frames' rotation as a quarter-turn count (0 to 3), from the camera and the display. */
    public int rotation;
    public Thread processingThread;

    /** Opens the camera, starts its preview on the surface and the frame-processing thread. */
    public final CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            processingThread = new Thread(frameProcessor);
            frameProcessor.setActive(true);
            processingThread.start();
            return this;
        }
    }

    /** Stops the frame thread and the preview and frees the camera; start may be called again. */
    public final void stop() {
        synchronized (cameraLock) {
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            }
            bytesToByteBuffer.clear();
        }
    }

    /** Stops the camera and releases the detector. */
    public final void release() {
        synchronized (cameraLock) {
            stop();
            frameProcessor.release();
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId == -1; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        PreviewSizePair sizePair = selectSizePair(parameters);
        previewSize = sizePair.previewSize;
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        if (sizePair.pictureSize != null) {
            parameters.setPictureSize(sizePair.pictureSize.getWidth(), sizePair.pictureSize.getHeight());
        }
        int[] fpsRange = selectPreviewFpsRange(parameters);
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        setRotation(camera, parameters, cameraInfo);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);

        // Four buffers: one being filled, one pending, one being detected and one spare.
        camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback(this));
        for (int i = 0; i < 4; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return camera;
    }

    /**
     * The supported preview size nearest the requested one, with the supported picture size of the
     * same aspect ratio if there is one. Without a list, the camera's current size is kept.
     */
    private PreviewSizePair selectSizePair(Camera.Parameters parameters) {
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        if (previewSizes == null) {
            previewSizes = Collections.singletonList(parameters.getPreviewSize());
        }
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : previewSizes) {
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        Camera.Size picture = null;
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        for (int i = 0; pictureSizes != null && i < pictureSizes.size() && picture == null; i++) {
            Camera.Size size = pictureSizes.get(i);
            if (Math.abs((float) size.width / size.height - (float) best.width / best.height) < 0.01f) {
                picture = size;
            }
        }
        return new PreviewSizePair(best, picture);
    }

    /** The supported fps range (in thousandths) nearest requestedFps, or null without a list. */
    private int[] selectPreviewFpsRange(Camera.Parameters parameters) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        for (int i = 0; ranges != null && i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                best = range;
                minDiff = diff;
            }
        }
        return best;
    }

    /** Turns the preview to the display and records the frames' rotation for the detector. */
    private void setRotation(Camera camera, Camera.Parameters parameters, Camera.CameraInfo cameraInfo) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    /** One NV21 frame's buffer, registered in bytesToByteBuffer. */
    private byte[] createPreviewBuffer(Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        byte[] byteArray = new byte[(int) Math.ceil(size.getHeight() * size.getWidth() * bitsPerPixel / 8.0d) + 1];
        bytesToByteBuffer.put(byteArray, ByteBuffer.wrap(byteArray));
        return byteArray;
    }
}
