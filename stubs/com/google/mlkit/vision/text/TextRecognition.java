package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import ocr.TesseractOcr;

/**
 * Stands in for ML Kit's TextRecognition: its recognizer hands the picture on to Tesseract and
 * answers with a task that is already complete, with the text found (empty for a picture without
 * text) or the exception that stopped it.
 */
public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            try {
                return Tasks.forResult(new Text(String.join("\n", TesseractOcr.blocks(image.getImage()))));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        };
    }
}
