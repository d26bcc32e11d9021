/*
 * Reads a whole file into memory and returns it Base64-encoded. A null or empty path, a missing
 * path or a directory gives an empty string, and so does a read error, which is logged first.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Utils {

    /**
     * The file's bytes as Base64 without line breaks, or "" when the file cannot be read.
     */
    public static String fileToBase64Str(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try {
            // java.nio.file.Files needs Android API level 26 or higher.
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("Base64Utils", e.getMessage());
            return "";
        }
    }
}
