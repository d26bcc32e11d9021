/*
 * Static toolkit that turns bitmaps, text and settings into printer byte commands and sends them
 * through a PrinterInstance. A raster label is padded by padBitmapWidthToMultipleOf8 and encoded
 * by generateLabelInstructions, which prefixes an initPrintOrder header. It is then sent once, and
 * waitPrintResult polls the 10 06 status until the label ends and reports one PrintStatus. Replies
 * come back from query as byte arrays, empty when none arrives. Every wait and copy loop checks
 * canExcute and the shared isStopSendPrintData flag, so stopping the print thread or raising the
 * flag ends them between steps.
 */
package com.telrovex.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.Print;
import com.telrovex.sdk.dataparse.u6.CRC16;
import com.telrovex.sdk.utils.Barcode;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PAlign;
import com.telrovex.sdk.utils.PrintThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 打印指令工具。
 * <p>
 * Raster label pages (the layout the printer classes build): a page header, then one entry per
 * row: {@code 16 n d1..dn} for a row of n bytes (bit 7 = leftmost dot, 1 = black),
 * {@code 15 n} for n blank rows, {@code 98 n} to repeat the previous row n times; the last page
 * ends with {@link #ORDER_END_CMD}. The header and end markers ({@code 1A 5B}, {@code 1A 5C},
 * {@code 1A 5D}) are this SDK's own byte values.
 * <p>
 * Other commands: status queries {@code 10 06 fn} with fn from {@link Print}; ESC/POS (ESC a,
 * GS !, GS v 0, GS k, GS ( K 49/50 density and speed, GS r, GS I, GS FF, GS V, ESC d, ESC -,
 * GS *, GS /); CPCL and TSPL text commands. Settings with no ESC/POS form use the
 * {@code GS ( K pL pH 39 sub ...} family (sub 30 is the blank area, as in BasePrinter), and
 * requests that the printer confirms use {@code GS ( L pL pH 30 type ...}, answered by
 * {@code 1D 28 4C 03 00 30 type status} with status 00 = accepted.
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";
    /**
     * GBK encodes all text and CPCL/TSPL commands, and decodes the version and READSTA replies.
     */
    private static final Charset TEXT_CHARSET = Charset.forName("GBK");
    /**
     * Milliseconds to wait for a reply, used by query and by send when waitReply is set.
     */
    private static final int QUERY_TIMEOUT = 2000;
    /** 连续无应答的状态查询次数上限 */
    private static final int MAX_STATUS_RETRY = 15;
    /**
     * Firmware goes out in chunks of this size, so a 1300-byte file is sent as 512, 512 and 276
     * bytes.
     */
    private static final int FIRMWARE_PACKET_SIZE = 512;

    /** 一行空白（15 n，n = 1） */
    public static final byte[] ORDER_ONE_LINE = {0x15, 0x01};
    /** 打印结束 */
    public static final byte[] ORDER_END_CMD = {0x1A, 0x5D, 0x00};

    private static final byte ROW = 0x16;
    /**
     * Used only to recognise blank rows among the encoded rows in generateLabelInstructions.
     */
    private static final byte BLANK_ROWS = 0x15;
    /**
     * Blank-row code of the bitmapRowToBytesArrayNoPressedNew format, used there instead of 15 01.
     */
    private static final byte[] BLANK_ROW_NEW = {0x1E, 0x1B};
    /**
     * The type byte goes into byte 6 of each GS ( L request, and isAccepted expects the printer to
     * echo it at the same position.
     */
    private static final byte CONFIRM_TYPE_PT29 = 0x29;
    private static final byte CONFIRM_TYPE_ANTENNA = 0x41;
    private static final byte CONFIRM_TYPE_CALIBRATE = 0x43;
    private static final byte CONFIRM_TYPE_EPC_SIZE = 0x45;
    private static final byte CONFIRM_TYPE_FREQUENCY = 0x46;
    private static final byte CONFIRM_TYPE_UPDATE = 0x55;

    /** 停止发送打印数据 */
    public static volatile boolean isStopSendPrintData = false;
    /** 上次写入的 RFID 数据（十六进制） */
    public static String lastWriteRfidData = "";
    /** 行缓存：行号 → 行数据十六进制 */
    public static HashMap<String, String> hashMap = new HashMap<>();

    /**
     * 当前线程能否继续发送/查询：线程未被中断，且若为 PrintThread 则未被停止
     */
    public static boolean canExcute() {
        // isInterrupted leaves the interrupt flag set, so once a thread is interrupted every later
        // check here also returns false.
        Thread thread = Thread.currentThread();
        if (thread.isInterrupted()) {
            return false;
        }
        return !(thread instanceof PrintThread) || !((PrintThread) thread).isStop();
    }

    //region 字节工具

    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        // Null arguments count as empty, and a new array is always returned: {1, 2} with null
        // gives a fresh {1, 2}.
        if (bt1 == null) {
            bt1 = new byte[0];
        }
        if (bt2 == null) {
            bt2 = new byte[0];
        }
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    public static byte[] subByte(byte[] b, int off, int length) {
        // Bounds follow System.arraycopy: off + length past the end throws instead of truncating.
        byte[] b1 = new byte[length];
        System.arraycopy(b, off, b1, 0, length);
        return b1;
    }

    /**
     * 大写十六进制，无分隔符，如 {0x04, 0x00} 得 "0400"
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF keeps negative bytes to two digits, so (byte) 0xFF prints as FF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串转字节，忽略空白；奇数位时前补0；含非十六进制字符时返回空数组
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replaceAll("\\s", "");
        // A leading zero is added, so ABC becomes 0ABC and gives {0x0A, 0xBC}.
        if (s.length() % 2 == 1) {
            s = "0" + s;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(s.charAt(i * 2), 16);
            int low = Character.digit(s.charAt(i * 2 + 1), 16);
            // Character.digit returns -1 for a non-hex character, and one bad pair discards the
            // whole result.
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }

    public static ArrayList<Byte> byteAddAllByteArrayList(ArrayList<Byte> list, byte[] bytes) {
        // Appends in place and returns the same list; null bytes add nothing.
        if (bytes != null) {
            for (byte b : bytes) {
                list.add(b);
            }
        }
        return list;
    }

    /**
     * 像素灰度 0（黑）- 255（白）；透明部分按白色计
     */
    public static int toGray(int color) {
        // Luma weights of 299, 587 and 114 per thousand, with integer division.
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        int alpha = Color.alpha(color);
        // Blends toward white by alpha: black at alpha 0 gives 255, and black at alpha 128 gives
        // 255 - 255 * 128 / 255 = 127.
        return 255 - (255 - gray) * alpha / 255;
    }

    /**
     * CRC-16/CCITT-FALSE of all but the last two bytes, written big-endian into those two bytes
     *
     * @return the CRC
     */
    public static int simpleCrc16(byte[] data) {
        // Writes into the caller's array, whose last two bytes must be reserved. For 6 bytes the
        // CRC covers bytes 0 to 3, the high byte goes to index 4 and the low byte to index 5. An
        // array shorter than 2 bytes fails.
        int crc = CRC16.getCrc16(data, 0, data.length - 2);
        data[data.length - 2] = (byte) (crc >> 8);
        data[data.length - 1] = (byte) crc;
        return crc;
    }

    //endregion

    //region 光栅

    /**
     * 宽度补白到8的倍数（右侧补白），已是8的倍数时返回原图
     */
    public static Bitmap padBitmapWidthToMultipleOf8(Bitmap bitmap) {
        int width = bitmap.getWidth();
        // The original object is returned unchanged here, so callers cannot assume they own a new
        // bitmap.
        if (width % 8 == 0) {
            return bitmap;
        }
        // A width of 10 becomes 16; filling with white first also makes transparent source pixels
        // white.
        Bitmap padded = Bitmap.createBitmap((width + 7) / 8 * 8, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padded);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return padded;
    }

    private static boolean isBlack(int color) {
        // Gray 127 counts as black and 128 as white.
        return toGray(color) < 128;
    }

    /**
     * 一行像素转为点数据，填满 out（每字节8点，高位在左，1 为黑）；超出图宽的点为白
     */
    public static void pixelToByteArray(int bitmapWidth, Bitmap bitmap, int row, byte[] out) {
        // The row index must lie inside the bitmap, or Bitmap.getPixels throws.
        int width = Math.min(bitmapWidth, bitmap.getWidth());
        int[] pixels = new int[width];
        bitmap.getPixels(pixels, 0, width, 0, row, width, 1);
        // out.length decides how many dots are produced. Width 10 with 2 output bytes sets bits
        // from pixels 0 to 9 and leaves the last 6 bits white. A shorter out simply drops the
        // pixels beyond it.
        for (int i = 0; i < out.length; i++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                int x = i * 8 + bit;
                if (x < width && isBlack(pixels[x])) {
                    // Bit 0 of each byte maps to 0x80, the leftmost dot.
                    value |= 0x80 >> bit;
                }
            }
            out[i] = (byte) value;
        }
    }

    private static boolean isBlank(byte[] data) {
        for (byte b : data) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static byte[] rowCommand(byte[] data, int length) {
        byte[] row = new byte[2 + length];
        row[0] = ROW;
        // n is stored in one byte, so a row is limited to 255 data bytes.
        row[1] = (byte) length;
        System.arraycopy(data, 0, row, 2, length);
        return row;
    }

    /**
     * 一行（不压缩）：空白行为 15 01，否则 16 n 加 n 字节点数据（n = 宽度/8 向上取整）
     *
     * @param move 未使用
     */
    public static byte[] bitmapRowToBytesArrayNoPressed(Bitmap bitmap, int row, boolean move) {
        // Rounds up: a 10-pixel row gives 2 bytes.
        byte[] data = new byte[(bitmap.getWidth() + 7) / 8];
        pixelToByteArray(bitmap.getWidth(), bitmap, row, data);
        if (isBlank(data)) {
            return ORDER_ONE_LINE.clone();
        }
        return rowCommand(data, data.length);
    }

    /**
     * 一行（整行缓存格式）：空白行为 1E 1B，否则 16 n 加 n 字节（n = 宽度/8 向下取整）
     *
     * @param move 未使用
     */
    public static byte[] bitmapRowToBytesArrayNoPressedNew(Bitmap bitmap, int row, boolean move) {
        // Rounds down: a 10-pixel row gives 1 byte and its last 2 pixels are not sent, so padding
        // the width to a multiple of 8 first keeps them.
        byte[] data = new byte[bitmap.getWidth() / 8];
        pixelToByteArray(bitmap.getWidth(), bitmap, row, data);
        if (isBlank(data)) {
            return BLANK_ROW_NEW.clone();
        }
        return rowCommand(data, data.length);
    }

    /**
     * 一行（去掉行尾空白字节）：空白行为 15 01，否则 16 n 加到最后一个非空字节为止的 n 字节
     */
    public static byte[] bitmapRowToBytesArrayPressed80DC(Bitmap bitmap, int row) {
        byte[] data = new byte[(bitmap.getWidth() + 7) / 8];
        pixelToByteArray(bitmap.getWidth(), bitmap, row, data);
        int length = data.length;
        // Trailing white bytes are dropped: F0 00 00 gives 16 01 F0.
        while (length > 0 && data[length - 1] == 0) {
            length--;
        }
        if (length == 0) {
            return ORDER_ONE_LINE.clone();
        }
        return rowCommand(data, length);
    }

    /**
     * 80DC 首行：1F 21 len、重复次数、行命令（去掉长度字节）、校验（0xFF 减去首字节之后各字节之和）
     */
    public static byte[] firstRowWithArr80DC(byte[] arr, int t) {
        byte[] arrNum = countArrWithRepeatCount80DC(t);
        byte[] o = new byte[3 + arrNum.length + arr.length];
        int index = 0;
        o[index++] = 0x1F;
        o[index++] = 0x21;
        // Counts the bytes after itself up to the checksum: the repeat count plus the row without
        // its n byte.
        o[index++] = (byte) (arr.length - 1 + arrNum.length);
        for (byte b : arrNum) {
            o[index++] = b;
        }
        for (int i = 0; i < arr.length; i++) {
            // Skips arr[1], the n byte of a 16 n row command.
            if (i != 1) {
                o[index++] = arr[i];
            }
        }
        int sum = 0;
        // The checksum slot is still 0 while summing, and the & 0xFF below makes signed byte sums
        // work out modulo 256. For arr 16 02 AA BB and t 5, the result is 1F 21 04 05 16 AA BB 5A.
        for (int i = 1; i < o.length; i++) {
            sum += o[i];
        }
        o[index] = (byte) (0xFF - (sum & 0xFF));
        return o;
    }

    private static byte[] countArrWithRepeatCount80DC(int h) {
        // Counts of 192 and up take two bytes with 0xC0 in the high bits, so 300 (0x12C) becomes
        // C1 2C; counts up to 0x3FFF fit.
        if (h >= 192) {
            return new byte[]{(byte) (0xC0 | h >> 8), (byte) (h & 0xFF)};
        }
        return new byte[]{(byte) (h & 0xFF)};
    }

    /**
     * 点阵数据：每行 宽度/8 向上取整 字节，高位在左，1 为黑
     */
    public static byte[] getTheLowerFigureData(Bitmap bitmap) {
        return packRows(bitmap, false, false);
    }

    /**
     * 点阵数据：每行 宽度/8 向上取整 字节，高位在左
     *
     * @param reverse true 时 1 为白
     * @param mirror  true 时左右翻转
     */
    public static byte[] ImageToPrintContent(Bitmap bitmap, boolean reverse, boolean mirror) {
        return packRows(bitmap, reverse, mirror);
    }

    private static byte[] packRows(Bitmap bitmap, boolean reverse, boolean mirror) {
        // Mirroring makes a horizontally flipped copy before packing.
        if (mirror) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        // The output is widthBytes * height bytes, row after row, so 10 x 3 pixels give 6 bytes.
        byte[] out = new byte[widthBytes * bitmap.getHeight()];
        byte[] row = new byte[widthBytes];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            pixelToByteArray(bitmap.getWidth(), bitmap, y, row);
            for (int i = 0; i < widthBytes; i++) {
                // With reverse, the padding bits past the image width also turn to 1.
                out[y * widthBytes + i] = reverse ? (byte) ~row[i] : row[i];
            }
        }
        return out;
    }

    /**
     * 页头：1A 5B 后跟14个参数字节
     * (print height low/high, leading blank rows low/high, bytes per row, mark, total low/high,
     * sequence low/high, body length as four bytes low first)
     */
    public static byte[] initPrintOrderNew(int heightL, int heightH, int blankL, int blankH, int widthBytes, int mark,
                                           int totalL, int totalH, int seqL, int seqH,
                                           int size1, int size2, int size3, int size4) {
        // 16 bytes in all: 1A 5B followed by 14 parameters.
        return header((byte) 0x5B, heightL, heightH, blankL, blankH, widthBytes, mark, totalL, totalH, seqL, seqH,
                size1, size2, size3, size4);
    }

    /**
     * 页头（多份格式）：1A 5C 后跟17个参数字节
     * (print height low/high, leading blank rows low/high, bytes per row, mark, first-page flag,
     * total low/high, page low/high, copy low/high, body length as four bytes low first)
     */
    public static byte[] initPrintOrderNew(int heightL, int heightH, int blankL, int blankH, int widthBytes, int mark,
                                           int firstPage, int totalL, int totalH, int pageL, int pageH, int copyL, int copyH,
                                           int size1, int size2, int size3, int size4) {
        // 19 bytes in all: 1A 5C followed by 17 parameters.
        return header((byte) 0x5C, heightL, heightH, blankL, blankH, widthBytes, mark, firstPage, totalL, totalH,
                pageL, pageH, copyL, copyH, size1, size2, size3, size4);
    }

    /**
     * 页头，总数与序号为整数（写为两字节）
     */
    public static byte[] initPrintOrder(int heightL, int heightH, int blankL, int blankH, int widthBytes, int mark,
                                        int total, int seq, int size1, int size2, int size3, int size4) {
        // A total of 300 is written as 2C 01, low byte first.
        return initPrintOrderNew(heightL, heightH, blankL, blankH, widthBytes, mark, total & 0xFF, total >> 8 & 0xFF,
                seq & 0xFF, seq >> 8 & 0xFF, size1, size2, size3, size4);
    }

    private static byte[] header(byte type, int... params) {
        byte[] order = new byte[2 + params.length];
        order[0] = 0x1A;
        order[1] = type;
        for (int i = 0; i < params.length; i++) {
            // Only the low 8 bits of each parameter are kept.
            order[2 + i] = (byte) params[i];
        }
        return order;
    }

    /**
     * 一张标签的光栅页：页头、行数据（开头空白行只计入页头，中间空白行按行写，结尾空白行在连续纸时写）、结束命令
     *
     * @param pageType 2 为连续纸
     */
    public static byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int total, int seq) {
        int height = bitmap.getHeight();
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int firstBlankLines = 0;
        int pendingBlankLines = 0;
        int lastContentRow = -1;
        // Example with height 10: rows 0-1 blank, 2-5 drawn, 6 blank, 7 drawn, 8-9 blank. Rows 0-1
        // only raise firstBlankLines to 2. Row 6 is held in pendingBlankLines and written as 15 01
        // when row 7 arrives. Rows 8-9 are left pending as the 2 trailing blank rows.
        for (int y = 0; y < height; y++) {
            // A blank row comes back as exactly 15 01, two bytes, which a drawn row never is,
            // since it carries at least one data byte.
            byte[] row = bitmapRowToBytesArrayNoPressed(bitmap, y, false);
            if (row.length == 2 && row[0] == BLANK_ROWS) {
                if (lastContentRow < 0) {
                    firstBlankLines++;
                } else {
                    pendingBlankLines++;
                }
            } else {
                for (int j = 0; j < pendingBlankLines; j++) {
                    body.write(ORDER_ONE_LINE, 0, ORDER_ONE_LINE.length);
                }
                pendingBlankLines = 0;
                body.write(row, 0, row.length);
                lastContentRow = y;
            }
        }
        // An all-blank bitmap counts every row as leading blank, so there are no trailing rows and
        // the body stays empty.
        int lastBlankLines = lastContentRow < 0 ? 0 : pendingBlankLines;
        if (pageType == 2) {
            for (int j = 0; j < lastBlankLines; j++) {
                body.write(ORDER_ONE_LINE, 0, ORDER_ONE_LINE.length);
            }
        }
        // In the example, other paper gets print height 10 - 2 - 2 = 6 with the trailing rows left
        // out. Continuous paper writes them and keeps height 10, while the leading rows are still
        // counted only in the header.
        int printHeight = pageType == 2 ? height : height - firstBlankLines - lastBlankLines;
        int size = body.size();
        // Height and blank count are split low/high by 0x100, and the body size into four bytes
        // low first; mark is always 0.
        byte[] order = initPrintOrder(printHeight % 0x100, printHeight / 0x100, firstBlankLines % 0x100,
                firstBlankLines / 0x100, widthBytes, 0, total, seq, size & 0xFF, size >> 8 & 0xFF, size >> 16 & 0xFF,
                size >> 24 & 0xFF);
        return byteMerger(byteMerger(order, body.toByteArray()), ORDER_END_CMD);
    }

    /**
     * ESC/POS GS v 0 光栅位图
     */
    private static byte[] rasterImageEsc(Bitmap bitmap) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        int height = bitmap.getHeight();
        // Unlike PrinterBase, the whole image goes into one GS v 0 block with no width cap or
        // banding.
        byte[] head = {0x1D, 0x76, 0x30, 0x00, (byte) widthBytes, (byte) (widthBytes >> 8), (byte) height, (byte) (height >> 8)};
        return byteMerger(head, packRows(bitmap, false, false));
    }

    //endregion

    //region 发送与查询

    private static void send(PrinterInstance printer, byte[] data, boolean waitReply) {
        // With waitReply, the reply is awaited up to QUERY_TIMEOUT and then discarded.
        if (waitReply) {
            printer.sendBytesData(data, QUERY_TIMEOUT);
        } else {
            printer.sendBytesData(data);
        }
    }

    private static byte[] query(PrinterInstance printer, byte[] cmd) {
        byte[] reply = printer.sendBytesData(cmd, QUERY_TIMEOUT);
        // A missing reply becomes an empty array, so callers test the length instead of null.
        return reply == null ? new byte[0] : reply;
    }

    private static byte[] statusQuery(PrinterInstance printer, int fn) {
        return query(printer, new byte[]{0x10, 0x06, (byte) fn});
    }

    private static byte[] settingEsc(int sub, int... params) {
        byte[] cmd = new byte[7 + params.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = 0x4B;
        // pL counts the function byte 0x39, the sub code and the parameters: setBlankAreaEsc(300)
        // sends 1D 28 4B 04 00 39 30 2C 01.
        cmd[3] = (byte) (2 + params.length);
        cmd[4] = 0x00;
        cmd[5] = 0x39;
        cmd[6] = (byte) sub;
        for (int i = 0; i < params.length; i++) {
            cmd[7 + i] = (byte) params[i];
        }
        return cmd;
    }

    /**
     * 发送需确认的请求，返回打印机的应答（无应答为空数组）
     */
    private static byte[] confirmRequest(PrinterInstance printer, byte type, int... params) {
        byte[] cmd = new byte[7 + params.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = 0x4C;
        // Same length rule as settingEsc: goToTheAntenna sends 1D 28 4C 02 00 30 41.
        cmd[3] = (byte) (2 + params.length);
        cmd[4] = 0x00;
        cmd[5] = 0x30;
        cmd[6] = type;
        for (int i = 0; i < params.length; i++) {
            cmd[7 + i] = (byte) params[i];
        }
        return query(printer, cmd);
    }

    private static boolean isAccepted(byte[] reply, byte type) {
        // Bytes 3 to 5 are not checked; any reply shorter than 8 bytes, including an empty one,
        // counts as a refusal.
        return reply.length >= 8 && reply[0] == 0x1D && reply[1] == 0x28 && reply[2] == 0x4C && reply[6] == type && reply[7] == 0x00;
    }

    private static void sendText(PrinterInstance printer, String text) {
        // Null or empty text sends nothing.
        if (text != null && !text.isEmpty()) {
            printer.sendBytesData(text.getBytes(TEXT_CHARSET));
        }
    }

    public static byte[] getPrinterStatusEsc(PrinterInstance printer) {
        // These four status getters return the raw 10 06 reply, or an empty array when none
        // arrives.
        return statusQuery(printer, Print.PRINT_STATUS);
    }

    public static byte[] getPrinterErrorStatusEsc(PrinterInstance printer) {
        return statusQuery(printer, Print.PRINT_ERROR_STATUS);
    }

    public static byte[] getRibbonMessageEsc(PrinterInstance printer) {
        return statusQuery(printer, Print.GET_RIBBON_USAGE_STATUS);
    }

    public static byte[] getPrinterCacheSizeEsc(PrinterInstance printer) {
        return statusQuery(printer, Print.PRINT_CACHE_STATUE);
    }

    /**
     * GS r n
     */
    public static byte[] getPrinterTransmissionStatusEsc(int num, PrinterInstance printer) {
        return query(printer, new byte[]{0x1D, 0x72, (byte) num});
    }

    /**
     * GS I n
     */
    public static byte[] queryPrinterInformationEsc(int num, PrinterInstance printer) {
        return query(printer, new byte[]{0x1D, 0x49, (byte) num});
    }

    /**
     * GS I 65 固件版本
     */
    public static String getQueryVersionEsc(PrinterInstance printer) {
        byte[] reply = queryPrinterInformationEsc(65, printer);
        return new String(reply, TEXT_CHARSET).trim();
    }

    /**
     * 打印状态 10 06 01 有效：一字节，bit0 为1、bit1 为0
     */
    private static byte[] validStatus(PrinterInstance printer) {
        byte[] status = statusQuery(printer, Print.PRINT_STATUS);
        // A reply counts only if it is exactly one byte: 0x01 is valid, while 0x03 (bit 1 set) and
        // any two-byte reply give null.
        if (status.length == 1 && (status[0] & 0x01) == 0x01 && (status[0] & 0x02) == 0) {
            return status;
        }
        return null;
    }

    /**
     * 错误状态（10 06 02 应答）转为打印状态
     */
    private static void fillError(byte[] error, PrintStatus printStatus) {
        int b0 = error.length > 0 ? error[0] & 0xFF : 0;
        int b1 = error.length > 1 ? error[1] & 0xFF : 0;
        // Only the first set bit in this order is recorded, so b0 = 0x0C sets isPaper but not
        // isUpperCoverOpen. With no bit set, or an empty reply, isUnknownError is set. Unlike
        // PrinterBase.toPrinterError, every bit here has its own flag.
        if ((b0 & 0x02) != 0) {
            printStatus.isNoGapDetected = true;
        } else if ((b0 & 0x04) != 0) {
            printStatus.isPaper = true;
        } else if ((b0 & 0x08) != 0) {
            printStatus.isUpperCoverOpen = true;
        } else if ((b0 & 0x10) != 0) {
            printStatus.isMovementType = true;
        } else if ((b0 & 0x20) != 0) {
            printStatus.isPrintHeadOverheating = true;
        } else if ((b0 & 0x40) != 0) {
            printStatus.isUnrecognizedCarbonTape = true;
        } else if ((b0 & 0x80) != 0) {
            printStatus.isOutOfCarbonTape = true;
        } else if ((b1 & 0x01) != 0) {
            printStatus.isWriteFailure = true;
        } else if ((b1 & 0x02) != 0) {
            printStatus.isCutterError = true;
        } else if ((b1 & 0x04) != 0) {
            printStatus.isStallError = true;
        } else if ((b1 & 0x08) != 0) {
            printStatus.isLowBattery = true;
        } else if ((b1 & 0x10) != 0) {
            printStatus.isNotDetected = true;
        } else if ((b1 & 0x20) != 0) {
            printStatus.isBatteryTemperatureAbnormal = true;
        } else if ((b1 & 0x40) != 0) {
            printStatus.isBatteryLowVoltage = true;
        } else {
            printStatus.isUnknownError = true;
        }
    }

    /**
     * 发送后查询打印状态直到打印完成、出错、暂停、取消或停止，结果回调给 listener
     *
     * @return 是否正常完成
     */
    private static boolean waitPrintResult(PrinterInstance printer, int seq, OnPrintStatusListener listener) {
        PrintStatus printStatus = new PrintStatus();
        printStatus.printType = 0;
        printStatus.currentPrintingNumber = seq;
        int failures = 0;
        boolean done = false;
        // One poll per pass: an invalid reply is retried at once, a busy status (bit 2) waits 100
        // ms, and every other valid status ends the wait.
        while (canExcute() && !isStopSendPrintData) {
            byte[] state = validStatus(printer);
            if (state == null) {
                if (++failures >= MAX_STATUS_RETRY) {
                    printStatus.isTimeout = true;
                    break;
                }
                continue;
            }
            failures = 0;
            // Checked in this order: 0x11 is an error, 0x21 a pause, 0x41 a cancel, 0x05 still
            // busy, and 0x09 finished, with bit 3 reported as isOutPrintComplete.
            int s = state[0] & 0xFF;
            if ((s & 0x10) != 0) {
                // A second query reads the two error bytes, and fillError sets exactly one flag
                // from them.
                fillError(statusQuery(printer, Print.PRINT_ERROR_STATUS), printStatus);
                break;
            } else if ((s & 0x20) != 0) {
                printStatus.isSuspend = true;
                break;
            } else if ((s & 0x40) != 0) {
                printStatus.isCancelPrinting = true;
                break;
            } else if ((s & 0x04) != 0) {
                sleep(100);
            } else {
                printStatus.isOutPrintComplete = (s & 0x08) != 0;
                done = true;
                break;
            }
        }
        // After a stop, isCancelPrinting is true unless the label had already finished.
        if (!canExcute() || isStopSendPrintData) {
            printStatus.isCancelPrinting = !done;
        }
        // The listener gets exactly one status per call, whatever the outcome.
        if (listener != null) {
            listener.onPrintStatusChanged(printStatus);
        }
        return done;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so canExcute sees
            // it and the loops end.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 一张光栅标签：生成页数据、发送、等待打印结果
     */
    private static void printRasterLabel(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                         OnPrintStatusListener listener) {
        if (!canExcute() || isStopSendPrintData) {
            // Returns before sending anything, and without calling the listener, when already
            // stopped.
            return;
        }
        // Builds the whole page first, then sends it in one call before polling the status.
        byte[] data = generateLabelInstructions(padBitmapWidthToMultipleOf8(bitmap), pageType, total, seq);
        printer.sendBytesData(data);
        waitPrintResult(printer, seq, listener);
    }

    //endregion

    //region ESC 设置与文本

    /**
     * GS ( K 49 打印浓度
     */
    public static void setPrintDesityEsc(int density, PrinterInstance printer) {
        setPrintDesityEsc(density, false, printer);
    }

    /**
     * @param waitReply 发送后等待应答（最长2秒）
     */
    public static void setPrintDesityEsc(int density, boolean waitReply, PrinterInstance printer) {
        // Same bytes as the density setting in PrinterBase; the value is truncated to one byte.
        send(printer, new byte[]{0x1D, 0x28, 0x4B, 0x02, 0x00, 0x31, (byte) density}, waitReply);
    }

    /**
     * GS ( K 50 打印速度
     */
    public static void setPrintSpeedEsc(int speed, PrinterInstance printer) {
        setPrintSpeedEsc(speed, false, printer);
    }

    public static void setPrintSpeedEsc(int speed, boolean waitReply, PrinterInstance printer) {
        send(printer, new byte[]{0x1D, 0x28, 0x4B, 0x02, 0x00, 0x32, (byte) speed}, waitReply);
    }

    /**
     * 纸张类型（GS ( K 39 31 n）
     */
    public static void setPageTypeEsc(int type, PrinterInstance printer) {
        setPageTypeEsc(type, false, printer);
    }

    public static void setPageTypeEsc(int type, boolean waitReply, PrinterInstance printer) {
        // Sends 1D 28 4B 03 00 39 31 n.
        send(printer, settingEsc(0x31, type), waitReply);
    }

    /**
     * 打印质量（GS ( K 39 32 n）
     */
    public static void setPrintQulityEsc(int quality, PrinterInstance printer) {
        send(printer, settingEsc(0x32, quality), false);
    }

    /**
     * 切纸方式（GS ( K 39 33 n）
     */
    public static void setCutPaperEsc(int cutMode, PrinterInstance printer) {
        send(printer, settingEsc(0x33, cutMode), false);
    }

    /**
     * 换页空白区域（GS ( K 39 30 nL nH）
     */
    public static void setBlankAreaEsc(int blank, PrinterInstance printer) {
        // A value of 300 is sent as 2C 01.
        send(printer, settingEsc(0x30, blank % 256, blank / 256), false);
    }

    /**
     * 关机（GS ( K 39 34）
     */
    public static void closePrinterEsc(PrinterInstance printer) {
        // There are no parameters, so pL is 2.
        send(printer, settingEsc(0x34), false);
    }

    /**
     * GS FF 走到下一张标签
     */
    public static void goToTheNextPageEsc(PrinterInstance printer) {
        printer.sendBytesData(new byte[]{0x1D, 0x0C});
    }

    /**
     * GS V 66 0 走纸到切刀位置并切纸
     */
    public static void feedToCutterEsc(PrinterInstance printer) {
        printer.sendBytesData(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    /**
     * ESC d n
     */
    public static void lineFeedEsc(PrinterInstance printer, int lineCount) {
        printer.sendBytesData(new byte[]{0x1B, 0x64, (byte) lineCount});
    }

    private static void printAlignedTextEsc(int align, String str, PrinterInstance printer) {
        printer.sendBytesData(new byte[]{0x1B, 0x61, (byte) align});
        sendText(printer, str + "\n");
        // Alignment goes back to left afterwards, so later output is not affected.
        printer.sendBytesData(new byte[]{0x1B, 0x61, 0x00});
    }

    public static void printCenteredTextEsc(String str, PrinterInstance printer) {
        printAlignedTextEsc(1, str, printer);
    }

    public static void printLeftTextEsc(String str, PrinterInstance printer) {
        printAlignedTextEsc(0, str, printer);
    }

    public static void printRightTextEsc(String str, PrinterInstance printer) {
        printAlignedTextEsc(2, str, printer);
    }

    public static void printTextEsc(String str, PrinterInstance printer) {
        sendText(printer, str);
    }

    /**
     * GS ! n，宽高同为 size 倍（1-8）
     */
    public static void setTextSizeEsc(int size, PrinterInstance printer) {
        // The size is clamped to 1-8 and placed in both nibbles: 2 gives 0x11, 0 gives 0x00, and
        // 10 gives 0x77.
        int n = Math.max(0, Math.min(7, size - 1));
        printer.sendBytesData(new byte[]{0x1D, 0x21, (byte) (n << 4 | n)});
    }

    /**
     * ESC - n 下划线 0 关, 1 一点, 2 两点
     */
    public static void setUnderlineModeEsc(int type, PrinterInstance printer) {
        printer.sendBytesData(new byte[]{0x1B, 0x2D, (byte) type});
    }

    /**
     * 一维条码：GS H 文字位置, GS h 高度, GS w 模块宽度, GS k m n 数据
     */
    public static void printCodeEsc(Barcode barcode, PrinterInstance printer) {
        byte[] content = barcode.content == null ? new byte[0] : barcode.content.getBytes(TEXT_CHARSET);
        byte[] setting = {0x1D, 0x48, (byte) barcode.textPosition, 0x1D, 0x68, (byte) barcode.height,
                0x1D, 0x77, (byte) barcode.width};
        // The data length is one byte, so content is limited to 255 encoded bytes; a line feed
        // follows the data.
        byte[] code = {0x1D, 0x6B, barcode.codeType, (byte) content.length};
        printer.sendBytesData(byteMerger(byteMerger(setting, byteMerger(code, content)), new byte[]{0x0A}));
    }

    /**
     * 图片：ESC a 对齐，GS v 0 位图
     *
     * @param needCompress GS v 0 不压缩，未使用
     * @param needPrefeed  打印前先换行
     */
    public static void printBmpEsc(Bitmap bitmap, PAlign align, int needCompress, boolean needPrefeed, PrinterInstance printer) {
        if (needPrefeed) {
            printer.sendBytesData(new byte[]{0x0A});
        }
        printImageEsc(bitmap, align, printer);
        // Resets alignment to left after the image.
        printer.sendBytesData(new byte[]{0x1B, 0x61, 0x00});
    }

    private static void printImageEsc(Bitmap bitmap, PAlign align, PrinterInstance printer) {
        // A null alignment means left (0).
        printer.sendBytesData(new byte[]{0x1B, 0x61, (byte) (align == null ? 0 : align.getValue())});
        printer.sendBytesData(rasterImageEsc(bitmap));
    }

    /**
     * 彩色图片转黑白后打印
     *
     * @param mode        0 阈值，其他 误差扩散（Floyd–Steinberg）
     * @param bAutoReturn 打印后换行
     */
    public static void printColorImg2GrayEsc(Bitmap bitmap, PAlign align, int mode, boolean bAutoReturn, PrinterInstance printer) {
        // Mode 0 relies on the fixed 128 threshold in pixelToByteArray; other modes dither first.
        printImageEsc(mode == 0 ? bitmap : dither(bitmap), align, printer);
        printer.sendBytesData(new byte[]{0x1B, 0x61, 0x00});
        if (bAutoReturn) {
            printer.sendBytesData(new byte[]{0x0A});
        }
    }

    private static Bitmap dither(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] gray = new int[w * h];
        for (int i = 0; i < gray.length; i++) {
            gray[i] = toGray(pixels[i]);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                // Accumulated error can push gray values outside 0-255; the threshold stays at
                // 128.
                int value = gray[i] < 128 ? 0 : 255;
                int error = gray[i] - value;
                pixels[i] = value == 0 ? Color.BLACK : Color.WHITE;
                if (x + 1 < w) {
                    // A pixel of gray 100 has error 100 and adds 43 to the right, 18 below left,
                    // 31 below and 6 below right, each rounded toward zero.
                    gray[i + 1] += error * 7 / 16;
                }
                if (y + 1 < h) {
                    if (x > 0) {
                        gray[i + w - 1] += error * 3 / 16;
                    }
                    gray[i + w] += error * 5 / 16;
                    if (x + 1 < w) {
                        gray[i + w + 1] += error / 16;
                    }
                }
            }
        }
        // The output is pure black and white, so the later threshold leaves it unchanged.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 打印一条从 (x1, y1) 到 (x2, y1) 的横线（GS v 0 位图，y1 为线上方的空白行数）
     */
    public static void drawVerticalLineEsc(int x1, int y1, int x2, PrinterInstance printer) {
        // The width is rounded up past the right end to a multiple of 8, so x from 0 to 20 gives
        // 24. Coordinates must not be negative, as setPixel and createBitmap reject them.
        int width = (Math.max(x1, x2) + 8) / 8 * 8;
        // The bitmap is y1 + 1 rows high and only its last row is drawn, so y1 blank rows come
        // first.
        Bitmap line = Bitmap.createBitmap(width, y1 + 1, Bitmap.Config.ARGB_8888);
        line.eraseColor(Color.WHITE);
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            line.setPixel(x, y1, Color.BLACK);
        }
        printer.sendBytesData(rasterImageEsc(line));
    }

    /**
     * 定义下载位图（GS * x y d，列格式，x、y 以8点为单位）
     *
     * @param num 未使用：GS * 只保存一张
     */
    public static void setTheLowerFigureEsc(int num, Bitmap bitmap, PrinterInstance printer) {
        // Sizes are in units of 8 dots and capped at 255 wide and 48 high; a 20 x 10 bitmap gives
        // x = 3, y = 2 and 3 * 8 * 2 = 48 data bytes.
        int x = Math.min(255, (bitmap.getWidth() + 7) / 8);
        int y = Math.min(48, (bitmap.getHeight() + 7) / 8);
        byte[] cmd = new byte[4 + x * 8 * y];
        cmd[0] = 0x1D;
        cmd[1] = 0x2A;
        cmd[2] = (byte) x;
        cmd[3] = (byte) y;
        int index = 4;
        // Column order: for each of the x * 8 columns, y bytes from top to bottom, with bit 7 at
        // the top; pixels beyond the bitmap stay white.
        for (int column = 0; column < x * 8; column++) {
            for (int band = 0; band < y; band++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int row = band * 8 + bit;
                    if (column < bitmap.getWidth() && row < bitmap.getHeight() && isBlack(bitmap.getPixel(column, row))) {
                        value |= 0x80 >> bit;
                    }
                }
                cmd[index++] = (byte) value;
            }
        }
        printer.sendBytesData(cmd);
    }

    /**
     * 打印下载位图（GS / m，m: 0 正常, 1 倍宽, 2 倍高, 3 四倍）
     */
    public static void printTheLowerFigureEsc(int mode, PrinterInstance printer) {
        printer.sendBytesData(new byte[]{0x1D, 0x2F, (byte) mode});
    }

    //endregion

    //region CPCL

    private static void sendCpcl(PrinterInstance printer, String command) {
        printer.sendBytesData(command.getBytes(TEXT_CHARSET));
    }

    /**
     * ! 0 dpi dpi 高度 1；labelGap 大于0时按间隙定位
     */
    public static void startCpcl(int dpi, int labelHeight, int labelGap, PrinterInstance printer) {
        // startCpcl(200, 400, 1) sends ! 0 200 200 400 1 followed by GAP-SENSE; the last header
        // value is a quantity of 1.
        String command = "! 0 " + dpi + " " + dpi + " " + labelHeight + " 1\r\n";
        if (labelGap > 0) {
            command += "GAP-SENSE\r\n";
        }
        sendCpcl(printer, command);
    }

    public static void setLabelWidthCpcl(int width, PrinterInstance printer) {
        sendCpcl(printer, "PAGE-WIDTH " + width + "\r\n");
    }

    public static void printTextCpcl(int size, int hMulti, int vMulti, int x, int y, String str, PrinterInstance printer) {
        // Magnification is reset right after the text, so it does not carry over to later
        // commands.
        sendCpcl(printer, "SETMAG " + hMulti + " " + vMulti + "\r\nTEXT " + size + " 0 " + x + " " + y + " " + str + "\r\nSETMAG 0 0\r\n");
    }

    public static void boldFontStartCpcl(int magnification, PrinterInstance printer) {
        sendCpcl(printer, "SETBOLD " + magnification + "\r\n");
    }

    public static void boldFontEndCpcl(PrinterInstance printer) {
        sendCpcl(printer, "SETBOLD 0\r\n");
    }

    public static void pringCodeCpcl(boolean horizontal, String type, int height, int width, int ratio, int x, int y,
                                     String content, PrinterInstance printer) {
        sendCpcl(printer, (horizontal ? "BARCODE " : "VBARCODE ") + type + " " + width + " " + ratio + " " + height
                + " " + x + " " + y + " " + content + "\r\n");
    }

    /**
     * @param rotation 0 横向，其他 纵向
     * @param level    纠错等级 L/M/Q/H
     */
    public static void pringQrCpcl(int rotation, String level, int size, int x, int y, String content, PrinterInstance printer) {
        // The level letter is joined to A, and the content and ENDQR follow on their own lines.
        sendCpcl(printer, (rotation == 0 ? "BARCODE" : "VBARCODE") + " QR " + x + " " + y + " M 2 U " + size + "\r\n"
                + level + "A," + content + "\r\nENDQR\r\n");
    }

    public static void rectangularBoxCpcl(int lineWidth, int x, int y, int x1, int y1, PrinterInstance printer) {
        sendCpcl(printer, "BOX " + x + " " + y + " " + x1 + " " + y1 + " " + lineWidth + "\r\n");
    }

    public static void lineSegmentCpcl(int width, int x1, int y1, int x2, int y2, PrinterInstance printer) {
        sendCpcl(printer, "LINE " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + width + "\r\n");
    }

    /**
     * EG 宽字节数 高 x y 十六进制数据
     */
    private static String bitmapCpcl(int x, int y, Bitmap bitmap) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        StringBuilder sb = new StringBuilder("EG ").append(widthBytes).append(' ').append(bitmap.getHeight())
                .append(' ').append(x).append(' ').append(y).append(' ');
        // Hex text doubles the size: a 16 x 2 image gives 4 bytes and 8 hex characters.
        sb.append(bytes2HexString(packRows(bitmap, false, false)));
        return sb.append("\r\n").toString();
    }

    public static void printBmpCpcl(int x, int y, Bitmap bitmap, PrinterInstance printer) {
        sendCpcl(printer, bitmapCpcl(x, y, bitmap));
    }

    /**
     * @param mode 0 左, 1 中, 2 右
     */
    public static void setCenterAlignmentCpcl(int mode, PrinterInstance printer) {
        // Any mode other than 1 or 2 gives LEFT.
        sendCpcl(printer, (mode == 1 ? "CENTER" : mode == 2 ? "RIGHT" : "LEFT") + "\r\n");
    }

    public static void printCpcl(PrinterInstance printer) {
        sendCpcl(printer, "FORM\r\nPRINT\r\n");
    }

    /**
     * 间隙传感器校准
     */
    public static void calibrateCpcl(PrinterInstance printer) {
        sendCpcl(printer, "! UTILITIES\r\nGAP-SENSE\r\nPRINT\r\n");
    }

    /**
     * 整张图片的 CPCL 标签
     *
     * @param pageType 2 为连续纸（不走到下一张标签）
     * @param copies   份数
     */
    public static void printBmpOP380Cpcl(int x, int y, int pageType, int copies, Bitmap bitmap, PrinterInstance printer) {
        // Uses a fixed 200 by 200 resolution, the bitmap's height and width in dots, and at least
        // 1 copy; continuous paper leaves out FORM.
        String command = "! 0 200 200 " + bitmap.getHeight() + " " + Math.max(1, copies) + "\r\n"
                + "PAGE-WIDTH " + bitmap.getWidth() + "\r\n" + bitmapCpcl(x, y, bitmap)
                + (pageType == 2 ? "" : "FORM\r\n") + "PRINT\r\n";
        sendCpcl(printer, command);
    }

    //endregion

    //region 标签打印（按机型）

    /**
     * 2026 标签：参数已在调用前设置
     */
    public static void printLabelPT2026Esc(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                           OnPrintStatusListener listener) {
        // Like the other model-named raster wrappers below, this only forwards to
        // printRasterLabel.
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    public static void printLabelEsc2026EscNew(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                               OnPrintStatusListener listener) {
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    public static void printLabelEsc(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                     OnPrintStatusListener listener) {
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    /**
     * @param content 标签内容文本，只记入日志，打印的是图片
     */
    public static void printLabelEsc(String content, Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                     OnPrintStatusListener listener) {
        LogUtils.d(TAG, "print label " + seq + "/" + total + ": " + content);
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    public static void printLabelQ1Esc(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                       OnPrintStatusListener listener) {
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    public static void printLabelPT210Esc(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                          OnPrintStatusListener listener) {
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    public static void printLabelPT210EscXin(Bitmap bitmap, int total, int seq, int pageType, PrinterInstance printer,
                                             OnPrintStatusListener listener) {
        printRasterLabel(bitmap, total, seq, pageType, printer, listener);
    }

    /**
     * 60DC 标签（RFID 写入由 Printer60DC 完成，这里只打印图片）
     */
    public static void printLabel60DCEsc(Bitmap bitmap, Bitmap errorBitmap, int total, int seq, int rfidMode, String rfidContent,
                                         int density, int speed, boolean saveTid, int pageType, PrinterInstance printer,
                                         OnPrintStatusListener listener) {
        // Only bitmap, total, seq, rfidContent, density, speed and pageType are passed on.
        printRfidModelLabel(bitmap, total, seq, rfidContent, density, speed, pageType, printer, listener);
    }

    /**
     * 68DC 标签（RFID 写入由 Printer68DC 完成，这里只打印图片）
     */
    public static void printLabel68DCEsc2(Bitmap bitmap, Bitmap errorBitmap, int total, int seq, int rfidMode, String rfidContent,
                                          int density, int speed, int pageType, int x, int y, PrinterInstance printer,
                                          OnPrintStatusListener listener) {
        // Same forwarding as the 60DC method; x and y are not passed on.
        printRfidModelLabel(bitmap, total, seq, rfidContent, density, speed, pageType, printer, listener);
    }

    private static void printRfidModelLabel(Bitmap bitmap, int total, int seq, String rfidContent, int density, int speed,
                                            int pageType, PrinterInstance printer, OnPrintStatusListener listener) {
        // Density and speed are sent only before the first label (seq 1 or less); later labels
        // keep them, and a negative value skips that setting.
        if (seq <= 1) {
            if (density >= 0) {
                setPrintDesityEsc(density, printer);
            }
            if (speed >= 0) {
                setPrintSpeedEsc(speed, printer);
            }
        }
        // Wraps the listener to add rfidContent, with null replaced by an empty string, to the
        // status before passing it on.
        printRasterLabel(bitmap, total, seq, pageType, printer, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                printStatus.rfidContent = rfidContent == null ? "" : rfidContent;
                if (listener != null) {
                    listener.onPrintStatusChanged(printStatus);
                }
            }

            @Override
            public void onPrintCompleted(boolean isSuccess) {
                if (listener != null) {
                    listener.onPrintCompleted(isSuccess);
                }
            }
        });
    }

    /**
     * PT-80 标签
     *
     * @param pageType 2 为连续纸
     */
    public static void printLabelPT80(Bitmap bitmap, int widthBytes, int heightBytes, int density, int speed, int pageType,
                                      PrinterInstance printer) {
        // Density and speed are sent as given, followed by one page numbered 1 of 1; no status is
        // polled.
        setPrintDesityEsc(density, printer);
        setPrintSpeedEsc(speed, printer);
        printer.sendBytesData(generateLabelInstructions(padBitmapWidthToMultipleOf8(bitmap), pageType, 1, 1));
    }

    /**
     * T 系列：ESC @、浓度、速度，每份 GS v 0 位图后 GS FF
     *
     * @param reverse 上下翻转
     * @param backOff 打印前回退一行（ESC e 1）
     * @param feedout 打印后多走纸一行（ESC d 1）
     */
    private static void printLabelTSeries(Bitmap bitmap, boolean reverse, boolean backOff, boolean feedout, int copies,
                                          int density, int speed, PrinterInstance printer) {
        if (reverse) {
            Matrix matrix = new Matrix();
            matrix.setScale(1, -1);
            // reverse flips the image top to bottom.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        // ESC @ initialises the printer, so it is sent before density and speed rather than after
        // them.
        printer.sendBytesData(new byte[]{0x1B, 0x40});
        setPrintDesityEsc(density, printer);
        setPrintSpeedEsc(speed, printer);
        // The image is encoded once and reused for every copy.
        byte[] image = rasterImageEsc(bitmap);
        // copies of 0 or less still prints 1 copy; a stop is checked before each copy.
        for (int i = 0; i < Math.max(1, copies) && canExcute() && !isStopSendPrintData; i++) {
            if (backOff) {
                printer.sendBytesData(new byte[]{0x1B, 0x65, 0x01});
            }
            // Image and GS FF go out together, so each copy ends by feeding to the next label.
            printer.sendBytesData(byteMerger(image, new byte[]{0x1D, 0x0C}));
            if (feedout) {
                lineFeedEsc(printer, 1);
            }
        }
    }

    public static void printLabelT32Esc(Bitmap bitmap, boolean reverse, boolean backOff, boolean feedout, int copies,
                                        int density, int speed, PrinterInstance printer) {
        printLabelTSeries(bitmap, reverse, backOff, feedout, copies, density, speed, printer);
    }

    public static void printLabelT3280Esc(Bitmap bitmap, boolean feedout, boolean reverse, boolean backOff, int copies,
                                          int density, int speed, PrinterInstance printer) {
        // Takes feedout before reverse and backOff, unlike printLabelT32Esc; the call puts them
        // back in the shared order.
        printLabelTSeries(bitmap, reverse, backOff, feedout, copies, density, speed, printer);
    }

    public static void printLabelT600ACEsc(Bitmap bitmap, int speed, int density, int copies, PrinterInstance printer) {
        // Takes speed before density; both are passed on in the shared order.
        printLabelTSeries(bitmap, false, false, false, copies, density, speed, printer);
    }

    public static void printLabelT320ProEsc(Bitmap bitmap, int speed, int density, int copies, PrinterInstance printer) {
        printLabelTSeries(bitmap, false, false, false, copies, density, speed, printer);
    }

    /**
     * TSPL 标签（SIZE/SET GAP/SPEED/DENSITY/CLS/BITMAP/PRINT），发送后用 READSTA 查询到空闲或出错
     *
     * @param pageType 2 为连续纸（SET GAP OFF）
     */
    public static void printBmpPT801Tspl(Bitmap bitmap, int total, int seq, int density, int speed, int pageType,
                                         OnPrintStatusListener listener, PrinterInstance printer) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        // SIZE uses the width in bytes and the height in eighths, both as millimetres, which
        // treats 8 dots as 1 mm: 384 x 240 dots gives SIZE 48 mm,30 mm.
        String head = "SIZE " + widthBytes + " mm," + (bitmap.getHeight() + 7) / 8 + " mm\r\n"
                + (pageType == 2 ? "SET GAP OFF\r\n" : "SET GAP ON\r\n")
                + "SPEED " + speed + "\r\nDENSITY " + density + "\r\nCLS\r\n"
                + "BITMAP 0,0," + widthBytes + "," + bitmap.getHeight() + ",1,";
        byte[] image = getTheLowerFigureData(bitmap);
        for (int i = 0; i < image.length; i++) {
            // Inverted so that a 1 bit stands for a white dot, the opposite of
            // getTheLowerFigureData.
            image[i] = (byte) ~image[i];
        }
        // Header, raw image bytes and PRINT 1,1 go out in one send.
        byte[] data = byteMerger(byteMerger(head.getBytes(TEXT_CHARSET), image), "\r\nPRINT 1,1\r\n".getBytes(TEXT_CHARSET));
        printer.sendBytesData(data);

        PrintStatus printStatus = new PrintStatus();
        printStatus.printType = 0;
        printStatus.currentPrintingNumber = seq;
        int failures = 0;
        while (canExcute() && !isStopSendPrintData) {
            byte[] reply = query(printer, "READSTA \r\n".getBytes(TEXT_CHARSET));
            // The reply is split on spaces and commas; fewer than 4 fields counts as a failed
            // poll.
            String[] parts = new String(reply, TEXT_CHARSET).trim().split("[ ,]");
            if (parts.length < 4) {
                if (++failures >= MAX_STATUS_RETRY) {
                    printStatus.isTimeout = true;
                    break;
                }
                continue;
            }
            failures = 0;
            // Field 1 is checked for an open lid, field 2 for paper, and field 3 for overheating
            // or IDLE; anything else waits 100 ms and polls again.
            if ("LIBOPEN".equals(parts[1])) {
                printStatus.isUpperCoverOpen = true;
                break;
            } else if ("NOPAPER".equals(parts[2]) || "PAPEREND".equals(parts[2])) {
                printStatus.isPaper = true;
                break;
            } else if ("PAPERERR".equals(parts[2])) {
                printStatus.isNotDetected = true;
                break;
            } else if ("OVERHEAT".equals(parts[3])) {
                printStatus.isPrintHeadOverheating = true;
                break;
            } else if ("IDLE".equals(parts[3])) {
                printStatus.isOutPrintComplete = true;
                break;
            }
            sleep(100);
        }
        // Unlike waitPrintResult, a stop here sets no cancel flag.
        if (listener != null) {
            listener.onPrintStatusChanged(printStatus);
        }
    }

    /**
     * Q1 标签校准：请求校准后等待打印机完成
     */
    public static void calibrateQ1Esc(PrinterInstance printer, OnPrintStatusListener listener) {
        byte[] reply = confirmRequest(printer, CONFIRM_TYPE_CALIBRATE);
        if (!isAccepted(reply, CONFIRM_TYPE_CALIBRATE)) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = 0;
            // No reply is reported as a timeout, and a refusal as an unknown error.
            printStatus.isTimeout = reply.length == 0;
            printStatus.isUnknownError = reply.length > 0;
            if (listener != null) {
                listener.onPrintStatusChanged(printStatus);
            }
            return;
        }
        // Once accepted, the result is polled like a label, with sequence number 0.
        waitPrintResult(printer, 0, listener);
    }

    /**
     * 是否继续打印下一张的查询，应答为8字节，最后一字节 0 表示继续
     *
     * @param flag 0 为最后一张，1 还有下一张
     */
    public static byte[] getPrintPT29Status(PrinterInstance printer, int flag) {
        // Returns the raw reply; its meaning is left to the caller.
        return confirmRequest(printer, CONFIRM_TYPE_PT29, flag);
    }

    //endregion

    //region RFID

    /**
     * 切换到天线
     */
    public static boolean goToTheAntenna(PrinterInstance printer) {
        // True only when the printer confirms with status 00.
        return isAccepted(confirmRequest(printer, CONFIRM_TYPE_ANTENNA), CONFIRM_TYPE_ANTENNA);
    }

    /**
     * EPC 空间大小的应答
     */
    public static byte[] getEpcSpaceSize(int target, PrinterInstance printer) {
        return confirmRequest(printer, CONFIRM_TYPE_EPC_SIZE, target);
    }

    /**
     * @return 0 成功，1 打印机拒绝，-1 无应答
     */
    public static int setReadWriteFrequency(int freq, int power, PrinterInstance printer) {
        byte[] reply = confirmRequest(printer, CONFIRM_TYPE_FREQUENCY, freq, power);
        // An empty reply, not a refusal, gives -1.
        if (reply.length == 0) {
            return -1;
        }
        return isAccepted(reply, CONFIRM_TYPE_FREQUENCY) ? 0 : 1;
    }

    //endregion

    //region 固件升级

    /**
     * @return 1 打印机已进入升级模式，0 打印机未确认
     */
    public static int enterUpdateMode(PrinterInstance printer) {
        return isAccepted(confirmRequest(printer, CONFIRM_TYPE_UPDATE), CONFIRM_TYPE_UPDATE) ? 1 : 0;
    }

    /**
     * 打印机能否接收升级数据（状态查询有效）
     */
    public static boolean isSendData(PrinterInstance printer) {
        return validStatus(printer) != null;
    }

    /**
     * 发送升级文件
     *
     * @return 0 成功，-1 发送中断，-2 文件无法读取或为空
     */
    public static int sendData(String filePath, PrinterInstance printer, OnFirmwareUpgrade listener) {
        byte[] firmware;
        File file = new File(filePath == null ? "" : filePath);
        // Any read error returns -2 before anything is sent.
        try (InputStream in = new FileInputStream(file)) {
            // The file length is only an initial capacity hint for the buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            firmware = out.toByteArray();
        } catch (IOException e) {
            LogUtils.e(TAG, "read firmware failed: " + e);
            return -2;
        }
        // An empty file is treated like an unreadable one.
        if (firmware.length == 0) {
            return -2;
        }
        for (int sent = 0; sent < firmware.length; sent += FIRMWARE_PACKET_SIZE) {
            // Checked before every chunk, so a stop or disconnect can leave the printer with part
            // of the file.
            if (!canExcute() || !printer.isConnected()) {
                return -1;
            }
            int length = Math.min(FIRMWARE_PACKET_SIZE, firmware.length - sent);
            // The overload returns a count; anything other than the chunk length aborts with -1.
            if (printer.sendBytesData(subByte(firmware, sent, length), 20, length) != length) {
                return -1;
            }
            if (listener != null) {
                // For a 1300-byte file, progress reports about 39.4, 78.8 and 100.
                listener.onProgress((sent + length) * 100f / firmware.length);
            }
        }
        return 0;
    }

    //endregion
}
