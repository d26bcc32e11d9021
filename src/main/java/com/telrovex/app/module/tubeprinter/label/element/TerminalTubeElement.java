/*
 * Renders a terminal strip: a row of cells, each with its own width in mm and its own text, split
 * by vertical dividers and optionally framed. The setters update the cell list and recompute the
 * pixel width and height from the summed cell widths plus one divider width. init rebuilds
 * originalBitmap with the current text style, border and divider settings, and draw stretches that
 * bitmap into the element box, so init must run before draw and after any change. rate and zoom do
 * nothing, so the strip never rotates and changes size only through the cell setters.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.view.stv.core.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TerminalTubeElement extends TubeElement implements Serializable {
    private final String TAG = getClass().getSimpleName();
    private Paint mPaint;
    private TextPaint mTextPaint;
    private Canvas mCanvas;
    /**
     * Can be smaller than terminalCellBeans.size(), because setCellCount never trims the list; the
     * width sums only the first cellCount entries.
     */
    private int cellCount;  // 端子个数
    /**
     * Default cell width and the strip height, both in mm, converted to px with lb.scale.
     */
    private int cellWidth;  // 端子单line的宽度
    private int cellHeight; // 端子单line的高度

    /**
     * Built only by init; draw reads it without a null check.
     */
    public Bitmap originalBitmap;

    public static final int CELL_COUNT_MIN = 1;     // 端子单元格数最小值
    public static final int CELL_COUNT_MAX = 80;    // 端子单元格数最大值
    public static final int CELL_WIDTH_MIN = 2;     // 端子单元格宽度最小值
    public static final int CELL_WIDTH_MAX = 30;    // 端子单元格宽度最大值
    public static final int CELL_HEIGHT_MIN = 2;    // 端子单元格高度最小值
    public static final int CELL_HEIGHT_MAX = 10;   // 端子单元格高度最大值

    //------------- 判断标志 ----start------------
    public int textDirection = 0;// 文字方向：0.横排；1.竖排
    public int dividerType = 1;//分隔线类型:0.无；1：实线；2：虚线
    /**
     * Used as the stroke width for both border and dividers, and added once to the total strip
     * width.
     */
    public final float dividerWidth = 0.3f;                  //分隔线宽度
    public int dividerLineSpace = 1;                //虚线间距
    public int borderType = 0;    //边框类型：0：无，1：有
    public int terminalStyleType = 0;// 端子样式： 默认分割样式
    //------------- 判断标志 ----end---------------

    public List<TerminalCellBean> terminalCellBeans = new ArrayList<>();

    /**
     * width and height are one cell's size in mm, and count cells are created with empty text.
     */
    public TerminalTubeElement(Context context, int width, int height, int count, TubeLabel lb) {
        super(context, lb);
        this.Title = "端子属性";
        this.type = 14;
        this.scale = lb.scale;
        cellWidth = width;
        cellHeight = height;
        this.cellCount = count;
        for (int i = 0; i < cellCount; i++) {
            TerminalCellBean b = new TerminalCellBean("", cellWidth);
            terminalCellBeans.add(b);
        }
        updateWidthHeight();
        initPaint();
        initTextPaint();
    }

    public int getCellCount() {
        return cellCount;
    }

    /**
     * Growing appends empty cells at the current default width; shrinking keeps the extra entries
     * and their text and widths, which come back if the count grows again.
     */
    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
        int termianlSize = terminalCellBeans.size();
        if (cellCount > termianlSize) {
            for (int i = 0; i < cellCount - termianlSize; i++) {
                TerminalCellBean b = new TerminalCellBean("", cellWidth);
                terminalCellBeans.add(b);
            }
        }
        updateWidthHeight();
    }

    public int getCellWidth() {
        return cellWidth;
    }

    /**
     * Resets every cell in the list to the same width, including entries past cellCount, and drops
     * any per-cell widths.
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        for (TerminalCellBean b: terminalCellBeans){
            b.setWidth(cellWidth);
        }
        updateWidthHeight();
    }

    /**
     * position indexes the whole list; an index outside it throws IndexOutOfBoundsException.
     */
    public void setCellWidthByPosition(int position, int cellWidth) {
        TerminalCellBean b = terminalCellBeans.get(position);
        b.setWidth(cellWidth);
        updateWidthHeight();
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        updateWidthHeight();
    }

    public void setCellWidthHeight(int width, int height) {
        this.cellWidth = width;
        for (TerminalCellBean b: terminalCellBeans){
            b.setWidth(cellWidth);
        }
        this.cellHeight = height;
        updateWidthHeight();
    }

    private void initPaint(){
        // 画边框和分隔线
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setColor(Color.BLACK); // 默认黑色
        mPaint.setStyle(Paint.Style.STROKE);
    }
    private void initTextPaint(){
        // 画文字
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true); // 抗锯齿
        mTextPaint.setColor(Color.BLACK); // 默认黑色
    }
    /**
     * Each style flag counts as off only when it is 0; italic is a fake skew of -0.25, and
     * fontSize is used directly as pixels.
     */
    private void setTextStyle(){
        // 字体控制
        mTextPaint.setTypeface(this.typeface);
        float fontPx = this.fontSize;
        mTextPaint.setTextSize(fontPx);
        mTextPaint.setFakeBoldText(fontBlod == 0 ? false : true);
        mTextPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        mTextPaint.setUnderlineText(fontUnderline == 0 ? false : true);
        mTextPaint.setStrikeThruText(fontDelete == 0 ? false : true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Letter spacing is measured in ems, so the mm gap is converted to px and divided by
            // the text size; 2 px at a 20 px font gives 0.1. It is applied only on API 21 and
            // later.
            float space = LabelViewConfig.getPx(textCellSpace,lb.scale) / fontSize;
            mTextPaint.setLetterSpacing(space);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER); // 画文字默认居中
    }

    /**
     * Three 10 mm cells give 30.3 mm of width, then both sides are converted to px.
     */
    public void updateWidthHeight() {
        float w = calculativeWidthMM();
        float h = cellHeight;
        width = LabelViewConfig.getPx(w, lb.scale);
        height = LabelViewConfig.getPx(h, lb.scale);
    }

    // 计算端子变化的宽度
    private float calculativeWidthMM() {
        float w = 0;
        for (int i = 0; i < cellCount; i++) {
            w = BigDecimalUtils.add(w, terminalCellBeans.get(i).getWidth());
        }
        return BigDecimalUtils.add(w, dividerWidth);
    }

    @Override
    public void init() {
        super.init();
        updateWidthHeight();
        // Local ints shadow the fields and drop fractional pixels for the bitmap size.
        int width = (int) this.width;
        int height = (int) this.height;
        Bitmap picBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // default
        // 初始化画布
        mCanvas = new Canvas(picBitmap);
        setTextStyle();

        // mPaint is reused across init calls, so the dash effect from an earlier dashed setting is
        // cleared before the solid border is drawn.
        mPaint.setPathEffect(null);
        float defaultPx = LabelViewConfig.getPx(dividerWidth, lb.scale);
        mPaint.setStrokeWidth(defaultPx);

        // 画边框
        if (borderType == 1) {
            // Inset by half a stroke so the centred border stays inside the bitmap.
            RectF oval = new RectF(defaultPx/2, defaultPx/2, width-defaultPx/2, height-defaultPx/2);
            mCanvas.drawRect(oval, mPaint);
        }

        // 设置分隔线样式
        if (dividerType == 2) {
            float lineSpace = LabelViewConfig.getPx(dividerLineSpace,lb.scale);
            // Set after the border, so only the dividers are dashed, with equal dash and gap
            // lengths.
            PathEffect effects = new DashPathEffect(new float[]{lineSpace, lineSpace }, 0);
            mPaint.setPathEffect(effects); // 虚线
        }

        // Dividers start at half a stroke and text at a full stroke, matching the border inset.
        defaultTerminalStyle(picBitmap, defaultPx, defaultPx/2, defaultPx);

        originalBitmap = picBitmap;
        rate(rate);
    }

    // 默认端子样式，分割样式
    private void defaultTerminalStyle(Bitmap picBitmap, float defaultPx, float drawLineX, float drawTextH){
        for (int i = 0; i < terminalCellBeans.size(); i++) {
            TerminalCellBean b = terminalCellBeans.get(i);
            float singleWidth = LabelViewConfig.getPx(b.getWidth(), lb.scale);
            // 画分隔线
            if (dividerType != 0 && i < cellCount - 1){
                drawLineX = BigDecimalUtils.add(drawLineX, singleWidth);
                mCanvas.drawLine(drawLineX, 0, drawLineX, picBitmap.getHeight(), mPaint);
            }
            // 画文字
            String text = b.getContent();
            RectF oval = new RectF();
            // Each text area covers the cell's width and is inset by one stroke from top and
            // bottom; the next cell starts at its right edge.
            oval.left = drawTextH;
            oval.top = defaultPx;
            oval.right = oval.left + singleWidth;
            oval.bottom = picBitmap.getHeight() - defaultPx;
            // 更新下次文字位置，屏幕的宽度单位为px
            drawTextH = oval.right;
            // 横排
            if (textDirection == 0) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mCanvas.save();
                // Clipping keeps long text from spilling into neighbouring cells.
                mCanvas.clipRect(oval);
                StaticLayout layout = new StaticLayout(text, 0, text.length(), mTextPaint, (int) oval.width(), Layout.Alignment.ALIGN_NORMAL, 1, LabelViewConfig.getPx(textRowSpace,lb.scale), false);
                // Text is centred vertically when it fits, otherwise it starts at the top and the
                // clip cuts off the bottom.
                if (oval.height() > layout.getHeight()) {
                    mCanvas.translate(oval.left + oval.width() / 2, oval.top + (oval.height() - layout.getHeight()) / 2);
                } else {
                    mCanvas.translate(oval.left + oval.width() / 2, oval.top);
                }
                layout.draw(mCanvas);
                mCanvas.restore();
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mCanvas.save();
                mCanvas.clipRect(oval);
                // After rotate(-90) the canvas x axis runs along negative device y and its y axis
                // along device x, so the text reads bottom to top, wraps to the cell height, and
                // the translations place the cell rectangle in those turned coordinates.
                mCanvas.rotate(-90);
                mCanvas.translate(-oval.height() / 2, 0);
                StaticLayout layout = new StaticLayout(text, 0, text.length(), mTextPaint, (int) oval.height(), Layout.Alignment.ALIGN_NORMAL, 1, LabelViewConfig.getPx(textRowSpace,lb.scale), false);
                if (oval.width() > layout.getHeight()) {
                    mCanvas.translate(-oval.top- (oval.height() - layout.getWidth()) / 2, oval.left + (oval.width() - layout.getHeight()) / 2);
                } else {
                    mCanvas.translate(-oval.top - (oval.height() - layout.getWidth()) / 2, oval.left);
                }
                layout.draw(mCanvas);
                mCanvas.restore();
            }
        }
    }

    @Override
    public void draw(Canvas c, boolean isPrinting) {
        Rect src = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF dst = new RectF(left, top, left + width, top + height);
        c.drawBitmap(originalBitmap, src, dst, null);
        super.draw(c, isPrinting);
    }


    @Override
    public void rate(int rate) {
        // 端子元素不支持旋转
    }

    @Override
    public void zoom(float a, float b, float c, float d) {

    }

    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    /**
     * 将文字实际宽度根据换行符,控件大小转换成多行
     *
     * @param text      实际文字
     * @param h         控件能显示文字高度 px
     * @param w         控件能显示文字宽度 px
     */
    public Vector<String> getTextLinesVector(TextPaint testPaint, String text, float h, float w) {
        // Splits text at each '\n' and wraps when the summed, rounded-up character widths go past
        // w, always keeping at least one character per line. With w=30 and 10 px characters,
        // "abcdefg" gives "abc", "def", "g". It stops once the line count reaches h divided by the
        // font height, and empty text gives an empty vector.
        Vector<String> vector = new Vector<String>();
        int rhCount = 0; // 换行符标记
        int start = 0; // 字符对应在String的起始位置
        int stringComputeCount = 0; // 字符所占长度相加
        int visiStringCount = (int) (h / getFontHeight(testPaint)); // 可视行数

        for (int i = 0, len = text.length(); i < len; i++) {
            String s = text.substring(i, i + 1);
            float[] widths = new float[s.length()];
            testPaint.getTextWidths(s, widths);
            int charWidthCount = (int) (Math.ceil(widths[0]));

            if (text.charAt(i) == '\n') {
                rhCount++;
                vector.addElement(text.substring(start, i));
                start = i + 1;
                stringComputeCount = 0;
            } else {
                stringComputeCount += charWidthCount;

                if (stringComputeCount > w && i > start) {
                    rhCount++;
                    vector.addElement(text.substring(start, i));
                    start = i;
                    stringComputeCount = 0;
                    // Steps back so the character that overflowed becomes the first of the next
                    // line and is measured again.
                    i--; // 重新来过
                } else {
                    if (i == len - 1) {
                        rhCount++;
                        vector.addElement(text.subSequence(start, len).toString());
                    }
                }
            }
            if (rhCount == visiStringCount) {
                break;
            }
        }
        return vector;
    }

    /**
     * 获取字体高度
     *
     * @param p 制定Paint
     * @return 字体高度
     */
    private float getFontHeight(TextPaint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Full extent of the font, from the lowest bottom to the highest top.
        return fm.bottom - fm.top;
    }

    private String vectorToString(Vector<String> v) {
        StringBuffer buffer = new StringBuffer();
        for (String s : v) {
            // Every line, the last included, is followed by a newline.
            buffer.append(s + "\n");
        }
        return buffer.toString();
    }

    @Override
    protected void cloneElement(Element origin, Element clone) {
        super.cloneElement(origin, clone);
        // After the base copy, rebuilds the bitmap of the element this method is called on.
        this.init();
    }
}
