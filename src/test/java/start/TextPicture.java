package start;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Pictures of a line of text, black on white, as a camera or a photo would give them. The text is
 * drawn with the Roboto font that Robolectric's runtime jar carries, so no fonts of the machine are
 * needed.
 */
public final class TextPicture {
    private TextPicture() {
    }

    /** A grey picture of the text (none for null), in a large font, centred. */
    public static BufferedImage of(String text, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        if (text != null) {
            try (InputStream in = TextPicture.class.getResourceAsStream("/fonts/Roboto-Regular.ttf")) {
                g.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(Font.PLAIN, height / 6f));
            }
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            int textWidth = g.getFontMetrics().stringWidth(text);
            g.drawString(text, (width - textWidth) / 2, height / 2 + g.getFontMetrics().getAscent() / 3);
        }
        g.dispose();
        return image;
    }

    /** The picture saved as a PNG file. */
    public static File png(File file, String text) throws Exception {
        ImageIO.write(of(text, 800, 400), "png", file);
        return file;
    }

    /** The picture as a camera preview frame in NV21: the grey levels, then neutral colour. */
    public static void nv21(byte[] frame, String text, int width, int height) throws Exception {
        byte[] grey = (byte[]) of(text, width, height).getRaster().getDataElements(0, 0, width, height, null);
        System.arraycopy(grey, 0, frame, 0, grey.length);
        java.util.Arrays.fill(frame, grey.length, frame.length, (byte) 128);
    }
}
