// Stand-in for GPUImage 2.x (the served one needs EGL): base filter, leaves the pixels as they are. Filters work on
// unpremultiplied ARGB ints; alpha is kept.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /** Filters the width x height ARGB pixels in place. */
    public void applyTo(int[] pixels, int width, int height) {
    }

    protected static int clamp(float v) {
        return v <= 0 ? 0 : v >= 255 ? 255 : Math.round(v);
    }

    protected static void applyColorMatrix(ColorMatrix colorMatrix, int[] pixels) {
        float[] m = colorMatrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
            pixels[i] = (p & 0xFF000000) | (nr << 16) | (ng << 8) | nb;
        }
    }
}
