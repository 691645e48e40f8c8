/*
 * Renders text into a QR code bitmap with QRCodeWriter, turning each matrix cell into one black or
 * white pixel, and can stamp a logo over the centre. Any encoding failure, including one the
 * writer raises as IllegalArgumentException, ends in a null result instead of an exception.
 */
package com.renribex.wezhuan.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /**
     * The requested width and height in pixels; the returned bitmap takes its size from the matrix
     * the writer produces.
     */
    private static final int SIZE = 400;

    /**
     * A black-on-white QR code of text, SIZE pixels square, with the logo (if any) drawn in the
     * middle fifth. Returns null when the text can't be encoded.
     */
    public static Bitmap createQrCode(String text, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Keeps a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            // For a 400-pixel matrix the side is 80 and left and top are 160, so the logo covers
            // 160 to 240 on both axes. The logo is scaled into that square whatever its own size.
            int side = w / 5;
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }
}
