/*
 * Generates a two-dimensional code image for _content and paints it stretched over the element
 * box. The constructor takes the stored barcode2d attributes when present. init maps the encoding
 * and error level to ZXing values, gets the code from B2d, redraws it into a box-sized bitmap and
 * rotates it into img2d. rate and zoom only change sizes, so init must run again afterwards for
 * the image to follow.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B2d;

public class QrCodeFamilyElement extends FamilyElement {

    public static final int ENCODING_PDF417 = 5;
    public Bitmap img2d = null;

    public QrCodeFamilyElement(Context contex, String info, float left, float top, float width, float height, Label lable) {
        super(contex, lable);

        this._context = contex;
        this.Title = "二维码属性";
        this.type = 3;

        // Null or empty content falls back to "123456", and init does the same.
        if (TextUtils.isEmpty(info)) {
            this._content = "123456";
        } else {
            this._content = info;
        }


        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        // Without stored attributes, encoding, blank space and error level keep their inherited
        // values.
        BaseAttributes attriutes = DetaultLabelInfo.load(_context, "attrs_barcode2d");
        if (attriutes != null) {
            Barcode2dAttriutes barcode2dAttributes = (Barcode2dAttriutes) attriutes;
            this.encoding = barcode2dAttributes.encode;
            this.blankSpace = barcode2dAttributes.blankSpace;
            this.errorCorrectionLevel = barcode2dAttributes.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        // Encoding 4 is Aztec, 5 is PDF417 and 6 is Data Matrix; any other value gives QR.
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        switch (encoding) {
            case 4:
                format = BarcodeFormat.AZTEC;
                break;
            case 6:
                format = BarcodeFormat.DATA_MATRIX;
                break;
            case ENCODING_PDF417:
                format = BarcodeFormat.PDF_417;
                break;
        }

        // Levels 0, 1 and 2 give L, M and H; any other value gives Q.
        ErrorCorrectionLevel level = ErrorCorrectionLevel.Q;
        switch (errorCorrectionLevel) {
            case 0:
                level = ErrorCorrectionLevel.L;
                break;
            case 1:
                level = ErrorCorrectionLevel.M;
                break;
            case 2:
                level = ErrorCorrectionLevel.H;
                break;
        }
        if (TextUtils.isEmpty(_content)) {
            _content = "123456";
        }

        Bitmap codeimg = null;

        //PDF417按宽高生成，其它格式生成正方形
        int bmpw = (int) this.width;
        int bmph = (int) this.width;
        if (this.encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                bmpw = (int) this.width;
                bmph = (int) this.height;
            } else {
                bmpw = (int) this.height;
                bmph = (int) this.width;
            }
        }
        codeimg = B2d.create2DImage(_content, bmpw, bmph,
                format, "utf-8", blankSpace, level, isShowLogo, 0);//生成二维码图片

        // A failed generation leaves img2d null, and draw then skips the element.
        if (codeimg == null) {
            img2d = null;
            return;
        }
        // The bitmap is made in unrotated orientation: a PDF417 box of 50x200 at 90 degrees gets
        // 200x50, which the rotation turns back to 50x200.
        int machDirect = rate % 180 == 0 ? 0 : 90;

        Bitmap drawBitmap;
        if(machDirect == 0){
            drawBitmap = Bitmap.createBitmap((int) this.width, (int) this.height, Bitmap.Config.ARGB_8888);
        }else{
            drawBitmap = Bitmap.createBitmap((int) this.height, (int) this.width, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(drawBitmap);
        canvas.drawBitmap(codeimg,
                new Rect(0, 0, codeimg.getWidth(), codeimg.getHeight()),
                new Rect(0, 0, drawBitmap.getWidth(), drawBitmap.getHeight()), null);
        Matrix m = new Matrix();
        m.setRotate(rate, drawBitmap.getWidth() / 2, drawBitmap.getHeight() / 2);// 旋转angle度
        img2d = Bitmap.createBitmap(drawBitmap, 0, 0, drawBitmap.getWidth(), drawBitmap.getHeight(), m, true);// 从新生成图片
    }


    //二维码格式变化
    public void encodingChanged() {
        // Resets the cross-axis size from the current length: PDF417 gets a quarter and other
        // formats a square, so width 200 at 0 degrees gives height 50 or 200. It does not rebuild
        // img2d.
        float ow = this.width;
        if (rate % 180 != 0) {
            ow = this.height;
        }
        float minHeight = encoding == ENCODING_PDF417 ? ow / 4 : ow;

        if (rate % 180 == 0) {
            height = minHeight;
        } else {
            width = minHeight;
        }
    }


    @Override
    protected boolean isLockScale() {
        return true;
    }


    @Override
    public void rate(int rate) {
        // Sizes swap only between even and odd quarter turns: 0 to 180 keeps them, while 90 to 180
        // swaps them. left and top are not moved, so the swap pivots on the top-left corner.
        if (rate == this.rate) return;
        boolean swap = (rate % 180 == 0) != (this.rate % 180 == 0);
        this.rate = rate;
        if (!swap) return;
        float temp = width;
        width = height;
        height = temp;
    }

    @Override
    protected void cloneElement(Element source, Element copy) {
        super.cloneElement(source, copy);
        // The copy builds its own img2d from its copied fields.
        copy.init();
    }



    @Override
    public void draw(Canvas canvas, boolean printing) {
        super.draw(canvas, printing);
        if (img2d == null) return;

        Rect rect = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img2d, rect, rectF, null);
        drawExpansionBitmap(canvas);
    }


    @Override
    public void zoom(float deltaX, float deltaY, float winx, float winy) {
        // After the base resize, PDF417 keeps a 4:1 ratio along the length axis, so width 200
        // gives height 50.
        super.zoom(deltaX, deltaY, winx, winy);
        if (encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                height = width / 4;
            } else {
                width = height / 4;
            }
        }
    }
}
