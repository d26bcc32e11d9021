/*
 * Base type for label elements. It holds position, size, rotation, font and print flags, and loads
 * the shared handle icons once per process. It resizes an element under a drag while keeping the
 * right corner fixed for each rotation. It draws text onto a Canvas one character at a time with
 * left, right, centre and vertical layouts, plus digit layouts that place 13, 8 or 12 characters
 * into gaps cleared in barcode bars. The text helpers share the charLeft cursor: each layout sets
 * its start and drawChar advances it. The hit-test rectangles read static icon bitmaps that the
 * constructor assigns, and clone copies fields by reflection.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.label.element.ImageA4Element;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.sdk.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Declared abstract but gives every drawing hook an empty default. Cloneable is needed so that
 * super.clone in clone() succeeds instead of throwing CloneNotSupportedException.
 */
public abstract class Element extends Property implements Cloneable{
    /**
     * Left edge of the unrotated box that getRectF and the icon rectangles read; zoom moves it at
     * 90 and 180 degrees so that the right edge stays put while width changes.
     */
    public float left;

    /**
     * Top edge of the same box; zoom moves it at 180 and 270 degrees so that the bottom edge stays
     * fixed.
     */
    public float top;

    public Label lb;

    /**
     * Shared x cursor for drawChar. Every layout helper sets it to its start before the first
     * character, and drawChar adds the glyph advance plus spacing after each one, so a caller that
     * skips the reset continues from wherever the previous line ended.
     */
    protected float charLeft;

    public Bitmap tempBitmap;

    public Context _context;

    /**
     * Each instance gets a new random id, but clone keeps the original's id, because cloneElement
     * leaves String fields other than callarray as super.clone copied them.
     */
    public String entityId = RandomUtils.randomId();

    /**
     * Taken from MultiLanguageUtils.isRTL when the element is built. getContentWhidth and
     * textalignRight read it to choose whole-string measuring and drawing over per-character work.
     */
    public boolean isArab = false;

    /**
     * The value 1 puts drawChar in column mode (rotated glyphs that advance by line height) and
     * makes getContentWhidth sum line heights; any other value draws upright.
     */
    public int textDirection;

    /**
     * Divisor applied to width and height in the layout helpers to get the drawing box; 1 leaves
     * the box unchanged, and 2 halves it, e.g. width 200 becomes 100.
     */
    public float compressionRatio = 1;
    public int inputMode = 0;

    public int ddStep = 0;
    /**获取字体库*/
    public Typeface typeface;
    /** 属性 */
    public String familyName = "";
    public int fontBlod = 0;
    public int fontItalic = 0;
    public int fontUnderline = 0;
    public int fontDelete = 0;
    /**
     * Field initializers run in declaration order, so fontIndex must stay above fontSize, which
     * reads it.
     */
    public int fontIndex = 7;
    /**
     * Starting size is the entry of Global.fontSize at index 7, times 8.
     */
    public float fontSize = Global.fontSize[fontIndex]*8f;
    /**
     * Extra gap between characters. drawChar and the horizontal offsets scale it by 8 * lb.scale,
     * while the vertical helpers advance top by getPixBymm(textCellSpace); the two formulas are
     * separate, so a change to one does not carry over to the other.
     */
    public float textCellSpace = 0f;
    public int orientation;

    public String timePrefix;
    public String timedeviation = "0";
    public String datedeviation = "0";

    protected static final int ASPECTRATIO_PDF417 = 4;
    /**
     * 放大缩小比例
     */
    public float scale = 1;
    /**
     * -1 until a subclass sets it. Type 1 enables the whole-string RTL/Khmer drawing path and the
     * 0/6/9 underline. Types 1 and 9 put the scale handle on an edge midpoint, and types 17, 8 and
     * 4 keep their Bitmap fields when cloned.
     */
    public int type = -1;
    public String Title = "";
    public int zoomdirect = 2;
    public boolean ismoving = false;
    public boolean isselected = false;
    public boolean isLastSelected = false;
    public boolean iszoom = false;
    public boolean isShow = true;
    /**
     * 内容
     */
    public String _content = "";
    public String _contentTwo = "";
    /**
     * 外框宽度
     */
    public float width = 10;
    /**
     * 顶部边框高度
     */
    public float height = 10;
    public boolean backselected = false;
    /**
     * 旋转角度
     */
    public int rate = 0;
    public boolean isNew = false;
    /** 锁定 */
    public int isLock = 0;
    /** rfid锁定控制 */
    public int rfidisLock = 0;
    /** 是否打印内容 1 打印 0 不打印*/
    public int isPrinter = 1;
    /**
     * 文本反白
     */
    public boolean isAntiWhite = false;
    /**
     * 镜像：0 不镜像，1左右镜像， 2上下镜像， 3上下左右镜像
     */
    public int isMirror = 0;
    /**
     * 前景
     */
    public boolean foreground = false;
    /**
     * 多行文本的排列方式：0居左，1居中2居右, 3均分
     */
    public int textMode = 0;
    /******************* 属性 End *******************/

    /**
     * 多行文本的行距：像素
     */
    public float textRowSpace = 0;
    /**
     * BarQrcode 写入bitmap格式: 1为bmp： 2为bmp_c, 3 为bitmap, 4为png, 5为bmp_c_i, 6为png_g
     */
    public int bformat = 3;
    /**
     * 1为PPI下居左 2为PPI下居中
     */
    public int textPlace = 2;

    /**
     * 是否显示Logo
     */
    public boolean isShowLogo = false;
    /**
     * 灰度图反转
     */
    public int isblack = 0;
    /**
     * 灰度值
     */
    public int grayYZ = 128;
    /**
     * 图片路径
     */
    public String imageUrlString = "";

    public int date_format = 4;
    public int time_format = 2;

    /**
     * 是否放大缩小锁定缩放比例 默认不锁
     */
    public boolean lockScale = false;

    /********* 公共图片 ******************/
    /** 等比例放大缩小 */
    public static Bitmap puBitmap;
    /** 上下放大缩小 */
    public static Bitmap puvBitmap;
    /** 左右放大缩小 */
    public static Bitmap puhBitmap;
    /** 删除图标 */
    public static Bitmap deleteBitmap;
    /** 异常图标 */
    public static Bitmap errorBitmap;
    /** 锁定图标 */
    public static Bitmap lockingBitmap;

