/*
 * One-method callback that passes the element whose font size changed to whoever registered for
 * it.
 */
package com.telrovex.app.module.tubeprinter.listener;

import com.telrovex.app.view.stv.core.Element;

/**
 * Told when an element has changed its own font size, e.g. by fitting its text.
 */
public interface FontSizeChange {
    void onChanged(Element element);
}
