/*
 * Offers static, stateless helpers that turn a bitmap, Base64 text or file paths into a new
 * bitmap, string or file, so callers can chain them: scale, put on white, then threshold or dither
 * for the printer. All black-and-white converters share greyLevels, which flattens alpha onto
 * white before any threshold, so transparent areas never print. DrawElement renders a Label's
 * elements, plus their mirror copies through drawMirror, onto a canvas the caller supplies.
 * saveBitmapFile is the one writer into the cache's images folder, used by saveBitmap and
 * mergeTwoImagesToA4.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.widget.TextView;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Bitmap helpers for labels and printing: scaling, rotating, cropping, joining, black-and-white
 * conversion, Base64 and files. Methods return new bitmaps and leave their input untouched, except
 * rotatingPicture by 0° and the crops that have nothing to cut, which return the input itself.
 */
public class BitmapUtils {

    /**
     * A4 page at 200 dpi.
     */
    private static final int A4_WIDTH = 1654;
    private static final int A4_HEIGHT = 2339;

    /**
     * Accepts bare Base64 or a data URI. Returns null for null input, for malformed Base64
     * (logged), and for bytes that are not a decodable image, because decodeByteArray then yields
     * null.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // For example, "data:image/png;base64,AAAA" keeps only "AAAA". A string without the marker
        // is decoded whole.
        int comma = base64.indexOf("base64,");
        if (comma >= 0) {
            base64 = base64.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * PNG bytes as Base64 without line breaks; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so a round trip through base64ToBitmap
        // keeps every pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Memory the bitmap's pixels take, in bytes.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // This is the size of the allocation, which can exceed width times height times bytes per
        // pixel when the buffer was reused for a smaller image.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /**
     * Turns clockwise by degrees; a multiple of 360 returns the bitmap itself.
     */
    public static Bitmap rotatingPicture(Bitmap bitmap, int degrees) {
        // The modulo catches 0, 360, -360 and so on. Negative angles turn the picture
        // anticlockwise.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampled edges. At 90 or 270 degrees width and height swap, so
        // 200x50 becomes 50x200.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly width x height px (rounded), without keeping the aspect ratio.
     */
    public static Bitmap scaleMatrix(Bitmap bitmap, float width, float height) {
        // Rounding and then clamping to 1 keeps a zero size away from createBitmap, so a width of
        // 0.4 gives 1 px. The factors come from the rounded target, so 100x40 scaled to 49.6x20
        // ends at 50x20.
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Sizes below 1 are raised to 1 because createScaledBitmap rejects zero or negative
        // dimensions. The true flag turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 leaves each pixel's grey value and keeps alpha, so transparent areas stay
        // transparent, unlike greyLevels, which whitens them.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * The picture on an opaque white ground, so transparent parts print as paper.
     */
    public static Bitmap setWhiteBackground(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White is painted before the picture so drawBitmap blends over it by alpha: a
        // half-transparent pixel ends halfway to white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Inverts the colours (black becomes white), keeping transparency.
     */
    public static Bitmap convertAntWhite(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // Keeps the alpha byte and flips the RGB bits. For example, 0xFF000000 becomes
            // 0xFFFFFFFF, and 0x80123456 becomes 0x80EDCBA9.
            pixels[i] = (pixels[i] & 0xFF000000) | (~pixels[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Every pixel of exactly fromColor becomes toColor, e.g. (-1, 0) makes a white ground
     * transparent.
     */
    public static Bitmap convertBitmap(Bitmap bitmap, int fromColor, int toColor) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // The exact int comparison includes alpha, so a near-white 0xFFFEFEFE or a
            // semi-transparent white is not replaced.
            if (pixels[i] == fromColor) {
                pixels[i] = toColor;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white by a fixed threshold on the grey level (0-255) of the first width x height
     * px: darker than threshold is black, the rest and transparent parts are white.
     */
    public static Bitmap convertToBMW(Bitmap bitmap, int width, int height, int threshold) {
        // Width and height must fit inside the bitmap. Only the top-left area of that size is read
        // and returned.
        int[] grey = greyLevels(bitmap, width, height);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // With threshold 128, grey 127 becomes black and 128 white. Threshold 0 makes
            // everything white, and 256 makes everything black.
            pixels[i] = grey[i] < threshold ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 4x4 ordered-dither ranks 0 to 15. Neighbouring cells are far apart in rank, so the dots of a
     * grey area spread evenly.
     */
    private static final int[][] BAYER = {{0, 8, 2, 10}, {12, 4, 14, 6}, {3, 11, 1, 9}, {15, 7, 13, 5}};

    /**
     * Black and white with a 4x4 ordered dither, so grey areas keep their shade as dot density.
     */
    public static Bitmap convertGreyImgByDither(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] grey = greyLevels(bitmap, w, h);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // y & 3 and x & 3 tile the matrix over the image, and each rank maps to limit 8,
                // 24 … 248. Grey 100, for example, turns black wherever the limit is 104 or more,
                // which is ranks 6 to 15, so 10 of every 16 pixels are black. Grey below 8 is
                // always black, and 248 or above always white.
                int limit = (BAYER[y & 3][x & 3] * 16) + 8;
                pixels[y * w + x] = grey[y * w + x] < limit ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white with Floyd-Steinberg error diffusion, for photos.
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] grey = greyLevels(bitmap, w, h);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int old = grey[i];
                // Each pixel snaps to 0 or 255 at the midpoint, and its error is spread onto
                // pixels not yet visited, so the local average brightness is kept.
                int value = old < 128 ? 0 : 255;
                pixels[i] = value == 0 ? Color.BLACK : Color.WHITE;
                // For example, grey 100 prints black with error 100: right +43, lower-left +18,
                // below +31, lower-right +6 (7, 3, 5 and 1 sixteenths, integer-divided). Values
                // may leave 0 to 255 and are still compared correctly.
                int error = old - value;
                // The bounds checks keep error from wrapping into the next row's first pixel or
                // running past the last row.
                if (x + 1 < w) grey[i + 1] += error * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) grey[i + w - 1] += error * 3 / 16;
                    grey[i + w] += error * 5 / 16;
                    if (x + 1 < w) grey[i + w + 1] += error / 16;
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Grey level 0-255 of each pixel, transparent parts counted as white paper.
     */
    private static int[] greyLevels(Bitmap bitmap, int w, int h) {
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = Color.alpha(c);
            // Weights 0.299, 0.587 and 0.114 in thousandths, so pure red (255, 0, 0) gives 76.
            int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            // Blends onto white by alpha. Alpha 0 yields 255 whatever the colour, and black at
            // alpha 128 yields (0 + 255·127)/255 = 127.
            pixels[i] = (grey * a + 255 * (255 - a)) / 255;
        }
        return pixels;
    }

    /**
     * Keeps the centred width x height part; sizes larger than the bitmap are clamped.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        // Each axis is clamped to between 1 and the bitmap size. Cutting 300x100 to 200x200 keeps
        // columns 50 to 249 and all 100 rows.
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            // The input object itself is returned, so recycling the result also recycles the
            // source. The same holds for cropBitmapX, cropBitmapY and cropLeftPixels when they
            // have nothing to cut.
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /**
     * Keeps the leftmost width columns.
     */
    public static Bitmap cropBitmapX(Bitmap bitmap, int width) {
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        return w == bitmap.getWidth() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, w, bitmap.getHeight());
    }

    /**
     * Keeps the top height rows.
     */
    public static Bitmap cropBitmapY(Bitmap bitmap, int height) {
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        return h == bitmap.getHeight() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h);
    }

    /**
     * Drops count columns on the left.
     */
    public static Bitmap cropLeftPixels(Bitmap bitmap, int count) {
        if (count <= 0) {
            return bitmap;
        }
        // At least one column always stays, so a count of 15 on a 10 px wide bitmap leaves only
        // the rightmost column.
        int x = Math.min(count, bitmap.getWidth() - 1);
        return Bitmap.createBitmap(bitmap, x, 0, bitmap.getWidth() - x, bitmap.getHeight());
    }

    /**
     * Side by side, left to right, top-aligned on a transparent ground; a null picture is left out.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second) {
        return levelMosaicPictures(first, second, null);
    }

    /**
     * A null part adds no width or height. All three null gives a 1x1 transparent bitmap, because
     * createBitmap needs sizes of at least 1.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second, Bitmap third) {
        Bitmap[] parts = {first, second, third};
        int width = 0;
        int height = 0;
        for (Bitmap part : parts) {
            if (part != null) {
                width += part.getWidth();
                // Height is that of the tallest part, so shorter parts leave transparent space
                // below them: 100x40 and 60x80 give 160x80.
                height = Math.max(height, part.getHeight());
            }
        }
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int x = 0;
        for (Bitmap part : parts) {
            if (part != null) {
                // x advances by each drawn part's width, so parts touch without a gap and null
                // parts take no space.
                canvas.drawBitmap(part, x, 0, null);
                x += part.getWidth();
            }
        }
        return result;
    }

    /**
     * One above the other, left-aligned on a transparent ground; a null picture is left out.
     */
    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second) {
        return verticalMosaicPictures(first, second, null);
    }

    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second, Bitmap third) {
        Bitmap[] parts = {first, second, third};
        int width = 0;
        int height = 0;
        for (Bitmap part : parts) {
            if (part != null) {
                width = Math.max(width, part.getWidth());
                // Width is that of the widest part, so narrower parts leave transparent space to
                // their right: 100x40 and 60x80 give 100x120.
                height += part.getHeight();
            }
        }
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int y = 0;
        for (Bitmap part : parts) {
            if (part != null) {
                canvas.drawBitmap(part, 0, y, null);
                y += part.getHeight();
            }
        }
        return result;
    }

    /**
     * Measures and lays out a view that is not attached to a window, so it can be drawn onto a
     * canvas. The two values are measure specs.
     */
    public static void layoutView(TextView view, int widthMeasureSpec, int heightMeasureSpec) {
        // Call this before draw: an unattached view has zero size until it is measured and laid
        // out, and laying out at 0,0 uses exactly the measured size.
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the label's elements onto canvas, scaled by zoom (editor px to canvas px), together
     * with their mirror copies. When printing, elements marked as not printed are left out.
     */
    public static void DrawElement(Canvas canvas, Label label, float zoom, boolean isPrinting) {
        // save and restore bracket the scale, so the caller's canvas matrix is unchanged
        // afterwards while elements draw in editor pixels.
        canvas.save();
        canvas.scale(zoom, zoom);
        // Used only to place mirror copies: 8 times label.scale. With scale 2 it is 16, so a 40 mm
        // wide label spans 640 px.
        float pxPerMm = 8 * label.scale;
        for (Element element : label.elements) {
            // Any isPrinter value other than 1 counts as not printed. On screen every element is
            // drawn.
            if (isPrinting && element.isPrinter != 1) {
                continue;
            }
            element.draw(canvas, isPrinting);
            // mirrorLabelType 1 or 2 turns off per-element copies completely. Otherwise any
            // non-zero isMirror draws the copy right after its element, above it but beneath later
            // elements.
            if (element.isMirror != 0 && label.mirrorLabelType != 1 && label.mirrorLabelType != 2) {
                drawMirror(canvas, label, element, pxPerMm, isPrinting);
            }
        }
        canvas.restore();
    }

    /**
     * Mirror copy of one element, placed and turned as the editor shows it: types 1 and 3 reflect
     * through the label centre, 2 and 4 only top to bottom; 1 and 4 also turn it by 180 degrees.
     */
    private static void drawMirror(Canvas canvas, Label label, Element element, float pxPerMm, boolean isPrinting) {
        try {
            // The clone is moved and drawn, so the original element's fields stay as they were. A
            // clone failure only skips this copy and is logged.
            Element copy = element.clone();
            boolean central = element.isMirror == 1 || element.isMirror == 3;
            // Central types reflect left across the label width. On a 320 px wide label, an
            // element 60 px wide at left 20 lands at 320 - 60 - 20 = 240.
            copy.left = central ? label.Width * pxPerMm - element.width - element.left : element.left;
            // Top is always reflected across the label height, whatever the type.
            copy.top = label.Height * pxPerMm - element.height - element.top;
            // Cable labels add the tail length. Directions 1 and 2 move the copy down or up.
            // Directions 3 and 4 move it right or left, but only for central types, since the
            // others keep their left.
            if (label.isCableLabelInt == 1) {
                float tail = (float) (label.tailLengthDouble * pxPerMm);
                if (label.tailDirectionInt == 1) {
                    copy.top += tail;
                } else if (label.tailDirectionInt == 2) {
                    copy.top -= tail;
                } else if (label.tailDirectionInt == 3 && central) {
                    copy.left += tail;
                } else if (label.tailDirectionInt == 4 && central) {
                    copy.left -= tail;
                }
            }
            // Rotation flips only for types 1 and 4 at multiples of 90, so 270 becomes 90. Other
            // angles keep their rate.
            if ((element.isMirror == 1 || element.isMirror == 4) && element.rate % 90 == 0) {
                copy.rate = (element.rate + 180) % 360;
            }
            // init runs only after left, top and rate are final, so anything it derives from them
            // sees the mirrored values before draw.
            copy.init();
            copy.draw(canvas, isPrinting);
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Writes the bitmap into the cache directory under name (JPEG for .jpg/.jpeg names, PNG
     * otherwise) and returns the file, or null when writing fails.
     */
    public static File saveBitmapFile(Bitmap bitmap, String name) {
        // mkdirs does nothing when the folder already exists. A file with the same name is
        // overwritten.
        File dir = new File(PrintApplication.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, name);
        String lower = name.toLowerCase();
        // The extension check ignores case: "A.JPG" is JPEG, while "a.webp" or a name without an
        // extension is PNG.
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Keeps a copy of the bitmap under name for inspection (the last printed image); failures are
     * only logged.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap != null) {
            saveBitmapFile(bitmap, name);
        }
    }

    /**
     * Puts two pictures (e.g. the two sides of a card) one above the other on a white A4 page, each
     * fitted into its half, and returns the JPEG's path; "" when a picture cannot be read.
     */
    public static String mergeTwoImagesToA4(List<String> paths, Context context) {
        // The white page is painted first, so the JPEG, which has no alpha, shows white around the
        // pictures.
        Bitmap page = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        // The margin is 1654/12 = 137 px, and each half is 1169 px high, so each picture fits a
        // 1380x895 box.
        int margin = A4_WIDTH / 12;
        int half = A4_HEIGHT / 2;
        // Only the first two paths are used. With one path the lower half stays white, and with
        // none a blank page is still saved.
        for (int i = 0; i < 2 && i < paths.size(); i++) {
            Bitmap picture = TakePhotoUtil.getBitmapFromSd(context, paths.get(i));
            if (picture == null) {
                // One unreadable picture abandons the whole page, and nothing is saved.
                return "";
            }
            // The picture is fitted to the box keeping its aspect ratio, and small pictures are
            // enlarged too. A 4000x2000 picture gets min(0.345, 0.4475) = 0.345 and is drawn
            // 1380x690 at left 137, top 239.
            float scale = Math.min((A4_WIDTH - 2f * margin) / picture.getWidth(), (half - 2f * margin) / picture.getHeight());
            int w = Math.round(picture.getWidth() * scale);
            int h = Math.round(picture.getHeight() * scale);
            int left = (A4_WIDTH - w) / 2;
            // i * half moves the second picture into the lower half, and (half - h) / 2 centres
            // each picture vertically inside its half.
            int top = i * half + (half - h) / 2;
            canvas.drawBitmap(picture, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // The timestamped name keeps earlier pages from being overwritten, and the .jpg ending
        // makes saveBitmapFile write JPEG.
        File file = saveBitmapFile(page, "a4_" + System.currentTimeMillis() + ".jpg");
        return file == null ? "" : file.getAbsolutePath();
    }
}
