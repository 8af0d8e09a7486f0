/*
 * Renders text as a square QR code bitmap with ZXing: the text is encoded into a BitMatrix, which
 * is then copied pixel by pixel into an ARGB bitmap.
 */
package cn.quarotix.cranemachine.mine.widget;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>二维码生成</p>
 */
public class QRCode {
    /**
     * Width and height in pixels asked of the encoder, so the bitmap is 400 by 400.
     */
    private static final int SIZE = 400;

    /**
     * Returns a black-on-white QR code of the text, or null if the text is empty or cannot be
     * encoded.
     */
    public static Bitmap createQRCode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets the code carry text beyond ASCII, such as Chinese characters.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone one module wide around the symbol.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            // Width and height are taken from the matrix itself rather than from SIZE, so the
            // buffer always matches what the encoder returned.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index: with w = 400, the module at x = 3, y = 2 lands at 2 * 400 +
                    // 3 = 803.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
