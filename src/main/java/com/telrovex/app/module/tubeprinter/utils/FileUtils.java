/*
 * Reads, writes and deletes single files, logging failures and returning "" rather than throwing.
 * Both writers first call prepareFile, which creates the target directory, and then overwrite any
 * existing file of that name.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    /**
     * Deletes one file. An empty path or a missing file is ignored.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Only regular files are deleted and a directory path is left alone; a failed delete is
        // logged, not reported to the caller.
        if (file.isFile() && !file.delete()) {
            LogUtils.e("FileUtils", "delete failed: " + path);
        }
    }

    /**
     * The whole file as UTF-8 text, or "" when it cannot be read.
     */
    public static String getFileContent(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            // Bytes that are not valid UTF-8 are replaced rather than rejected.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return "";
        }
    }

    /**
     * Writes content to dirPath/fileName, replacing any earlier file, and returns the file's path,
     * or "" when it could not be written.
     */
    public static String writeTxtToFile(String content, String dirPath, String fileName) {
        File file = prepareFile(dirPath, fileName);
        if (file == null) {
            return "";
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Null content writes an empty file.
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return "";
        }
    }

    /**
     * Saves the bitmap as PNG to dirPath/fileName and returns the file's path, or "" when there is
     * no bitmap or it could not be written.
     */
    public static String saveBitmap(String dirPath, String fileName, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        File file = prepareFile(dirPath, fileName);
        if (file == null) {
            return "";
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The file is created or truncated before compression starts.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return "";
        }
    }

    private static File prepareFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        // An existing directory is reused; if it is missing and cannot be created, the writers
        // return "" without opening anything.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("FileUtils", "cannot create " + dirPath);
            return null;
        }
        return new File(dir, fileName);
    }
}
