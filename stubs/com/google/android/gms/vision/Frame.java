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
            frame.metadata.format = format;
            return this;
        }

        public Builder setId(int id) {
            frame.metadata.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            frame.metadata.timestampMillis = timestampMillis;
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
        private int id;
        private long timestampMillis;
        private int rotation;
        private int format = -1;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public int getRotation() {
            return rotation;
        }

        public int getFormat() {
            return format;
        }
    }
}
