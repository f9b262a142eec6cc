package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * Stands in for GMS Vision's Frame: a camera picture in a YUV format (NV21 as the camera gives it,
 * whose first width * height bytes are the grey levels) with its metadata.
 */
public class Frame {
    private final Metadata metadata = new Metadata();
    private ByteBuffer imageData;

    private Frame() {
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The grey levels, one byte a pixel, row by row. */
    public ByteBuffer getGrayscaleImageData() {
        return imageData;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            return this;
        }

        /** The recognizer reads neither the frame's id nor its time, so neither is kept. */
        public Builder setId(int id) {
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            return this;
        }

        /** 0 to 3: how many quarter turns clockwise make the picture upright. */
        public Builder setRotation(int rotation) {
            frame.metadata.rotation = rotation;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }

    public static class Metadata {
        private int width;
        private int height;
        private int rotation;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }
    }
}
