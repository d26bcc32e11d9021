/*
 * Decodes an image from a Uri and scales it to fit a maximum box, either keeping the fitted size
 * or centring it on a white canvas of exactly the target size. Each mode has a file-writing
 * overload that calls the Bitmap overload, writes a JPEG into tempDir and returns its path. Each
 * Bitmap overload picks ImageDecoder on API 29 and above, and on older versions uses BitmapFactory
 * with a power-of-two inSampleSize followed by a Matrix scale. A Uri whose bounds or pixels cannot
 * be read ends in an IOException.
 */
package com.telrovex.app.module.a4print.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class A4PrintBitmapUtils {
    /**
     * 压缩图片，并保存到临时文件夹中的新文件
     *
     * @return 新文件的绝对路径
     * @throws IOException 如果输入输出流出错
     */
    public static String compressBitmapByMaxWH(Context ctx, Uri uri, int maxWidth, int maxHeight, File tempDir) throws IOException {
        // The return value of mkdirs is ignored; if the directory is missing, FileOutputStream
        // throws and the IOException propagates.
        tempDir.mkdirs();
        Bitmap result = compressBitmapByMaxWH(ctx.getContentResolver(), uri, maxWidth, maxHeight);
        // The name combines the current time in milliseconds with the Uri hash, so repeated calls
        // for one Uri normally get distinct files.
        String fileName = System.currentTimeMillis() + "_" + uri.hashCode() + ".jpg";
        File dest = new File(tempDir, fileName);
        try (FileOutputStream out = new FileOutputStream(dest)) {
            // JPEG at quality 100; JPEG keeps no alpha channel.
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Recycling in finally frees the bitmap even when the write throws.
            if (result != null) {
                result.recycle();
            }
        }
        return dest.getAbsolutePath();
    }

    public static Bitmap compressBitmapByMaxWH(ContentResolver cr, Uri uri, int maxWidth, int maxHeight) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return decodeApi29ByMaxWH(cr, uri, maxWidth, maxHeight);
        } else {
            return decodeByMaxWH(cr, uri, maxWidth, maxHeight);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Bitmap decodeApi29ByMaxWH(ContentResolver contentResolver, Uri uri, int maxWidht, int maxHeight) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
        // The scale is the smaller of the two ratios, so the image fits inside the box and can
        // also be enlarged. For example, 4000×3000 into 1680×2376 gives ratios 0.42 and 0.792, so
        // the target size is 1680×1260.
        return ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            int width = info.getSize().getWidth();
            int height = info.getSize().getHeight();
            float widthScale = maxWidht / (float) width;
            float heightScale = maxHeight / (float) height;
            float scale = Math.min(widthScale, heightScale);
            decoder.setTargetSize(Math.round(width * scale), Math.round(height * scale));
            decoder.setMutableRequired(false);
        });
    }

    private static Bitmap decodeByMaxWH(ContentResolver contentResolver, Uri uri, int maxWidth, int maxHeight) throws IOException {
        // 第一次读取，获取宽高，不真实读取加载，防止oom
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass reads the dimensions without allocating pixels. The stream is opened
        // twice because this pass consumes the first one.
        options.inJustDecodeBounds = true;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int widthSize = options.outWidth;
        int heightSize = options.outHeight;
        if (widthSize > 0 && heightSize > 0) {
            // 缩小的尺寸约束，如果direct直接读全部的话， 大概率直接oom，大图解析成Bitmap本身就占用巨量的内存
            int DIRECT_DECODE_SIZE = 4096;
            // Sampling only trims very large images. For example, 10000×6000 gives max(2, 1) = 2
            // and a sample size of 2, so the decode is 5000×3000. 13000 wide gives 3, which
            // highestOneBit lowers to 2. Anything under 4096 on both sides gives 0, which is
            // clamped to 1.
            int maxNeedSize = Math.max(widthSize / DIRECT_DECODE_SIZE, heightSize / DIRECT_DECODE_SIZE);
            int inSimpleSize = Integer.highestOneBit(maxNeedSize);
            options.inSampleSize = inSimpleSize >= 1 ? inSimpleSize : 1;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Turns off density scaling so the decoded size depends only on inSampleSize.
            options.inScaled = false;
            Bitmap bitmap;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null) {
                // 按图片真实的宽高计算缩放比例
                float widthFactor = maxWidth / (float) bitmap.getWidth();
                float heightFactor = maxHeight / (float) bitmap.getHeight();
                // The exact fit is applied here after the coarse sampling, and it can enlarge the
                // image as well as shrink it.
                float factor = Math.min(widthFactor, heightFactor);
                // A factor of exactly 1 means one side already matches the box, so the decoded
                // bitmap is returned without a copy.
                if (factor == 1.0f) {
                    return bitmap;
                }
                Matrix matrix = new Matrix();
                matrix.setScale(factor, factor);
                // 矩阵缩放bitmap
                Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // 原始的Bitmap回收
                bitmap.recycle();
                return result;
            } else {
                // decodeStream returned null even though bounds were read, for example for data it
                // cannot decode.
                throw new IOException("decode fail");
            }
        } else {
            // Zero or negative bounds mean the stream was not a readable image.
            throw new IOException("read bitmap bounds fail");
        }

    }


    /**
     * 对图片进行缩放，并填充满目标尺寸，缺失的地方填充白色。
     *
     * @param ctx      上下文
     * @param uri      图片文件的Uri
     * @param dstWidth 目标图片宽度
     * @param dstHeight 目标图片高度
     * @param tempDir  临时文件夹
     * @return 缩放并填充后的图片文件绝对路径
     * @throws IOException 如果输入输出流出错
     */
    public static String compressBitmapByWHAndWhiteBg(Context ctx, Uri uri, int dstWidth, int dstHeight, File tempDir) throws IOException {
        // Works like the fit-only version, except that the written image always measures exactly
        // dstWidth×dstHeight.
        tempDir.mkdirs(); // 创建临时文件夹（如果不存在）

        Bitmap result = compressBitmapByWHAndWhiteBg(ctx.getContentResolver(), uri, dstWidth, dstHeight); // 获取缩放并填充后的位图
        String fileName = System.currentTimeMillis() + "_" + uri.hashCode() + ".jpg"; // 生成唯一的文件名
        File dest = new File(tempDir, fileName); // 创建目标文件
        try (FileOutputStream out = new FileOutputStream(dest)) {
            result.compress(Bitmap.CompressFormat.JPEG, 100, out); // 将位图写入目标文件
        } finally {
            if (result != null) {
                result.recycle(); // 回收位图资源
            }
        }
        return dest.getAbsolutePath(); // 返回目标文件的绝对路径
    }


    public static Bitmap compressBitmapByWHAndWhiteBg(ContentResolver cr, Uri uri, int dstWidth, int dstHeight) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return decodeApi29ByWHAndWhiteBg(cr, uri, dstWidth, dstHeight); // Android 10及以上版本，使用较新的解码方法
        } else {
            return decodeByWHAndWhiteBg(cr, uri, dstWidth, dstHeight); // 低版本Android，使用兼容的解码方法
        }
    }

    /**
     * 对 Android 10 及以上版本的图片进行解码、缩放，并填充满目标尺寸，缺失的地方填充白色。
     *
     * @param contentResolver ContentResolver
     * @param uri             图片文件的Uri
     * @param dstWidth         目标图片宽度
     * @param dstHeight        目标图片高度
     * @return 缩放并填充后的位图
     * @throws IOException 如果输入输出流出错
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Bitmap decodeApi29ByWHAndWhiteBg(ContentResolver contentResolver, Uri uri, int dstWidth, int dstHeight) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri); // 创建图像解码源
        // The decoded bitmap fits inside the target and is centred next. For example, 1000×500
        // into 1680×2376 gives the smaller scale 1.68, so the image is 1680×840 drawn at y offset
        // (2376 − 840) / 2 = 768.
        Bitmap srcBitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            int width = info.getSize().getWidth();
            int height = info.getSize().getHeight();
            // 按比例计算缩放，使图片适应目标尺寸（也可放大）
            float wScale = dstWidth / (float) width;
            float hScale = dstHeight / (float) height;
            float scale = Math.min(wScale, hScale);
            decoder.setTargetSize(Math.round(width * scale), Math.round(height * scale));
            // 不开启硬件加速，使用软件分配
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
            // Lets the decoder choose a lower-memory pixel format when possible.
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
            decoder.setMutableRequired(false);
        });
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888); // 创建目标位图
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawColor(Color.WHITE); // 填充白色背景
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Offsets are taken from the decoded size, which may differ by a pixel from the exact
        // scaled size because of rounding.
        canvas.drawBitmap(srcBitmap, (dstWidth - srcBitmap.getWidth()) / 2f, (dstHeight - srcBitmap.getHeight()) / 2f, paint); // 在目标位图中心位置绘制源位图
        srcBitmap.recycle(); // 回收源位图资源

        return dstBitmap;
    }

    /**
     * 对图片进行缩放，并填充满目标尺寸，缺失的地方填充白色。
     *
     * @param contentResolver ContentResolver
     * @param uri             图片文件的Uri
     * @param dstWidth         目标图片宽度
     * @param dstHeight        目标图片高度
     * @return 缩放并填充后的位图
     * @throws IOException 如果输入输出流出错
     */
    private static Bitmap decodeByWHAndWhiteBg(ContentResolver contentResolver, Uri uri, int dstWidth, int dstHeight) throws IOException {
        // 第一次读取，获取图片原始宽高，不真实读取加载防止 OOM
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        try (InputStream in = contentResolver.openInputStream(uri);) {
            BitmapFactory.decodeStream(in, null, op);
        }
        // 图片原始宽高
        int width = op.outWidth;
        int height = op.outHeight;
        if (width > 0 && height > 0) {
            // 缩小的尺寸约束，如果直接读全部的话，很可能会导致 OOM 异常
            int maxTargetDimension = 4096;
            // Uses the same power-of-two sampling as decodeByMaxWH: under 4096 on both sides gives
            // a sample size of 1.
            int amount = Math.max(width / maxTargetDimension, height / maxTargetDimension);
            int simpleSize = Integer.highestOneBit(amount);
            op.inSampleSize = simpleSize >= 1 ? simpleSize : 1;
            op.inJustDecodeBounds = false;
            op.inPreferredConfig = Bitmap.Config.ARGB_8888;
            op.inScaled = false;
            Bitmap srcBitmap;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                srcBitmap = BitmapFactory.decodeStream(in, null, op); // 解码读取图片
            }
            if (srcBitmap != null) {
                Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888); // 创建目标位图
                Canvas canvas = new Canvas(dstBitmap);
                canvas.drawColor(Color.WHITE); // 填充白色背景
                Matrix matrix = null;
                // For example, a sampled 2000×1000 into 1680×2376 gives min(0.84, 2.376) = 0.84,
                // so it is drawn at 1680×840 shifted down by 768.
                float scale = Math.min(dstWidth / (float) srcBitmap.getWidth(), dstHeight / (float) srcBitmap.getHeight()); // 计算缩放比例
                // With a scale of exactly 1 the matrix stays null and the bitmap is drawn at the
                // top-left corner.
                if (scale != 1.0f) {
                    matrix = new Matrix();
                    matrix.setScale(scale, scale); // 设置矩阵的缩放比例
                    matrix.postTranslate((dstWidth - (int) (srcBitmap.getWidth() * scale)) / 2f, (dstHeight - (int) (srcBitmap.getHeight() * scale)) / 2f); // 设置缩放后的平移量
                }
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(srcBitmap, matrix, paint); // 绘制缩放并填充后的图片
                srcBitmap.recycle(); // 回收源位图资源
                return dstBitmap;
            } else {
                throw new IOException("decode fail"); // 解码失败，抛出IO异常
            }
        } else {
            throw new IOException("read bitmap bounds fail"); // 读取图片尺寸失败，抛出IO异常
        }
    }

}
