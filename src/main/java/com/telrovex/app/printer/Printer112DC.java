package com.telrovex.app.printer;

/**
 * PT-112DC. PutyBasePrinter keeps polling status while this model is printing instead of going on
 * with the next page.
 */
public class Printer112DC extends PrinterIndustryDefault {
}
