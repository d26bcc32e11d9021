/*
 * Turns each rendered label bitmap into raster command slots and sends them through the inherited
 * cached sender. The firmware version, fetched on demand by is8F, picks 8 or about 7 dots per
 * millimetre, which sets both the blank-area feed and the bytes per row. Connection callbacks
 * fetch the label height on a background thread.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Printer210E extends BaseFamilyPrinter {

    /**
     * The version is queried only when none is cached and the link is up. While it is still empty
     * this returns true; otherwise it returns true for any version without the "_01.001" prefix.
     */
    @Override
    public boolean is8F() {
        if (TextUtils.isEmpty(firmwareVersion) && dataSendUtil.isConnected()) {
            queryFirmwareVersion();
        }
        return TextUtils.isEmpty(firmwareVersion) || !firmwareVersion.startsWith("_01.001");
    }

    /**
     * Acts only in Bluetooth mode. The label height query runs on its own thread, so this callback
     * returns at once.
     */
    @Override
    public void sppConnected(String address) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            super.sppConnected(address);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getLabelHeight();
                }
            }).start();
        }
    }
    /**
     * Same as the Bluetooth case, but only in Wi-Fi mode.
     */
    @Override
    public void wifiConnected(String address) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            super.wifiConnected(address);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getLabelHeight();
                }
            }).start();
        }
    }
    @Override
    protected void sendPrintData() {
        // If getBlankAreaF yields 2.5, dots is 20 at 8 per mm and 17 at 7 (17.5 truncated). The
        // settings go out before the raster so that they apply to this copy.
        float mDotPerMM = is8F() ? 8 : 7;
        int dots = (int) (mDotPerMM * Util.getBlankAreaF(_lb.printInfo.blankArea));

        setDesityAndSpeed(false);
        setPaperType(convertPaperType(_lb.printInfo.PageType), false);
        setCutPaperEsc(_lb.printInfo.cutPaper);
        setBlankAreaEsc(dots);
        byte[][] mRastersBytesNew = generateLabelInstructions(mBitmap, _lb.printInfo.PageType, totalPrintCount,currentSeq);
        updatePrintProgress(currentSeq, totalPrintCount);
        sendDataByCache(mRastersBytesNew);
        PrintStatus status = new PrintStatus();
        status.printType = 0;
        status.currentPrintingNumber = currentSeq;
        // Status 2 marks the last copy (currentSeq equals totalPrintCount); earlier copies get 1.
        if (currentSeq == totalPrintCount) {
            dataSendStatus = 2;
        } else {
            dataSendStatus = 1;
        }
        // A true result stops here, so the direct callback below fires only on false.
        if (setPrintStatusAndCallback(status, true, dataSendStatus, callback))
            return;

        if (callback != null)
            callback.onPrintStatusChanged(status);
    }

    /**
     * Slot 0 gets the start command, then one slot for each raster or feed line, then a final slot
     * that ends with ORDER_END_CMD. Each bitmap row yields at most one slot, so height + 2 slots
     * always suffice.
     */
    private byte[][] generateLabelInstructions(Bitmap mBitmap, int paperType, int totalCount, int currentSeq) {
        LogUtils.i("getWidth " + mBitmap.getWidth() + "getHeight" + mBitmap.getHeight());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Bytes per row: 384 px gives 48 at 8 per mm and 54 otherwise (384 / 7.09 = 54.16,
        // truncated).
        int width = is8F() ? mBitmap.getWidth() / 8 : (int) (mBitmap.getWidth() / 7.09f);
        int bitMapHeight = mBitmap.getHeight();
        byte[][] mRastersBytes = new byte[bitMapHeight + 2][];
        try {
            int y = 0;
            int counter = 1;
            int blankCount = 0;
            int lastY = 0;
            boolean leading = true;
            while (y < bitMapHeight) {
                byte[] data = PrintUtils.bitmapRowToBytesArrayNoPressed(mBitmap, y, false);
                // A row encoded as 2 bytes starting with 21 counts as blank. Blank rows before the
                // first printed row become feed lines at once, and lastY keeps the last of them;
                // later blank rows are only counted.
                if (data.length == 2 && data[0] == 21) {
                    if (leading) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        mRastersBytes[counter] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        counter++;
                        lastY = y;
                    } else {
                        blankCount++;
                    }
                } else {
                    // Counted blank rows are flushed as feed lines before the next printed row, so
                    // gaps inside the label keep their height. Blank rows after the last printed
                    // row are never flushed here.
                    while (blankCount > 0) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        blankCount--;
                        mRastersBytes[counter] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        counter++;
                    }
                    baos.write(data);
                    mRastersBytes[counter] = baos.toByteArray();
                    baos.close();
                    baos = new ByteArrayOutputStream();
                    counter++;
                    leading = false;
                }
                y++;
            }

            // Counts trailing blank rows back up to lastY. Only continuous paper (type 2) sends a
            // feed line for each of them; on other paper that bottom margin is dropped.
            blankCount = 0;
            y = bitMapHeight - 1;
            while (y > lastY) {
                byte[] data = PrintUtils.bitmapRowToBytesArrayNoPressed(mBitmap, y, false);
                if (data.length == 2 && data[0] == 21) {
                    blankCount++;
                    if (paperType == 2) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        mRastersBytes[counter] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        counter++;
                    }
                } else {
                    break;
                }
                y--;
            }

            // baos is always empty at this point, so this adds an empty final slot that receives
            // the end command below.
            mRastersBytes[counter++] = baos.toByteArray();
            // Height goes out as low and high bytes: 300 rows with 20 trailing blanks give 280, so
            // nL 24 and nH 1. Continuous paper always sends the full height.
            int packetHeight = bitMapHeight - blankCount;
            int nL = packetHeight % 256;
            int nH = packetHeight / 256;
            if (paperType == 2) {
                nL = bitMapHeight % 256;
                nH = bitMapHeight / 256;
            }
            // size sums slots 1 to counter - 1 before the end command is appended and is sent as
            // four bytes, lowest first.
            int size = 0;
            for (int slot = 1; slot < counter; slot++) {
                size += mRastersBytes[slot].length;
            }
            byte[] startOrders = PrintUtils.initPrintOrder(nL, nH, 0, 0, width, 0, totalCount, currentSeq, size & 0xff, (size >> 8) & 0xff, (size >> 16) & 0xff, (size >> 24) & 0xff);
            mRastersBytes[0] = startOrders;
            byte[] arrByteEnd = new byte[]{};
            Arrays.fill(arrByteEnd, (byte) 0);
            mRastersBytes[counter-1] = PrintUtils.byteMerger(mRastersBytes[counter-1], PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mRastersBytes;
    }

    /**
     * Returns -1 whenever a firmware version is cached; only with none known does it use the base
     * reading.
     */
    @Override
    public float getBatteryLevel() {
        if (!TextUtils.isEmpty(firmwareVersion)) {
            return -1.0F;
        }
        return super.getBatteryLevel();
    }

    @Override
    protected int getPackageSize() {
        return 512;
    }

    @Override
    protected int getTimeInterval() {
        return 200;
    }
}
