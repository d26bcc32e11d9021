/*
 * Builds a 2D code image (QR, Aztec, PDF417 or Data Matrix) from the element's text and draws it
 * in its box. The constructor takes symbol type, quiet zone and error correction from the stored
 * attrs_barcode2d defaults. init() maps those codes to ZXing values, renders sourceImage through
 * B2d.create2DImage and rotates it into img2d through rate(). sourceImage stays unrotated, so
 * every rate() call starts from it. draw() paints img2d first and then lets the parent draw over
 * it.
 */
package com.telrovex.app.module.tubeprinter.label.element;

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
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.attribute.Barcode2dAttriutes;
import com.telrovex.app.module.tubeprinter.utils.B2d;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.sdk.utils.LogUtils;

/**
 * 二维码 属性
 * 宽高 必须相同
 */

public class QrCodeElementYY extends ElementYY {
    Bitmap img2d = null;
    Bitmap sourceImage = null;

    public QrCodeElementYY(Context context, String content, float left, float top, float sourceWidth, float sourceHeight, float baseWidth, float baseHeight, Label lb) {
        super(context, lb);
        this._context=context;
        Title = "二维码属性";
        type = 3;
        this._content = content;
        this.left =  left;
        this.top = top;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        // Source sizes are multiplied by lb.scalingRatio, so 100 with a ratio of 1.5 becomes 150.
        this.width = sourceWidth*lb.scalingRatio;
        this.height = sourceHeight*lb.scalingRatio;

        BaseAttributes base = DetaultLabelInfo.load(_context,"attrs_barcode2d");
        // When nothing is stored, encoding, blankSpace and errorCorrectionLevel keep the values
        // inherited from the parent.
        if (base!=null){
            Barcode2dAttriutes attr = (Barcode2dAttriutes) base;
            this.encoding=attr.encode;
            this.blankSpace=attr.blankSpace;
            this.errorCorrectionLevel=attr.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        BarcodeFormat barcodeFormat;
        // Codes 4, 5 and 6 select Aztec, PDF417 and Data Matrix; 3 and any unknown code fall back
        // to QR.
        switch (encoding) {
            case 4:
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            case 5:
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            case 6:
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
            case 3:
            default:
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
        }
        ErrorCorrectionLevel ecLevel;
        // Codes 0, 1 and 2 give L, M and H; 3 and any unknown code give Q.
        switch (errorCorrectionLevel) {
            case 2:
                ecLevel = ErrorCorrectionLevel.H;
                break;
            case 1:
                ecLevel = ErrorCorrectionLevel.M;
                break;
            case 0:
                ecLevel = ErrorCorrectionLevel.L;
                break;
            case 3:
            default:
                ecLevel = ErrorCorrectionLevel.Q;
                break;
        }
        LogUtils.i("TAG", "二维码");

        // Null or empty text is replaced by the text string resource, so the encoder always gets
        // some input.
        if (TextUtils.isEmpty(_content)){
            _content=_context.getString(R.string.text);
        }
        LogUtils.i("qr","el:"+ecLevel);
        // Forces a square by copying height into width, so a 120x80 box becomes 80x80 before
        // rendering.
        width=height;
        // Sizes are truncated to whole pixels and the text is encoded as UTF-8.
        Bitmap image = B2d.create2DImage(_content, (int) this.width, (int) this.height, barcodeFormat, "utf-8", blankSpace, ecLevel, isShowLogo, 0);
        // On failure img2d and sourceImage keep the previous image, and the rotation is not updated.
        if (image == null) return;
        sourceImage = image;

        rate(rate);
    }

    /**
     * With no sourceImage only the rate is stored. Width and height are never swapped because the
     * code is square.
     */
    @Override
    public void rate(int _rate) {
        if (sourceImage == null) {
            rate = _rate;
            return;
        }
        //创建旋转矩阵
        Matrix matrix = new Matrix();
        // Rotates around the source centre; for 90 or 270 the square code keeps the same size.
        matrix.setRotate(_rate, this.sourceImage.getWidth() / 2, this.sourceImage.getHeight() / 2);
        img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), matrix, true);
        rate = _rate;
    }

    @Override
    public void zoom(float disX, float disY, float maxW, float maxH) {
        zoomType = 1;
        super.zoom(disX, disY, maxW, maxH);
    }

    @Override
    public void draw(Canvas canvas) {
        // The code is painted first, so anything the parent draws appears on top of it.
        drawQRCode(canvas);
        super.draw(canvas);
    }
    private void drawQRCode(Canvas canvas) {
        // Nothing is drawn until a code image has been created at least once.
        if(img2d==null) return;
        Rect rect = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        // The code bitmap is stretched over the element's current box.
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img2d, rect, rectF, null);
    }

}
