package com.telrovex.sdk.callback;

import android.graphics.Bitmap;

import com.telrovex.sdk.CustomBluetoothDevice;
import com.telrovex.sdk.utils.PAlign;

/**
 * Methods are grouped by the command set in their names (Esc, Cpcl, TSPL). The add and remove
 * callback methods take the instance itself, so keep a reference to pass to the remove call.
 */
public interface PrinterInstanceApi {
    //设置 打印机 回调 set printer callback
    void addPutySppCallbacksImp(CommunicationCallback communicationCallback);

    //移除 打印机 回调 Remove printer callback
    void removePutySppCallbacksImp(CommunicationCallback communicationCallback);

    //设置设备搜索回调 Set device found callback
    void setDeviceFoundImp(DeviceFoundImp deviceFoundImp);

    //设置蓝牙设备 Set bluetooth device
    void setBluetoothDevice(CustomBluetoothDevice device);

    //蓝牙是否已打开 Whether the Bluetooth is turned on
    boolean isBtEnabled();

    //是否连接到PRINTER Does it connect to the printer
    boolean isConnected();

    //是否支持升级 Whether upgrade is supported
    boolean isSupportUpgrade();

    //进入升级模式 Enter update mode
    int enterUpdateMode();

    //是否正在发送数据 Whether data is being sent
    boolean isSendData();

    //发送打印命令 Send print command
    int sendBytesData(final byte[] bytes);

    //发送打印命令 Send print command
    int sendBytesData(final byte[] bytes, int offset, int length);

    //发送打印命令（无延时） Send print command without delay
    int sendBytesDataNoDelay(final byte[] bytes, int length);

    //发送升级文件 Send upgrade file
    int sendData(String filePath, OnFirmwareUpgrade onFirmwareUpgrade);

    //发送结束命令 Send end command
    void sendEndCmd();

    //停止发送打印数据 Stop sending print data
    void stopSendPrintData();

    //连接设备 connectDevice
    void connect(String mac);

    //连接 WIFI 设备 connect wifi device
    void connect(String ip, boolean isNetConfig);

    //获取先前输出的数据状态 Gets the previously output data state
    byte[] getReturnData();

    //清除之前输出的数据状态 Clear the previously output data state
    void clearReturnData();

    /**
     * This has its own clear method on the next line, separate from getReturnData and
     * clearReturnData.
     */
    byte[] getReturnData6068();

    void clearReturnData6068();

    //获取设备名称 Get device name
    String getDeviceName();

    //开始搜索 start scanning
    void startScan();

    //停止扫描 stop scanning
    void stopScan();

    //发送回车命令 Sends the return command
    void enterEsc();

    /**
     * 清除之前打印状态 Clear the previous print state
     */
    void resetPrintStatus();

    /**
     * 打印结束后是否继续打印命令 Whether to continue printing after printing
     *
     * @param text
     * @param isContinue
     * @param onPrintStatusListener
     */
    void sendPrintWhetherContinueData(String text, boolean isContinue, OnPrintStatusListener onPrintStatusListener);

    //关闭打印机 close printer
    void closePrinterEsc();

    //初始化打印机 Initialize printer
    void initializePrinterEsc();

    //页模式 Page mode
    void setPageTypeEsc(int type);

    //走纸 line feed
    void lineFeedEsc(int lines);

    //TEXT Mode
    void printTextEsc(String text);

    //打印条码 Barcode printing
    void printCodeEsc(byte codeType, int width, int height, int position, String content);

    /**
     * TSPL打印命令 TSPL Print command
     */

    void printLabelEsc(Bitmap bitmap, int width, int height, int gap, int speed, int density, OnPrintStatusListener onPrintStatusListener);

    /**
     * This overload adds text, a print count and a font size, and its width and length are named
     * in pixels.
     */
    void printLabelEsc(String text, Bitmap bitmap, int widthPx, int lengthPx, int gapNumber, int printnumber, int fontsize, OnPrintStatusListener onPrintStatusListener);

    /**
     * fontDirection appears only here and in printLabel60DCEsc.
     */
    void printLabelQ1Esc(Bitmap image, int widthPx, int lengthPx, int gapNumber, int printnumber, int fontsize, int fontDirection, int speed, OnPrintStatusListener onPrintStatusListener);

    //Q1 校准 Q1 calibration
    void calibrateQ1Esc(OnPrintStatusListener onPrintStatusListener);

