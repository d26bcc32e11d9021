/*
 * Adapts PictureSelector's ImageEngine calls to Glide, with one shared instance serving every
 * call. Each method first checks the context through ActivityCompatHelper.assertValidRequest and
 * does nothing if it fails, so a load, pause or resume for a dead screen is dropped without error.
 */
package com.telrovex.app.module.a4print.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector image engine backed by Glide. Every load is skipped when the context belongs to
 * an activity that is finishing or destroyed, since Glide refuses such requests.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on first use by createGlideEngine and returned unchanged afterwards.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, under the class
     * lock, stops two first callers from each creating one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no override, Glide sizes the decode to the ImageView itself.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载指定最大宽高的图片
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override sets the requested decode size to maxWidth by maxHeight instead of the view's
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * 加载相册目录封面，180px 方图，8px 圆角
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The transforms apply in order: the image is cropped to a square first, then the corners
        // of that square are rounded.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /**
     * 加载图片列表缩略图，200px 方图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pausing and resuming affect every Glide request of that context, not only
        // PictureSelector's.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
