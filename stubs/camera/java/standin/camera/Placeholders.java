/*
 * Stand-in for the media the THETA's sensor and encoder produce: small valid JPEG pictures in the 2:1 shape of
 * an equirectangular 360° picture (a different pattern for each seed) and MP4-shaped video bytes (an ftyp box and
 * an mdat box whose size grows with the length), made in code.
 */
package standin.camera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Placeholders {
    private Placeholders() {
    }

    static byte[] jpeg(int width, int height, int seed) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int r = x * 255 / width, g = y * 255 / height, b = (seed * 37 + (x + y) * 2) & 0xFF;
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 2 KB of media data per second of video. */
    static byte[] mp4(int seconds) {
        int data = Math.max(1, seconds) * 2048;
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + data);
        b.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        b.putInt(8 + data).put(ascii("mdat"));
        for (int i = 0; i < data; i++) {
            b.put((byte) (i * 31 + seconds));
        }
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
