// Stand-in for the YK image-processing library (proprietary native code, not served): a plain
// threshold to black and white instead of the vendor's algorithms.
package com.ykintelligent.imageproc;

import android.graphics.Bitmap;

public final class YKImageProc {

    private YKImageProc() {
    }

    /** Turns a mutable bitmap black and white in place. */
    public static void printImageProcJava(Bitmap bitmap) {
        threshold(bitmap);
    }

    /** Turns a mutable bitmap black and white in place; the tuning values are not used here. */
    public static void printTextProcJava(Bitmap bitmap, int mode, float gamma, int level) {
        threshold(bitmap);
    }

    /** A black-and-white copy of {@code src}; {@code dst} and the options are not used here. */
    public static Bitmap tattoo_genHalftone(Bitmap src, Bitmap dst, boolean invert, boolean mirror, int level,
                                            boolean sharpen) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        threshold(out);
        return out;
    }

    private static void threshold(Bitmap bitmap) {
        if (bitmap == null || !bitmap.isMutable()) {
            return;
        }
        int w = bitmap.getWidth();
        int[] row = new int[w];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int c = row[x];
                boolean dark = (c >>> 24) >= 128 && ((c >> 16 & 0xFF) + (c >> 8 & 0xFF) + (c & 0xFF)) / 3 < 128;
                row[x] = dark ? 0xFF000000 : 0xFFFFFFFF;
            }
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
    }
}
