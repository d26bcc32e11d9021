/*
 * Converts and combines Android bitmaps for the tube editor and its print path. It decodes Base64
 * images, writes PNGs to the cache, and applies geometric transforms that each return a new bitmap
 * or, in a no-op case, the source itself. It reduces images to pure black and white by threshold
 * or dithering, all through the shared grey() luminance. DrawElement renders a label's printable
 * elements into print dots. Inputs are never modified, so a caller must not recycle a source when
 * the result may be that same object.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap operations of the tube editor and its print path: scaling, cropping, rotating, joining,
 * and reducing to the black and white a thermal head prints.
 */
public class BitmapUtils {

    /**
     * Ordered-dither thresholds 0 to 15, laid out so that neighbouring cells differ widely;
     * convertGreyImgByDither indexes it by the pixel's x and y modulo 4.
     */
    private static final int[][] BAYER_4 = {
            {0, 8, 2, 10},
            {12, 4, 14, 6},
            {3, 11, 1, 9},
            {15, 7, 13, 5}};

    /**
     * Size of the pixel data in bytes.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /**
     * Accepts plain Base64 or a data URL ("data:image/png;base64,..."); null when it does not
     * decode to an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Everything after the first "base64," is decoded, so any data URL header is dropped
        // whatever the image type; text without that marker is decoded whole.
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + "base64,".length()) : base64;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below; bytes that are valid Base64 but not an image make decodeByteArray return null
            // instead.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.e("BitmapUtils", e.getMessage());
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG under the given file name in the app's cache directory.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Context context = PrintApplication.getContext();
        // getExternalCacheDir is null when shared storage is unavailable, so the internal cache is
        // used then; an existing file of the same name is overwritten, and failures are only
        // logged, never returned.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", e.getMessage());
        }
    }

    /**
     * A copy at the given size, filtered.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Sizes below 1 are raised to 1, since a zero or negative size makes createScaledBitmap
        // throw.
        Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
        // createScaledBitmap can hand back the source itself when nothing changes; copying then
        // still gives the caller a separate, mutable ARGB_8888 bitmap.
        return result == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scaleMatrix(bitmap, width, height);
    }

    /**
     * Stretches the bitmap to width by height pixels.
     */
    public static Bitmap scaleMatrix(Bitmap bitmap, float width, float height) {
        // Below one pixel in either direction the source itself is returned, not a copy.
        if (bitmap == null || width < 1 || height < 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Float division gives the factors: 100 x 50 stretched to 200 x 25 scales by 2 and 0.5.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Turns the bitmap clockwise by the given degrees; 0 returns it unchanged.
     */
    public static Bitmap rotatingPicture(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including negatives such as -360, is a no-op and returns the source
        // itself.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps width
        // and height and other angles give a larger box.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Keeps the middle width by height pixels, cutting the rest equally from both sides.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Requested sizes are clamped to 1 through the source size. Example: 100 x 60 cropped to
        // 80 x 80 gives 80 x 60 starting at (10, 0); an odd leftover puts the extra pixel on the
        // right or bottom.
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /**
     * Keeps the leftmost width pixels.
     */
    public static Bitmap cropBitmapX(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        // The width is clamped to 1 through the source width, so a larger request keeps the whole
        // bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, Math.max(1, Math.min(width, bitmap.getWidth())), bitmap.getHeight());
    }

    /**
     * Keeps the top height pixels.
     */
    public static Bitmap cropBitmapY(Bitmap bitmap, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.max(1, Math.min(height, bitmap.getHeight())));
    }

    /**
     * Joins the two bitmaps side by side, first on the left.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second) {
        // Both bitmaps must be non-null; below the shorter one the result stays transparent, since
        // a new ARGB_8888 bitmap starts fully transparent.
        Bitmap result = Bitmap.createBitmap(first.getWidth() + second.getWidth(),
                Math.max(first.getHeight(), second.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth(), 0, null);
        return result;
    }

    /**
     * Joins the two bitmaps one above the other, first on top.
     */
    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second) {
        // Both bitmaps must be non-null; beside the narrower one the result stays transparent.
        Bitmap result = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()),
                first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    /**
     * Black where the grey value is below threshold, white elsewhere (transparent counts as
     * white); the result is width by height.
     */
    public static Bitmap convertToBMW(Bitmap bitmap, int width, int height, int threshold) {
        // Scales only when the size differs, so getPixels reads exactly width by height pixels;
        // the source is never changed.
        Bitmap source = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // With threshold 128, grey 127 turns black and 128 white; transparent pixels give 255
            // and so stay white for any threshold up to 255.
            pixels[i] = grey(pixels[i]) < threshold ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white by ordered (4 x 4 Bayer) dithering, which keeps grey areas as even patterns.
     */
    public static Bitmap convertGreyImgByDither(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // The limit runs from 8 to 248 over the 4 x 4 tile. A mid grey of 128 is below the
                // limit wherever the matrix value is 8 or more, so half of each tile turns black.
                int limit = (BAYER_4[y & 3][x & 3] * 16) + 8;
                pixels[i] = grey(pixels[i]) < limit ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white by Floyd-Steinberg error diffusion.
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The grey values are kept in their own array so that the spread error can push them
        // outside 0 to 255 without clamping; only the comparison with 128 reads them.
        int[] grey = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            grey[i] = grey(pixels[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int value = grey[i];
                int target = value < 128 ? 0 : 255;
                int error = value - target;
                pixels[i] = target == 0 ? Color.BLACK : Color.WHITE;
                // The error goes 7/16 right, 3/16 below left, 5/16 below and 1/16 below right,
                // onto pixels not yet visited in raster order; integer division truncates toward
                // zero. Example: grey 100 becomes black with error 100, adding 43, 18, 31 and 6.
                if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) grey[i + width - 1] += error * 3 / 16;
                    grey[i + width] += error * 5 / 16;
                    if (x + 1 < width) grey[i + width + 1] += error / 16;
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws the label's printable elements onto a canvas in print dots. Element positions are editor
     * pixels (with BaseDragYY.OUTER_MARGIN), so they are moved by the margin, multiplied by scale
     * and shifted by dtow, dtop millimetres.
     */
    public static void DrawElement(Canvas canvas, Label label, float scale, boolean isBW, float dtow, float dtop) {
        canvas.save();
        // Canvas transforms apply to drawn points in reverse order, so a point p lands at (p -
        // OUTER_MARGIN) * scale + offset * 8, where 8 is dots per millimetre. Example: x =
        // OUTER_MARGIN + 10 at scale 2 with dtow 1 lands on dot 28.
        canvas.translate(dtow * 8, dtop * 8);
        canvas.scale(scale, scale);
        canvas.translate(-BaseDragYY.OUTER_MARGIN, -BaseDragYY.OUTER_MARGIN);
        for (BaseElement element : label.Elements) {
            // Only elements whose isPrinter is exactly 1 are drawn; any other value is skipped.
            if (element.isPrinter != 1) {
                continue;
            }
            // Images are told whether to draw black and white; the other elements draw alike.
            if (element.type == 4) {
                element.draw(canvas, isBW);
            } else {
                element.draw(canvas);
            }
        }
        // Restoring undoes the translations and scale, so the caller's canvas state is left as it
        // was.
        canvas.restore();
    }

    /**
     * 0 black to 255 white; transparent pixels are white.
     */
    private static int grey(int color) {
        // Only fully transparent pixels are forced white; partly transparent ones are judged by
        // their colour alone.
        if (Color.alpha(color) == 0) {
            return 255;
        }
        // Weighted luminance of red, green and blue; the weights sum to 1, so the result stays
        // within 0 to 255.
        return (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
    }
}
