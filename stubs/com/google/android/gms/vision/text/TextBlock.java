package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

/** Stands in for GMS Vision's TextBlock: a block of recognized English text and its lines. */
public class TextBlock implements Text {
    private final String value;

    TextBlock(String value) {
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
