// Stand-in for GPUImage 2.x (the served one needs EGL): 3x3 sharpen, centre * (1 + 4s) minus s times each of the four
// neighbours (s in -4..4, 0 = unchanged); edge pixels reuse their own row/column.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        int[] src = pixels.clone();
        float s = sharpness;
        float centre = 1 + 4 * s;
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int down = Math.min(y + 1, height - 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                int c = src[row + x];
                int l = src[row + left];
                int r = src[row + right];
                int t = src[up + x];
                int b = src[down + x];
                int out = c & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float v = centre * ((c >> shift) & 0xFF) - s * (((l >> shift) & 0xFF) + ((r >> shift) & 0xFF)
                            + ((t >> shift) & 0xFF) + ((b >> shift) & 0xFF));
                    out |= clamp(v) << shift;
                }
                pixels[row + x] = out;
            }
        }
    }
}
