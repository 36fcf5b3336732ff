/*
 * Turns text into a barcode image in two steps. First, encode asks ZXing's MultiFormatWriter for a
 * BitMatrix of the requested format and size. Then createBitmap paints set modules in the barcode
 * color and clear ones in the background color. encodeBitmap chains the two after storing the
 * caller's colors in static fields, so those colors stay in effect for later createBitmap calls on
 * any instance.
 */
package com.evdazo.ebloc.ro.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

// Encodes a string into a BitMatrix and renders that matrix as a Bitmap
public class BarcodeEncoder {
    /**
     * Static, so both colors are shared by every instance; they start as white and black and
     * change only through encodeBitmap.
     */
    private static int colorBackground = Color.WHITE;
    private static int colorBarcode = Color.BLACK;

    public BarcodeEncoder() {}

    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Filled row by row: pixel (x, y) goes to index y * width + x, so with width 3 the pixel
        // (1, 1) is index 4.
        int[] pixels = new int[width * height];
        int offset = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? colorBarcode : colorBackground;
            }
            offset += width;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            return new MultiFormatWriter().encode(contents, format, width, height);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height, int backgroundColor, int barcodeColor) throws WriterException {
        BarcodeEncoder.colorBackground = backgroundColor;
        BarcodeEncoder.colorBarcode = barcodeColor;
        return createBitmap(encode(contents, format, width, height));
    }
}
