package com.telrovex.app.attributes;

/**
 * Base of the default-attribute objects that DetaultLabelInfo keeps as JSON per element type.
 */
public abstract class BaseAttributes {
}
