/*
 * Mutable snapshot of printer state held in public fields whose defaults mean no condition, so a
 * producer sets only what applies and readers check the flags directly. PrintStatusConverter
 * builds one per query and sets printType, currentPrintingNumber and at most one error flag. The
 * other fields keep their defaults unless other code sets them. toString renders only a subset of
 * the fields.
 */
package com.telrovex.sdk.bean;

/**
 * <b>项目名：</b> fastPrint<br>
 * <b>类名：</b> PrintStatus<br>
 * <b>描述：</b>打印机本地状态缓存，来源于命令返回包<br>
 */
public class PrintStatus {
    /**
     * Not set by PrintStatusConverter and not included in toString.
     */
    public boolean isContinue = false; //是否连打
    /**
     * 0:变化　1：不变化　非０值同上，标记状态，不用每次都更新全部信息
     */
    public int printType = -1;
    public boolean isPaperWalkingType = false; //走纸机械（待定）
    /**
     * Set by PrintStatusConverter for PrintTaskAborted.
     */
    public boolean isSuspend = false; //暂停状态
    public boolean isPaper = false; //状态 无纸
    public boolean isMovementType = false; //机芯状态（待定）
    public boolean isPrintHeadType = false; //打印头状态（待定）
    public boolean isChargeType = false; //蓄电池（待定）
    public boolean isBluetoothConnectivityType = false; //连接状态（最外层接口在主动调用打开蓝牙、关闭时也可以实始化设置）
    public boolean isUSBConnectionType = false; //USB连接状态（最外层接口在主动调用打开蓝牙、关闭时也可以实始化设置）
    public double electricQuantity = 1; //电池电量
    /**
     * 0：无数据　非０值：有对应个数的数据
     */
    public int cacheSize = 0; //缓存数量（待定，无作用）
    /**
     * 0:无打印任务　非０值：打印到当前此序号，最终值将等于总打印份数
     */
    public int currentPrintingNumber = 0; //当前打印数量标示
    public boolean isRFIDOverflow = false;//RFID是否超量
    public String rfidContent = "";//RFID内容
    public boolean isToTheAntennaFailure = false; //到天线失败
    public boolean isWriteFailure = false; //写入失败
    public boolean isGetLabelData = false; //撕纸（标签被揭走）
    public boolean isNoGapDetected = false; //未检测到间隙
    public boolean isUpperCoverOpen = false; //上盖开
    public boolean isPrintHeadOverheating = false; //打印头过热
    public boolean isUnrecognizedCarbonTape = false; //未识别碳带
    public boolean isOutOfCarbonTape = false; //碳带耗尽
    public boolean incorrectContentFormat = false; //内容格式不正确
    public boolean isPrintBusy = false; //忙碌中
    public boolean isCancelPrinting = false; //取消打印
    public boolean isCutterError = false; //切刀错误
    public boolean isStallError = false; //堵转错误
    /**
     * Set by PrintStatusConverter for BatteryLowLevel; isBatteryLowVoltage further down is a
     * separate flag that it never sets.
     */
    public boolean isLowBattery = false; //电池电量低
    public boolean isTimeout = false; //超时
    public boolean isHoleUnDetected = false; //黑标打孔纸黑标未检测到（待定）
    public boolean isBlackMarkUnDetected = false; //黑标纸未检测到（待定）
    /**
     * Set for both PaperUnDetected and PaperUnidentified, so readers cannot tell those two apart.
     */
    public boolean isNotDetected = false; //没检测到纸、识别不出纸（待定）
    /**
     * Set both for PrinterError.Unknown and for a Fault whose error is null.
     */
    public boolean isUnknownError = false; //未知错误（待定）
    public boolean isBatteryTemperatureAbnormal = false; //电池温度异常（待定）
    public boolean isBatteryHighTemperature = false; //电池温度高（待定）
    public boolean isBatteryLowTemperature = false; //电池温度低（待定）
    public boolean isBatteryLowVoltage = false; //电池电压低（待定）
    public boolean isCutterMalfunction = false; //切刀失控
    /**
     * Set from the LableHeightExceed error; unlike most flags here it has no is prefix.
     */
    public boolean lableHeightExceed = false; //标签高度超出
    /**
     * Separate from isUnknownError; for unknown faults PrintStatusConverter sets only
     * isUnknownError.
     */
    public boolean isConsumablesError = false; //未知错误（待定）
    public boolean isNoFindSticker = false; //无法发现标签 无电子标签
    public boolean isNoFindConsumables = false; //无法找到耗材 未安装碳带
    public boolean isNoFindRibbon = false; //无法发现碳带 无电子标签
    public boolean isNoDiscernmentSticker = false; //无法识别标签 电子标签类型不对
    public boolean isNoDiscernmentRibbon = false; //无法识别碳带 电子标签类型不对
    public boolean isStickerUseUp = false; //标签已用完
    public boolean isConsumablesUseUp = false; //耗材用尽 碳带已用完
    public boolean isRibbonUsePuOrConsumablesError = false; //碳带已用完或耗材有误或耗材错误(未安装碳带或者使用热敏)
    public boolean isStickerError = false; //标签错误 未安装耗材或者使用热敏
    public boolean isRibbonError = false; //标签错误 未安装耗材或者使用热敏
    public boolean isConsumablesNotDetected = false; //未检测到耗材
    public boolean isOutPrintComplete = false;//完成打印，有待出备货
    public boolean isPrintHeadMismatch = false; //打印头不匹配

