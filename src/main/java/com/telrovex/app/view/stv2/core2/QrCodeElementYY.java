/*
 * Two-dimensional code element (type 3) that renders _content as a square bitmap and draws it
 * stretched into its bounds. The constructor scales the requested size by lb.scalingRatio and
 * loads encoding, quiet-zone and error-level defaults from saved attributes. init maps the numeric
 * barcodeType, encoding and errorCorrectionLevel codes to ZXing settings, renders into sourceImage
 * and calls rate. rate keeps a rotated copy in img2d, which is what draw paints, so nothing is
 * drawn until init has produced a bitmap.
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
import com.telrovex.app.R;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

public class QrCodeElementYY extends ElementYY {
    public QrCodeElementYY(Context context, String data, Float left, Float top, float _w, float _h, Label lb) {
        super(context, lb);
        _context = context;
        Title = "二维码属性";
        type = 3;
        this._content = data;
        this.left = left;
        this.top = top;
        this.width = _w * lb.scalingRatio;
        this.height = _h * lb.scalingRatio;
        // 加载二维码样式参数
        BaseAttributes attrs = DetaultLabelInfo.load(_context, "attrs_barcode2d");
        if (attrs != null) {
            Barcode2dAttriutes barcode2dAttriutes = (Barcode2dAttriutes) attrs;
            encoding = barcode2dAttriutes.encode;
            blankSpace = barcode2dAttriutes.blankSpace;
            errorCorrectionLevel = barcode2dAttriutes.errorCorrectionLevel;
        }
    }

    /**
     * sourceImage is the unrotated render from init; img2d is the rotated copy that draw paints.
     */
    Bitmap img2d = null;
    Bitmap sourceImage = null;

    @Override
    public void init() {
        BarcodeFormat barcodeFormat;
        // 1 selects Data Matrix and 2 selects PDF417; any other value falls back to QR code.
        switch (barcodeType) {
            case 1:
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
            case 2:
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            default:
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
        }

        String encodeStr;
        // 2 selects GBK and 3 selects ISO-8859-1; every other value encodes as UTF-8.
        switch (encoding) {
            case 2:
                encodeStr = "gbk";
                break;
            case 3:
                encodeStr = "iso-8859-1";
                break;
            default:
                encodeStr = "utf-8";
                break;
        }

        // 纠错等级
        ErrorCorrectionLevel level;
        // The codes do not follow ZXing's order: 2 maps to H, while 3 or any unknown value maps to
        // Q.
        switch (errorCorrectionLevel) {
            case 0://低
                level = ErrorCorrectionLevel.L;
                break;
            case 1://中
                level = ErrorCorrectionLevel.M;

                break;
            case 2://高
                level = ErrorCorrectionLevel.H;

                break;
            default:
            case 3:
                level = ErrorCorrectionLevel.Q;
                break;
        }

        LogUtils.i("TAG", "二维码");
        // Empty content is replaced in the field itself by a string resource, so the element keeps
        // that text afterwards.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.qrcode_xml_text);
        }
        LogUtils.i("qr", "el:" + level);
        // Copying height into width forces a square, rendered at the truncated integer size:
        // 120.7x90 becomes a 90x90 render request.
        width = height;
        Bitmap qr_bitmap = B2d.create2DImage(_content, (int) (width), (int) (height), barcodeFormat, encodeStr, blankSpace, level, isShowLogo, 2);
        sourceImage = qr_bitmap;
        // If rendering yields null, rate is not called and any earlier img2d stays in place.
        if (qr_bitmap == null) return;
        rate(rate);
    }

    @Override
    public void rate(int _rate) {
        // Before the first render, only the angle is stored; init applies it later through
        // rate(rate).
        if (sourceImage == null) {
            rate = _rate;
            return;
        }
        Matrix matrix = new Matrix();
        // Rotation starts from sourceImage each time, so angles are absolute; unlike
        // ImageElementYY, the bounds are left unchanged.
        matrix.setRotate(_rate, sourceImage.getWidth() / 2, sourceImage.getHeight() / 2);
        img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), matrix, true);
        rate = _rate;
    }

    @Override
    public void zoom(float moveX, float moveY, float width, float height) {
        super.zoom(moveX, moveY, width, height);
        // Both sides grow by the same amount, moveX for horizontal drags and moveY otherwise, so a
        // square stays square.
        if (zoomdirect == 0) { // x change image
            this.width = this.width + moveX;
            this.height = this.height + moveX;
            // Each side has a 50 minimum. A step that brings the element within 10 of the right or
            // bottom limit is undone and returns before zoomOtherSelected.
            if (this.width <= 50) {
                this.width = 50;
            } else if ((left + this.width + 10) >= width) {
                this.width -= moveX;
                this.height -= moveX;
                return;
            }
            if (this.height <= 50) {
                this.height = 50;
            } else if ((top + this.height + 10) >= height) {
                this.width -= moveX;
                this.height -= moveX;
                return;
            }
        } else {
            this.width = this.width + moveY;
            this.height = this.height + moveY;
            if (this.width <= 50) {
                this.width = 50;
            } else if ((left + this.width + 10) >= width) {
                this.width -= moveY;
                this.height -= moveY;
                return;
            }
            if (this.height <= 50) {
                this.height = 50;
            } else if ((top + this.height + 10) >= height) {
                this.width -= moveY;
                this.height -= moveY;
                return;
            }
        }
        zoomOtherSelected(moveX, moveY);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img2d == null) {
            return;
        }
        // zoom changes only the bounds; the existing bitmap is stretched from its full size into
        // the current rectangle until init renders it again.
        Rect src = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        RectF rect = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img2d, src, rect, null);
    }
}