    /**
     * Static icon sets, decoded on the first construction of each kind and then shared by every
     * instance. The YY set for FamilyElement holds four icons, indexes 0 to 3; the other set holds
     * seven, adding the error, locking and alternate scale icons at 4 to 6.
     */
    private static Bitmap[] operateButtons,operateButtonsYY;

    /** 图片下一行间距**/
    public float lineHeight = 0.3F;


    public String textType = "";

    /**
     * If either argument is null the constructor returns before setting _context, lb, familyName,
     * isArab or any icon. Such an instance keeps the field defaults and scaleImageWidth 0, and its
     * icon rectangles rely on statics set by an earlier construction.
     */
    public Element(Context context, Label lb) {
        if (context == null || lb == null) {
            return;
        }
        this._context = context;
        this.lb = lb;

        // TextUtils.isEmpty covers both null and "", so either one falls back to the default_font
        // string resource.
        String shareUsed = SharePreUtil.getFontUsedName();
        familyName = TextUtils.isEmpty(shareUsed) ? context.getString(R.string.default_font) : shareUsed;

        isArab = MultiLanguageUtils.isRTL(context);

        // Each handle icon is scaled to a 20 dp square in pixels, so the icon hit rectangles below
        // are 20 dp across and centred on a corner or edge point.
        int w = ConvertUtils.dp2px(20);
        Bitmap[] buttons = null;
        // FamilyElement subclasses use the YY icon set. Because the arrays are static, bitmaps are
        // decoded only when the matching array is still null.
        if (this instanceof FamilyElement) {
            if (operateButtonsYY == null) {
                operateButtonsYY = new Bitmap[]{
                        zoomImage(context, R.mipmap.diagonal_expansion_buttonyy, w, w),
                        zoomImage(context, R.mipmap.up_and_down_expansion_buttonyy, w, w),
                        zoomImage(context, R.mipmap.left_and_right_expansion_buttonyy, w, w),
                        zoomImage(context, R.mipmap.ic_delete_label_elementyy, w, w)
                };
            }
            buttons = operateButtonsYY;
        } else {
            if (operateButtons == null) {
                operateButtons = new Bitmap[]{
                        zoomImage(context, R.mipmap.zoom_button, w, w),
                        zoomImage(context, R.mipmap.up_and_down_expansion_button, w, w),
                        zoomImage(context, R.mipmap.left_and_right_expansion_button, w, w),
                        zoomImage(context, R.mipmap.delete_element_icon, w, w),
                        zoomImage(context, R.mipmap.erroricon, w, w),
                        zoomImage(context, R.mipmap.locking_bitmap_icon, w, w),
                        zoomImage(context, R.mipmap.zoom_out_icon, w, w)
                };
            }
            buttons = operateButtons;
        }

        // Every constructor call reassigns these static fields, so the element built most recently
        // decides which scale icon all elements share. ImageA4Element takes index 6 instead of
        // index 0.
        if (this instanceof ImageA4Element) {
            puBitmap = buttons[6];
        } else {
            puBitmap = buttons[0];
        }
        puvBitmap = buttons[1];
        puhBitmap = buttons[2];
        deleteBitmap = buttons[3];
        // errorBitmap and lockingBitmap are assigned only here, when an IndustryElement is built;
        // getLockingIconRectF reads lockingBitmap and so depends on this having run.
        if (this instanceof IndustryElement) {
            errorBitmap = buttons[4];
            lockingBitmap = buttons[5];
        }
        scaleImageWidth = puBitmap.getWidth();
    }

    /**
     * Decodes the resource at its full size, then returns a filtered copy scaled to exactly width
     * by height, without keeping the aspect ratio.
     */
    public Bitmap zoomImage(Context context, int id, int width, int height) {
        Bitmap bgimage = BitmapFactory.decodeResource(context.getResources(), id);
        return Bitmap.createScaledBitmap(bgimage, width, height, true);
    }

    /**
     * Set by the constructor to the width of the scale icon in pixels (20 dp after zoomImage);
     * stays 0 if the constructor returned early.
     */
    public int scaleImageWidth;

    /**
     * The screen-drawing entry point forwards to draw(canvas, false), so subclasses override only
     * the two-argument form.
     */
    public void draw(Canvas canvas){
        draw(canvas, false);
    }

    public void draw(Canvas canvas, boolean isPrinting){

    }

    /**
     * Empty hooks; subclasses override the ones they need, and the base class calls none of them
     * itself.
     */
    public void init() {

    }

    public void selecting() {

    }

    public void selecting(float hx, float hy) {

    }

    public void selecting(boolean flag) {

    }

    public void rate(int jiao) {

    }

