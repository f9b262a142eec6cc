package com.google.mlkit.vision.text.latin;

/** Stands in for ML Kit's options of the Latin-script text recognizer: the default ones. */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
