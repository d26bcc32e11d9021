package com.telrovex.app.attributes;

/**
 * The 2D barcode defaults stored under "attrs_barcode2d". It is the tube printer's class, so a
 * loaded object can be cast to either name.
 */
public class Barcode2dAttriutes extends com.telrovex.app.module.tubeprinter.label.attribute.Barcode2dAttriutes {
}
