// Stand-in for GPUImage 2.x (the served one needs EGL): each pixel becomes its luminance.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);
        applyColorMatrix(m, pixels);
    }
}
