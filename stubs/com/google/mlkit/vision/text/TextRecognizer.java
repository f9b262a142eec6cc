package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/** Stands in for ML Kit's TextRecognizer: reads the text in a picture. */
public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
