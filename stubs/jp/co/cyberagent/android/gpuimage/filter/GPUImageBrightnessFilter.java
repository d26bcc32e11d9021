// Stand-in for GPUImage 2.x (the served one needs EGL): adds brightness (-1..1, 0 = unchanged) to each channel.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        float t = brightness * 255f;
        applyColorMatrix(new ColorMatrix(new float[]{
                1, 0, 0, 0, t,
                0, 1, 0, 0, t,
                0, 0, 1, 0, t,
                0, 0, 0, 1, 0}), pixels);
    }
}
