/*
 * Saves a bitmap to the shared image collection through MediaStore. It inserts an entry, writes
 * the JPEG into that entry's stream and shows a toast for the outcome; if writing fails, it
 * removes the entry again.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.telrovex.app.R;
import com.telrovex.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStream;

public class MediaUtils {

    /**
     * Adds the bitmap to the gallery as a JPEG (under Pictures from Android 10) and tells the user
     * whether it worked.
     */
    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null || bitmap.isRecycled()) {
            TubeToast.show(R.string.save_failed);
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, so repeated saves get different
        // names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10; earlier versions leave the placement to the
        // system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            TubeToast.show(R.string.save_failed);
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream and a failed compress take the same failure path as an I/O error.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
            TubeToast.show(R.string.save_succ);
        } catch (IOException e) {
            LogUtils.e("MediaUtils", e.getMessage());
            // The inserted entry is deleted so that no empty image is left in the gallery.
            resolver.delete(uri, null, null);
            TubeToast.show(R.string.save_failed);
        }
    }
}
