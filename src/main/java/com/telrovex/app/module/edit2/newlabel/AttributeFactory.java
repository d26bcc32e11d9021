/*
 * Declares one creator for each kind of label element's attribute panel. Text, barcode,
 * background, logo, line and time panels get a NewActivityYY or Context, a view to work in and a
 * CallbackUtils. The QR code, rect, image, table and B1DAttrYY2 creators take only the
 * NewActivityYY.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CallbackUtils;

// 属性工厂
public interface AttributeFactory {
    TextAttributesYY createTextAttributesYY(NewActivityYY newActivityYY,View viewBinding, CallbackUtils callbackUtils);

    BarCodeAttrYY createBarCodeAttrYY(Context context, View viewBinding, CallbackUtils callback);

    QrCodeAttrYY createQrCodeAttrYY(NewActivityYY newActivityYY);

    BackgroundAttrYY createBackgroundAttrYY(Context context, View inflate, CallbackUtils callbackUtils);

    B1DAttrYY2 createB1DAttrYY2(NewActivityYY newActivityYY);

    LogoAttrYY createLogoAttrYY(Context context, View inflate, CallbackUtils callbackUtils);

    /**
     * Unlike the other view-based creators, this one takes a LinearLayout instead of a plain View.
     */
    LineAttrYY createLineAttrYY(NewActivityYY context, LinearLayout linearLayout, CallbackUtils callback);

    RectAttrYY createRectAttrYY(NewActivityYY newActivityYY);

    ImageAttrYY createImageAttrYY(NewActivityYY newActivityYY);

    TimeAttrYY createTimeAttrYY(Context context, View inflate, CallbackUtils callbackUtils);

    TableAttrYY4 createTableAttrYY4(NewActivityYY newActivityYY);
}
