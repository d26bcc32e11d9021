/*
 * Binds the scan screen's layout, whose root is a RelativeLayout, to typed references for two
 * image buttons, a back image and a ZBarView scanner widget. The inflate overloads build the tree
 * from R.layout.activity_scan_code_modeling and call bind. bind finds four children by ID, reuses
 * the root as llScanCodeModeling, and throws at the first missing one, so a returned instance has
 * every field set.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;

public final class ActivityScanCodeModelingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imgBtnAlbum;

    @NonNull
    public final ImageButton imgBtnFlashlight;

    @NonNull
    public final ImageView ivBack;

    /**
     * Despite the ll prefix, this is the RelativeLayout root itself, the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout llScanCodeModeling;

    /**
     * Declared as ZBarView, so a view with this ID of another class makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final ZBarView zxZxingView;

    private ActivityScanCodeModelingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgBtnAlbum,
            @NonNull ImageButton imgBtnFlashlight, @NonNull ImageView ivBack,
            @NonNull RelativeLayout llScanCodeModeling, @NonNull ZBarView zxZxingView) {
        this.rootView = rootView;
        this.imgBtnAlbum = imgBtnAlbum;
        this.imgBtnFlashlight = imgBtnFlashlight;
        this.ivBack = ivBack;
        this.llScanCodeModeling = llScanCodeModeling;
        this.zxZxingView = zxZxingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when asked, before bind
     * runs; if bind throws, the root stays attached.
     */
    @NonNull
    public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_code_modeling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCodeModelingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.img_btn_album;
            ImageButton imgBtnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnAlbum == null) {
                break missingId;
            }

            id = R.id.img_btn_flashlight;
            ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnFlashlight == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Cast instead of looked up; rootView must be a RelativeLayout, or this line throws.
            RelativeLayout llScanCodeModeling = (RelativeLayout) rootView;

            id = R.id.zx_zxing_view;
            ZBarView zxZxingView = ViewBindings.findChildViewById(rootView, id);
            if (zxZxingView == null) {
                break missingId;
            }

            return new ActivityScanCodeModelingBinding((RelativeLayout) rootView, imgBtnAlbum, imgBtnFlashlight, ivBack,
                    llScanCodeModeling, zxZxingView);
        }
        // Example: if img_btn_album is present but img_btn_flashlight is absent, id still holds
        // R.id.img_btn_flashlight here, so the message names that ID, and iv_back and
        // zx_zxing_view are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
