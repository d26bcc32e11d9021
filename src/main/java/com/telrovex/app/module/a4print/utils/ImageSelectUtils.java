/*
 * Lets the user pick images from the gallery, crop an image, and apply brightness, contrast and
 * saturation adjustments with GPUImage. selectImage first requests read permission, then opens the
 * picker with a custom compress engine. That engine resizes every chosen image on a thread pool
 * and reports all results together on the main thread, in the order the images were chosen.
 * startCrop starts a crop into a new cache file. The applyAdjust overloads turn slider progress
 * values into filter strengths and return a rendered bitmap.
 */
package com.telrovex.app.module.a4print.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * 图片选择工具类
 * 封装 PictureSelector 图片选择逻辑
 */
public class ImageSelectUtils {
    /**
     * 启动图片选择器
     *
     * @param context      Activity实例
     */
    public static void selectImage(Activity context, int maxSelectNum, int minSelectNum, int printType) {
        // The picker opens only when every requested permission is granted; on partial or no grant
        // nothing happens.
        PermissionUtils.requestReadImagePermission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    // The selection returns to the activity under request code PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(context)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(maxSelectNum)
                            .setMinSelectNum(minSelectNum)
                            .setImageSpanCount(4)
                            .setCompressEngine(new CompressFileEngine() {
                                // The picker passes the chosen URIs and a callback that maps each
                                // source string to its output path. Here it is answered once,
                                // after all images are processed.
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {

                                    // 1. 初始化线程池：线程数 = CPU核心数
                                    int cpuCoreCount = Runtime.getRuntime().availableProcessors();
                                    // The pool size is fixed at the core count, and extra tasks
                                    // wait in the unbounded queue. For example, with 8 cores and
                                    // 20 images, 8 run at once and 12 wait.
                                    ExecutorService executor = new ThreadPoolExecutor(
                                            cpuCoreCount, cpuCoreCount, // 核心数和最大数一致，不扩容
                                            0L, TimeUnit.MILLISECONDS,
                                            new LinkedBlockingQueue<>(), // 任务队列（无界）
                                            new ThreadPoolExecutor.DiscardPolicy()
                                    );

                                    // 2. 初始化核心变量
                                    final File cacheFile = new File(context.getExternalFilesDir(null), "print");
                                    // The result of mkdirs is not checked; an existing directory
                                    // is simply reused.
                                    cacheFile.mkdirs();
                                    final int totalTask = source.size();
                                    // A countdown rather than a counter. The task that brings it
                                    // to zero is the last to finish, whatever order the tasks
                                    // complete in. With an empty source no task runs, so it never
                                    // reaches zero and no callback is made.
                                    final AtomicInteger finishCount = new AtomicInteger(totalTask);
                                    // Results are keyed by input index, because tasks finish out
                                    // of order and several threads write here at once.
                                    final ConcurrentHashMap<Integer, String> resultMap = new ConcurrentHashMap<>();

                                    // 3. 遍历任务，丢进线程池
                                    for (int i = 0; i < totalTask; i++) {
                                        // Copies the loop values into effectively final locals so
                                        // the lambda can capture them.
                                        final int index = i;
                                        final Uri uri = source.get(i);

                                        executor.execute(() -> {
                                            try {
                                                // 核心压缩逻辑

                                                String compressPath = printType == 1 ?
                                                        A4PrintBitmapUtils.compressBitmapByMaxWH(context, uri, 1680, 2376, cacheFile) :
                                                        A4PrintBitmapUtils.compressBitmapByWHAndWhiteBg(context, uri, 1680, 2376, cacheFile);
                                                resultMap.put(index, compressPath);
                                            } catch (Exception e) {
                                                // A failed image still gets an entry (an empty
                                                // string), so its index is present when the results
                                                // are collected.
                                                resultMap.put(index, "");
                                                TubeToast.debugShow("图片压缩失败" + e.getMessage());
                                                LogUtils.e("图片压缩失败：index=" + index, e);
                                            }

                                            // 4. 最后一个任务完成，批量回调主线程
                                            if (finishCount.decrementAndGet() == 0) {
                                                // No more tasks will be submitted, so the pool can
                                                // stop its threads once this last task returns.
                                                executor.shutdown();
                                                // The callback is posted to the main looper, so the
                                                // picker receives all results on the UI thread
                                                // rather than on a pool thread.
                                                new Handler(Looper.getMainLooper()).post(() -> {
                                                    // 把Map转成input的顺序列表（保证顺序）
                                                    List<String> orderResult = IntStream.range(0, totalTask)
                                                            .mapToObj(resultMap::get)
                                                            .collect(Collectors.toList());

                                                    // Pairs each source URI string with the output path
                                                    // at the same index. For example, if image 2
                                                    // finishes first, it is still reported third.
                                                    for (int j = 0; j < totalTask; j++) {
                                                        String sourceStr = source.get(j).toString();
                                                        String outputStr = orderResult.get(j);
                                                        call.onCallback(sourceStr, outputStr);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            })
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isDisplayCamera(true)
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    /**
     * 启动裁剪Activity
     */
    public static void startCrop(Activity activity, Uri sourceUri) {
        // 创建目标URI
        String cropFileName = "cropped_" + System.currentTimeMillis() + ".png";
        // The millisecond timestamp in the name gives each crop its own file, so an earlier crop
        // is not overwritten.
        File cropFile = new File(activity.getCacheDir(), cropFileName);
        Uri destinationUri = Uri.fromFile(cropFile);

        // 设置裁剪选项
        UCrop.Options options = new UCrop.Options();

        // 自由裁剪模式
        options.setFreeStyleCropEnabled(true);

        // 设置PNG格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(40);

        // 启动UCrop
        UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(activity);
    }

    /**
     * 初始化GPUImage并加载图片
     */
    public static GPUImage initGPUImage(Context context, Bitmap sourceBitmap) {
        // Sets only the source image; callers choose the filter later, as the three-argument
        // applyAdjust does.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(sourceBitmap);
        return gpuImage;
    }

    public static Bitmap applyAdjust(Context context, Bitmap sourceBitmap, int progressBrightness, int progressContrast, int progressSaturation) {
        // Wraps the bitmap in a new GPUImage and hands it to the GPUImage overload, so no
        // adjustment state is shared between calls.
        return applyAdjust(initGPUImage(context, sourceBitmap), progressBrightness, progressContrast, progressSaturation);
    }

    public static Bitmap applyAdjust(Context context, Bitmap sourceBitmap, int progressContrast) {
        // 创建GPUImage
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(sourceBitmap);

        // 进度换算为对比度：进度 0 对应 0.5，每 50 进度增加 1.5
        float contrastValue = progressContrast / 50.0f * 1.5f + 0.5f;

        // Contrast is the only filter here; brightness and saturation are left unchanged.
        gpuImage.setFilter(new GPUImageContrastFilter(contrastValue));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Only nonzero adjustments become filters. When there are several, they are chained in the
     * order brightness, contrast, saturation. setFilter replaces any filter already on the
     * GPUImage, so each call renders the loaded image with just these settings.
     */
    public static Bitmap applyAdjust(GPUImage gpuImage, int progressBrightness, int progressContrast, int progressSaturation) {
        List<GPUImageFilter> filterList = new ArrayList<>();

        if (progressBrightness != 0){
            // 亮度：0 为原图
            filterList.add(new GPUImageBrightnessFilter(progressBrightness / 10.0f));
        }

        if (progressContrast != 0){
            // 对比度：1.0 为原图
            filterList.add(new GPUImageContrastFilter(1.0f + progressContrast / 10.0f));
        }

        if (progressSaturation != 0){
            // 饱和度：1.0 为原图
            filterList.add(new GPUImageSaturationFilter(1.0f + progressSaturation / 10.0f));
        }

        final GPUImageFilter gpuImageFilter;
        if (filterList.size() == 1) {
            // A single filter is used directly, with no group around it.
            gpuImageFilter = filterList.get(0);
        } else if (filterList.size() > 1) {
            gpuImageFilter = new GPUImageFilterGroup(filterList);
        } else {
            // With all three at zero a plain pass-through filter is set, so the image renders
            // unadjusted.
            gpuImageFilter = new GPUImageFilter();
        }

        // Rendering uses the bitmap loaded when the GPUImage was set up, so adjustments do not
        // stack across calls.
        gpuImage.setFilter(gpuImageFilter);
        return gpuImage.getBitmapWithFilterApplied();
    }
}
