/*
 * Connects camera preview callbacks to a CameraSource's frame processor by mapping each frame's
 * array to its ByteBuffer and publishing it under the processor's lock for another thread to
 * consume.
 */
package app.mainui;

import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each preview frame to the CameraSource's frame processor under its lock, keeping at most
 * one pending frame.
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraSource cameraSource;

    public CameraPreviewCallback(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(camera, "camera");
        FrameProcessingRunnable frameProcessor = this.cameraSource.frameProcessor;
        // Throws if the camera source has no frame processor, so the processor must exist before
        // preview callbacks begin.
        Intrinsics.checkNotNull(frameProcessor);
        Object lock = frameProcessor.lock;
        CameraSource owner = frameProcessor.cameraSource;
        synchronized (lock) {
            // An earlier frame that was never consumed is handed back to the camera as a callback
            // buffer before it is replaced, so the camera keeps a buffer to write into.
            if (frameProcessor.pendingFrameData != null) {
                camera.addCallbackBuffer(frameProcessor.pendingFrameData.array());
                frameProcessor.pendingFrameData = null;
            }
            // The byte array itself is the lookup key. A frame whose array was never registered is
            // logged and dropped, which leaves no pending frame.
            if (!owner.bytesToByteBuffer.containsKey(data)) {
                Log.d("OpenCameraSource", "Skipping frame.  Could not find ByteBuffer associated with the image data from the camera.");
            } else {
                // The time is milliseconds since the processor's start on the elapsed-realtime
                // clock, and the id increases once per accepted frame.
                frameProcessor.pendingTimeMillis = SystemClock.elapsedRealtime() - frameProcessor.startTimeMillis;
                frameProcessor.pendingFrameId++;
                frameProcessor.pendingFrameData = (ByteBuffer) owner.bytesToByteBuffer.get(data);
                // Wakes any thread waiting on the lock so it can pick up the new frame.
                frameProcessor.lock.notifyAll();
            }
        }
    }
}
