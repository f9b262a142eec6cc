package com.google.android.gms.vision.text;

/** Stands in for GMS Vision's Text: a piece of recognized text (a block or a line). */
public interface Text {
    String getValue();
}
