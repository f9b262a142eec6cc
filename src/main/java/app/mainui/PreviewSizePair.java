package app.mainui;

import android.hardware.Camera;

import imaging.FrameSize;

public final class PreviewSizePair {
    public FrameSize pictureSize;
    public final FrameSize previewSize;

    /**
     * size must be non-null. A null size2 leaves pictureSize null.
     */
    public PreviewSizePair(Camera.Size size, Camera.Size size2) {
        this.previewSize = new FrameSize(size.width, size.height);
        if (size2 != null) {
            this.pictureSize = new FrameSize(size2.width, size2.height);
        }
    }
}
