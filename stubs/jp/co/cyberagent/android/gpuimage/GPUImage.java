// Stand-in for GPUImage 2.x (jp.co.cyberagent.android:gpuimage; the served one needs EGL/GLES, which the JVM host
// lacks): applies the filter to the image's pixels on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context is ignored here; GPUImage's constructor checks for OpenGL ES 2.0 support and
     * throws IllegalStateException without it.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter != null ? filter : new GPUImageFilter();
    }

    /** A new ARGB_8888 bitmap: the image with the current filter applied; null without an image. */
    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) return null;
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        filter.applyTo(pixels, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
