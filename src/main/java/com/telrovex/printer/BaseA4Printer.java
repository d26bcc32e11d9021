/*
 * Abstract A4 printer base that keeps fault flags and a battery level for subclasses, which
 * implement received-data handling and cancel.
 */
package com.telrovex.printer;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>BaseA4Printer<br>
 * <b>描述：</b>A4打印机抽象类<br>
 * <br>
 */

public abstract class BaseA4Printer extends BasePrinter {
    protected boolean uncapped = false;//开盖异常
    protected boolean lowBattery = false;//低电压
    protected boolean temperature = false;//打印机温度过高
    protected boolean paperless = false;//无纸
    /**
     * volatile, so a write on one thread is seen by reads on others; starts at 100.
     */
    protected  volatile  int battery = 100;//电量百分比

    public abstract void onReceivedData(byte[] cache) ;

    /**
     * 取消打印任务
     */
    public abstract void  sendCancelPrintCmd();
}