    /**
     * This has the same parameters as printLabelPT2026EscNew except density, which it lacks.
     */
    void printLabelEsc2026New(Bitmap bitmap, int width, int length, int gap, int copy, int speed, OnPrintStatusListener onPrintStatusListener);

    /**
     * @param labelType
     * @param isTestPrint
     * @param isWebPrint
     * @param printNumber
     * @param width       宽度
     * @param height      高度
     * @param gap         背纸间隙距离
     * @param statusListener
     */
    void printLabelPT210EscXin(Bitmap image, int labelType, int isTestPrint, int isWebPrint, int printNumber, int width, int height,
                               int gap, OnPrintStatusListener statusListener);


    /**
     * PT2026Esc
     */
    void printLabelPT2026Esc(Bitmap bitmap, int widthPx, int heightPx, int gapPx, int padding, int offset, OnPrintStatusListener onPrintStatusListener);

    /**
     * PT2026Esc 新机器
     */
    void printLabelPT2026EscNew(Bitmap bitmap, int width, int length, int gap, int copy, int speed, int density, OnPrintStatusListener onPrintStatusListener);

    /**
     * T320Pro
     */
    void printLabelT320ProEsc(Bitmap bitmap, int width, int height, int gap);

    /**
     * dlabel
     */
    void printLabel68DCEsc(Bitmap bitmap, Bitmap bitmap180, int width, int length, int copy, String text, int speed, int density, int gap, boolean verification, OnPrintStatusListener onPrintStatusListener);


    /**
     * PT210Esc
     */

    void printLabelPT210Esc(Bitmap bitmap, int widthPx, int length, int printnumber, int gap, int machineType, int fontsize, int isprint, OnPrintStatusListener onPrintStatusListener);

    /**
     * PT80
     */
    void printLabelPT80(Bitmap mBitmap, int widthPx, int length, int copy, int fontsize, int printnumber);

    /**
     * PT801 TSPL
     */
    void printLabelPT801Tspl(Bitmap bitmap, int width, int height, int gap, int copy, int speed, OnPrintStatusListener onPrintStatusListener);

    /**
     * Q16 OPO50
     */
    void printLabelNewEsc(Bitmap bitmap, int labelWidth, int labelHeight, int pageGap, int copies, int isVerification, int speed, OnPrintStatusListener onPrintStatusListener);


    /**
     * Unlike the other printLabelNewEsc, this one takes text and density but no isVerification.
     */
    void printLabelNewEsc(String text, Bitmap bitmap, int labelWidth, int labelHeight, int pageGap, int copies, int speed, int density, OnPrintStatusListener onPrintStatusListener);


    //    16进制图形转换
    void printImageEsc(Bitmap bitmap, PAlign pAlign, int width, boolean isCompression);

    //    16进制图形转换 解析有色图片 打印黑图
    void printColorImg2GrayEsc(Bitmap bitmap, PAlign pAlign, int width, boolean isCompression);

    //    文本打印居中
    void printCenteredTextEsc(String text);

    //    文本打印居左
    void printLeftTextEsc(String text);

    //    文本打印居右
    void printRightTextEsc(String text);

    //    字体放大倍数
    void setTextSizeEsc(int size);

    //    走纸到切刀的位置
    void feedToCutterEsc();

    //    打印机缓存大小
    byte[] getPrinterCacheSizeEsc();


    //    获取打印机传输状态
    byte[] getPrinterTransmissionStatusEsc(int m);


    //    获取打印机状态
    byte[] getPrinterStatusEsc();

    //    获取打印机错误状态
    byte[] getPrinterErrorStatusEsc();

    //    查询打印机信息
    byte[] queryPrinterInformationEsc(int type);


    //    进入下一页。只适用于页模式
    void goToTheNextPageEsc();

    //    打印标签
    void printLabelT6000ACEsc(Bitmap bitmap, int width, int length, int copy);

    //    色带设置
    void printLabelT3280Esc(Bitmap bitmap, boolean isBack, boolean isThermalTransfer, boolean isRibbonActivation,
                            int width, int length, int copy);

    /**
     * This has the same parameter list as printLabelT3280Esc, and neither one takes a status
     * listener.
     */
    void printLabelT32Esc(Bitmap bitmap, boolean isBack, boolean isThermalTransfer, boolean isRibbonActivation,
                          int width, int length, int copy);

