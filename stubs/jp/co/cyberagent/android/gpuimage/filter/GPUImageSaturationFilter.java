// Stand-in for GPUImage 2.x (the served one needs EGL): mixes each pixel with its luminance (0 = grey, 1 = unchanged).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        applyColorMatrix(m, pixels);
    }
}
