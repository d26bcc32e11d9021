/*
 * Scales a bitmap with a chosen filter. The two simple modes go straight to the platform scaler.
 * Box and Lanczos build a Kernel and pass it to resample, which turns the bitmap into ARGB ints,
 * runs resampleAxis across rows and then down columns, and wraps the result in a new ARGB_8888
 * bitmap. The source bitmap is not modified.
 */
package com.telrovex.app.uitls;

import android.graphics.Bitmap;

/**
 * Resampling used when a label image is scaled to the printer's dot size. The filters run on the
 * four ARGB channels, one axis after the other; when shrinking, each filter is widened by the
 * shrink factor so every source pixel counts.
 */
public class Smooth {

    public enum Algo {
        /**
         * Area average: each target pixel is the mean of the source pixels it covers.
         */
        BOX,
        BILINEAR,
        NEAREST_NEIGHBOR
    }

    public enum AlgoParametrized1 {
        /**
         * Windowed sinc; the parameter is the number of lobes a (at least 1).
         */
        LANCZOS
    }

    /**
     * A filter shape. weight gives the share of a source pixel at distance x in unwidened units.
     * support is the radius beyond which the weight is 0.
     */
    private interface Kernel {
        double weight(double x);

        double support();
    }

    public static Bitmap rescale(Bitmap src, int width, int height, Algo algo) {
        switch (algo) {
            case BILINEAR:
                return Bitmap.createScaledBitmap(src, width, height, true);
            case NEAREST_NEIGHBOR:
                return Bitmap.createScaledBitmap(src, width, height, false);
            default:
                // BOX is the default case. A weight of 1 within half a pixel of the centre gives a
                // plain average of the covered pixels.
                return resample(src, width, height, new Kernel() {
                    @Override
                    public double weight(double x) {
                        return Math.abs(x) <= 0.5 ? 1 : 0;
                    }

                    @Override
                    public double support() {
                        return 0.5;
                    }
                });
        }
    }

    public static Bitmap rescale(Bitmap src, int width, int height, AlgoParametrized1 algo, double param) {
        final double a = Math.max(1, param);
        return resample(src, width, height, new Kernel() {
            @Override
            public double weight(double x) {
                // x == 0 is handled separately because the formula below divides by px * px. The
                // limit of the formula at 0 is 1.
                if (x == 0) {
                    return 1;
                }
                if (Math.abs(x) >= a) {
                    return 0;
                }
                double px = Math.PI * x;
                // This is sinc(x) times sinc(x/a) written out: sin(pi x)/(pi x) times sin(pi
                // x/a)/(pi x/a), which equals a sin(pi x) sin(pi x/a) / (pi x)^2.
                return a * Math.sin(px) * Math.sin(px / a) / (px * px);
            }

            @Override
            public double support() {
                return a;
            }
        });
    }

    private static Bitmap resample(Bitmap src, int width, int height, Kernel kernel) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        // Rows first (sw -> width), then columns (sh -> height).
        int[] rows = resampleAxis(in, sw, sh, width, kernel, true);
        int[] out = resampleAxis(rows, width, sh, height, kernel, false);
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Resizes one axis of a row-major w by h ARGB array to target samples and keeps the other
     * axis. When horizontal is true each line is a row and the width changes; otherwise each line
     * is a column and the height changes.
     */
    private static int[] resampleAxis(int[] in, int w, int h, int target, Kernel kernel, boolean horizontal) {
        int srcLen = horizontal ? w : h;
        int lines = horizontal ? h : w;
        int outW = horizontal ? target : w;
        int[] out = new int[horizontal ? target * h : w * target];
        // Example: shrinking 300 px to 100 px gives scale 1/3 and stretch 3. The box support of
        // 0.5 then grows to 1.5 source pixels.
        double scale = (double) target / srcLen;
        double stretch = scale < 1 ? 1 / scale : 1;
        double support = kernel.support() * stretch;
        for (int t = 0; t < target; t++) {
            // Pixel centres sit at +0.5. In the example, t = 0 maps to centre 1.5, so the window
            // is 0..3: pixels 0, 1 and 2 get weight 1 and pixel 3 gets 0.
            double center = (t + 0.5) / scale;
            // The window is clamped to the image, so edge pixels just have fewer taps. Because the
            // weights are later divided by their sum, the clamping does not darken the edges.
            int from = Math.max(0, (int) Math.floor(center - support));
            int to = Math.min(srcLen - 1, (int) Math.ceil(center + support));
            double[] weights = new double[to - from + 1];
            double sum = 0;
            for (int s = from; s <= to; s++) {
                double wgt = kernel.weight((s + 0.5 - center) / stretch);
                weights[s - from] = wgt;
                sum += wgt;
            }
            // If every weight in the window is zero, the nearest source pixel is copied instead,
            // so the division below never divides by zero.
            if (sum == 0) {
                int nearest = Math.min(srcLen - 1, (int) center);
                from = nearest;
                weights = new double[]{1};
                sum = 1;
            }
            for (int line = 0; line < lines; line++) {
                double a = 0, r = 0, g = 0, b = 0;
                for (int k = 0; k < weights.length; k++) {
                    int s = from + k;
                    int c = horizontal ? in[line * w + s] : in[s * w + line];
                    double wgt = weights[k];
                    // The unsigned shift >>> keeps alpha in 0..255 when the top bit is set. The
                    // other channels are masked to 8 bits.
                    a += wgt * (c >>> 24);
                    r += wgt * ((c >> 16) & 0xFF);
                    g += wgt * ((c >> 8) & 0xFF);
                    b += wgt * (c & 0xFF);
                }
                // Dividing by sum normalises the weights. Negative Lanczos lobes can overshoot the
                // channel range, and clamp brings the result back into 0..255.
                int color = clamp(a / sum) << 24 | clamp(r / sum) << 16 | clamp(g / sum) << 8 | clamp(b / sum);
                if (horizontal) {
                    out[line * outW + t] = color;
                } else {
                    out[t * outW + line] = color;
                }
            }
        }
        return out;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
