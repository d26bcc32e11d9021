/*
 * Fresh objects have both fields at 0, so the first radio of each group is checked.
 */
package com.telrovex.app.attributes;

/**
 * Label defaults: Direction and Gap are the indexes of the checked child in the direction and
 * label-gap radio groups.
 */
public class LabelAttributes extends BaseAttributes {

    public int Direction = 0;

    public int Gap = 0;
}
