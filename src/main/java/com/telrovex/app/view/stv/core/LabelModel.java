package com.telrovex.app.view.stv.core;

/**
 * A saved custom template row (id, name, size, content JSON, preview base64) as read from the
 * LabelInfo table; the same fields as the template table model.
 */
public class LabelModel extends com.telrovex.app.database.table.LabelModel {
}
