package com.telrovex.app.attributes;

/**
 * Defaults for 1D barcode elements; it holds no values yet.
 */
public class Barcode1dAttributes extends BaseAttributes {
}
