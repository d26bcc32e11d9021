package com.telrovex.app.attributes;

/**
 * Defaults for text elements; it holds no values yet.
 */
public class TextAttributes extends BaseAttributes {
}
