/*
 * Encodes and decodes the printer's framed format: a 0x02 header, a command byte, a two-byte
 * big-endian payload length, the payload, two CRC bytes computed over the payload only, and a 0x03
 * tail. buildFrame produces one frame. parseSingleFrame accepts exactly one complete frame, while
 * parseFrames scans a byte stream that may hold several frames or a trailing partial one. Both
 * parsers return Result objects with the command byte and a freshly copied payload, and neither
 * checks the CRC. The class keeps no state, and parseFrames does not report how many bytes it
 * consumed, so a trailing partial frame is simply left unparsed.
 */
package com.telrovex.sdk.dataparse.u6;

import com.telrovex.sdk.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印机通信协议
 */
public class U6PrintProtocol {
    private static final String TAG = U6PrintProtocol.class.getSimpleName();

    // 帧起止符
    private static final byte HEADER = (byte) 0x02;
    private static final byte TAIL   = (byte) 0x03;

    private U6PrintProtocol() {
    }

    /**
     * 构造单帧打印指令
     *
     * @param cmd      指令
     * @param payload  指令有效负荷，若为 null 或长度==0，则自动填充 1 字节 0x00
     * @return 可直接下发的单帧字节数组
     */
    public static byte[] buildFrame(byte cmd, byte[] payload) {
        // Padding makes the length field never 0, which matches parseSingleFrame rejecting dataLen
        // below 1.
        if (payload == null || payload.length == 0) {
            payload = new byte[]{0x00};
        }

        final int len = payload.length;
        // Size is payload plus 7 fixed bytes; a 1-byte payload gives 8 bytes, the minimum
        // parseSingleFrame accepts.
        ByteBuffer bb = ByteBuffer.allocate(1 + 1 + 2 + len + 2 + 1);
        bb.order(ByteOrder.BIG_ENDIAN);

        bb.put(HEADER);
        bb.put(cmd);
        // Only the low 16 bits of the payload length are written.
        bb.putShort((short) len);
        bb.put(payload);

        byte[] crc = CRC16.getCrc16Bytes(payload);
        bb.put(crc);

        bb.put(TAIL);

        // The buffer was sized exactly, so the backing array is the whole frame with no unused
        // bytes.
        return bb.array();
    }

    /**
     * 仅解析第一帧
     *
     * @param frame 完整的单帧数据
     * @return 解析结果；若出错返回 Cmd=0，DataLen=0，需调用方自行判空
     */
    public static Result parseSingleFrame(byte[] frame) {
        // Shared failure value: callers detect failure by command 0 and an empty data array.
        Result ret = new Result((byte) 0x00, new byte[0]);
        if (frame == null || frame.length < 8) {
            LogUtils.i(TAG, "非法帧");
            return ret;
        }

        if (frame[0] != HEADER || frame[frame.length - 1] != TAIL) {
            LogUtils.i(TAG, "非法帧");
            return ret;
        }

        int dataLen = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        // A frame must be exactly dataLen plus 7 bytes; dataLen 2 requires 9 bytes, and longer or
        // shorter input is rejected, not trimmed.
        if (dataLen < 1 || dataLen + 7 != frame.length) {
            LogUtils.i(TAG, "长度与帧长不符");
            return ret;
        }

        byte cmd = frame[1];
        byte[] payload = new byte[dataLen];
        System.arraycopy(frame, 4, payload, 0, dataLen);

        // CRC 未校验
        return new Result(cmd, payload);
    }

    /**
     * 从合并缓冲区批量解析多帧
     *
     * @param buffer 串口/BLE 通道合并得到的原始字节流
     * @return 解析得到的帧列表
     */
    public static List<Result> parseFrames(byte[] buffer) {
        List<Result> results = new ArrayList<>();

        // Bytes before the first 0x02 are skipped.
        int start = indexOf(buffer, 0, HEADER);
        while (start >= 0) {
            if (start + 4 > buffer.length) {
                break; // 不足以读完长度字段，等待后续拼接
            }
            int dataLen = ((buffer[start + 2] & 0xFF) << 8) | (buffer[start + 3] & 0xFF);
            // With the header at index 5 and dataLen 3, expectedEnd is 5+7+3=15, so the tail must
            // sit at index 14.
            int expectedEnd = start + 1 + 1 + 2 + dataLen + 2 + 1;
            if (expectedEnd > buffer.length) {
                break; // 完整帧还没到
            }
            // 校验尾部
            if (buffer[expectedEnd - 1] != TAIL) {
                // 非法尾，跳过该头
                start = indexOf(buffer, start + 1, HEADER);
                // A 0x02 may occur inside data; on a bad tail, the scan resumes one byte after
                // this header rather than skipping a whole frame.
                continue;
            }
            // 取指令与数据
            byte cmd = buffer[start + 1];
            byte[] payload = new byte[dataLen];
            System.arraycopy(buffer, start + 4, payload, 0, dataLen);
            results.add(new Result(cmd, payload));
            // The next search starts after this frame's tail, so payload bytes of an accepted
            // frame are never taken as a header.
            start = indexOf(buffer, expectedEnd, HEADER);
        }
        return results;
    }

    /* ===================== 私有工具 ===================== */

    private static int indexOf(byte[] src, int from, byte target) {
        // Returns -1 when from is at or past the end, which ends the parse loop.
        for (int i = from; i < src.length; i++) {
            if (src[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 纯数据类，务必不加任何 Log
     */
    public static final class Result {
        public final byte command;
        public final byte[] data;

        /**
         * Stores the array as given without copying; both parsers pass a newly allocated array.
         */
        public Result(byte command, byte[] data) {
            this.command = command;
            this.data = data;
        }

        @Override
        public String toString() {
            // Prints the command as unsigned hex and only the payload length, not its bytes.
            return String.format("Cmd:0x%02X, PayloadLen:%d",
                    command & 0xFF, data.length);
        }
    }
}
