package com.telrovex.app.printer;

/**
 * TC860B: a TF980S-protocol printer with a 96-dot (12 mm) head. TF980SBasePrinter.createBitmap
 * renders at that head size for this class, and the auto power-off screen offers it short times.
 */
public class TC860BPrinterImpl extends TF980SBasePrinterImpl {
}
