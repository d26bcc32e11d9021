/*
 * Builds the image filter presets offered to the user and renders a chosen filter onto a bitmap
 * with GPUImage. Both list builders create new filter objects on every call, pairing each with a
 * label from string resources in a fixed order. getFilterByType depends on the order of
 * getFilterList, because it picks a filter by its position there. applyFilter is the rendering
 * step: it takes any filter from these lists, or any other filter, and returns the filtered
 * bitmap.
 */
package com.telrovex.app.module.a4print.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrovex.app.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * Static helpers only; holds no state between calls.
 */
public class FilterUtils {
    /**
     * 获取所有滤镜效果列表
     * @param context 上下文
     * @return 滤镜列表
     */
    public static List<FilterItem> getFilterList(Context context) {
        // The order of items here is the index scheme used by getFilterByType: 0 original, 1
        // realistic writing, 2 grayscale, 3 sketch, 4 highlight.
        List<FilterItem> filterList = new ArrayList<>();
        
        // 原图效果
        filterList.add(new FilterItem(
            context.getString(R.string.original_drawing),
            new GPUImageFilter()
        ));
        
        // 一体练字效果 - 组合多个滤镜（灰度 + 对比度增强 + 锐化）
        List<GPUImageFilter> realisticFilters = new ArrayList<>();
        // 1. 灰度（去除颜色）
        realisticFilters.add(new GPUImageGrayscaleFilter());
        // 2. 对比度增强（增强墨水笔迹）
        realisticFilters.add(new GPUImageContrastFilter(1.3f));
        // 3. 锐化（增强笔触细节）
        realisticFilters.add(new GPUImageSharpenFilter(0.6f));
        // 组合滤镜
        GPUImageFilterGroup realisticFilter = new GPUImageFilterGroup(realisticFilters);
        // A filter group runs its filters in list order, so colour is removed before contrast and
        // sharpening act on the gray image.
        filterList.add(new FilterItem(
            context.getString(R.string.realistic_writing),
            realisticFilter
        ));
        
        // 黑白效果
        filterList.add(new FilterItem(
            context.getString(R.string.grayscale),
            new GPUImageGrayscaleFilter()
        ));
        
        // 素描效果
        filterList.add(new FilterItem(
            context.getString(R.string.sketch),
            new GPUImageSketchFilter()
        ));
        
        // 图片加亮 - 在灰度基础上提亮
        List<GPUImageFilter> brightFilters = new ArrayList<>();
        // Grayscale comes first, so the brightness lift of 0.3 is added to the gray values rather
        // than to each colour channel.
        brightFilters.add(new GPUImageGrayscaleFilter());
        brightFilters.add(new GPUImageBrightnessFilter(0.3f));
        GPUImageFilterGroup brightFilter = new GPUImageFilterGroup(brightFilters);
        filterList.add(new FilterItem(
            context.getString(R.string.image_highlight),
            brightFilter
        ));
        
        return filterList;
    }

    /**
     * 获取打印专用滤镜列表（7个滤镜）
     * @param context 上下文
     * @return 打印滤镜列表
     */
    public static List<FilterItem> getFilterListForPrint(Context context) {
        // Seven entries in display order. Several entries use the same filter type and value, but
        // each gets its own instance.
        List<FilterItem> filterList = new ArrayList<>();
        
        // 1. 增强（增加对比度）
        filterList.add(new FilterItem(
            context.getString(R.string.enhancement),
            new GPUImageContrastFilter(1.3f)
        ));
        
        // 2. 原稿（无滤镜）
        filterList.add(new FilterItem(
            context.getString(R.string.original_drawing),
            new GPUImageFilter()
        ));
        
        // 3. 清晰（增强锐化，使图像更清晰）
        filterList.add(new FilterItem(
            context.getString(R.string.sharpen),
            new GPUImageSharpenFilter(2f)
        ));
        
        // 4. 黑白（将图像转换为灰度图）
        filterList.add(new FilterItem(
            context.getString(R.string.black_and_white),
            new GPUImageGrayscaleFilter()
        ));
        
        // 5. 省墨（将图像转换为灰度图）
        filterList.add(new FilterItem(
            context.getString(R.string.save_ink),
            new GPUImageGrayscaleFilter()
        ));
        
        // 6. 粗野（轻微增加对比度）
        filterList.add(new FilterItem(
            context.getString(R.string.bulking),
            new GPUImageContrastFilter(1.1f)
        ));
        
        // 7. 灰色（将图像转换为灰度图）
        filterList.add(new FilterItem(
            context.getString(R.string.grayscale),
            new GPUImageGrayscaleFilter()
        ));
        
        // The list is new and mutable, and shares no filter instance with lists from earlier
        // calls.
        return filterList;
    }
    
    /**
     * 应用滤镜到Bitmap
     * @param context 上下文
     * @param bitmap 原始图片
     * @param filter 滤镜
     * @return 应用滤镜后的图片
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, GPUImageFilter filter) {
        // A new GPUImage is made per call, so no filter or image carries over from a previous
        // render.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(filter);
        // Returns a new rendered bitmap; the input bitmap is only set as the source.
        return gpuImage.getBitmapWithFilterApplied();
    }
    
    /**
     * 根据滤镜类型获取滤镜
     * @param context 上下文
     * @param filterType 滤镜类型
     * @return 滤镜
     */
    public static GPUImageFilter getFilterByType(Context context, int filterType) {
        // Rebuilds the whole list just to take one entry, so the returned filter is always a fresh
        // instance.
        List<FilterItem> filterList = getFilterList(context);
        // filterType must be 0 to 4; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return filterList.get(filterType).filter;
    }
    
    /**
     * 滤镜项
     */
    public static class FilterItem {
        /**
         * Display label resolved from resources when the list was built; it does not follow later
         * locale changes.
         */
        public String name;
        public GPUImageFilter filter;
        
        public FilterItem(String name, GPUImageFilter filter) {
            this.name = name;
            this.filter = filter;
        }
    }
}
