/*
 * Adds nothing of its own; all behaviour comes from PrinterIndustryDefault.
 */
package com.telrovex.app.printer;

public class Printer82DC extends PrinterIndustryDefault {
}
