package com.telrovex.app.printer;

/**
 * PT-29EU and its variants. BaseIndustryPrinter applies this model's own print offsets by class.
 */
public class Printer29EU extends PrinterIndustryDefault {
}
