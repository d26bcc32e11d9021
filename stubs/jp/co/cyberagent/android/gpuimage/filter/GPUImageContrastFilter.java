// Stand-in for GPUImage 2.x (the served one needs EGL): contrast around mid grey, (c - 0.5) * contrast + 0.5
// (0..4, 1 = unchanged).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        float c = contrast;
        float t = 127.5f * (1 - c);
        applyColorMatrix(new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}), pixels);
    }
}
