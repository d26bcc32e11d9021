/*
 * Shows a centered dialog that displays one bitmap given to the constructor, with a close control
 * that dismisses it. The bitmap is applied in onCreate, after the image view is looked up.
 */
package com.telrovex.app.module.a4print.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;

@SuppressLint("ViewConstructor")
public class PreviewImageDialog extends CenterPopupView {
    private ImageView ivImage;
    private ImageView ivClose;
    private Bitmap bitmap;

    public PreviewImageDialog(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.imageView);
        ivClose = findViewById(R.id.close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // The bitmap is set as given, with no scaling or copying here.
        ivImage.setImageBitmap(bitmap);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.preview_image_dialog;
    }
}
