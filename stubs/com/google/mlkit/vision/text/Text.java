package com.google.mlkit.vision.text;

/** Stands in for ML Kit's Text: the text found in a picture, its blocks joined by "\n". */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
