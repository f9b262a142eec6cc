package app.ocr;

/** Stands in for GMS Vision's internal line parcel: one line of a recognized text block, text its text. */
public final class LineParcel {
    public final String text;

    public LineParcel(String text) {
        this.text = text;
    }
}
