/*
 * Holds one attribute editor per element kind, each built with the same NewActivity, and lets
 * callers clear the element that most of them point at.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.module.edit.activity.NewActivity;

/**
 * 设置视图的属性类
 */
public class ViewAttributes {

    public QRCodeAttr qrCodeAttr;
    public ImageAttr imageAttr;
    public LogoAttr logoAttr;
    public TextAttributes textAttributes;
    public B1DAttr b1DAttr;
    public LineAttr lineAttr;
    public RectAttr rectAttr;
    public TableAttr tableAttr;
    public TimeAttr timeAttr;
    public SerialAttr serialAttr;
    NewActivity _context;

    /**
     * Creates every editor up front, so each field is non-null once construction finishes.
     */
    public ViewAttributes(NewActivity context){
        _context = context;
        qrCodeAttr = new QRCodeAttr(_context);
        imageAttr = new ImageAttr(_context);
        logoAttr = new LogoAttr(_context);
        textAttributes = new TextAttributes(_context);
        b1DAttr = new B1DAttr(_context);

        lineAttr = new LineAttr(_context);
        rectAttr = new RectAttr(_context);

        tableAttr = new TableAttr(_context);

        timeAttr = new TimeAttr(_context);

        serialAttr = new SerialAttr(context);
    }


    /**
     * Sets _element to null on each editor listed here; timeAttr's element is left as it was.
     */
    public void clearElement() {
        qrCodeAttr._element = null;
        imageAttr._element = null;
        logoAttr._element = null;
        textAttributes._element = null;
        b1DAttr._element = null;
        lineAttr._element = null;
        rectAttr._element = null;
        tableAttr._element = null;
        serialAttr._element = null;
    }

}
