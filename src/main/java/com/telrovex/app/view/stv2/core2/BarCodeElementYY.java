/*
 * Builds a one-dimensional barcode element with optional human-readable text. init normalises the
 * content through changecontent (padding, truncating or appending a check digit per format), sizes
 * the box from the content length, asks B1d for the bar pattern and composes bars plus text into
 * tempImg, using textPlace for position and textMode for alignment. rate then derives img from
 * tempImg and swaps the box sides when the angle changes by a quarter turn, and draw stretches img
 * into the box. zoom changes one side and calls init to rebuild. Format problems are reported with
 * toasts posted to the UI thread of the Activity held in _context.
 */
package com.telrovex.app.view.stv2.core2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.telrovex.app.R;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

public class BarCodeElementYY extends ElementYY {
    public BarcodeFormat barcodeFormat;
    public Bitmap img;
    public Bitmap tempImg;

    public BarCodeElementYY(Context _context, String _content, float width, float height, int bformat, Label lb) {
        super(_context, lb);
        this.type = 2;
        // Only the value 2 is taken from the argument; any other bformat leaves the field
        // untouched.
        if (bformat == 2) {
            this.bformat = 2;
        }

        // Defaults put the text centred (textMode 1) and below the bars (textPlace 2), matching
        // the cases in init.
        this.textMode = 1;
        this.textPlace = 2;
        this.Title = "一维码属性";
        this._content = _content;
        this.width = width * lb.scalingRatio;
        this.height = height * lb.scalingRatio;
        // Starts from a font index sized to the label's smaller side; see getFontIndex.
        this.fontIndex = getFontIndex(8, lb.Width, lb.Height);
        this.orientation = lb.printInfo.PrintDirect;

    }

    @Override
    public void setFontSize() {
        // Math.abs lets a negative fontIndex still address the table; the entry is scaled by 8 and
        // the label scale, then divided by compressionRatio.
        this.fontSize = GlobalYY.fontSize[Math.abs(this.fontIndex)] * 8 * lb.scale / compressionRatio;
    }


    /**
     * Caps the font at 30% of the label's shorter side (a 40×30 label gives 9), builds the table
     * bold × fontSize[i] and lets ArrayUtls.find pick an index in it against that cap.
     */
    int getFontIndex(int bold, float Lwidth, float Lheight) {
        float maxFontsize;
        float value = (Lwidth > Lheight) ? Lheight : Lwidth;
        maxFontsize = value * 0.3f;
        float[] size = new float[GlobalYY.fontSize.length];

        for (int i = 0; i < size.length; i++) {

            size[i] = (bold * GlobalYY.fontSize[i]);

        }

        return ArrayUtls.find(size, 0, size.length - 1, maxFontsize);
    }


    @Override
    public void init() {

        super.init();
        setFontSize();

        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setAntiAlias(true);
        paintText.setTypeface(typeface);
        paintText.setTextSize(fontSize);
        paintText.setColor(Color.BLACK);
        paintText.setFakeBoldText(fontBlod != 0);
        paintText.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paintText.setUnderlineText(fontUnderline != 0);
        paintText.setStrikeThruText(fontDelete != 0);
        // fontHeight is the full line height from the top to the bottom metric; offsetY keeps that
        // value even when textPlace 0 zeroes fontHeight.
        Paint.FontMetrics fm = paintText.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;
        String s = "5";

        // Width of one digit, used below as a left inset for EAN-13 and UPC-A and also as a right
        // inset for UPC-A.
        float contentWhidth = getContentWhidth(paintText, s);
        float offsetY = fontHeight;
        if (textPlace == 0){
            fontHeight = 0;
        }

        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }
        String content = _content;
        // bformat 0 and 3 both yield CODE_128; an unlisted value leaves barcodeFormat as it was
        // and content as the raw text.
        switch (bformat) {
            case 0:
                barcodeFormat = BarcodeFormat.CODE_128;
                content = changecontent(3, _content);
                break;

            case 1:
                barcodeFormat = BarcodeFormat.ITF;
                content = changecontent(1, _content);
                break;
            case 2:
                barcodeFormat = BarcodeFormat.CODE_39;
                content = changecontent(2, _content);
                break;
            case 3:
                barcodeFormat = BarcodeFormat.CODE_128;
                content = changecontent(3, _content);
                break;
            case 4:
                barcodeFormat = BarcodeFormat.CODABAR;
                content = changecontent(4, _content);
                break;
            case 5:
                barcodeFormat = BarcodeFormat.EAN_8;
                content = changecontent(5, _content);
                break;
            case 6:
                barcodeFormat = BarcodeFormat.EAN_13;

                content = changecontent(6, _content);
                break;
            case 7:
                barcodeFormat = BarcodeFormat.UPC_A;
                content = changecontent(7, _content);
                break;
        }

