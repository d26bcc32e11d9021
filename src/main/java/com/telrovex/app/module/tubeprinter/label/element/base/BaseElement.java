/*
 * Holds the shared state of an element placed on a printable label, on top of the barcode and
 * data-source settings it inherits, plus helpers to resize it and to draw its text. The
 * no-argument constructor seeds defaults and a random entity id. The context-and-label constructor
 * also reads the saved font name, the right-to-left flag and a font size scaled by the parent
 * label. zoom picks free or aspect-locked sizing and keeps each side at least 50. The text helpers
 * place characters one by one with extra spacing, and the digit helpers draw barcode digits in
 * fixed groups over white backing rectangles.
 */
package com.telrovex.app.module.tubeprinter.label.element.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;
import java.util.UUID;

public abstract class BaseElement extends Property implements Cloneable, Serializable {

    public String entityId;
    public boolean isArab = false;
    public Context _context;
    /**
     * Divisor applied to width and height to get the box the text helpers draw into; the default 1
     * leaves the box at the element's own size.
     */
    public float compressionRatio = 1.0f;
    public int orientation;
    public int inputMode;
    public int ddStep;

    /**
     * Index into FontSizeManager.FONT_SIZE; it must stay inside that array or setFontSize and the
     * two-argument constructor throw.
     */
    public int fontIndex;//字体大小
    public String familyName;
    public Typeface typeface;
    public float fontSize;

    public int fontBlod;
    public int fontItalic;
    public int fontUnderline;
    public int fontDelete;
    /**
     * Letter spacing unit: the text helpers add textCellSpace * 8 * lb.scale after every
     * character, so 0 means glyphs touch.
     */
    public float textCellSpace = 0;
    public String timedeviation = "0";
    public String datedeviation = "0";
    public int type;

    public float scale = 1;
    public float left;
    public float top;
    public String Title;
    public int zoomType;


    public boolean ismoving;
    public boolean isselected;
    public boolean isLastSelected;
    public boolean isclicked;
    public boolean iszoom;
    public boolean isShow;

    /**
     * Parent label. setFontSize, zoomOtherSelected and the text helpers read lb.scale, so lb must
     * be set (only the two-argument constructor does so) before any of them runs.
     */
    public Label lb;
    public Label copyLabel;
    public String _content;

    public String _contentTwo;

    public float width;
    public float height;
    public float baseWidth;
    public float baseHeight;
    public boolean needRetainHeight;

    public boolean backselected;
    public Bitmap tempBitmap;
    public String tempBitmapUrl;
    public boolean isNew;
    public int rfidisLock;

    public boolean isAntiWhite;
    public boolean isMirror;
    public boolean foreground;

    public int textMode;
    public float textRowSpace;
    public int bformat;
    public int textPlace;

    public boolean isShowLogo;
    public int isBWDisplay = 0;
    public int  grayYZ = 127;//灰度阈值
    public String imageUrlString = "";

    public int date_format;
    public int  time_format;

    /**
     * Leaves _context and lb null and fontSize at 0; a caller using this form must set them before
     * drawing or zooming.
     */
    public BaseElement() {
        entityId = UUID.randomUUID().toString();
        orientation = 0;
        inputMode = 0;
        ddStep = 0;
        fontIndex = 0;
        familyName = "";
        fontBlod = 0;
        fontItalic = 0;
        fontUnderline = 0;
        fontDelete = 0;
        textMode = 1;
        timedeviation = "0";
        datedeviation = "0";
        scale = 1;

        type = -1;
        Title = "";
        zoomType = 0;


        ismoving = false;
        isselected = false;
        isLastSelected = false;
        isclicked = false;
        iszoom = false;
        isShow = true;

        _content = "";
        _contentTwo = "";

        width = 10;
        height = 10;
        baseWidth = 10;
        baseHeight = 10;
        needRetainHeight = false;

        backselected = false;

        isNew = false;
        rfidisLock = 0;

        isAntiWhite = false;
        isMirror = false;
        foreground = false;

        textRowSpace = 0;
        bformat = 0;
        textPlace = 2;
        isShowLogo = false;

        date_format = 7;
        time_format = 2;

    }

