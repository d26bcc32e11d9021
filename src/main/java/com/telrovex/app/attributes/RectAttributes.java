/*
 * Public fields default to a 0.3 mm line and a rounded rectangle.
 */
package com.telrovex.app.attributes;

/**
 * Rectangle defaults: line width in mm and the shape (0 rectangle, 1 rounded, 2 ellipse, 3 circle).
 */
public class RectAttributes extends BaseAttributes {

    public float lineWidth = 0.3f;

    public int rectMode = 1;
}
