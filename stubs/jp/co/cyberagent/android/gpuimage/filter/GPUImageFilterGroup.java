// Stand-in for GPUImage 2.x (the served one needs EGL): applies its filters one after another, in list order.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters != null ? new ArrayList<>(filters) : new ArrayList<>();
    }

    @Override
    public void applyTo(int[] pixels, int width, int height) {
        for (GPUImageFilter f : filters) f.applyTo(pixels, width, height);
    }
}
