package app.mainui;

import android.hardware.Camera;
import android.util.Size;

public final class PreviewSizePair {
    public Size pictureSize;
    public final Size previewSize;

    /**
     * preview must be non-null. A null picture leaves pictureSize null.
     */
    public PreviewSizePair(Camera.Size preview, Camera.Size picture) {
        this.previewSize = new Size(preview.width, preview.height);
        if (picture != null) {
            this.pictureSize = new Size(picture.width, picture.height);
        }
    }
}
