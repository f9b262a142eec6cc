package app.mainui;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

/**
 * The camera source's frame processing: CameraPreviewCallback leaves the latest preview frame in
 * pendingFrameData under lock, and this runnable, on the source's processing thread, gives it to
 * the detector as a Frame and then returns its buffer to the camera. Frames that arrive while the
 * detector is busy replace each other, so the detector always gets the latest one.
 */
public final class FrameProcessingRunnable implements Runnable {
    public final CameraSource cameraSource;
    public Detector<?> detector;
    public final Object lock = new Object();
    public final long startTimeMillis = SystemClock.elapsedRealtime();
    public boolean active = true;
    public long pendingTimeMillis;
    public int pendingFrameId;
    public ByteBuffer pendingFrameData;

    public FrameProcessingRunnable(CameraSource cameraSource, Detector<?> detector) {
        this.cameraSource = cameraSource;
        this.detector = detector;
    }

    /** Releases the detector; the source must be stopped first. */
    public final void release() {
        if (detector != null) {
            detector.release();
            detector = null;
        }
    }

    /** Marks the thread active or not; an inactive one ends its loop. */
    public final void setActive(boolean active) {
        synchronized (lock) {
            this.active = active;
            lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        while (true) {
            Frame frame;
            ByteBuffer data;
            synchronized (lock) {
                while (active && pendingFrameData == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!active) {
                    return;
                }
                frame = new Frame.Builder()
                        .setImageData(pendingFrameData, cameraSource.previewSize.getWidth(), cameraSource.previewSize.getHeight(), ImageFormat.NV21)
                        .setId(pendingFrameId)
                        .setTimestampMillis(pendingTimeMillis)
                        .setRotation(cameraSource.rotation)
                        .build();
                data = pendingFrameData;
                pendingFrameData = null;
            }
            // The detector runs outside the lock, so the camera can leave the next frame meanwhile.
            try {
                detector.receiveFrame(frame);
            } catch (RuntimeException e) {
                Log.e("OpenCameraSource", "Exception thrown from receiver.", e);
            } finally {
                cameraSource.camera.addCallbackBuffer(data.array());
            }
        }
    }
}
