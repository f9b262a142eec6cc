package app.mainui;

import android.hardware.Camera;
import android.util.Size;

public final class PreviewSizePair {
    public Size pictureSize;
    public final Size previewSize;

    /**
     * size must be non-null. A null size2 leaves pictureSize null.
     */
    public PreviewSizePair(Camera.Size size, Camera.Size size2) {
        this.previewSize = new Size(size.width, size.height);
        if (size2 != null) {
            this.pictureSize = new Size(size2.width, size2.height);
        }
    }
}
