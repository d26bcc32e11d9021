/*
 * Parses the bytes of a compiled nine-patch into its padding, stretch divisions and region
 * colours. deserialize checks the length twice before reading any values: first for the fixed
 * header, then for the three counted int lists. It then reads the fields strictly in header order.
 */
package com.telrovex.app.uitls;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the content padding out of a compiled nine-patch chunk (Bitmap.getNinePatchChunk()). The
 * chunk is the platform's serialized nine-patch header in native byte order: 4 count bytes, two
 * offsets, the four paddings (left, right, top, bottom), a colour offset, then the stretch divs and
 * colours.
 */
public class NinePatchChunk {

    /**
     * The fixed header is 4 single bytes plus 7 ints of 4 bytes each, which makes 32 bytes.
     */
    private static final int HEADER_SIZE = 32;

    public final Rect mPaddings = new Rect();
    public int[] mDivX;
    public int[] mDivY;
    public int[] mColor;

    /**
     * Returns null when the data is too short to be a chunk.
     */
    public static NinePatchChunk deserialize(byte[] data) {
        if (data == null || data.length < HEADER_SIZE) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        buffer.get();
        // The & 0xFF mask reads each count as 0..255 instead of as a negative byte.
        int numXDivs = buffer.get() & 0xFF;
        int numYDivs = buffer.get() & 0xFF;
        int numColors = buffer.get() & 0xFF;
        // Each div and each colour is a 4-byte int after the header. For example, 2 x-divs, 2
        // y-divs and 9 colours need 32 + 4 * 13 = 84 bytes. A shorter array returns null instead
        // of failing partway through the read.
        if (data.length < HEADER_SIZE + 4 * (numXDivs + numYDivs + numColors)) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        // x-divs and y-divs offsets
        buffer.getInt();
        buffer.getInt();
        chunk.mPaddings.left = buffer.getInt();
        chunk.mPaddings.right = buffer.getInt();
        chunk.mPaddings.top = buffer.getInt();
        chunk.mPaddings.bottom = buffer.getInt();
        // colours offset
        buffer.getInt();
        chunk.mDivX = readInts(buffer, numXDivs);
        chunk.mDivY = readInts(buffer, numYDivs);
        chunk.mColor = readInts(buffer, numColors);
        return chunk;
    }

    private static int[] readInts(ByteBuffer buffer, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }
}
