/*
 * Reads a whole file into memory by copying it through an 8 KB buffer into a growing byte array.
 * try-with-resources closes both streams even when a read fails, and errors reach the caller as
 * IOException.
 */
package com.telrovex.app.uitls;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File reading that also works below API 26, where java.nio.file is missing.
 */
public class FileIoCompat {

    public static byte[] readAllBytes(String path) throws IOException {
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
