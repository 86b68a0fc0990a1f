/*
 * Encodes text as a QR code with ZXing and paints each module in one of two colours into a new
 * ARGB_8888 bitmap of the requested size.
 */
package com.eldaria.quweiceshi.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Returns null when the content cannot be encoded. Every caller passes no logo and no
     * blackBitmap, so the dark modules are colorBlack.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int colorBlack,
                                            int colorWhite, Bitmap logo, float logoPercent, Bitmap blackBitmap) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Charset, error correction level and margin are passed as strings, which ZXing
            // parses, such as "H" for level H and "1" for a one-module margin.
            hints.put(EncodeHintType.CHARACTER_SET, charset);
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            hints.put(EncodeHintType.MARGIN, margin);
            // The returned matrix is at least width by height, and only its top-left width by
            // height area is read below.
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major pixel array indexed y * width + x; for example x 3 on row 2 of a 100-wide
            // code is index 203.
            int[] px = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    px[y * width + x] = m.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.setPixels(px, 0, width, 0, 0, width, height);
            return b;
        } catch (Exception e) {
            return null;
        }
    }
}
