/*
 * Stores, loads and deletes PNG bitmaps in a folder resolved by getExternalDirectory, which
 * saveBitmap calls on every save so the folder is created on demand. The paths saveBitmap returns
 * are the ones getBitmap and deleteImage take.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps kept as PNG files in a named folder of the app's external files directory (the internal
 * files directory when no external storage is mounted).
 */
public class PutyBitmapUtils {

    public static String getExternalDirectory(String folderName) {
        Context context = PrintApplication.getContext();
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback under getFilesDir with the same folder name.
        File dir = context.getExternalFilesDir(folderName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), folderName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap to a new file in folderName and returns its path, or "" when there is no
     * bitmap or writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String folderName) {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        // Milliseconds plus nanoTime keep two saves made in the same millisecond from sharing a
        // name.
        File file = new File(getExternalDirectory(folderName), System.currentTimeMillis() + "_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The path is returned once compression ends without an exception; a file that cannot
            // be opened lands in the catch and gives "".
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("PutyBitmapUtils", e.getMessage());
            return "";
        }
    }

    /**
     * Null when the path is empty or is not a readable image.
     */
    public static Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        // decodeFile gives null for a file that is not an image.
        return BitmapFactory.decodeFile(path);
    }

    public static void deleteImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Directories are not deleted, and a failed delete is silently ignored.
        if (file.isFile()) {
            file.delete();
        }
    }
}
