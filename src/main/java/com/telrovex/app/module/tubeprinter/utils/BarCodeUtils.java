/*
 * Builds a CODE 128 bitmap in one pass. ZXing's Code128Writer turns the content into bar columns,
 * Android's Canvas paints them and then the text on white, and font metrics decide how the height
 * is split between bars and text.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

public class BarCodeUtils {

    /**
     * A CODE 128 bar code of the given size on white, with the content written centred underneath
     * at textSize px; the bars take the height left above the text.
     */
    public static Bitmap Create128DCode(String content, int width, int height, int textSize) throws WriterException {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Example: with height 100 and text taking 24 px, the bars get 76 px. The floor of 1 keeps
        // the bar height positive even when the text is as tall as the bitmap.
        int barHeight = Math.max(1, height - textHeight);

        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // No quiet zone is added by the writer, so the bars start at x 0.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, barHeight, hints);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint barPaint = new Paint();
        barPaint.setColor(Color.BLACK);
        // The writer may return a matrix wider than width when the code needs more modules than
        // there are pixels; columns past width are not drawn.
        int matrixWidth = Math.min(matrix.getWidth(), width);
        for (int x = 0; x < matrixWidth; x++) {
            // All rows of a one-dimensional matrix are the same, so row 0 is enough to read the
            // bars.
            if (matrix.get(x, 0)) {
                canvas.drawRect(x, 0, x + 1, barHeight, barPaint);
            }
        }
        // ascent is negative, so the baseline barHeight - ascent puts the top of the text right at
        // the bottom of the bars.
        canvas.drawText(content, width / 2f, barHeight - fm.ascent, textPaint);
        return bitmap;
    }
}
