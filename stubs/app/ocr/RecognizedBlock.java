package app.ocr;

import com.google.android.gms.internal.vision.e_2;

/**
 * Stands in for GMS Vision's TextBlock internals under the name the code uses: the block's lines,
 * as line parcels, and its language.
 */
public abstract class RecognizedBlock {
    public final e_2[] lines;

    protected RecognizedBlock(String[] lineTexts) {
        lines = new e_2[lineTexts.length];
        for (int i = 0; i < lineTexts.length; i++) {
            lines[i] = new e_2(lineTexts[i]);
        }
    }

    public abstract String getLanguage();
}
