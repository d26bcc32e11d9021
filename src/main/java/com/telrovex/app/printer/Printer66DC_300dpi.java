/*
 * Builds compressed label print jobs by comparing each bitmap row with the previous one. A run of
 * identical rows is written once and followed by 0x98 repeat pairs, built by extracted. If the
 * repeated row equals PrintUtils.ORDER_ONE_LINE, instructionParse writes that command with a
 * patched count or as 0x15 pairs instead. The header still carries the uncompressed length
 * gathered in labelData_out, while the body sent is order_Out. The class also retries firmware
 * queries and classifies the hardware by the version's shape. Status queries start with 0x10 0x06,
 * and their parsed reply is returned only when its bits show an accepted state.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.fastPrint.sdk.interfaces.IPrintCompletedCmdSupport;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.dataparse.PrinterStatusParser;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class Printer66DC_300dpi extends Printer66DC implements IPrintCompletedCmdSupport {

    private final String TAG = Printer66DC_300dpi.class.getSimpleName();

    @Override
    protected float getPrintHeadDpi() {
        return BigDecimalUtils.div(576F,48.7872F);
    }

    /**
     * 固件版本号为空时，最多查询三次固件版本号
     */
    @Override
    protected void checkVersion() {
        // The loop relies on queryFirmwareVersion filling firmwareVersion; if it stays empty, all
        // three attempts run and the log shows an empty version.
        if (TextUtils.isEmpty(firmwareVersion)) {
            for (int i = 0; i < 3; i++) {
                queryFirmwareVersion();
                //取到不为空退出循环
                if (!TextUtils.isEmpty(firmwareVersion)) {
                    break;
                }
            }
            LogUtils.d(TAG, "打印前查询到版本号：" + firmwareVersion);
        }
    }

    /**
     * Only a version with exactly three dot-separated parts of lengths 3, 4 and 6 can count as
     * new. For example "AAA.BBBB.010000" is new and "AAA.BBBB.000000" is old; an empty version or
     * any other shape returns false.
     */
    public boolean isNewHardwareVersion() {
        if(!TextUtils.isEmpty(firmwareVersion)){
            String[] versionArray = firmwareVersion.split("\\.");

            if(versionArray.length == 3
                    && versionArray[0].length() == 3
                    && versionArray[1].length() == 4
                    && versionArray[2].length() == 6){

                // 第三段以"00"开头的为旧版本固件
                boolean isOldVersion = "00".equals(versionArray[2].substring(0,2));
                return !isOldVersion;
            }
        }
        return false;
    }

    /**
     * Every row goes to both buffers: labelData_out only sizes the header, while order_Out
     * receives the compressed stream that is actually returned.
     */
    @Override
    protected byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int labelCount, int labelIndex) {
        byte[] result = new byte[0];
        ByteArrayOutputStream labelData_out = new ByteArrayOutputStream();
        ByteArrayOutputStream order_Out = new ByteArrayOutputStream();
        try {
            int bytesPerLine = bitmap.getWidth() / 8;
            int linesPerLabel = bitmap.getHeight();
            int totalLines = 0;
            //统计压缩的行数
            int compress = 1;
            //当前行和上一行数据
            byte[] currentLine = null, upLine = null;


            // Within the loop, upLine is the start of the current run and has not yet been written
            // (except after the final row), and compress counts the rows in that run including
            // upLine.
            for (int i = 0; i < linesPerLabel; i++) {
                byte[] data = bitmapRowToBytes(bitmap, i, false);
                labelData_out.write(data);

                //多行压缩：连续相同的行合并为重复指令
                currentLine = data;
                // A one-row bitmap writes its only row at once, since no later row will flush it.
                if (i == 0) {
                    upLine = data;
                    if(i == linesPerLabel - 1){
                        order_Out.write(upLine);
                    }
                } else {
                    //当前行和之前的行内容不一样
                    if (!Arrays.equals(currentLine, upLine)) {
                        //上一行有压缩
                        if (compress > 1) {
                            //上一行有压缩，且之前相同行为同一个数据（3行以上），则重新生成单行指令
                            if (Arrays.equals(upLine, PrintUtils.ORDER_ONE_LINE)) {
                                // This path writes the run as a single patched ORDER_ONE_LINE
                                // command whose count is the full compress value.
                                instructionParse(compress, upLine, order_Out);
                            } else {
                                //上一行有压缩，但与之前的内容不同
                                compress = compress - 1;
                                // The row itself is written once, so the pairs carry only the
                                // extra copies; e.g. five identical rows give the row followed by
                                // 0x98 0x04.
                                extracted(compress, upLine, order_Out);
                            }

                        } else {
                            //上一行没有重复，直接写入
                            order_Out.write(upLine);
                        }

                        //计数重置为1
                        compress = 1;
                        upLine = currentLine;
                        // If the differing row is the last one, it is written plainly because no
                        // later iteration will flush it.
                        if (i == linesPerLabel - 1) {
                            order_Out.write(currentLine);
                        }
                    } else {//当前行和上一行一样
                        compress = compress + 1;

                        if (i == linesPerLabel - 1) {
                            //第一行特殊处理
                            if (i == 0) {
                                order_Out.write(currentLine);
                            } else {
                                //最后一行的压缩指令且跟之前相同，重新生成单行指令
                                if (Arrays.equals(currentLine, PrintUtils.ORDER_ONE_LINE)) {
                                    // The final row ends an open run, so the run is flushed here
                                    // with the same two encodings used when a run is broken.
                                    instructionParse(compress, currentLine, order_Out);
                                } else {
                                    compress = compress - 1;
                                    extracted(compress, currentLine, order_Out);
                                }
                            }
                        }
                    }
                }


                // After the loop totalLines equals linesPerLabel.
                totalLines += 1 - 0;
            }
            // 标签高度的低字节和高字节
            int heightLow = totalLines % 256;
            int heightHigh = totalLines / 256;
            if (pageType == 2) {
                heightLow = linesPerLabel % 256;
                heightHigh = linesPerLabel / 256;
            }
            // The header length is the uncompressed byte count, not the size of order_Out.
            int nBufLen = labelData_out.toByteArray().length;
            int byte1 = nBufLen & 0xff;
            int byte2 = (nBufLen >> 8) & 0xff;
            int byte3 = (nBufLen >> 16) & 0xff;
            int byte4 = (nBufLen >> 24) & 0xff;
            byte[] responseBytes = PrintUtils.initPrintOrder(heightLow, heightHigh, 0, 0, bytesPerLine, 0, labelCount, labelIndex, byte1, byte2, byte3, byte4);
            result = byteMerger(responseBytes, order_Out.toByteArray());
            result = byteMerger(result, PrintUtils.ORDER_END_CMD);

        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            try {
                labelData_out.close();
                order_Out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //处理压缩指令产生的数据
    protected void instructionParse(int repeatCount, byte[] lastRowData, ByteArrayOutputStream tempBaos) throws IOException {
        // Up to 255, byte 1 of the row array is overwritten with the count, which mutates the
        // caller's array, and the row is written once. Above 255 only 0x15 pairs are written, full
        // ones carrying 0xFF and the last carrying the remainder; e.g. 600 gives s=2 and c=90, so
        // 15 FF 15 FF 15 5A.
        if (repeatCount <= 255) {
            //只需要改变指令的第二位即可
            lastRowData[1] = (byte) repeatCount;
            tempBaos.write(lastRowData);
        } else {
            //满255的组数
            int s = repeatCount / 255;
            //除以255后剩余重复数量
            int c = repeatCount % 255;
            //指令总字节数，每组两个字节
            int oneLineLength = (s + (c == 0 ? 0 : 1)) * 2;
            byte[] oneLine = new byte[oneLineLength];
            for (int m = 0; m < oneLine.length; m += 2) {
                oneLine[m] = 0x15;
                if (m == oneLine.length - 2 && c != 0) {
                    oneLine[m + 1] = (byte) c;
                } else {
                    oneLine[m + 1] = (byte) 0xFF;
                }
            }
            tempBaos.write(oneLine);
        }
    }

    //写入行数据并追加重复指令
    protected void extracted(int repeatCount, byte[] lastRowData, ByteArrayOutputStream tempBaos) throws IOException {
        //满255的组数
        int s = repeatCount / 255;
        //除以255后剩余重复数量
        int c = repeatCount % 255;
        //重复指令总字节数，每组两个字节
        int oneLineLength = (s + (c == 0 ? 0 : 1)) * 2;
        // The row bytes come first, then one two-byte pair per group; e.g. repeatCount 300 gives
        // s=1 and c=45, so the row followed by 98 FF 98 2D, and exactly 255 gives the row plus 98
        // FF.
        byte[] oneLine = new byte[lastRowData.length + oneLineLength];

        for (int i = 0; i < lastRowData.length; i++) {
            oneLine[i] = lastRowData[i];
        }
        for (int m = lastRowData.length; m < oneLine.length; m += 2) {
            oneLine[m] = (byte) 0x98;
            if (m == oneLine.length - 2 && c != 0) {
                oneLine[m + 1] = (byte) c;
            } else {
                oneLine[m + 1] = (byte) 0xFF;
            }
        }
        tempBaos.write(oneLine);
    }


    /**
     * 查询状态
     *
     * @param instructions 查询指令类型
     * @param hasGap       是否检查间隙纸状态
     * @return 状态数据，状态异常或查询失败时返回null
     */
    @Override
    public byte[] getPrintStatus(int instructions, boolean hasGap) {
        // Delegates with a fixed 3000 timeout passed through to sendBytesData.
        return getPrintStatus(instructions, hasGap, 3000);
    }

    @Override
    public byte[] getPrintStatus(int instructions, boolean hasGap, int queryTimeOut) {
        // The query is the two bytes 0x10 0x06 followed by the requested function; e.g.
        // instructions 2 sends 10 06 02.
        byte[] send = new byte[3];
        send[0] = 0x10;
        send[1] = 0x06;
        send[2] = (byte) instructions;

        LogUtils.d(TAG, "instructions=" + instructions + " 查询状态指令" + BytesUtils.bytes2HexString(send) + " hasGap=" + hasGap);
        byte[] r = sendBytesData(send, queryTimeOut);
        byte[] result = null;
        if (r != null && r.length > 0) {
            LogUtils.d(TAG, "查询状态结果：" + BytesUtils.bytes2BinaryString(r));
            // The reply may hold several entries; the scan runs from the end, so the last entry
            // with a matching fn is the one used.
            List<PrinterStatusParser.PrinterStatus> printerStatusList = PrinterStatusParser.parse(r);
            if (printerStatusList.size() > 0) {
                //从后往前查找对应指令的结果
                for (int i = printerStatusList.size() - 1; i >= 0; i--) {
                    PrinterStatusParser.PrinterStatus status = printerStatusList.get(i);
                    if (status.getFn() == instructions) {
                        r = status.getData();
                        if (r != null && r.length > 0) {
                            LogUtils.d(TAG, "查询状态解析结果：" + BytesUtils.bytes2BinaryString(r));
                        } else {
                            // A matching entry with empty data ends the query with null at once.
                            return result;
                        }
                        // Function 1 is accepted only as a single byte with bit 0 set and bit 1
                        // clear; e.g. 0x01 is returned, while 0x03 leaves the result null.
                        if (instructions == 1 && r.length == 1) {
                            if ((r[0] & 1) == 1
                                    && (r[0] & 2) == 0
                            ) {
                                result = r;
                            }
                        } else if (instructions == 2 && (r.length == 1 || r.length == 2)) {
                            // For function 2, only r[0] is tested even when two bytes arrive; with
                            // hasGap only bit 0 must be set, otherwise bit 1 must also be clear.
                            if (hasGap) {
                                if ((r[0] & 1) == 1) {
                                    result = r;
                                }
                            } else {
                                if ((r[0] & 1) == 1
                                        && (r[0] & 2) == 0
                                ) {
                                    result = r;
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                LogUtils.d(TAG, "查询状态结果解析失败");
            }
        }
        return result;
    }

    @Override
    protected boolean doOtherPrintStatus(byte[] status) {
        // The test is an exact value of 1, not a bit test, so 0x03 returns true; the status array
        // must have at least one byte.
        if (status[0] == 1) {
            LogUtils.d(TAG, "暂停下发数据");
            return false;
        }
        return true;
    }

    @Override
    protected boolean executePrintOnPrinting(boolean isSendCompleted) {
        // Returns true only while the data is still being sent.
        return !isSendCompleted;
    }
}
