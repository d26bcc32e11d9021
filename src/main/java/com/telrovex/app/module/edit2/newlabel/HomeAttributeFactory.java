/*
 * Implements AttributeFactory by building a new attribute panel object on every call and passing
 * the arguments through unchanged. Panels built from the activity alone take only the
 * NewActivityYY. Panels tied to an inflated layout also receive that layout view and the shared
 * CallbackUtils.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CallbackUtils;

public class HomeAttributeFactory implements AttributeFactory{




    @Override
    public B1DAttrYY2 createB1DAttrYY2(NewActivityYY context) {
        return new B1DAttrYY2(context);
    }

    @Override
    public BackgroundAttrYY createBackgroundAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        return new BackgroundAttrYY(context,baseLayoutYY,callback);
    }

    @Override
    public BarCodeAttrYY createBarCodeAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        return new BarCodeAttrYY(context,baseLayoutYY,callback);
    }

    @Override
    public ImageAttrYY createImageAttrYY(NewActivityYY context) {
        return new ImageAttrYY(context);
    }

    @Override
    public LineAttrYY createLineAttrYY(NewActivityYY context, LinearLayout linearLayout, CallbackUtils callback) {
        return new LineAttrYY(context,linearLayout,callback);
    }

    @Override
    public LogoAttrYY createLogoAttrYY(Context context, View llImageLayoutYY, CallbackUtils callback) {
        return new LogoAttrYY(context,llImageLayoutYY,callback);
    }

    @Override
    public QrCodeAttrYY createQrCodeAttrYY(NewActivityYY context) {
        return new QrCodeAttrYY(context);
    }

    @Override
    public RectAttrYY createRectAttrYY(NewActivityYY context) {
        return new RectAttrYY(context);
    }

    @Override
    public TableAttrYY4 createTableAttrYY4(NewActivityYY context) {
        return new TableAttrYY4(context);
    }

    @Override
    public TextAttributesYY createTextAttributesYY(NewActivityYY context, View llTextLayoutYY, CallbackUtils callback) {
        return new TextAttributesYY(context,llTextLayoutYY,callback);
    }

    @Override
    public TimeAttrYY createTimeAttrYY(Context context, View llTextLayoutYY, CallbackUtils callback) {
        return new TimeAttrYY(context,llTextLayoutYY,callback);
    }
}