    /**
     * Resizes from a drag delta. Each side is clamped between getMinSizes and getMaxSizes, or the
     * passed maxWidth and maxHeight when getMaxSizes returns null. The delta is read in the
     * rotated frame, and left and top are adjusted so the corner away from the handle stays put.
     * Rates other than 0, 90, 180 and 270 (after % 360) match no case and leave the size
     * unchanged; a locked element (isLock 1) is never resized.
     */
    public void zoom(float dx, float dy, float maxWidth, float maxHeight) {
        if (isLock == 1) {
            return;
        }
        // The minimum is applied before the maximum, so if a subclass returns a minimum above its
        // maximum, the maximum wins.
        float[] minSizes = getMinSizes();
        float minWidth = minSizes[0];
        float minHeight = minSizes[1];
        float[] sizes = getMaxSizes();
        // The base getMaxSizes never returns null; this fallback serves subclasses that return
        // null to defer to the caller's limits.
        if(sizes == null){
            sizes = new float[]{maxWidth,maxHeight};
        }
        float maxW = sizes[0];
        float maxH = sizes[1];
        // With the scale locked, only one axis follows the drag and the other comes from bili, the
        // width/height ratio taken before the change. Example at 0 degrees: width 40, height 20
        // gives bili 2; dx 10 gives width 50 and height 25.
        if (isLockScale()) {
            float bili = width / height;
            switch (rate % 360) {
                case 0:
                    width = Math.max(minWidth, width + dx);
                    width = Math.min(maxW, width);
                    height = width / bili;
                    break;
                // At 90 degrees the drag moves height, and width follows the ratio. Adding width
                // to left before the change and subtracting it after keeps the right edge fixed:
                // left 100 and width 40 put the right edge at 140, and a new width of 50 makes
                // left 90.
                case 90:
                    left += width;
                    height = Math.max(minHeight, height + dy);
                    height = Math.min(maxH, height);
                    width = height * bili;
                    left -= width;
                    break;
                // At 180 degrees the drag is reversed (width - dx) and both left and top are
                // re-anchored, so the bottom-right corner stays fixed.
                case 180:
                    left += width;
                    top += height;
                    width = Math.max(minWidth, width - dx);
                    width = Math.min(maxW, width);
                    height = width / bili;
                    left -= width;
                    top -= height;
                    break;
                // At 270 degrees height follows -dy with the bottom edge fixed, and left does not
                // move.
                case 270:
                    top += height;
                    height = Math.max(minHeight, height - dy);
                    height = Math.min(maxH, height);
                    width = height * bili;
                    top -= height;
                    break;
            }
        } else {
            // Free resize: width and height are clamped on their own, and the sign of each delta
            // and the fixed edges follow the same rotation rules as the locked case.
            switch (rate % 360) {
                case 0:
                    width = Math.max(minWidth, width + dx);
                    width = Math.min(maxW, width);
                    height = Math.max(minHeight, height + dy);
                    height = Math.min(maxH, height);
                    break;
                // 90 degrees: width shrinks by dx with the right edge held by the left re-anchor,
                // and height grows with dy downward from a fixed top.
                case 90:
                    left += width;
                    width = Math.max(minWidth, width - dx);
                    width = Math.min(maxW, width);
                    height = Math.max(minHeight, height + dy);
                    height = Math.min(maxH, height);
                    left -= width;
                    break;
                // 180 degrees: both deltas are reversed and the bottom-right corner stays where it
                // was.
                case 180:
                    left += width;
                    top += height;
                    width = Math.max(minWidth, width - dx);
                    width = Math.min(maxW, width);
                    height = Math.max(minHeight, height - dy);
                    height = Math.min(maxH, height);
                    left -= width;
                    top -= height;
                    break;
                // 270 degrees: width grows with dx from a fixed left edge, and height uses -dy
                // with the bottom edge fixed.
                case 270:
                    top += height;
                    width = Math.max(minWidth, width + dx);
                    width = Math.min(maxW, width);
                    height = Math.max(minHeight, height - dy);
                    height = Math.min(maxH, height);
                    top -= height;
                    break;
            }
        }
    }

    /**
     * Shorthand that draws without the reversed-colour box and with black text.
     */
    protected void textalignPP(float left, float top, float height, String text, Paint textPaint, Canvas canvas,
                               float charSpace) {
        textalignPP(left, top, height, text, textPaint, canvas, charSpace, false, false);
    }

