/*
 * Lets the user pick one image, from the gallery or the camera, after asking for camera and
 * media-read permissions.
 */
package com.telrovex.app.uitls;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.telrovex.app.module.a4print.utils.GlideEngine;
import com.telrovex.app.module.a4print.utils.ImageCompressEngine;
import com.telrovex.app.permission.PermissionUtils;

import java.util.List;

public class Ocr {
    private static final int PERMISSIONS_REQUEST_CODE = 0x01;

    /**
     * Opens the picker only when every requested permission is granted; a partial grant does
     * nothing. The picker shows images only, allows exactly one choice, offers a camera entry,
     * compresses the pick with ImageCompressEngine and loads thumbnails through Glide. The chosen
     * item returns to the _context activity's result under request code result.
     */
    public void takePhoto(Activity _context, int result) {

        PermissionUtils.requestCameraAndReadMediaPermission(_context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    PictureSelector.create(_context)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .setImageSpanCount(3)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isPreviewImage(true)
                            .isPreviewVideo(false)
                            .isPreviewVideo(false)
                            .isDisplayCamera(true)
                            .isSelectZoomAnim(true)
                            .setCompressEngine(new ImageCompressEngine())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isGif(false)
                            .isOpenClickSound(false)
                            .forResult(result);

                }
            }
        });

    }


}
