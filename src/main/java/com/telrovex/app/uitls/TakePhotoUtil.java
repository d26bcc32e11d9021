/*
 * Gets pictures into the app. startCamera sends the photo to a cache file shared through
 * FileProvider, and cropImageUri hands a picture to UCrop. getBitmapFromSd decodes a path or uri
 * with a sample size that limits memory. Both results come back to the calling Activity's
 * onActivityResult, which must handle both request codes.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;

/**
 * Camera capture, cropping and decoding of picked pictures. Photos go to getCacheDirectory(..),
 * which the app's FileProvider shares; the camera result comes back with request code 1000 and the
 * crop result with UCrop.REQUEST_CROP.
 */
public class TakePhotoUtil {

    public static final int REQUEST_CAMERA = 1000;
    /**
     * Must match the authority of the app's declared FileProvider, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.telrovex.app.fileprovider";
    private static final int MAX_DECODE_SIDE = 4096;

    /**
     * Opens the camera; the photo is written to getCacheDirectory(activity, null)/fileName.
     */
    public static void startCamera(Activity activity, String fileName) {
        File file = new File(getCacheDirectory(activity, null), fileName);
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The directory for photos: the external cache when mounted, otherwise the internal cache; type
     * names a sub-directory, null for none. The directory is created if missing.
     */
    public static File getCacheDirectory(Context context, String type) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        // An empty type is treated like null and gives the cache directory itself.
        File dir = TextUtils.isEmpty(type) ? base : new File(base, type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Starts the cropper on uri and returns the path the cropped picture will be written to.
     */
    public static String cropImageUri(Uri uri, Activity activity) {
        // The crop output goes to the internal cache, not to getCacheDirectory, and is named by
        // the current time in milliseconds.
        File output = new File(activity.getCacheDir(), System.currentTimeMillis() + ".png");
        // The path is returned before cropping runs. The file exists only after the cropper comes
        // back with UCrop.REQUEST_CROP and a success result.
        UCrop.of(uri, Uri.fromFile(output)).start(activity);
        return output.getAbsolutePath();
    }

    /**
     * A file path for a picked picture (see FileUri2String.getFileFromUri).
     */
    public static String getPath(Context context, Uri uri) {
        return FileUri2String.getFileFromUri(context, uri);
    }

    /**
     * Decodes a picture from a file path or a content:// / file:// uri string, scaled down by
     * powers of two until neither side exceeds 4096 px. Null when it cannot be decoded.
     */
    public static Bitmap getBitmapFromSd(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size into bounds, and no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        decode(context, path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: for a 9000 x 6000 picture, 9000 / 1 and then 9000 / 2 = 4500 are both above
        // 4096, so inSampleSize stops at 4. The decode is then about 2250 x 1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        return decode(context, path, options);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        // Uri strings are read through the ContentResolver, and anything else is taken as a file
        // path. A uri that fails to open or decode gives null, and try-with-resources closes the
        // stream.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
