package com.telrovex.app.printer;

/**
 * PT-100EB: a TF980S-protocol printer with a 96-dot (12 mm) head, like TC860B. It is matched by
 * class, not by inheritance, wherever the two are treated alike.
 */
public class PT100EBPrinterImpl extends TF980SBasePrinterImpl {
}