    //    设置打印速度
    void setPrintSpeedEsc(int speed);


    //    设置打印浓度
    void setPrintDesityEsc(int density);

    //    设置打印质量
    void setPrintQulityEsc(int qulity);

    //    把底部线条打印到切刀位置(剪切)
    void printTheLowerFigureEsc(int feed);

    //    下划线模式
    void setUnderlineModeEsc(int m);

    //    下划线 底部图线设置
    void setTheLowerFigureEsc(int width, Bitmap bitmap);

    //    绘制线条
    void drawLineEsc(int start, int end, int width);

    //    打印
    void printCpcl();


    //    cut
    void printLabel60DCEsc(Bitmap bitmap, Bitmap blackBitmap, int width, int heightPx, int gap, String text, int printnumber, int fontsize, int fontDirection, boolean cut, OnPrintStatusListener onPrintStatusListener);


    /**
     * cpcl打印命令 CPCL Print command
     */

    /**
     * 开始打印 startCpcl
     *
     * @param offset
     * @param height
     * @param printnumber 打印总数 printing total
     */
    void startCpcl(int offset, int height, int printnumber);

    /**
     * 查询版本 Query version
     *
     * @return
     */
    String getQueryVersionEsc();

    /**
     * 获取电池信息 Obtain battery information
     *
     * @return
     */
    byte[] getBatteryInfo();

    /**
     * 获取打印机墨带使用情况 Obtain information about printer toner usage
     *
     * @return
     */
    byte[] getRibbonMessageEsc();

    /**
     * 校准标签纸 Calibrate label paper
     */
    void calibrateCpcl();

    /**
     * 加粗开始 Bold font start
     *
     * @param width 加粗宽度Bold width
     */
    void boldFontStartCpcl(int width);

    /**
     * 加粗结束 bold end
     */
    void boldFontEndCpcl();

    /**
     * 打印文字  Printed text
     *
     * @param x
     * @param y
     * @param fontSize
     * @param rotation   旋转 rotation
     * @param width      宽度倍数Width multiple
     * @param str
     */
    void pringTextCpcl(int x, int y, int fontSize, int rotation, int width, String str);

    /**
     * 打印条码 Barcode Printing
     *
     * @param ispin         格式旋转 rotated
     * @param str
     * @param x
     * @param y
     * @param narrowWidth   窄条码 Narrow bar code
     * @param wideWidth     宽条码 Wide bar code
     * @param height
     * @param codeTypeName  码类型名称 Code type name
     */
    void pringCodeCpcl(boolean ispin, String str, int x, int y, int narrowWidth, int wideWidth, int height, String codeTypeName);

    /**
     * 打印二维码 Printer QR code
     *
     * @param x
     * @param y
     * @param width        宽度Width
     * @param rotation     旋转rotation
     * @param qrcodeString 二维码内容content of qr code
     * @param degree       纠错等级 Error correction level
     */
    void pringQrCpcl(int rotation, String level, int size, int x, int y, String content);

    /**
     * 边框 frame parameters
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param lineWidth     线宽 Line width
     */
    void rectangularBoxCpcl(int x1, int y1, int x2, int y2, int lineWidth);

    /**
     * 画线 Draw a line
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param width     线宽 Line width
     */
    void lineSegmentCpcl(int x1, int y1, int x2, int y2, int width);

    /**
     * 设置标签宽度mm Set the label width mm
     *
     * @param labelWidth
     */
    void setLabelWidthCpcl(int labelWidth);

    /**
     * 设置居中对齐 Set center alignment
     *
     * @param width
     */
    void setCenterAlignmentCpcl(int width);

    /**
     * 打印图片 Print Pictures
     *
     * @param x
     * @param y
     * @param bitmap
     */
    void pringBmpCpcl(int x, int y, Bitmap bitmap);

    /**
     * OP380 打印标签 OP380 label printing
     */
    void printLabelOP380Cpcl(Bitmap bitmap, int width, int height);


    //切换到天线 Go to the antenna
    boolean goToTheAntenna();

    //获取 EPC 空间大小 Get EPC space size
    byte[] getEpcSpaceSize(int type);

    //设置读写频率 Set read/write frequency
    int setReadWriteFrequency(int readFrequency, int writeFrequency);

    //断开连接 disconnect
    void closeConnection();

    //释放资源 release
    void release();
}