        int zijiestr ;
        // Length is floored at 8 characters so short content still gets a usable size; it is
        // measured on the raw _content, not on the normalised content.
        if(_content.length() >=8 ){
            zijiestr = _content.length();
        }else {
            zijiestr = 8;
        }
        // Only the long axis is recomputed: 12 characters at scale 1 give 12 × 3.5 × 8 = 336.
        // Orientation 0 uses rate 0, any other uses 90.
        if (orientation == 0) {
         this.width = zijiestr * 3.5f * scale * 8;
         this.rate=0;

        } else {
            this.height = zijiestr * 3.5f * scale * 8;
            this.rate=90;
        }



        float w = this.width / compressionRatio;
        float h = this.height / compressionRatio;


        // The composite is drawn upright, so for a quarter turn its bitmap takes the box's swapped
        // sides and rate turns it back.
        if (this.rate == 90 || this.rate == 270) {
            float tempWh = w;
            w = h;
            h = tempWh;
        }


        // The bar pattern is produced at a fixed size and later stretched into the destination
        // rectangle.
        Bitmap bitmap = B1d.create1DImage(content, 200, 1, barcodeFormat, 3);


        // Bitmap.createBitmap rejects a zero size, hence the early return; tempImg and img then
        // keep their previous bitmaps.
        if (bitmap == null||w==0||h==0) return;
        LogUtils.i("BarCodeElementYY","BitmapW"+bitmap.getWidth()+"   BitmapH"+bitmap.getHeight()+"   w"+w+"   h"+h);
        tempImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(tempImg);
        float y = 0.0f;
        // textPlace 1 reserves fontHeight at the top, 2 reserves offsetY at the bottom with y
        // marking where the text starts, and any other value fills the bitmap with bars.
        switch (textPlace) {

            case 1:
                //文字在上面
                if (bformat == 6) {
                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(contentWhidth + 0, fontHeight, w, h), null);
                } else if (bformat == 7) {

                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(contentWhidth + 0, fontHeight, w-contentWhidth, h), null);
                } else {
                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(0, fontHeight, w, h), null);
                }

                break;
            default:
                cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(0, 0, w, h), null);
                break;
            case 2:
                //文字在下面
                y = h - offsetY;
                if (bformat == 6) {
                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(contentWhidth + 0, 0, w, y), null);
                } else if (bformat == 7) {
                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(contentWhidth + 0, 0, w-contentWhidth, y), null);

                } else {
                    cas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(0, 0, w, y), null);
                }
                break;
        }
        // EAN-13, EAN-8 and UPC-A get dedicated digit layouts in every alignment mode; the Xia
        // variants are used only where textPlace is not 2.
        if (textPlace > 0) {

            switch (textMode) {
                default://靠左对齐
                    if (bformat == 6) {
                        textalignEan_13Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 5) {
                        textalignEan_8Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 7) {//upca一共12个数字
                        if (textPlace == 2) {
                            textalignUpc_ACenter(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignUpc_ACenterXia(0, y, offsetY, content, paintText, cas);
                        }

                    } else {
                        textalignLeft(0, y, offsetY, content, paintText, cas);
                    }
                    break;
                case 2://靠右对齐
                    if (bformat == 6) {
                        textalignEan_13Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 5) {
                        textalignEan_8Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 7) {

                        if (textPlace == 2) {
                            textalignUpc_ACenter(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignUpc_ACenterXia(0, y, offsetY, content, paintText, cas);
                        }
                    } else {
                        textalignRight(0, y, offsetY, content, paintText, cas);
                    }
                    break;
                case 1://居中对齐
                    if (bformat == 6) {
                        if (textPlace == 2) {
                            textalignEan_13Center(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignEan_13CenterXia(0, y, offsetY, content, paintText, cas);

                        }
                    } else if (bformat == 5) {
                        if (textPlace == 2) {
                            textalignEan_8Center(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignEan_8CenterXia(0, y, offsetY, content, paintText, cas);

                        }
                    } else if (bformat == 7) {
                        if (textPlace == 2) {
                            textalignUpc_ACenter(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignUpc_ACenterXia(0, y, offsetY, content, paintText, cas);
                        }

                    } else {
                        textalignCenter(0, y, offsetY, content, paintText, cas);
                    }
                    break;
                case 3://自定义
                    if (bformat == 6) {
                        textalignEan_13Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 5) {
                        textalignEan_8Center(0, y, offsetY, content, paintText, cas);
                    } else if (bformat == 7) {
                        if (textPlace == 2) {
                            textalignUpc_ACenter(0, y, offsetY, content, paintText, cas);
                        } else {
                            textalignUpc_ACenterXia(0, y, offsetY, content, paintText, cas);
                        }
                    } else {
                        float famwidth = 0;
                        // Italic text is skewed, so 8 px of slack is kept out of the spacing.
                        if (this.fontItalic == 1) {
                            famwidth = 8;
                        }
                        int len = content.length();
                        // Spreads the leftover width evenly between characters: w 300, text width
                        // 200, 11 characters and textCellSpace 2 give (100 − 20) / 10 = 8 per gap.
                        float input0 = w - getContentWhidth(paintText, content);
                        input0 = (input0 - this.textCellSpace * ((float) len - 1) - famwidth) / ((float) len - 1);
                        textalignPP(0, y, offsetY, content, paintText, cas, input0);
                    }

                    break;


            }
        }


        // this.rate already equals rate here, so rate only rebuilds img and does not swap the box.
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // Every call restarts from the upright tempImg, which init must have built, so repeated
        // calls do not stack rotations.
        img = tempImg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // A change of 90 or 270 degrees swaps width and height about the box centre: a 200×50 box
        // at (0,0) becomes 50×200 at (75,−75).
        int mod = Math.abs(rate - this.rate);
        if (mod == 90 || mod == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float t = width;
            width = height;
            height = t;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;
    }

    @Override
    public void zoom(float dx, float dy, float maxWidth, float maxHeight) {
        // Locked elements ignore resizing.
        if (isLock == 1) return;
        super.zoom(dx, dy, maxWidth, maxHeight);

        // zoomdirect 0 widens by dx with a floor of 100, otherwise height follows dy with a floor
        // of 50; growth that would reach within 10 of the limit is undone and returns early.
        if (zoomdirect == 0) {
            width += dx;
            if (width <= 100) {
                width = 100;
            } else if (width + left + 10 >= maxWidth) {
                width -= dx;
                return;
            }
        } else {

            height += dy;
            if (height <= 50) {
                height = 50;
            } else if (height + top + 10 >= maxHeight) {
                height -= dy;
                return;
            }
        }
        LogUtils.i("TAG", "一维码222222222");
        // Rebuilds tempImg and img from the current fields before the other selected elements are
        // moved.
        init();
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img == null) return;
        // For a non-zero orientation img is regenerated from tempImg at 90 degrees on every draw;
        // with this.rate already 90 the box is not swapped.
        if (orientation != 0){
            rate(90);

        }
        Rect src;
        RectF des;
        src = new Rect(0, 0, img.getWidth(), img.getHeight());



        des = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, src, des, null);

    }

    /**
     * 判断格式，如果不符合条码格式，则转格式化码
     *
     * @param type    条码类型
     * @param content 条码内容
     * @return 处理后的条码内容
     */
    public String changecontent(int type, String content) {
        // Default result; types 2 and 3 return it unchanged when validation fails.
        String s = "12345678";
        int sum1 = 0, sum2 = 0, sum3 = 0;

        switch (type) {

            case 1:
                // Every failure toast casts _context to Activity and posts to its UI thread, so
                // _context must be an Activity.
                if (FormatUtil.isNumeric(content)) {
                    s = content;
                    // ITF encodes digits in pairs, so an odd count gets a leading zero ("123"
                    // becomes "0123") and the user is told.
                    if (s.length() % 2 == 1) {
                        s = "0" + s;
                        ((Activity) _context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(_context, _context.getString(R.string.carcode_safecode));
                            }
                        });
                    }

                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getResources().getString(R.string.carcode_safecodeNS));
                        }
                    });
                    s = "12345670";
                }
                break;
            case 2:
                // Accepts letters, digits, space and + - * / % $ . only; the pattern is tested on
                // the field _content, which init also passes in as content.
                if (FormatUtil.isRegular(_content, "^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")) {
                    s = content;
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getString(R.string.carcode_safecode));
                        }
                    });
                }
                break;
            case 3:
                if (FormatUtil.isRegular(_content, "^[\\x00-\\x7f]+$")) {
                    s = content;
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getString(R.string.carcode_safecode));
                        }
                    });
                }
                break;
            case 4:
                // Codabar content needs A–D start and stop characters around digits and - : / . +
                // $; otherwise "A12345A" is used.
                if (FormatUtil.isRegular(_content, "^[A-D]+[0-9A-D\\-\\:\\/\\.\\+\\$]+[A-D]+$")) {
                    s = content;
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getString(R.string.carcode_safecode));
                        }
                    });
                    s = "A12345A";
                }
                break;

            case 5:
                // Forces exactly 7 data digits, then appends a check digit where odd positions
                // weigh 3 and even positions 1: "1234567" gives 16×3 + 12 = 60.
                content = interceptData(content, 7, R.string.carcode_ean8bit);
                if (FormatUtil.isNumeric(content)) {
                    for (int i = 1; i < 8; i++) {
                        if (i % 2 == 1)
                            sum1 += Integer.valueOf(content.substring(i - 1, i));
                        else
                            sum2 += Integer.valueOf(content.substring(i - 1, i));
                    }
                    // 10 − 0 yields 10 for a remainder of 0, and the % 10 below turns it into
                    // digit 0, so "1234567" becomes "12345670".
                    sum3 = 10 - (sum1 * 3 + sum2) % 10;
                    s = content + String.valueOf(sum3 % 10);
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getResources().getString(R.string.carcode_ean8));
                        }
                    });
                    s = "12345670";
                }
                break;
            case 6:
                // EAN-13 weighs odd positions 1 and even positions 3: "123456789012" gives 26 +
                // 22×3 = 92, check 10 − 2 = 8, hence "1234567890128".
                content = interceptData(content, 12, R.string.carcode_ean13bit);
                if (FormatUtil.isNumeric(content)) {
                    for (int i = 1; i < 13; i++) {
                        if (i % 2 == 1)
                            sum1 += Integer.valueOf(content.substring(i - 1, i));
                        else
                            sum2 += Integer.valueOf(content.substring(i - 1, i));
                    }
                    sum3 = 10 - (sum1 + sum2 * 3) % 10;
                    s = content + String.valueOf(sum3 % 10);
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getResources().getString(R.string.carcode_ean13));
                        }
                    });
                    s = "1234567890128";
                }
                break;
            case 7:
                // UPC-A takes 11 data digits weighted like EAN-8: "12345678901" gives 26×3 + 20 =
                // 98, check 10 − 8 = 2, hence "123456789012".
                content = interceptData(content, 11, R.string.carcode_upcabit);
                if (FormatUtil.isNumeric(content)) {
                    for (int i = 1; i < 12; i++) {
                        if (i % 2 == 1)
                            sum1 += Integer.valueOf(content.substring(i - 1, i));
                        else
                            sum2 += Integer.valueOf(content.substring(i - 1, i));
                    }
                    sum3 = 10 - (sum1 * 3 + sum2) % 10;
                    s = content + String.valueOf(sum3 % 10);
                } else {
                    ((Activity) _context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(_context, _context.getResources().getString(R.string.carcode_upca));
                        }
                    });
                    s = "123456789012";
                }
                break;

        }
        return s;
    }

    /**
     * Pads with zeros up to length and toasts the given resource, or keeps only the first length
     * characters: with 7, "123" becomes "1230000" and "123456789" becomes "1234567".
     */
    String interceptData(String content, int length, final int id) {
        if (content.length() < length) {

            for (int i = content.length(); i < length; i++) {
                content += "0";
            }
            ((Activity) _context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(_context, _context.getString(id));
                }
            });
        } else {
            if (content.length() >= length) {
                content = content.substring(0, length);
            }
        }
        return content;
    }
}
