/*
 * Compresses a list of bytes into one complete GZIP stream held in memory.
 */
package com.telrovex.sdk.dataparse.u6;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * U6 位图数据压缩
 */
public class Rle {

    /**
     * GZIP 压缩
     *
     * @param data 原始字节
     * @return 压缩后的 GZIP 数据（含 GZIP 头尾）
     */
    public static byte[] VtrGzipCompress(List<Byte> data) {
        // Unboxes the list into a primitive array first, since GZIPOutputStream only takes arrays;
        // a null element would throw NullPointerException here.
        byte[] raw = new byte[data.size()];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = data.get(i);
        }
        // The starting capacity of a quarter of the input plus 32 only sizes the buffer; it grows
        // as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length / 4 + 32);
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(raw);
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail; this is unreachable.
            throw new IllegalStateException(e);
        }
        // Read only after try-with-resources has closed the GZIP stream, because closing writes
        // the last deflate block and the GZIP trailer.
        return out.toByteArray();
    }
}
