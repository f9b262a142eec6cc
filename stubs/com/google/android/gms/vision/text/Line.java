package com.google.android.gms.vision.text;

/** Stands in for GMS Vision's Line: one line of a text block. */
public class Line implements Text {
    private final String value;

    Line(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