    /**
     * 打印模板高度
     */
    public int labelHeight = 0;
    /**
     * 耗材的类型  0 标签 1 碳带 2 未识别 或者 未安装
     */
    public String labelType = ""; // 0 标签 1 碳带 2 未识别 或者 未安装

    /**
     * 耗材的id 0000000000000000 未识别到
     */
    public String labelUID = "";

    @Override
    public String toString() {
        // Leaves out isContinue, isPrintBusy, every field from isCutterError to
        // isPrintHeadMismatch, and labelHeight, so flags that PrintStatusConverter sets, such as
        // isLowBattery or isTimeout, do not appear here. isRFIDOverflow follows
        // currentPrintingNumber with no name or separator, e.g. "currentPrintingNumber=3true".
        return "PrintStatus{" +
                "printType=" + printType +
                ", isPaperWalkingType=" + isPaperWalkingType +
                ", isSuspend=" + isSuspend +
                ", isPaper=" + isPaper +
                ", isMovementType=" + isMovementType +
                ", isPrintHeadType=" + isPrintHeadType +
                ", isChargeType=" + isChargeType +
                ", isBluetoothConnectivityType=" + isBluetoothConnectivityType +
                ", isUSBConnectionType=" + isUSBConnectionType +
                ", electricQuantity=" + electricQuantity +
                ", cacheSize=" + cacheSize +
                ", currentPrintingNumber=" + currentPrintingNumber +
                "" + isRFIDOverflow +
                ", rfidContent='" + rfidContent + '\'' +
                ", isToTheAntennaFailure=" + isToTheAntennaFailure +
                ", isWriteFailure=" + isWriteFailure +
                ", isGetLabelData=" + isGetLabelData +
                ", isNoGapDetected=" + isNoGapDetected +
                ", isUpperCoverOpen=" + isUpperCoverOpen +
                ", isPrintHeadOverheating=" + isPrintHeadOverheating +
                ", isUnrecognizedCarbonTape=" + isUnrecognizedCarbonTape +
                ", isOutOfCarbonTape=" + isOutOfCarbonTape +
                ", incorrectContentFormat=" + incorrectContentFormat +
                ", isCancelPrinting=" + isCancelPrinting +
                ", labelType='" + labelType + '\'' +
                ", labelUID='" + labelUID + '\'' +
                '}';
    }
}
