// Stand-in for GPUImage 2.x (the served one needs EGL): Sobel edge detection on luminance, inverted, so edges are
// dark lines on white.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {

    public GPUImageSketchFilter() {
    }

    /**
     * This stub filters an ARGB int array on the CPU and keeps each pixel's alpha, whereas
     * GPUImage runs the filter as OpenGL shaders.
     */
    @Override
    public void applyTo(int[] pixels, int width, int height) {
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            lum[i] = (0.2125f * ((p >> 16) & 0xFF) + 0.7154f * ((p >> 8) & 0xFF) + 0.0721f * (p & 0xFF)) / 255f;
        }
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int down = Math.min(y + 1, height - 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                float tl = lum[up + left], t = lum[up + x], tr = lum[up + right];
                float l = lum[row + left], r = lum[row + right];
                float bl = lum[down + left], b = lum[down + x], br = lum[down + right];
                float h = -tl - 2 * l - bl + tr + 2 * r + br;
                float v = -bl - 2 * b - br + tl + 2 * t + tr;
                int g = clamp((1f - (float) Math.sqrt(h * h + v * v)) * 255f);
                pixels[row + x] = (pixels[row + x] & 0xFF000000) | (g << 16) | (g << 8) | g;
            }
        }
    }
}
