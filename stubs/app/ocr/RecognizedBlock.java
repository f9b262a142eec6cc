package app.ocr;

/**
 * Stands in for GMS Vision's TextBlock internals under the name the code uses: the block's lines,
 * as line parcels, and its language.
 */
public abstract class RecognizedBlock {
    public final LineParcel[] lines;

    protected RecognizedBlock(String[] lineTexts) {
        lines = new LineParcel[lineTexts.length];
        for (int i = 0; i < lineTexts.length; i++) {
            lines[i] = new LineParcel(lineTexts[i]);
        }
    }

    public abstract String getLanguage();
}
