package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for ML Kit's InputImage: the picture at a file or content Uri, read whole (PNG or
 * JPEG) for the text-recognition stand-in.
 */
public class InputImage {
    private final BufferedImage image;

    private InputImage(BufferedImage image) {
        this.image = image;
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            BufferedImage image = in != null ? ImageIO.read(in) : null;
            if (image == null) {
                throw new IOException("No picture could be read from " + imageUri);
            }
            return new InputImage(image);
        }
    }

    /** The picture, for the stand-in's recognizer. */
    public BufferedImage getImage() {
        return image;
    }
}
