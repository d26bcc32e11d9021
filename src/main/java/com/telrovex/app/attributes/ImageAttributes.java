package com.telrovex.app.attributes;

/**
 * Defaults for image elements; it holds no values yet.
 */
public class ImageAttributes extends BaseAttributes {
}
