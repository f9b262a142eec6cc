package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

import app.ocr.RecognizedBlock;

/**
 * Stands in for GMS Vision's TextBlock: a block of recognized English text and its lines (kept
 * too as the line parcels of RecognizedBlock, under which name TaskRunnable reads them).
 */
public class TextBlock extends RecognizedBlock implements Text {
    private final String value;

    TextBlock(String value) {
        super(value.split("\n", -1));
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /** The recognizer reads English only. */
    public String getLanguage() {
        return "en";
    }

    public List<? extends Text> getComponents() {
        List<Line> lines = new ArrayList<>();
        for (String line : value.split("\n")) {
            lines.add(new Line(line));
        }
        return lines;
    }
}