    /**
     * Left-aligned drawing from the given left. charSpace is added after each character, on top of
     * the textCellSpace gap drawChar already adds. The box w by h is the element size divided by
     * compressionRatio; it only sizes the black background when isAntiWhite is set.
     */
    protected void textalignPP(float left, float top, float height, String text, Paint textPaint, Canvas canvas, float charSpace,
                               boolean isAntiWhite, boolean foreground) {
        char[] chars = text.toCharArray();
        charLeft = left;
        float w = width / compressionRatio;
        float h = this.height / compressionRatio;
        // Only an exact 90 or 270 swaps the axes; a rate such as 450 keeps the unrotated sizes.
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
            h = width / compressionRatio;
        }
        // isAntiWhite is tested first: it paints the black box, then the text is drawn white on
        // top. foreground gives white text without a box, and otherwise the text is black. This
        // colour choice repeats in every helper that takes these flags.
        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint backPaint = new Paint();
            backPaint.setColor(Color.BLACK);
            backPaint.setStyle(Style.FILL);
            canvas.drawRect(left, top, left + w, top + h, backPaint);
        } else if (foreground) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // Right-to-left UIs or Khmer text on type 1 are drawn in one drawText call, which keeps
        // complex-script shaping that per-character calls would lose. The baseline sits height/5
        // above the line bottom; height 50 puts it at top + 40.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
            canvas.drawText(text, left, top + height - height / 5, textPaint);
        } else {
            // In every other case each char goes through drawChar, which moves charLeft. Here
            // charSpace is added after drawChar returns.
            for (int i = 0; i < chars.length; i++) {
                drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
                charLeft += charSpace;
            }
        }
    }

    protected void textalignRight(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        textalignRight(left, top, height, text, textPaint, canvas, false, false);
    }

    /**
     * Right-aligns by shifting left by the space left over between the box width and the text.
     * allWidth includes the italic overhang from getItalicWidth, and the gap term covers the count
     * - 1 textCellSpace gaps that drawChar inserts between glyphs.
     */
    protected void textalignRight(float left, float top, float height, String text, Paint textPaint, Canvas canvas, boolean isAntiWhite, boolean foreground) {
        char[] chars = text.toCharArray();
        float allWidth = getContentWhidth(textPaint, text) + getItalicWidth(textPaint);
        float w = width / compressionRatio;
        float h = this.height / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
            h = width / compressionRatio;
        }
        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint backPaint = new Paint();
            backPaint.setColor(Color.BLACK);
            backPaint.setStyle(Style.FILL);
            canvas.drawRect(left, top, left + w, top + h, backPaint);
        } else if (foreground) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // Example: w 200, text width 90, italic 0 and textCellSpace 0 give moveWidth 110, so
        // drawing starts at left + 110. Text wider than the box gives a negative shift and starts
        // left of left.
        float moveWidth = w - (allWidth + textCellSpace * 8 * lb.scale * (chars.length - 1));
        left += moveWidth;
        // This branch tests the stored isArab, while textalignPP and textalignCenter call
        // MultiLanguageUtils.isRTL again on each draw.
        if ((isArab || StringUtils.textContainsKhmer(text)) && type == 1) {
            canvas.drawText(text, left, top + height - height / 5, textPaint);
        } else {
            charLeft = left;
            for (int i = 0; i < chars.length; i++) {
                drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
            }
        }
    }

    /**
     * Lays out 13 characters: one alone at left, then two groups of six, each group placed into a
     * band cleared from the bars drawn before it. The width of one digit is measured from "5", and
     * each group's spare space is split into five equal steps between its six digits. text must
     * hold at least 13 chars, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    protected void textalignEan_13Center(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度
        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }

        // allTime is the box width plus one digit, and both centre split points come from it.
        // Example: w 300 and digit 10 give allTime 310, centerWidth 155 - 6 = 149 and
        // centerTwoWidth 155 + 6.2 = 161.2.
        float allTime = w + singleNumberSpace;

        float px = w / 30;
        float px0 = w / 50;
        float centerWidth = allTime / 2 - px0;
        float centerTwoWidth = allTime / 2 + allTime / 50;

        // The left group starts one digit plus w/30 in from left, and the right group ends
        // allTime/30 short of w. With the same numbers and left 0: left1 = 20 and right2 = 300 -
        // 10.33 = 289.67.
        float left1 = left + singleNumberSpace + px;
        float top1 = top + height / 2;
        float bottom1 = top - height / 2;

        float right2 = w - allTime / 30;
        float allNumbWidth = 6 * singleNumberSpace;

        Paint p = new Paint();
        // CLEAR makes the covered pixels transparent, so bars drawn earlier are removed where the
        // digits will go; the xfermode is removed again once both bands are cleared.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, centerWidth, bottom1, p);
        canvas.drawRect(centerTwoWidth, top1, right2, bottom1, p);
        p.setXfermode(null);
        // Step = (group span - six digit widths) / 5. Continuing the example: (149 - 20 - 60) / 5
        // = 13.8, so the left group's digits start 23.8 apart.
        float leftStepWidth = (centerWidth - left1 - allNumbWidth) / 5;
        float rightStepWidth = (right2 - centerTwoWidth - allNumbWidth) / 5;
        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), left, top + height / 5, textPaint);
        }
        for (int i = 1; i < 7; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }

        for (int i = 7; i < 13; i++) {
            canvas.drawText(String.valueOf(chars[i]), centerTwoWidth, top + height / 5, textPaint);
            centerTwoWidth += singleNumberSpace + rightStepWidth;
        }
    }

    /**
     * Same 1 + 6 + 6 layout as textalignEan_13Center, but the cleared band runs from height/2 to
     * height and the baseline is height/2 + height/5, both measured from 0 instead of from top. It
     * also needs at least 13 chars.
     */
    protected void textalignEan_13CenterXia(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度
        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }
        float allTime = w + singleNumberSpace;

        float px = w / 30;
        float px0 = w / 50;
        float centerWidth = allTime / 2 - px0;
        float centerTwoWidth = allTime / 2 + allTime / 50;

        float left1 = left + singleNumberSpace + px;
        float top1 = height / 2;

        float bottom2 = height;
        float right2 = w - allTime / 30;
        float allNumbWidth = 6 * singleNumberSpace;

        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, centerWidth, bottom2, p);
        canvas.drawRect(centerTwoWidth, top1, right2, bottom2, p);
        p.setXfermode(null);
        float leftStepWidth = (centerWidth - left1 - allNumbWidth) / 5;
        float rightStepWidth = (right2 - centerTwoWidth - allNumbWidth) / 5;
        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), left, top1 + height / 5, textPaint);
        }
        for (int i = 1; i < 7; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top1 + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }

        for (int i = 7; i < 13; i++) {
            canvas.drawText(String.valueOf(chars[i]), centerTwoWidth, top1 + height / 5, textPaint);
            centerTwoWidth += singleNumberSpace + rightStepWidth;
        }
    }

    /**
     * Lays out eight characters as two groups of four, with no lone digit. There is a w/20 margin
     * at each outer edge and a gap of w/30 on each side of the middle, and each group's spare
     * space is split into three steps. Example: w 200, digit 10, left 0: right1 93.33, left2
     * 106.67, right2 190, left step (93.33 - 10 - 40) / 3 = 14.44. text needs at least 8 chars.
     */
    protected void textalignEan_8Center(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度
        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }
        float px = w / 20; // 边框
        float centerWidth = w / 2;
        float px0 = w / 30;
        float centerTwoWidth = centerWidth - px0;
        float centerThreeWidth = centerWidth + px0;

        float left1 = left + px;
        float top1 = top + height / 2;
        float bottom1 = top - height / 2;
        float right1 = centerTwoWidth;
        float left2 = centerThreeWidth;
        float top2 = top1;
        float bottom2 = bottom1;
        float right2 = w - px;
        float allTime = 4 * singleNumberSpace;
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, right1, bottom1, p);
        canvas.drawRect(left2, top2, right2, bottom2, p);
        p.setXfermode(null);
        float leftStepWidth = (right1 - left1 - allTime) / 3;
        float rightStepWidth = (right2 - left2 - allTime) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }
        for (int i = 4; i < 8; i++) {
            canvas.drawText(String.valueOf(chars[i]), left2, top + height / 5, textPaint);
            left2 += singleNumberSpace + rightStepWidth;
        }
    }

    /**
     * Same layout as textalignEan_8Center, measured from 0 instead of top.
     */
    protected void textalignEan_8CenterXia(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度

        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }
        float px = w / 20; // 边框
        float centerWidth = w / 2;
        float px0 = w / 30;
        float centerTwoWidth = centerWidth - px0;
        float centerThreeWidth = centerWidth + px0;

        float left1 = left + px;
        // Band and baseline use height/2 from 0, so the result does not depend on the top
        // argument; only left shifts the first group.
        float top1 = height / 2;
        float bottom1 = height;
        float right1 = centerTwoWidth;
        float left2 = centerThreeWidth;
        float top2 = top1;
        float bottom2 = bottom1;
        float right2 = w - px;
        float allTime = 4 * singleNumberSpace;
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, right1, bottom1, p);
        canvas.drawRect(left2, top2, right2, bottom2, p);
        p.setXfermode(null);
        float leftStepWidth = (right1 - left1 - allTime) / 3;
        float rightStepWidth = (right2 - left2 - allTime) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top1 + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }
        for (int i = 4; i < 8; i++) {
            canvas.drawText(String.valueOf(chars[i]), left2, top1 + height / 5, textPaint);
            left2 += singleNumberSpace + rightStepWidth;
        }
    }

    /**
     * Lays out 12 characters: one alone at left, two groups of five, and the last at left + w
     * minus one digit width. Band and baseline are measured from 0, as in the other Xia variants.
     * text needs at least 12 chars.
     */
    protected void textalignUpc_ACenterXia(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度
        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }

        // The groups split at w/2 with a w/50 gap on each side. Example: w 240 and digit 10 give
        // centerWidth 115.2, centerTwoWidth 124.8, and right2 = 230 - 230/30 = 222.33.
        float px = w / 2;
        float px0 = w / 50;
        float centerWidth = px - px0;
        float centerTwoWidth = px + px0;
        float allNumbwidth = 5 * singleNumberSpace;

        float left1 = left + singleNumberSpace + w / 30;
        float top1 = height / 2;
        float bottom1 = height;
        float right1 = centerWidth;
        float left2 = centerTwoWidth;
        float right2 = w - singleNumberSpace - (w - singleNumberSpace) / 30;

        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, right1, bottom1, p);
        canvas.drawRect(left2, top1, right2, bottom1, p);
        p.setXfermode(null);
        // Five digits per group leave four gaps, hence the division by 4.
        float leftStepWidth = (right1 - left1 - allNumbwidth) / 4;
        float centerStepWidth = (right2 - left2 - allNumbwidth) / 4;
        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), left, top1 + height / 5, textPaint);
        }
        for (int i = 1; i < 6; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top1 + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }
        for (int i = 6; i < 11; i++) {
            canvas.drawText(String.valueOf(chars[i]), left2, top1 + height / 5, textPaint);
            left2 += singleNumberSpace + centerStepWidth;
        }
        for (int i = 11; i < 12; i++) {
            canvas.drawText(String.valueOf(chars[i]), left + w - singleNumberSpace, top1 + height / 5, textPaint);
        }
    }

    /**
     * Same split as textalignUpc_ACenterXia but relative to top, and the last digit is moved a
     * further digit/5 to the left.
     */
    protected void textalignUpc_ACenter(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        float singleNumberSpace = getContentWhidth(textPaint, "5");// 数字宽度
        float w = width / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
        }

        float px = w / 2;
        float px0 = w / 50;
        float centerWidth = px - px0;
        float centerTwoWidth = px + px0;
        float allNumbwidth = 5 * singleNumberSpace;

        float left1 = left + singleNumberSpace + w / 30;
        float top1 = top + height / 2;
        float bottom1 = top - height / 2;
        float right1 = centerWidth;
        float left2 = centerTwoWidth;
        float right2 = w - singleNumberSpace - (w - singleNumberSpace) / 30;

        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left1, top1, right1, bottom1, p);
        canvas.drawRect(left2, top1, right2, bottom1, p);
        p.setXfermode(null);
        float leftStepWidth = (right1 - left1 - allNumbwidth) / 4;
        float centerStepWidth = (right2 - left2 - allNumbwidth) / 4;
        for (int i = 0; i < 1; i++) {
            canvas.drawText(String.valueOf(chars[i]), left, top + height / 5, textPaint);
        }
        for (int i = 1; i < 6; i++) {
            canvas.drawText(String.valueOf(chars[i]), left1, top + height / 5, textPaint);
            left1 += singleNumberSpace + leftStepWidth;
        }
        for (int i = 6; i < 11; i++) {
            canvas.drawText(String.valueOf(chars[i]), left2, top + height / 5, textPaint);
            left2 += singleNumberSpace + centerStepWidth;
        }
        for (int i = 11; i < 12; i++) {
            canvas.drawText(String.valueOf(chars[i]), left + w - singleNumberSpace - singleNumberSpace / 5, top + height / 5, textPaint);
        }
    }

    /**
     * Returns 0 when the paint or the text is null. In column mode it sums line heights, one per
     * char. For isArab or Khmer text it measures the whole string. Otherwise it sums single-char
     * widths, which matches drawChar's per-character drawing but leaves out kerning between pairs.
     */
    public float getContentWhidth(Paint textpaint, String content) {
        float space = 0f;
        if (textpaint == null || content == null) {
            return space;
        }
        if (textDirection == 1) {
            space = getTextWidthTextLie(textpaint, content);
        } else if ((isArab || StringUtils.textContainsKhmer(content))) {
            space = textpaint.measureText(content);
        } else {
            char[] chars = content.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                space += textpaint.measureText(String.valueOf(chars[i]));
            }
        }
        return space;
    }

    /**
     * Gives the line height from font metrics, descent - ascent (ascent is negative); the content
     * is not measured, so every char gives the same value. Example: ascent -28 and descent 7 give
     * 35.
     */
    public float getContentHeight(Paint textPaint, String content) {
        if (textPaint == null || content == null) {
            return 0f;
        }
        FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        return fontHeight;
    }

    /**
     * Stacked height of a column: char count times line height, with no textCellSpace gaps.
     * content must not be null.
     */
    protected float getTextHeightVetical(Paint textPaint, String content) {
        float height = 0.0f;
        for (int i = 0; i < content.length(); i++) {
            height += getContentHeight(textPaint, content.charAt(i) + "");
        }
        return height;
    }

    /**
     * Width of the widest single char, used as the column width of vertical text.
     */
    protected float getTextWidthVetical(Paint textPaint, String content) {
        float width = 0.0f;
        for (int i = 0; i < content.length(); i++) {
            width = Math.max(width, getContentWhidth(textPaint, content.charAt(i) + ""));
        }
        return width;
    }

    /**
     * Same sum as getTextHeightVetical; getContentWhidth uses it in column mode, where each char
     * advances by one line height.
     */
    protected float getTextWidthTextLie(Paint textPaint, String content) {
        float width = 0.0f;
        for (int i = 0; i < content.length(); i++) {
            width += getContentHeight(textPaint, content.charAt(i) + "");
        }
        return width;
    }

    /**
     * mm times AppUtil.scaleYY times lb.scale, computed with BigDecimalUtils; getMmByPix divides
     * by the same two factors in turn, so the two calls reverse each other.
     */
    public float getPixBymm(float mm) {
        return BigDecimalUtils.mul(mm, AppUtil.scaleYY,lb.scale);
    }

    public float getMmByPix(float pix) {
        return BigDecimalUtils.div(BigDecimalUtils.div(pix, AppUtil.scaleYY), lb.scale);
    }


    /**
     * Extra width a slanted glyph takes: 0 when fontItalic is 0, else 0.22222222 times the full
     * font box (bottom - top). Example: box 36 gives 8.
     */
    protected float getItalicWidth(Paint textPaint) {
        if (fontItalic == 0) {
            return 0;
        }
        FontMetrics fm = textPaint.getFontMetrics();
        return 0.22222222f * (fm.bottom - fm.top);
    }

    /**
     * Applies the colour rules from the element's own isAntiWhite and foreground fields. It must
     * run before the text is drawn so that the black box ends up underneath.
     */
    protected void drawTextSpecialBackground(Paint textPaint, Canvas canvas, float left, float top, float w, float h) {
        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint backPaint = new Paint();
            backPaint.setColor(Color.BLACK);
            backPaint.setStyle(Style.FILL);
            canvas.drawRect(left, top, left + w, top + h, backPaint);
        } else if (foreground) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }
    }

    /**
     * Aligns a column to the bottom. top is pushed down by the box's vertical extent minus the
     * stacked char heights and gaps. Each char is then drawn at the same left, and top advances by
     * one line height plus getPixBymm(textCellSpace).
     */
    protected void textAlignRightVetical(float left, float top, float height, String content, Paint textPaint, Canvas canvas) {
        char[] chars = content.toCharArray();
        float w = this.height / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = width / compressionRatio;
        }
        top += w - getTextHeightVetical(textPaint, content) - textCellSpace * 8 * lb.scale * (chars.length - 1);
        if ((isArab || StringUtils.textContainsKhmer(content)) && type == 1) {
            canvas.drawText(content, left, top + height - height / 5, textPaint);
        } else {
            for (int i = 0; i < chars.length; i++) {
                // charLeft is reset for each char because drawChar moves it sideways.
                charLeft = left;
                drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
                top += getContentHeight(textPaint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
            }
        }
    }

    protected void textalignCenter(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        textalignCenter(left, top, height, text, textPaint, canvas, false, false);
    }

    /**
     * Centres horizontally by adding half of the leftover space. Example: w 200, text width 80 and
     * textCellSpace 0 start drawing at left + 60; text wider than the box starts left of left.
     */
    protected void textalignCenter(float left, float top, float height, String text, Paint textPaint, Canvas canvas, boolean isAntiWhite, boolean foreground) {
        float w = width / compressionRatio;
        float h = this.height / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = this.height / compressionRatio;
            h = width / compressionRatio;
        }

        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint backPaint = new Paint();
            backPaint.setColor(Color.BLACK);
            backPaint.setStyle(Style.FILL);
            canvas.drawRect(left, top, left + w, top + h, backPaint);
        } else if (foreground) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        char[] chars = text.toCharArray();
        int count = chars.length;
        float moveWidth = w - getContentWhidth(textPaint, text) - textCellSpace * 8 * lb.scale * (count - 1);
        left += moveWidth / 2;
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
            canvas.drawText(text, left, top + height - height / 5, textPaint);
        } else {
            charLeft = left;
            for (int i = 0; i < count; i++) {
                drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
            }
        }
    }

    /**
     * Centres a column vertically: h 100 with three chars of height 20 and no gap moves top down
     * by 20. In column mode (textDirection 1) top stays as passed.
     */
    protected void textalignCenterVetical(float left, float top, float height, String content, Paint textPaint, Canvas canvas) {
        float h = this.height / compressionRatio;
        if (rate == 90 || rate == 270) {
            h = width / compressionRatio;
        }
        char[] chars = content.toCharArray();
        int count = chars.length;
        if (textDirection != 1) {
            top += (h - getTextHeightVetical(textPaint, content) - getPixBymm(textCellSpace) * (count - 1)) / 2;
        }
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)) && type == 1) {
            canvas.drawText(content, left, top + height - height / 5, textPaint);
        } else {
            for (int i = 0; i < count; i++) {
                charLeft = left;
                drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
                top += getContentHeight(textPaint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
            }
        }
    }

    /**
     * Draws one char at charLeft and moves it on. Column mode rotates the canvas -90 degrees
     * around (charLeft, top), shifts by -height, and centres glyphs narrower than height. save and
     * restore keep that rotation from reaching later draws. Column mode advances by line height;
     * upright mode draws at baseline top + 4/5 height and advances by the char width. Both add
     * textCellSpace * 8 * lb.scale.
     */
    protected void drawChar(String charText, Canvas canvas, float top, float height, Paint textPaint) {
        if (textDirection == 1) {
            canvas.save();
            FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = (fontMetrics.descent - fontMetrics.ascent);
            canvas.rotate(-90, charLeft, top);
            canvas.translate(-height, 0);
            float charWidth = textPaint.measureText(charText);
            float left = charWidth < height ? charLeft + (height - charWidth) / 2 : charLeft;
            canvas.drawText(charText, left, top + textHeight - textHeight / 5, textPaint);
            canvas.restore();
            charLeft += textHeight + textCellSpace * 8 * lb.scale;
        } else {
            drawCharText(canvas, textPaint, charText, charLeft, top + height - height / 5);
            charLeft += getContentWhidth(textPaint, charText) + textCellSpace * 8 * lb.scale;
        }
    }

    /**
     * On type 1 with lb.isUse690Line set, the chars "0", "6" and "9" are drawn underlined, and
     * underlining is switched off again so the paint is left as it was. A paint that already
     * underlines skips this path.
     */
    public void drawCharText(Canvas canvas, Paint textPaint, String charText, float x, float y) {
        if (lb.isUse690Line && type == 1 && !textPaint.isUnderlineText() && ("0".equals(charText) || "6".equals(charText) || "9".equals(charText))) {
            textPaint.setUnderlineText(true);
            canvas.drawText(charText, x, y, textPaint);
            textPaint.setUnderlineText(false);
        } else {
            canvas.drawText(charText, x, y, textPaint);
        }
    }

    /**
     * Column form of textalignPP: charSpace is added below each char only outside column mode.
     * Text of one char, or empty, skips the loop; for empty text drawChar draws nothing but still
     * moves charLeft by the spacing.
     */
    protected void textalignPPVetical(float left, float top, float height, String text, Paint textPaint, Canvas canvas, float charSpace) {
        char[] chars = text.toCharArray();
        int count = chars.length;
        if (chars.length > 1) {
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
                canvas.drawText(text, left, top + height - height / 5, textPaint);
            } else {
                for (int i = 0; i < count; i++) {
                    charLeft = left;
                    drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
                    top += getContentHeight(textPaint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
                    if (textDirection != 1) {
                        top += charSpace;
                    }
                }
            }
        } else {
            charLeft = left;
            drawChar(text, canvas, top, height, textPaint);
        }
    }

    /**
     * Aligns a column to the top: chars are stacked downward from the given top, one line height
     * plus getPixBymm(textCellSpace) apart.
     */
    protected void textalignLeftVetical(float left, float top, float height, String text, Paint textPaint, Canvas canvas) {
        char[] chars = text.toCharArray();
        int count = chars.length;
        if (chars.length > 1) {
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
                canvas.drawText(text, left, top + height - height / 5, textPaint);
            } else {
                for (int i = 0; i < count; i++) {
                    charLeft = left;
                    drawChar(String.valueOf(chars[i]), canvas, top, height, textPaint);
                    top += getContentHeight(textPaint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
                }
            }
        } else {
            charLeft = left;
            drawChar(text, canvas, top, height, textPaint);
        }
    }

    /**
     * Hit tests in canvas coordinates. getRectF ignores rate and tests the stored width by height
     * at every rotation; the icon rectangles do follow rate.
     */
    public boolean isClickScaleIconRectF(float moveX, float moveY) {
        return getScaleIconRectF().contains(moveX, moveY);
    }

    public boolean isClickDeleteIconRectF(float moveX, float moveY) {
        return getDeleteIconRectF().contains(moveX, moveY);
    }

    public boolean isClickElementRectF(float moveX, float moveY) {
        return getRectF().contains(moveX, moveY);
    }

    protected RectF getRectF() {
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.top = top;
        rectF.right = left + width;
        rectF.bottom = top + height;
        return rectF;
    }

    /**
     * 得到删除按钮
     *
     * @return RectF
     */
    protected RectF getDeleteIconRectF() {
        // A square the size of deleteBitmap, centred on a corner chosen by rotation: top-left at
        // 0, top-right at 90, bottom-right at 180 and bottom-left at 270. Any other rate leaves
        // the rect at all zeros, which no touch can hit.
        RectF rectF = new RectF();
        float bitmapWidth = deleteBitmap.getWidth() / 2f;
        float bitmapHeight = deleteBitmap.getHeight() / 2f;
        float left = 0, top = 0, right = 0, bottom = 0;
        switch (rate % 360) {
            case 0:
                left = this.left - bitmapWidth;
                top = this.top - bitmapHeight;
                right = this.left + bitmapWidth;
                bottom = this.top + bitmapHeight;
                break;
            case 90:
                left = this.left + width - bitmapWidth;
                top = this.top - bitmapHeight;
                right = this.left + width + bitmapWidth;
                bottom = this.top + bitmapHeight;
                break;
            case 180:
                left = this.left + width - bitmapWidth;
                top = this.top + height - bitmapHeight;
                right = this.left + width + bitmapWidth;
                bottom = this.top + height + bitmapHeight;
                break;
            case 270:
                left = this.left - bitmapWidth;
                top = this.top + height - bitmapHeight;
                right = this.left + bitmapWidth;
                bottom = this.top + height + bitmapHeight;
                break;
        }
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        return rectF;
    }

    /**
     * Types 1 and 9 centre the handle on an edge midpoint: right at 0, bottom at 90, left at 180
     * and top at 270. Every other type puts it on the corner opposite the delete icon.
     */
    protected RectF getScaleIconRectF() {
        RectF rectF = new RectF();
        float bitmapWidth = puBitmap.getWidth() / 2f;
        float bitmapHeight = puBitmap.getHeight() / 2f;
        float left = 0, top = 0, right = 0, bottom = 0;
        switch (type) {
            case 1:
            case 9:
                // 这两种类型的缩放按钮在边的中点
                switch (rate % 360) {
                    case 0:
                        left = this.left + width - bitmapWidth;
                        top = this.top + this.height / 2 - bitmapHeight;
                        right = this.left + width + bitmapWidth;
                        bottom = this.top + this.height / 2 + bitmapHeight;
                        break;
                    case 90:
                        left = this.left + this.width / 2 - bitmapWidth;
                        top = this.top + this.height - bitmapHeight;
                        right = this.left + this.width / 2 + bitmapWidth;
                        bottom = this.top + this.height + bitmapHeight;
                        break;
                    case 180:
                        left = this.left - bitmapWidth;
                        top = this.top + this.height / 2 - bitmapHeight;
                        right = this.left + bitmapWidth;
                        bottom = this.top + this.height / 2 + bitmapHeight;
                        break;
                    case 270:
                        left = this.left + this.width / 2 - bitmapWidth;
                        top = this.top - bitmapHeight;
                        right = this.left + this.width / 2 + bitmapWidth;
                        bottom = this.top + bitmapHeight;
                        break;
                }
                break;
            default:
                switch (rate % 360) {
                    case 0:
                        left = this.left + width - bitmapWidth;
                        top = this.top + this.height - bitmapHeight;
                        right = this.left + width + bitmapWidth;
                        bottom = this.top + this.height + bitmapHeight;
                        break;
                    case 90:
                        left = this.left - bitmapWidth;
                        top = this.top + this.height - bitmapHeight;
                        right = this.left + bitmapWidth;
                        bottom = this.top + this.height + bitmapHeight;
                        break;
                    case 180:
                        left = this.left - bitmapWidth;
                        top = this.top - bitmapHeight;
                        right = this.left + bitmapWidth;
                        bottom = this.top + bitmapHeight;
                        break;
                    case 270:
                        left = this.left + this.width - bitmapWidth;
                        top = this.top - bitmapHeight;
                        right = this.left + this.width + bitmapWidth;
                        bottom = this.top + bitmapHeight;
                        break;
                }
                break;
        }

        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        return rectF;
    }

    /**
     * 锁定的一个图标
     *
     * @return RectF
     */
    protected RectF getLockingIconRectF() {
        // Uses the same corners as the default scale handle, so the locking icon sits where the
        // scale handle would be. lockingBitmap is assigned only when an IndustryElement is built.
        RectF rectF = new RectF();
        float bitmapWidth = lockingBitmap.getWidth() / 2f;
        float bitmapHeight = lockingBitmap.getHeight() / 2f;
        float left = 0, top = 0, right = 0, bottom = 0;
        switch (rate % 360) {
            case 0:
                left = this.left + width - bitmapWidth;
                top = this.top + height - bitmapHeight;
                right = this.left + width + bitmapWidth;
                bottom = this.top + height + bitmapHeight;
                break;
            case 90:
                left = this.left - bitmapWidth;
                top = this.top + height - bitmapHeight;
                right = this.left + bitmapWidth;
                bottom = this.top + height + bitmapHeight;
                break;
            case 180:
                left = this.left - bitmapWidth;
                top = this.top - bitmapHeight;
                right = this.left + bitmapWidth;
                bottom = this.top + bitmapHeight;
                break;
            case 270:
                left = this.left + width - bitmapWidth;
                top = this.top - bitmapHeight;
                right = this.left + width + bitmapWidth;
                bottom = this.top + bitmapHeight;
                break;
        }
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        return rectF;
    }

    /**
     * 判断是否可以进行发大缩小的时候锁缩放比例
     *
     * @return isLockScale
     */
    protected boolean isLockScale() {
        // The base version returns false, so zoom resizes each axis freely; a subclass that
        // returns true makes zoom keep the current width/height ratio.
        return false;
    }

    /**
     * 5 mm square converted to pixels at the current scale, used as zoom's lower bound.
     */
    public float[] getMinSizes() {
        float minValue = getPixBymm(5);
        return new float[]{minValue, minValue};
    }

    /**
     * 50 mm square in pixels; a subclass may return null so that zoom uses its maxWidth and
     * maxHeight arguments.
     */
    public float[] getMaxSizes() {
        float maxValue = getPixBymm(50);
        return new float[]{maxValue, maxValue};
    }

    /**
     * Copies the element, then links the copy to the given label and takes that label's scale.
     */
    public Element clone(Label lb) throws CloneNotSupportedException {
        Element clone = clone();
        clone.lb = lb;
        clone.scale = lb.scale;
        return clone;
    }

    @Override
    public Element clone() throws CloneNotSupportedException {
        // super.clone makes a shallow field copy; cloneElement then replaces the references the
        // copy should not share.
        Element object = (Element) super.clone();
        cloneElement(this, object);
        return object;
    }

    /**
     * Gathers the public fields of the runtime class, inherited ones included, plus the fields it
     * declares itself. Public non-static fields are then adjusted: callarray becomes "", textPaint
     * becomes a new TextPaint, listener-typed and, except for types 17, 8 and 4, Bitmap-typed
     * fields become null, and ArrayMap or List/ArrayList fields get new containers holding the
     * same elements. Any other field keeps its shallow copy. A failure on one field is logged and
     * the loop goes on.
     */
    protected void cloneElement(Element origin, Element object) {
        Class clazz = getClass();
        Set<Field> fieldSet = new HashSet(Arrays.asList(clazz.getFields()));//公有属性
        fieldSet.addAll(Arrays.asList(clazz.getDeclaredFields()));//本类声明的属性
        // Matching uses the exact declared type name, so a field declared as a supertype of these
        // listeners, or as another Map or List type, keeps its shallow value.
        List<String> nullFieldNameList = new ArrayList(Arrays.asList(new String[]{
                TableIndustryElement.ZoomWChangedListener.class.getName(),
                TableIndustryElement.ZoomHChangedListener.class.getName(),
                TableIndustryElement.RowHColumWChangedListener.class.getName(),
                TableIndustryElement.OnSelecting.class.getName(),

                TableFamilyElement.ZoomWChangedListener.class.getName(),
                TableFamilyElement.ZoomHChangedListener.class.getName(),
                TableFamilyElement.RowHColumWChangedListener.class.getName(),
                TableFamilyElement.OnSelecting.class.getName(),

                TableTubeElement.ZoomWChangedListener.class.getName(),
                TableTubeElement.ZoomHChangedListener.class.getName(),
                TableTubeElement.RowHColumWChangedListener.class.getName(),
                TableTubeElement.OnSelecting.class.getName()
        }));
        // Types 17, 8 and 4 keep their Bitmap references, shared with the original.
        if (type != 17 && type != 8 && type != 4) {//除这几种类型外，bitmap属性置空
            nullFieldNameList.add(Bitmap.class.getName());
        }

        String arrayMapName = ArrayMap.class.getName();
        String listName = List.class.getName();
        String arrayListName = ArrayList.class.getName();


        for (Field field : fieldSet) {
            int modifier = field.getModifiers();
            // The HashSet drops fields that both getFields and getDeclaredFields return, so each
            // field is handled once.
            if (!Modifier.isStatic(modifier) && Modifier.isPublic(modifier)) {//普通属性
                String filedTypeName = field.getType().getName();
                try {
                    if ("callarray".equals(field.getName())) {
                        field.set(object, "");
                    } else if ("textPaint".equals(field.getName())) {
                        field.set(object, new TextPaint());
                    } else if (nullFieldNameList.contains(filedTypeName)) {//不能混淆的类名属性
                        field.set(object, null);
                    } else if (arrayMapName.equals(filedTypeName)) {
                        // The new map has the same entries, but the values inside it are still
                        // shared with the original.
                        ArrayMap arrayMapObject = new ArrayMap();
                        ArrayMap arrayMapOrigin = (ArrayMap) field.get(this);
                        if (arrayMapOrigin != null) {
                            arrayMapObject.putAll(arrayMapOrigin);
                        }
                        field.set(object, arrayMapObject);
                    } else if (listName.equals(filedTypeName) || arrayListName.equals(filedTypeName)) {
                        List listObject = new ArrayList();
                        List listOrigin = (List) field.get(this);
                        if (listOrigin != null) {
                            listObject.addAll(listOrigin);
                        }
                        field.set(object, listObject);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
        // The copy always starts unselected, whatever the original's selection state.
        object.isselected = false;
    }
}
