/*
 * Lets the album picker library load pictures through Glide. Thumbnails come out as square,
 * centre-cropped bitmaps, and previews are fitted inside a given size at high priority.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhongjh.common.engine.ImageEngine;

/**
 * Image loading for the album picker, done by Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap() decodes a single still frame, so animated pictures show a static thumbnail.
        // override(resize, resize) makes Glide decode at that square size before cropping.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole picture visible at its own aspect ratio. HIGH priority lets
        // this request run ahead of queued lower-priority loads.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }
}
