package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.List;

import ocr.TesseractOcr;

/**
 * Stands in for GMS Vision's TextRecognizer: it turns the frame's grey levels upright and hands
 * them on to Tesseract; each block found is one TextBlock, keyed by its place from the top.
 */
public class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        Frame.Metadata metadata = frame.getMetadata();
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        ByteBuffer data = frame.getGrayscaleImageData().duplicate();
        data.rewind();
        byte[] grey = new byte[width * height];
        data.get(grey);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        image.getRaster().setDataElements(0, 0, width, height, grey);
        int turns = metadata.getRotation() & 3;
        if (turns != 0) {
            boolean sideways = turns % 2 == 1;
            AffineTransform upright = new AffineTransform();
            upright.translate(sideways ? height / 2.0 : width / 2.0, sideways ? width / 2.0 : height / 2.0);
            upright.quadrantRotate(turns);
            upright.translate(-width / 2.0, -height / 2.0);
            BufferedImage turned = new BufferedImage(sideways ? height : width, sideways ? width : height, BufferedImage.TYPE_BYTE_GRAY);
            image = new AffineTransformOp(upright, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(image, turned);
        }
        List<String> blocks = TesseractOcr.blocks(image);
        SparseArray<TextBlock> items = new SparseArray<>();
        for (int i = 0; i < blocks.size(); i++) {
            items.append(i, new TextBlock(blocks.get(i)));
        }
        return items;
    }

    public static class Builder {
        /**
         * The context is ignored in this stub, unlike the library's builder, which uses it to set
         * up its on-device recognizer.
         */
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
