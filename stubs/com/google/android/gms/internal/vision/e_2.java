package com.google.android.gms.internal.vision;

/**
 * Stands in for GMS Vision's internal line parcel under the shrunk name the code uses: one line of
 * a recognized text block, B its text.
 */
public final class e_2 {
    public final String B;

    public e_2(String text) {
        this.B = text;
    }
}
