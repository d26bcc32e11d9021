/*
 * Renders a two-dimensional barcode (QR, Data Matrix or PDF417) as a label element. The
 * constructor sizes the box by the label's scaling ratio and pulls saved defaults for encoding,
 * quiet zone and error correction. init turns those settings into ZXing options, asks B2d for the
 * bitmap and then applies the stored angle through rate. rate keeps the unrotated sourceImage and
 * derives img2d from it, so draw, which stretches img2d into left/top/width/height, shows nothing
 * until init has produced a bitmap. zoom resizes both sides by the same drag delta.
 */
package com.telrovex.app.view.stv.core;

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
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

public class Barcode2dElement extends Element {
    /**
     * Rotated copy of sourceImage that draw paints; null until init succeeds.
     */
    Bitmap img2d = null;
    /**
     * Unrotated output of B2d, so each rotation starts from the generated pixels rather than from
     * an already rotated copy.
     */
    Bitmap sourceImage = null;

    public Barcode2dElement(Context _context, String _content, Float left, Float top,
                            float width, float height, Label lb) {
        super(_context, lb);
        this._context = _context;
        Title = "二维码属性";
        this.type = 3;

        this._content = _content;
        this.left = left;
        this.top = top;
        // Size arrives in label units and is multiplied by lb.scalingRatio, while left and top are
        // stored unscaled.
        this.width = width * lb.scalingRatio;
        this.height = height * lb.scalingRatio;

        // Saved defaults override encoding, blankSpace and errorCorrectionLevel when present; the
        // cast assumes the object stored under this key is a Barcode2dAttriutes.
        BaseAttributes baseAttributes = DetaultLabelInfo.load(_context, "attrs_barcode2d");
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

        ErrorCorrectionLevel ecb;
        // Codes 0, 1 and 2 map to L, M and H; any other value, including 3, falls through to Q.
        switch (errorCorrectionLevel) {
            case 0:
                ecb = ErrorCorrectionLevel.L;
                break;
            case 1:
                ecb = ErrorCorrectionLevel.M;
                break;
            case 2:
                ecb = ErrorCorrectionLevel.H;
                break;
            default:
                ecb = ErrorCorrectionLevel.Q;
                break;
        }
        LogUtils.i("TAG", "二维码");
        // Null or empty content is replaced by a localized placeholder so the generator has text
        // to encode.
        if (TextUtils.isEmpty(_content))
            _content = _context.getString(R.string.carcode2dinput);

        LogUtils.i("qr", "el:" + ecb);
        // Width and height are truncated to whole pixels, e.g. 120.7 becomes 120.
        sourceImage = B2d.create2DImage(_content, (int) width, (int) height, barcodeFormat, encodeStr, blankSpace,
                ecb, isShowLogo, 0);
        // On failure img2d keeps whatever bitmap it held before.
        if (sourceImage == null) return;
        // Re-applies the current angle so a rebuilt code keeps its rotation.
        rate(this.rate);
    }

    @Override
    public void rate(int rate) {
        // Before init has produced a bitmap only the angle is recorded; init applies it later.
        if (sourceImage == null) {
            this.rate = rate;
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, sourceImage.getWidth() / 2, sourceImage.getHeight() / 2);
        // createBitmap with a rotation matrix sizes the result to the rotated bounds, so at 45
        // degrees the bitmap is larger than sourceImage and draw squeezes it into the box.
        img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), matrix, true);
        this.rate = rate;
    }

    @Override
    public void zoom(float dx, float dy, float maxWidth, float maxHeight) {
        super.zoom(dx, dy, maxWidth, maxHeight);
        // Both sides follow one delta, dx when zoomdirect is 0 and dy otherwise, so a 100×100 code
        // dragged by 20 becomes 120×120.
        if (zoomdirect == 0) {
            width += dx;
            height += dx;
            if (width <= 50) {
                width = 50;
            } else if (width + left + 10 >= maxWidth) {
                width -= dx;
                height -= dx;
                return;
            }
            if (height <= 50) {
                height = 50;
            } else if (height + top + 10 >= maxHeight) {
                width -= dx;
                height -= dx;
                return;
            }
        } else {
            width += dy;
            height += dy;
            if (width <= 50) {
                width = 50;
            } else if (width + left + 10 >= maxWidth) {
                width -= dy;
                height -= dy;
                return;
            }
            if (height <= 50) {
                height = 50;
            } else if (height + top + 10 >= maxHeight) {
                width -= dy;
                height -= dy;
                return;
            }
        }
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        if (img2d == null) return;
        super.draw(canvas);
        Rect src;
        RectF des;
        src = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        des = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img2d, src, des, null);

        // Handles appear only for a selected, unlocked element: the scale icon centred on the
        // bottom-right corner and the delete icon centred on the top-left corner.
        if (isselected && isLock == 0) {
            des = new RectF(left + width - scaleImageWidth / 2, top + height - scaleImageWidth / 2, left + width + scaleImageWidth / 2, top + height + scaleImageWidth / 2);
            canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()), des, null);

            float llf = left - deleteBitmap.getWidth() / 2;
            float llt = top - deleteBitmap.getHeight() / 2;
            float llr = left + deleteBitmap.getWidth() / 2;
            float llb = top + deleteBitmap.getHeight() / 2;
            src = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
            des = new RectF(llf, llt, llr, llb);
            canvas.drawBitmap(deleteBitmap, src, des, null);
        }
    }

}
