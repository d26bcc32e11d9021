/*
 * Builds a two-dimensional code image (QR, Aztec, PDF417 or Data Matrix) for the element's text.
 * The constructor takes defaults for encoding, quiet zone and error correction from saved
 * attributes. init() generates the code at the unrotated size, rotates it into img2d, and draw()
 * stretches img2d over the box. rate(), encodingChanged() and zoom() only adjust the angle and box
 * dimensions, so init() has to run again for img2d to match them.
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
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.ElementTube;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.tool.B2d;

import java.io.Serializable;

public class QrCodeElementTube extends ElementTube implements Serializable {

    public static final int ENCODING_PDF417 = 5;

    public Bitmap img2d = null;

    public QrCodeElementTube(Context context, String string2d, Float left, Float top, float width, float height, TubeLabel lb) {
        super(context, lb);
        this._context = context;
        this.Title = "二维码属性";
        this.type = 3;
        this._content = string2d;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        // Saved defaults are applied only when present; otherwise encoding, blankSpace and
        // errorCorrectionLevel keep their earlier values.
        BaseAttributes baseAttributes = DetaultLabelInfo.load(this._context,
                "attrs_barcode2d");
        if (baseAttributes != null) {
            Barcode2dAttriutes barcode2dAttriutes = (Barcode2dAttriutes) baseAttributes;
            this.encoding = barcode2dAttriutes.encode;
            this.blankSpace = barcode2dAttriutes.blankSpace;
            this.errorCorrectionLevel = barcode2dAttriutes.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        BarcodeFormat barcodeFormat;
        // Codes 1, 4, 5 and 6 select a format; any other value falls back to QR.
        switch (encoding) {
            case 1:
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
            case 4:
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            case ENCODING_PDF417:
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            case 6:
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
            default:
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
        }

        ErrorCorrectionLevel level;
        // 0, 1 and 2 map to L, M and H; any other value, including 3, gives Q.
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
            default:
                level = ErrorCorrectionLevel.Q;
                break;
        }

        // An empty text is replaced by a resource string so there is always something to encode.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.text);
        }

        int rw, rh;
        // PDF417 is generated at the unrotated box size; other formats get a square whose side is
        // width, e.g. 80 × 80 for an 80-wide box.
        if (encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                rw = (int) width;
                rh = (int) height;
            } else {
                rw = (int) height;
                rh = (int) width;
            }
        } else {
            rw = (int) width;
            rh = rw;
        }
        Bitmap origin = B2d.create2DImage(_content, rw, rh, barcodeFormat, "utf-8", blankSpace, level, isShowLogo, 0);
        // If generation fails, img2d is cleared and drawQRCode() then draws nothing.
        if (origin == null) {
            img2d = null;
            return;
        }

        Bitmap b1 = null;
        // b1 has the unrotated size, so rotating it by rate about its centre gives a bitmap
        // matching the current box.
        if ((rate % 180 == 0)) {
            b1 = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        } else {
            b1 = Bitmap.createBitmap((int) height, (int) width, Bitmap.Config.ARGB_8888);
        }
        Canvas c1 = new Canvas(b1);
        c1.drawBitmap(origin, new Rect(0, 0, origin.getWidth(), origin.getHeight()), new Rect(0, 0, b1.getWidth(), b1.getHeight()), null);
        Matrix m = new Matrix();
        m.setRotate(rate, b1.getWidth() / 2, b1.getHeight() / 2);// 在中心旋转
        img2d = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), m, true);
    }

    @Override
    public void rate(int rate) {
        // A change of angle swaps the box only when the orientation changes, so 0→180 keeps it.
        // left/top and img2d are not updated here.
        if (rate != this.rate) {
            // 90 to 270 gives 180 % 180 = 0, no swap; 0 to 270 gives 90, swap.
            boolean swap = (rate - this.rate) % 180 != 0;
            this.rate = rate;
            if (swap) {
                float temp = width;
                width = height;
                height = temp;
            }
        }
    }

    public void encodingChanged() {
        // Takes the unrotated width, divides it by 4 for PDF417, and sets the unrotated height to
        // it: an 80-wide box at rate 0 becomes 80×20 for PDF417 and 80×80 otherwise.
        float w = width;
        if ((rate % 180) != 0) {
            w = height;
        }
        if (encoding == ENCODING_PDF417) {
            w /= 4;
        }
        if (rate % 180 == 0) {
            height = w;
        } else {
            width = w;
        }
    }

    @Override
    public void zoom(float sx, float sy, float dx, float dy) {
        zoomType = 1;
        super.zoom(sx, sy, dx, dy);
        // Holds the 4:1 PDF417 ratio after scaling: an unrotated width of 120 forces height 30.
        if (encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                height = width / 4;
            } else {
                width = height / 4;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawQRCode(canvas);
        super.draw(canvas);
    }

    private void drawQRCode(Canvas canvas) {
        if (img2d == null) {
            return;
        }
        Rect src = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        RectF dst = new RectF(left, top, (left + width), (top + height));
        canvas.drawBitmap(img2d, src, dst, null);
    }
}
