/*
 * Single-method factory returning a BasePrinter for callers to print with.
 */
package com.telrovex.printer;

/**
 * 按当前连接的机型创建打印机
 */
public interface PrinterFactory {

    BasePrinter createPrinter();
}
