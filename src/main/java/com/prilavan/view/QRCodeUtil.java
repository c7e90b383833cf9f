/*
 * Encodes a string as a CODE_128 barcode with zxing and paints it into a black-and-white bitmap of
 * the requested size, optionally with the string printed in a strip below the bars.
 */
package com.prilavan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * Barcode images (member card number) drawn with zxing.
 */
public class QRCodeUtil {

    /**
     * A CODE_128 barcode of contents, width × height pixels, black bars on white. With
     * displayCode the contents are written under the bars. Null when contents cannot be encoded.
     */
    public static Bitmap creatBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A margin of 0 keeps zxing from adding quiet-zone padding, so the bars start at the left
        // edge.
        hints.put(EncodeHintType.MARGIN, 0);
        // With displayCode, the bottom fifth is kept for the text: at height 100, textHeight is 20
        // and the bars are encoded 80 pixels tall.
        int textHeight = displayCode ? height / 5 : 0;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height - textHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int barsHeight = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // These checks keep reads inside the matrix whichever is smaller, so the text
                // strip and any columns past the matrix stay white.
                boolean black = y < barsHeight && x < matrix.getWidth() && matrix.get(x, y);
                pixels[y * width + x] = black ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (displayCode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // At textHeight 20 the text is 16 pixels tall, centred on the width, with its baseline
            // at 96, which is 4 pixels above the bottom.
            new Canvas(bitmap).drawText(contents, width / 2f, height - textHeight * 0.2f, paint);
        }
        return bitmap;
    }
}
