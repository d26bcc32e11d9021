// Stand-in for the YK printer SDK's command builder (proprietary, not served). It builds plain frames
// that the printer stand-in (printerstandin.StandInPrinter) reads and com.yk.helper.P84Helper parses:
//   frame   = 1F 70 cmd len(u32 LE) payload
//   to the printer:   01 firmware version, 02 get auto power-off, 03 set auto power-off (u16 LE seconds),
//                     10 print image: flags (bit0 first copy, bit1 last copy), density,
//                        width in bytes (u16 LE), rows (u16 LE), 1-bit raster (1 = black, MSB first)
//   from the printer: 81 version (ASCII), 82 auto power-off (u16 LE seconds), 83 setting done,
//                     85 status: flags (bit0 cover open, bit1 low battery, bit2 overheat, bit3 paper out),
//                        battery %, 90 print done
package com.yk.common;

import android.graphics.Bitmap;

public final class YkDataPacket {

    private YkDataPacket() {
    }

    /** The plain frames need no set-up or clean-up. */
    public static void init(int type) {
    }

    public static void release() {
    }

    public static byte[] getFirmwareVersionCommand() {
        return frame(0x01, new byte[0]);
    }

    public static byte[] getGetAutoOffTimeCommand() {
        return frame(0x02, new byte[0]);
    }

    public static byte[] getSetAutoOffTimeCommand(int seconds) {
        return frame(0x03, new byte[]{(byte) seconds, (byte) (seconds >> 8)});
    }

    /**
     * One print frame holding {@code bitmap} as a 1-bit raster (dark pixels black, width rounded up
     * to whole bytes). Paper type, mode, offsets, width and the remaining flags are not used here.
     */
    public static byte[] getPrintImgWithTypeCommand(String paperType, Bitmap bitmap, int mode, int density,
                                                    boolean first, boolean last, boolean reverse, int x, int y,
                                                    int printWidth, boolean compress) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int widthBytes = (w + 7) / 8;
        byte[] payload = new byte[6 + widthBytes * h];
        payload[0] = (byte) ((first ? 1 : 0) | (last ? 2 : 0));
        payload[1] = (byte) density;
        payload[2] = (byte) widthBytes;
        payload[3] = (byte) (widthBytes >> 8);
        payload[4] = (byte) h;
        payload[5] = (byte) (h >> 8);
        int[] row = new int[w];
        for (int r = 0; r < h; r++) {
            bitmap.getPixels(row, 0, w, 0, r, w, 1);
            for (int c = 0; c < w; c++) {
                int p = row[c];
                if ((p >>> 24) >= 128 && ((p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF)) / 3 < 128) {
                    payload[6 + r * widthBytes + c / 8] |= (byte) (0x80 >>> (c & 7));
                }
            }
        }
        return frame(0x10, payload);
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[7 + payload.length];
        f[0] = 0x1F;
        f[1] = 0x70;
        f[2] = (byte) cmd;
        f[3] = (byte) payload.length;
        f[4] = (byte) (payload.length >> 8);
        f[5] = (byte) (payload.length >> 16);
        f[6] = (byte) (payload.length >> 24);
        System.arraycopy(payload, 0, f, 7, payload.length);
        return f;
    }
}
