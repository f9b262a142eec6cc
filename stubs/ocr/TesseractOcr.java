package ocr;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

/**
 * Not a library class: the one place where the text-recognition stand-ins (ML Kit's and GMS
 * Vision's, which run only on Android devices) hand a picture on to Tesseract, through tess4j, with
 * Debian's libtesseract and its English data. The data folder is TESSDATA_PREFIX when that is set,
 * else Debian's.
 */
public final class TesseractOcr {
    private static final String DEBIAN_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    private TesseractOcr() {
    }

    /** The blocks of text in the picture, top to bottom, each with its lines joined by "\n"; none for a picture without text. */
    public static synchronized List<String> blocks(BufferedImage image) {
        Tesseract tesseract = new Tesseract();
        String dataPath = System.getenv("TESSDATA_PREFIX");
        tesseract.setDatapath(dataPath != null ? dataPath : DEBIAN_TESSDATA);
        tesseract.setLanguage("eng");
        List<String> blocks = new ArrayList<>();
        for (Word block : tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK)) {
            String text = block.getText().trim();
            if (!text.isEmpty()) {
                blocks.add(text);
            }
        }
        return blocks;
    }
}
