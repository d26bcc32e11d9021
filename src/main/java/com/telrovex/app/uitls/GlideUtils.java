/*
 * Wraps Glide loads into ImageViews with placeholder and error drawables, plus a blocking load
 * that returns a decoded Bitmap. Most overloads start from the shared static options. Those that
 * change the drawables work on a clone, so the shared defaults stay as they are. Each ImageView
 * loader does nothing when the context is null.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * GlideUtils
 */

public class GlideUtils {

    /**
     * Shared defaults: the template placeholder serves both while loading and on error.
     */
    public static RequestOptions options = new RequestOptions()
            .error(R.drawable.bg_template_placeholder)
            .placeholder(R.drawable.bg_template_placeholder);

    public static void show(Context context, String url, ImageView img){
        if (context != null) {
            // SIZE_ORIGINAL loads the image at its own pixel size rather than scaling it to the
            // view.
            Glide.with(context).load(url).apply(options).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
        }
    }
    public static void show(Context context, String url, int image, ImageView img){
        if (context != null) {
            // The clone gets the custom error drawable, which keeps the shared options unchanged
            // for other callers.
            Glide.with(context).load(url).apply(options.clone().error(image)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
        }
    }
    public static void show(Context context,
                            String url,
                            int src,
                            int error,
                            ImageView img){

        if (context != null) {
            Glide.with(context).load(url).apply(options.clone().error(error).placeholder(src)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
        }
    }

    /**
     * Loads through the application instance, so the request is not tied to the given context's
     * lifecycle. That context is used only for the null check. DiskCacheStrategy.ALL keeps both
     * the source data and the transformed result on disk.
     */
    public static void showCache(Context context, String url, ImageView img){
        RequestOptions options_noTemp = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher);
        if (context != null) {
            Glide.with(PrintApplication.getInstance())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options_noTemp)
                    .error(R.mipmap.ic_launcher)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
        }
    }

    public static Bitmap loadBitmapFile(Context context, String url){
        // future.get blocks until Glide has fetched the file, so this must be called off the main
        // thread. It returns null when the load fails or is interrupted, or when BitmapFactory
        // cannot decode the file.
        FutureTarget<File> future = Glide.with(context).asFile().load(url).submit();

        Bitmap file = null;
        try {
            File fdata = future.get();
            String filePath = fdata.getAbsolutePath();
            file = BitmapFactory.decodeFile(filePath);
        } catch (ExecutionException e) {
            LogUtils.e(e);
        } catch (InterruptedException e) {
            LogUtils.e(e);
        }
        return file;
    }

    public static void showAndLogcatError(Context context, final String url, ImageView img){
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_template_placeholder)
                            .error(R.drawable.bg_template_placeholder)
                            .fitCenter())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
                            // 返回false才会显示错误图
                            Log.e("Glide", "Image load failed for URL: " + url, e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource) {


                            // Returning false lets Glide set the loaded drawable on the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(img);
        }
    }

    public static void show(Context context, String url, ImageView img, int width, int height, int error, int src){
        if (context != null) {
            Glide.with(context).load(url).apply(options.clone().override(width, height).error(error).placeholder(src)).into(img);
        }
    }

    public static void show(Context context, String url, ImageView img, int width, int height){
        if (context != null) {
            // Applies the requested size to the shared options object, with its default
            // placeholder and error drawable.
            Glide.with(context).load(url).apply(options.override(width, height)).into(img);
        }
    }
}