    /**
     * If either argument is null, only the defaults from this() apply, so lb, _context and
     * fontSize stay unset. Otherwise the saved font name wins, with the open_sans string resource
     * as fallback. fontSize is taken from FONT_SIZE[0], because this() has just reset fontIndex to
     * 0.
     */
    public BaseElement(Context context, Label parent) {
        this();
        if(context != null && parent != null){
            _context = context;
            this.lb = parent;
            String fontName = SharePreUtil.getFontUsedName();
            familyName = TextUtils.isEmpty(fontName) ? context.getString(R.string.open_sans):fontName;
            fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex],parent.scale);
            this.isArab = MultiLanguageUtils.isRTL(context);
        }
    }

    public void draw(Canvas canvas) {

    }

    public void draw(Canvas canvas,boolean isPrinting) {

    }

    public void init() {

    }

    /**
     * Call again after changing fontIndex or the parent's scale, since fontSize is a cached pixel
     * value and is not recomputed elsewhere in this class.
     */
    public void setFontSize(){
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex],lb.scale);
    }
    public void rate(int index){

    }
    public void selecting() {

    }

    public void selecting(boolean shift) {

    }

    public void selecting(float x,float y) {

    }

    /**
     * Lower bounds that freeZoom and proportionalZoom enforce on each side, in the same units as
     * width and height.
     */
    float minWidth = 50;
    float minHeight = 50;

    /**
     * A locked element (isLock 1) returns before any change. A zoomType other than 0 or 1 resizes
     * nothing but still reaches zoomOtherSelected.
     */
    public void zoom(float delX, float delY, float boundaryWidth, float boundaryHeight) {
        if (isLock == 1)
            return;
        if (zoomType==0){
            freeZoom(delX,delY,boundaryWidth,boundaryHeight);
        }
        else if (zoomType==1){
            proportionalZoom( delX, delY, boundaryWidth,boundaryHeight);
        }
        // Runs after resizing, and dereferences lb, so a parent label is needed here.
        zoomOtherSelected(delX,delY);
    }

    /**
     * Each axis is clamped on its own. Example: width 60 and delX -20 give 40, which is raised to
     * 50. If left + width passes boundaryWidth, width is set to boundaryWidth itself.
     */
    protected void freeZoom(float delX, float delY, float boundaryWidth, float boundaryHeight){
        width += delX;
        height += delY;

        if (width < minWidth)
            width = minWidth;
        else if (left + width > boundaryWidth)
            width = boundaryWidth;

        if (height < minHeight)
            height = minHeight;
        else if (top + height > boundaryHeight)
            height = boundaryHeight;
    }
    /**
     * 等比例缩放
     */
    protected void proportionalZoom(float delX, float delY, float boundaryWidth, float boundaryHeight){
        // This local ratio shadows the scale field, which stays untouched; width / height is held
        // fixed through the resize.
        float scale = width / height;
        // The larger of the two drags drives the resize, sign included: delX 3 and delY -8 use -8.
        delX = (Math.abs(delX) > Math.abs(delY)) ? delX : delY;
        // The longer side takes the drag and the other side follows. Example: 200 x 100 (ratio 2)
        // with drag 20 becomes 220 x 110; with drag -130 it becomes 70 x 35, and the height clamp
        // turns that into 100 x 50.
        if (width > height) {
            width += delX;
            height = width / scale;

            if (height < minHeight) {
                height = minHeight;
                width = height * scale;
            } else if (left + width > boundaryWidth) {
                width = boundaryWidth;
                height = width / scale;
            }
        } else {
            height += delX;
            width = height * scale;

            if (width < minWidth) {
                width = minWidth;
                height = width / scale;
            } else if (top + height > boundaryHeight) {
                height = boundaryHeight;
                width = height * scale;
            }
        }
    }



    /**
     * Reads the parent's scale and isMunSelect, so it fails with a null lb. It changes no field of
     * this element.
     */
    public void zoomOtherSelected(float delX, float delY) {
        float n = lb.scale;
        int isMunSelect = lb.isMunSelect;
    }

    /**
     * Returns 0 for a null paint or empty content. For right-to-left or Khmer text it measures the
     * whole string, which matches the helpers that draw such text in one call. Otherwise it sums
     * per-character widths, matching the character-by-character drawing loops.
     */
    public float getContentWhidth(Paint paint,String content){
        float contentWidth = 0;
        if(paint != null && !TextUtils.isEmpty(content) ){
            if(isArab || StringUtils.textContainsKhmer(content)){
                contentWidth = paint.measureText(content);
            }else{
                char[] chars = content.toCharArray();
                for (int i = 0; i < chars.length ; i++) {
                   contentWidth += paint.measureText(String.valueOf(chars[i]));
                }
            }
        }
        return  contentWidth;
    }

    /**
     * Plain black text with no inverse block.
     */
    protected void textalignPP(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas,float dd){
        textalignPP( x, y, prawHeight, content, paint, canvas,dd,false,false);
    }


    /**
     * Draws from x with the baseline at four fifths of prawHeight below y. Each character advances
     * by its width + textCellSpace * 8 * lb.scale + dd. Example: width 10, textCellSpace 0.5,
     * scale 2 and dd 1 advance by 19. Content of one character or fewer is drawn in one call, and
     * null content throws.
     */
    protected void textalignPP(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas,float dd, boolean isShowBlock, boolean isRed) {
        char[] chars = content.toCharArray();

        float startH = x;
        if (chars.length > 1) {
            float paiwei = textCellSpace * 8;
            float w = (width/compressionRatio);
            float h = (height/compressionRatio);
            // At 90 or 270 degrees the element's width and height swap roles in the drawing box.
            if(rate == 90 || rate == 270){
                w = (height/compressionRatio);
                h = (width/compressionRatio);
            }
            // An inverse block fills the box with black and switches the text to white. isRed also
            // gives white text, but without the block.
            if (isShowBlock)
            {
                paint.setColor(0xffffffff);

                Paint FGroundPaint = new Paint();
                FGroundPaint.setColor(0xff000000);
                FGroundPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x,y,x + w,y + h,FGroundPaint);
            }
            else if (isRed)
                paint.setColor(0xffffffff);
            else
                paint.setColor(0xff000000);
            // Right-to-left locale or Khmer text is drawn whole, without letter spacing, but only
            // for type 1; other types still fall through to the per-character loop.
            if(MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)){
                if( type == 1){
                    canvas.drawText(content, startH, y + prawHeight - prawHeight / 5f, paint);
                    return;
                }
            }
            for (int c = 0; c < chars.length; c++) {
                String C = String.valueOf(chars[c]);
                float ww = getContentWhidth(paint,C);
                canvas.drawText(C, startH,y + prawHeight - prawHeight / 5f, paint);
                startH = startH + ww + paiwei * lb.scale + dd;
            }
        } else {
            canvas.drawText(content, startH, y + prawHeight - prawHeight / 5f, paint);
        }
    }

    protected void textalignRight(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas){
        textalignRight(x, y, prawHeight, content, paint, canvas, false, false);
    }

    /**
     * Right-aligns the text within the box width w.
     */
    protected void textalignRight(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas, boolean isShowBlock, boolean isRed) {
        char[] chars = content.toCharArray();

        float contentWidth =  getContentWhidth(paint,content);
        float w = (width/compressionRatio);
        float h = (height/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
            h = (width/compressionRatio);
        }
        if (isShowBlock)
        {
            paint.setColor(0xffffffff);

            Paint FGroundPaint = new Paint();
            FGroundPaint.setColor(0xff000000);
            FGroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x,y,x + w,y + h,FGroundPaint);
        }
        else if (isRed)
        {
            paint.setColor(0xffffffff);
        }
        else
        {
            paint.setColor(0xff000000);
        }
        // The start is chosen so the last glyph ends at the box's right edge. Example: w 100,
        // content width 40 and 5 characters with spacing 2 give startX = x + 52.
        float startX = x + (w - contentWidth - textCellSpace * 8 * lb.scale * (chars.length-1) );
        // By operator precedence this reads (not Arabic and not Khmer) or type != 1, so only type
        // 1 Arabic or Khmer text is drawn whole. The check uses the isArab field rather than the
        // live locale.
        if(!isArab && !StringUtils.textContainsKhmer(content) || type != 1){
            for (int c = 0; c < chars.length; c++) {
                String C = String.valueOf(chars[c]);
                float ww = getContentWhidth(paint,C);
                canvas.drawText(C, startX, y + prawHeight - prawHeight / 5f, paint);
                startX+= (ww+textCellSpace * 8 * lb.scale);
            }
        } else {
            canvas.drawText(content,startX, y + prawHeight - prawHeight / 5f, paint);
        }
    }

    protected void textalignCenter(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        textalignCenter(x, y, prawHeight, content, paint, canvas, false, false);
    }
    /**
     * Same color and block rules as textalignRight, but the leftover width is split evenly on both
     * sides.
     */
    protected void textalignCenter(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas, boolean isShowBlock, boolean isRed) {
        float w = (width/compressionRatio);
        float h = (height/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
            h = (width/compressionRatio);
        }
        if (isShowBlock)
        {
            paint.setColor(0xffffffff);

            Paint FGroundPaint = new Paint();
            FGroundPaint.setColor(0xff000000);
            FGroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x,y,x + w,y + h,FGroundPaint);
        }
        else if (isRed)
        {
            paint.setColor(0xffffffff);
        }
        else
        {
            paint.setColor(0xff000000);
        }
        char[] chars = content.toCharArray();
        int count = chars.length;
        float contentWidth =  getContentWhidth(paint,content);
        // Example: w 100, content width 40 and 5 characters with spacing 2 leave 52, so startX = x
        // + 26.
        float startX = x + (w - contentWidth - textCellSpace * 8 * lb.scale * (count-1) )/2f;
        // Here the locale is read live through _context, not through isArab, so _context must be
        // set.
        if((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)) && type == 1){
            canvas.drawText(content, startX, y + prawHeight - prawHeight / 5f, paint);
        } else {
            for (int c = 0; c < chars.length; c++) {
                String C = String.valueOf(chars[c]);
                float ww = getContentWhidth(paint,C);
                canvas.drawText(C,startX, y + prawHeight - prawHeight / 5f, paint);
                startX+= (ww+textCellSpace * 8 * lb.scale);
            }
        }
    }

    /**
     * Needs at least 13 characters or indexing throws. Character 0 sits alone at x, characters 1
     * to 6 fill the left group and 7 to 12 the right group. White rectangles back each group,
     * spanning prawHeight/2 above and below y. The width of "5" stands in for every digit's width.
     */
    protected void textalignEan_13Center(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");
        float w = (width/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
        }

        float ew = w + ww;
        float leftEnd = ew/2 - w/50;
        float leftStart = x + ww + w/30;
        float mid = ww * 6;
        float rightStart = ew / 2 + ew / 50;
        float rightEnd = w - ew/30;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, y + prawHeight / 2, leftEnd, y - prawHeight / 2, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, y + prawHeight / 2, rightEnd, y - prawHeight / 2, FGroundPaint);//第三个底板
        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), x, y + prawHeight / 5f, paint);
        }
        // Gap between the six left digits: the group span minus six digit widths, over five gaps.
        // Example: span 80 and digit width 10 give a gap of 4.
        float n = (leftEnd - leftStart - mid) / 5;
        for (int i1 = 1; i1 < 7; i1++) {
            canvas.drawText(String.valueOf(chars[i1]), leftStart, y + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 5;
        for (int i2 = 7; i2 < 13; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, y + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }
    }

    /**
     * Same grouping as textalignEan_13Center, but the vertical positions come from prawHeight
     * alone. The backing rectangles run from prawHeight/2 to prawHeight, and the baseline sits at
     * prawHeight/2 + prawHeight/5.
     */
    protected void textalignEan_13CenterXia(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");
        float w = (width/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
        }

        float ew = w + ww;
        float leftEnd = ew/2 - w/50;
        float leftStart = x + ww + w/30;
        float mid = ww * 6;
        float rightStart = ew / 2 + ew / 50;
        float rightEnd = w - ew/30;
        float prawH = prawHeight / 2;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, prawH, leftEnd, prawHeight, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, prawH, rightEnd, prawHeight, FGroundPaint);//第三个底板

        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), x, prawH + prawHeight / 5f, paint);
        }
        float n = (leftEnd - leftStart - mid) / 5;
        for (int i1 = 1; i1 < 7; i1++) {
            canvas.drawText(String.valueOf(chars[i1]), leftStart, prawH + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 5;
        for (int i2 = 7; i2 < 13; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, prawH + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }
    }

    /**
     * Needs at least 8 characters. They are drawn as two groups of four, with no leading digit,
     * inside side margins of w/20 and a centre gap of 2·w/30.
     */
    protected void textalignEan_8Center(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");
        float w = (width/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
        }
        float sideMargin = w/20;
        float rightStart = w /2 + w / 30;
        float leftStart = x + sideMargin;
        float leftEnd = w / 2 - w / 30;
        float rightEnd = w - sideMargin;
        float mid = ww*4;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, y + prawHeight / 2, leftEnd, y - prawHeight / 2, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, y + prawHeight / 2, rightEnd  , y - prawHeight / 2, FGroundPaint);//第二个底板
        // Four digits leave three gaps. Example: span 70 and digit width 10 give a gap of (70 -
        // 40) / 3 = 10.
        float n = (leftEnd - leftStart - mid) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(chars[i]), leftStart, y + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 3;
        for (int i2 = 4; i2 < 8; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, y + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }

    }

    /**
     * Same two groups of four as textalignEan_8Center, but placed vertically from prawHeight/2
     * down to prawHeight. Here w is taken straight from width or height.
     */
    protected void textalignEan_8CenterXia(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");
        float w = width;
        if(rate == 90 || rate == 270){
            w = height;
        }
        float sideMargin = w/20;
        float rightStart = w /2 + w / 30;
        float leftStart = x + sideMargin;
        float leftEnd = w / 2 - w / 30;
        float rightEnd = w - sideMargin;
        float mid = ww*4;
        float prawH = prawHeight / 2;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, prawH, leftEnd, prawHeight, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, prawH, rightEnd  , prawHeight, FGroundPaint);//第二个底板

        float n = (leftEnd - leftStart - mid) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(chars[i]), leftStart, prawH + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 3;
        for (int i2 = 4; i2 < 8; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, prawH + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }

    }

    /**
     * Needs at least 12 characters. Character 0 sits at x and character 11 at x + w minus one
     * digit width. Characters 1 to 5 fill the left group and 6 to 10 the right group, with their
     * rectangles placed vertically from prawHeight alone.
     */
    protected void textalignUpc_ACenterXia(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");

        float w = (width/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
        }

        float with = w / 2;
        float h  = w - ww;
        float leftStart = x + ww + w/30;

        float rightStart = with + w/50;
        float leftEnd = with - w/50 ;
        float mid = ww *5;
        float rightEnd = h - h/30;
        float prawH = prawHeight / 2;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, prawH, leftEnd, prawHeight, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, prawH, rightEnd, prawHeight, FGroundPaint);//第二个底板

        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), x, prawH + prawHeight / 5f, paint);
        }
        // Five digits leave four gaps, so the group's spare width is split in quarters between
        // them.
        float n = (leftEnd - leftStart - mid) / 4;
        for (int i1 = 1; i1 < 6; i1++) {
            canvas.drawText(String.valueOf(chars[i1]), leftStart, prawH + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 4;
        for (int i2 = 6; i2 < 11; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, prawH + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }
        for (int i3 = 11; i3 < 12; i3++) {
            canvas.drawText(String.valueOf(chars[i3]), x + w - ww, prawH + prawHeight / 5f, paint);
        }
    }

    /**
     * Same 1-5-5-1 layout as textalignUpc_ACenterXia, but the rectangles span prawHeight/2 above
     * and below y, and the baseline is y + prawHeight/5.
     */
    protected void textalignUpc_ACenter(float x, float y, float prawHeight, String content, Paint paint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float ww = getContentWhidth(paint,"5");

        float w = (width/compressionRatio);
        if(rate == 90 || rate == 270){
            w = (height/compressionRatio);
        }
        float with = w / 2;
        float h  = w - ww;
        float leftStart = x + ww + w/30;

        float rightStart = with + w/50;
        float leftEnd = with - w/50 ;
        float mid = ww *5;
        float rightEnd = h - h/30;
        Paint FGroundPaint = new Paint();
        FGroundPaint.setColor(0xffffffff);
        canvas.drawRect(leftStart, y + prawHeight / 2, leftEnd, y - prawHeight / 2, FGroundPaint);//第一个底板
        canvas.drawRect(rightStart, y + prawHeight / 2, rightEnd, y - prawHeight / 2, FGroundPaint);//第二个底板

        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), x, y + prawHeight / 5f, paint);
        }
        float n = (leftEnd - leftStart - mid) / 4;
        for (int i1 = 1; i1 < 6; i1++) {
            canvas.drawText(String.valueOf(chars[i1]), leftStart, y + prawHeight / 5f, paint);
            leftStart += (ww + n);
        }
        float n2 = (rightEnd - rightStart - mid) / 4;
        for (int i2 = 6; i2 < 11; i2++) {
            canvas.drawText(String.valueOf(chars[i2]), rightStart, y + prawHeight / 5f, paint);
            rightStart += (ww + n2);
        }
        for (int i3 = 11; i3 < 12; i3++) {
            canvas.drawText(String.valueOf(chars[i3]), x + w - ww, y + prawHeight / 5f, paint);
        }
    }

}
