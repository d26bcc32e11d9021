/*
 * Builds a 2D barcode image for a tube label element and draws it stretched into the element's
 * box. The constructor sets position and size and loads saved barcode defaults. init maps the
 * numeric encoding and error-correction codes to ZXing values and generates the image through B2d.
 * It then fits that image into a bitmap of the unrotated size and rotates it by rate into img2d.
 * rate swaps width and height when the orientation class changes, and zoom and encodingChanged
 * keep PDF417 at a 4:1 ratio; only init rebuilds img2d, so it must run after such changes before
 * draw shows them.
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
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.tool.B2d;

import java.io.Serializable;

public class QrCodeTubeElement extends TubeElement implements Serializable {
    /**
     * Encoding code for PDF417, the only non-square format here; the codes 4 and 6 for the other
     * formats are written as literals.
     */
    public static final int ENCODING_PDF417= 5;
    /**
     * Stays null until init succeeds and is reset to null when generation fails; drawQRCode skips
     * a null image.
     */
    public Bitmap img2d=null;
    public QrCodeTubeElement(Context context, String content, float left, float top, float width, float height, TubeLabel lb) {
        super(context,lb);
        this._context=context;
        this.Title="二维码属性";
        this.type=3;
        this._content=content;
        this.left = left;
        this.top = top;
        this.width=width;
        this.height=height;
        // When nothing is stored, encoding, blankSpace and errorCorrectionLevel keep their
        // inherited values; a stored object of another type would make the cast throw
        // ClassCastException.
        BaseAttributes baseAttributes = DetaultLabelInfo.load(_context,"attrs_barcode2d");
        if(baseAttributes != null){
            Barcode2dAttriutes barcode2dAttriutes = (Barcode2dAttriutes) baseAttributes;
            encoding = barcode2dAttriutes.encode;
            blankSpace = barcode2dAttriutes.blankSpace;
            errorCorrectionLevel = barcode2dAttriutes.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        BarcodeFormat type;
        // Any unlisted code, including 0 to 3, falls back to QR_CODE.
        switch (encoding){
            case 4:
                type = BarcodeFormat.AZTEC;
                break;
            case ENCODING_PDF417:
                type = BarcodeFormat.PDF_417;
                break;
            case 6:
                type = BarcodeFormat.DATA_MATRIX;
                break;
            default:
                type = BarcodeFormat.QR_CODE;
                break;
        }
        ErrorCorrectionLevel level;
        // The codes 0 to 3 map in the order L, M, H, Q, and any unknown code also gives Q.
        switch (errorCorrectionLevel){
            case 0:
                level = ErrorCorrectionLevel.L;
                break;
            case 1:
                level = ErrorCorrectionLevel.M;
                break;
            case 2:
                level = ErrorCorrectionLevel.H;
                break;
            case 3:
            default:
                level = ErrorCorrectionLevel.Q;
                break;
        }
        // Null or empty content is replaced by a string resource so the generator always gets
        // text; the replacement is stored back into _content.
        if(TextUtils.isEmpty(_content)){
            _content = _context.getString(R.string.text);
        }
        // width and height hold the rotated box, so for PDF417 at 90 or 270 they are swapped back;
        // e.g. a 200x50 PDF417 at rate 90 is stored as 50x200 and generated at 200x50. Other
        // formats are generated square at width x width.
        int w_barcode2d = encoding == ENCODING_PDF417 ? rate % 180 == 0 ? (int) width : (int) height : (int) width;
        int h_barcode2d = encoding == ENCODING_PDF417 ? rate % 180 == 0 ? (int) height : (int) width  : (int) width;
        Bitmap bitmap = B2d
                .create2DImage(_content, w_barcode2d,
                        h_barcode2d,type,
                        "utf-8", blankSpace,level, isShowLogo, 0);
        // Clearing img2d keeps an earlier image from being drawn after generation fails.
        if(bitmap == null) {
            img2d = null;
            return;
        }
        // Canvas in the unrotated orientation; the generated image is stretched to fill it
        // completely.
        Bitmap newBitmap = rate % 180 == 0 ? Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap((int) height, (int) width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        int oldw = bitmap.getWidth();
        int oldh = bitmap.getHeight();
        Rect src = new Rect(0, 0, oldw, oldh);
        int neww = newBitmap.getWidth();
        int newh = newBitmap.getHeight();
        Rect dset = new Rect(0, 0, neww, newh);
        canvas.drawBitmap(bitmap, src, dset, null);
        Matrix matrix = new Matrix();
        float cx = ((float) newBitmap.getWidth()) / 2.0f;
        float cy = ((float) newBitmap.getHeight()) / 2.0f;
        // Rotating about the centre with createBitmap gives a bitmap sized to the rotated bounds,
        // so at 90 the 200x50 image becomes 50x200 and matches the swapped box.
        matrix.setRotate((float) rate, (int) cx, (int) cy);
        img2d = newBitmap.createBitmap(newBitmap, 0, 0, neww, newh, matrix, true);

    }

    @Override
    public void rate(int rate) {
        // Acts only on a real change, and swaps only between the 0/180 and 90/270 classes, so 0 to
        // 180 keeps the size. left and top stay put, so the box turns about its top-left corner,
        // and the image is not rebuilt here.
        if(rate != this.rate){
            boolean swap = (rate % 180 == 0) != (this.rate % 180 == 0);
            this.rate = rate;
            if(!swap) return;
            float tempValue = width;
            width =  height;
            height = tempValue;
        }
    }

    /**
     * Derives the short side from the long side: a quarter for PDF417, equal for the square
     * formats. At rate 0 with width 120, height becomes 30 for PDF417 and 120 otherwise; at 90/270
     * width is set from height instead.
     */
    public void encodingChanged(){
        float tempValue = rate % 180 == 0 ? width : height;
        tempValue = encoding == ENCODING_PDF417 ? tempValue/4 : tempValue;
        if(rate % 180 == 0){
            height = tempValue;
        }else{
            width = tempValue;
        }
    }

    @Override
    public void zoom(float a, float b, float c, float d) {
        zoomType=1;
        super.zoom(a, b, c, d);
        // After the base zoom, PDF417 is forced back to a 4:1 ratio along the current orientation.
        if(encoding == ENCODING_PDF417){
            if(rate % 180 == 0){
                height = width / 4;
            }else {
                width = height / 4;
            }
        }
    }

    @Override
    public void draw(Canvas c, boolean printing) {
        // The barcode is painted first, so whatever the base draw adds appears on top of it.
        drawQRCode(c);
        super.draw(c, printing);
    }

    private void drawQRCode(Canvas canvas){
        if(img2d == null) return;
        Rect src = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        // The rotated image is stretched to the element box, which already holds the rotated size.
        RectF dst = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img2d, src, dst, null);
    }

}
