/*
 * Turns a file or content uri into a plain path that ordinary file APIs can open, copying content
 * into the app cache when the uri is not a file.
 */
package com.telrovex.app.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUri2String {

    /**
     * A readable file path for uri. A file:// uri gives its own path; a content:// uri is copied
     * into the cache directory under its display name and the copy's path is returned. Null when
     * the content cannot be read.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        // The display-name lookup is best effort. A provider that throws, or returns no row, falls
        // back to the uri's last path segment and then to the current time in ms.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "import");
        dir.mkdirs();
        // getName keeps only the final part of the name, so the copy always lands directly in the
        // import folder. An earlier copy with the same name is overwritten.
        File target = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null. The target file has already been created by then
            // and is left empty.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            com.telrovex.sdk.utils.LogUtils.e(e);
            return null;
        }
    }
}
