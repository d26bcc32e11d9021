/*
 * Renders a strip of terminal cells as one label element. A list of cell beans, each with its own
 * width in mm, is kept in step with the cell count. Each setter for count or size recomputes the
 * element's mm size and pixel size through the label scale. init() draws the strip once into an
 * off-screen bitmap (optional border, solid or dashed dividers, and each cell's text upright or
 * turned a quarter turn) and stores it in originalBitmap. draw() stretches that bitmap into the
 * element's current bounds, so init() must run after property changes and before the first draw,
 * when originalBitmap is still null.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 元素为端子的view
 */
public class TerminalElement extends ElementYY {
    private final String TAG = getClass().getSimpleName();
    /**
     * 横竖向排序，0-竖向 1-横向
     */
    public int textDirection = 0;

    /**
     * 端子个数
     */
    public static final int CELL_COUNT_MIN = 1;// 最少1个
    public static final int CELL_COUNT_MAX = 80;// 最多80个
    /**
     * setCellCount only grows the bean list, so the list can hold more beans than cellCount; the
     * width sum and the dividers use only the first cellCount entries.
     */
    private int cellCount = 5;//默认5个
    /**
     * 端子宽度
     */
    public static final int CELL_WIDTH_MIN = 2;// 2mm
    public static final int CELL_WIDTH_MAX = 30;// 30mm

    /**
     * Width in mm given to newly created beans, and copied onto every bean by setCellWidth.
     */
    private int cellWidth = 5;// 默认5mm
    /**
     * 端子高度
     */
    public static final int CELL_HEIGHT_MIN = 2;// 2mm
    public static final int CELL_HEIGHT_MAX = 10;// 10mm
    private int cellHeight = 5;// 默认5mm

    public List<TerminalCellBean> terminalCellBeans = new ArrayList<>();
    /**
     * 间隔类型 0-无间隔 1-实线间隔 2-虚线间隔
     */
    public int dividerType = 1;
    /**
     * 间隔线宽度 默认0.3mm
     */
    public final float dividerWidth = 0.3f;
    /**
     * 虚线间隔间距，默认1mm
     */
    public int dividerLineSpace = 1;
    /**
     * 边框类型，0-没有边框 1-有边框
     */
    public int borderType = 0;

    private Paint mPaint;
    private TextPaint mTextPaint;
    private Canvas mCanvas;
    // 原始端子图片
    public Bitmap originalBitmap;

    /**
     * With the defaults this builds 5 beans of 5 mm each, so the base width is 5*5 + 4*0.3 = 26.2
     * mm and the height is 5 mm. Text style is applied only later, in init.
     */
    public TerminalElement(Context context, Label lb) {
        super(context, lb);
        Title = "端子属性";
        type = 10;
        this.scale = lb.scale;

        // 初始化端子数据
        if (terminalCellBeans.size() == 0) {
            // The list was just created by its field initializer, so this always fills the default
            // beans.
            for (int i = 0; i < cellCount; i++) {
                TerminalCellBean tb = new TerminalCellBean(i, "", cellWidth);
                terminalCellBeans.add(tb);
            }
        }
        // 初始化宽高
        updateWidthHeight();
        initPaint();
        initTextPaint();
    }

    public int getCellCount() {
        return cellCount;
    }

    /**
     * Raising the count from 5 to 8 adds beans with indices 5, 6 and 7 at the current cellWidth.
     * Lowering it keeps the surplus beans, so their content and widths come back if the count is
     * raised again.
     */
    public void setCellCount(int count) {
        this.cellCount = count;
        // 更新端子数据
        int count1 = terminalCellBeans.size();
        if (count > count1) {
            for (int i = count1; i < count; i++) {
                TerminalCellBean tb = new TerminalCellBean(i, "", cellWidth);
                terminalCellBeans.add(tb);
            }
        }
        updateWidthHeight();
    }

    public int getCellWidth() {
        return cellWidth;
    }

    /**
     * Overwrites every bean's width, including widths set one at a time by setCellWidthByPosition.
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        for (TerminalCellBean terminalCellBean : terminalCellBeans) {
            terminalCellBean.setWidth(this.cellWidth);
        }
        updateWidthHeight();
    }

    /**
     * position must be a valid list index, otherwise List.get throws. The width is in mm.
     */
    public void setCellWidthByPosition(int position, int width) {
        terminalCellBeans.get(position).setWidth(width);
        updateWidthHeight();
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        updateWidthHeight();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void initTextPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
    }

    /**
     * Copies the inherited font settings into mTextPaint just before rendering. Italic is faked
     * with a -0.25 skew.
     */
    private void setTextStyle() {
        // 设置字体
        mTextPaint.setTypeface(this.typeface);
        mTextPaint.setTextSize(this.fontSize);
        // 设置字体画笔的加粗和斜体
        mTextPaint.setFakeBoldText(this.fontBlod == 0 ? false : true);
        mTextPaint.setTextSkewX(this.fontItalic == 0 ? 0 : -0.25f);
        // 设置下划线和删除线
        mTextPaint.setUnderlineText(this.fontUnderline == 0 ? false : true);
        mTextPaint.setStrikeThruText(this.fontDelete == 0 ? false : true);
        // 这里需要主要设置字距, 是在API=21的时候才开始设置字距属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Paint letter spacing is measured in ems, so the pixel spacing is divided by the font
            // size: 4 px at a 20 px font gives 0.2.
            float letterSpace = LabelViewConfig.getPx(textCellSpace, lb.scale) / this.fontSize;// 这里需要除以字体的大小
            mTextPaint.setLetterSpacing(letterSpace);
        }
        // 设置居中
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * baseWidth and baseHeight hold mm, and width and height hold pixels at the label scale.
     */
    private void updateWidthHeight() {
        // 更新端子item的宽高
        // 先获取格子总宽度
        baseWidth = calculativeWidthMM();
        baseHeight = cellHeight;
        // 按照缩放比例得到尺寸
        width = LabelViewConfig.getPx(baseWidth, lb.scale);
        height = LabelViewConfig.getPx(baseHeight, lb.scale);
    }

    /**
     * Three cells of 5, 5 and 8 mm give 18 + 2*0.3 = 18.6 mm. This relies on the list holding at
     * least cellCount beans, which setCellCount ensures.
     */
    private float calculativeWidthMM() {
        float realSumWidth = 0;
        for (int i = 0; i < cellCount; i++) {
            realSumWidth = BigDecimalUtils.add(realSumWidth, terminalCellBeans.get(i).getWidth());
        }
        // 加上间隔宽度
        if (cellCount > 1) {
            realSumWidth = BigDecimalUtils.add(realSumWidth, ((cellCount - 1) * dividerWidth));
        }
        return realSumWidth;
    }

    /**
     * 只要是影响元素自身的操作要放在init里面
     */
    public void init() {
        super.init();
        // width and height are truncated to int, and Bitmap.createBitmap throws if either ends up
        // zero or below.
        Bitmap tmpBitmap =
                Bitmap.createBitmap((int) (width), (int) (height), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(tmpBitmap);

        setTextStyle();

        // region - 1、绘制元素自身边框
        // 恢复实线
        mPaint.setPathEffect(null);
        // 设置元素边框线宽
        float px = LabelViewConfig.getPx(dividerWidth, lb.scale);
        // One stroke width, the 0.3 mm divider width in pixels, is used for the border, the
        // dividers and the insets of the text rectangles.
        mPaint.setStrokeWidth(px);
        // 通过宽度的一半确定偏移量
        float offset = px / 2;
        // The border rectangle is inset by half the stroke so the whole line falls inside the
        // bitmap.
        if (borderType == 1) {
            RectF rect = new RectF(offset, offset, tmpBitmap.getWidth() - offset, tmpBitmap.getHeight() - offset);
            mCanvas.drawRect(rect, mPaint);
        }
        // endregion -

        // region - 2、绘制间隔线
        if (dividerType == 2) {
            // 虚线间隔
            float dim = LabelViewConfig.getPx(dividerLineSpace, lb.scale);
            // Dash and gap are both dividerLineSpace long. The effect stays on mPaint until the
            // next init resets it.
            DashPathEffect effect = new DashPathEffect(new float[]{dim, dim}, 0);
            mPaint.setPathEffect(effect);
        }

        // A divider follows each cell except the last. If 1 mm maps to 10 px, px is 3, and with 5
        // mm cells the lines fall at x = 51.5 and then 51.5 + 50 + 3 = 104.5.
        if (dividerType != 0) {
            float drawMargin = 0;
            // 不绘制最后一个格子的右侧边线
            for (int i = 0; i < cellCount - 1; i++) {
                float realWidth = LabelViewConfig.getPx(terminalCellBeans.get(i).getWidth(), lb.scale);
                // 按顺序绘制格子间的边框线
                if (i == 0) {
                    // 第一格的边框线的drawX，是他的宽度+边线的一半
                    drawMargin = BigDecimalUtils.add(drawMargin, realWidth, offset);
                } else {
                    drawMargin = BigDecimalUtils.add(drawMargin, realWidth, px);
                }
                float drawTop = 0;
                float drawBottom = tmpBitmap.getHeight();
                mCanvas.drawLine(drawMargin, drawTop, drawMargin, drawBottom, mPaint);
            }
        }
        // endregion -


        // region - 3、绘制端子内容
        float margin = px;
        // Cells are laid left to right, and each rectangle is inset by one stroke from the top and
        // the bottom.
        for (int i = 0; i < terminalCellBeans.size(); i++) {
            // 需要绘制内容的矩形
            TerminalCellBean tb = terminalCellBeans.get(i);
            float realWidth = LabelViewConfig.getPx(tb.getWidth(), lb.scale);
            String str = tb.getContent();

            // 为了保证矩形不溢出，这里需要+-线宽让绘制的矩形缩小下
            RectF rect = new RectF();
            rect.top = px;
            rect.left = margin;
            // 特别注意第一个格子外面的边框
            if (i == 0) {
                // With the numbers above, cell 0 spans 3 to 47 and margin becomes 50. Cell 1 then
                // spans 50 to 100, and margin becomes 103.
                rect.right = realWidth - px;
            } else {
                rect.right = rect.left + realWidth;
            }
            margin = rect.right + px;

            rect.bottom = tmpBitmap.getHeight() - px;

            // The layout is as wide as the cell. Its text is centre-aligned around x = 0, so the
            // canvas is moved to the cell's horizontal middle.
            if (textDirection == 0) {
                // 竖向排列
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mCanvas.save();
                // 创建一个矩形区域，超出区域的不绘制
                mCanvas.clipRect(rect);
                // 多行文字绘制
                StaticLayout staticLayout = new StaticLayout(str, 0, str.length(), mTextPaint, (int)rect.width(),
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, LabelViewConfig.getPx(textRowSpace, lb.scale), false);
                // Text that fits is centred vertically. Taller text starts at the cell top, and
                // clipRect cuts off what overflows.
                if (rect.height() > staticLayout.getHeight()) {
                    // 文本高度小于绘制区域，垂直居中
                    mCanvas.translate(rect.left + rect.width() / 2, rect.top + (rect.height() - staticLayout.getHeight()) / 2);
                } else {
                    mCanvas.translate(rect.left + rect.width() / 2, rect.top);
                }
                staticLayout.draw(mCanvas);
                mCanvas.restore();
            } else {
                // 横向排列, 将画布顺时针旋转270度
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // After rotate(-90) the x axis points up the bitmap and the y axis points right,
                // so a negative x moves down and a positive y moves across. The layout width is
                // the cell height, because lines run along the cell's length.
                mCanvas.save();
                mCanvas.clipRect(rect);
                mCanvas.rotate(-90F);
                mCanvas.translate(- rect.height() / 2, 0);
                // 多行文字绘制
                StaticLayout staticLayout = new StaticLayout(str, 0, str.length(), mTextPaint, (int)rect.height(),
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, LabelViewConfig.getPx(textRowSpace, lb.scale), false);
                // Here the layout height is the extent across the cell, so it is compared with the
                // cell width to centre the text sideways.
                if (rect.width() > staticLayout.getHeight()) {
                    // 文本高度小于绘制区域，水平居中
                    mCanvas.translate(-rect.top - (rect.height() - staticLayout.getWidth()) / 2, rect.left + (rect.width() - staticLayout.getHeight()) / 2);
                } else {
                    mCanvas.translate(-rect.top - (rect.height() - staticLayout.getWidth()) / 2, rect.left);
                }
                staticLayout.draw(mCanvas);
                mCanvas.restore();
            }
        }
        // endregion -

        // 原始端子图片
        originalBitmap = tmpBitmap;
        // 更新旋转角度后的尺寸
        rate(rate);
    }

    /**
     * 绘制图片的核心函数，很重要，复写父类
     *
     * @param canvas 画布
     */
    public void draw(Canvas canvas) {
        // The full bitmap is scaled into left, top, width and height. If the size changed after
        // the last init, the old image is stretched to fit.
        super.draw(canvas);
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF barcoderect = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(originalBitmap, rect, barcoderect, null);
    }

    public void setFontSize() {
        super.setFontSize();
    }

    /**
     * 获取要显示的字符串列表
     */
    public Vector<String> getTextLinesVector(TextPaint tp, String str, float areaHeight, float width) {
        // 先获取显示的行数
        int lineNum = (int) (areaHeight / getFontHeight(tp));
        Vector<String> lines = new Vector<String>();

        int start = 0, strLen = str.length();
        int curWidth = 0, curLine = 0;
        for (int i = 0; i < strLen; i++) {
            char charAti = str.charAt(i);
            String charAtis = String.valueOf(charAti);
            float[] widths = new float[charAtis.length()];
            tp.getTextWidths(charAtis, widths);
            if (charAti == '\n') {// 显示换行
                curLine++;
                lines.addElement(str.substring(start, i));
                start = i + 1;
                curWidth = 0;
            } else {
                curWidth += (int) (Math.ceil(widths[0]));
                if (curWidth > width && i > start) {// 应该换行了
                    curLine++;
                    lines.addElement(str.substring(start, i));
                    start = i;
                    i--;
                    curWidth = 0;
                } else if (i == strLen - 1) {// 这是最后一个字符串了，直接加进行返回
                    curLine++;
                    lines.addElement(str.substring(start, strLen));
                }
            }
            // 达到可显示的行数后停止
            if (curLine == lineNum) {
                break;
            }
        }
        return lines;
    }

    /**
     * 字体的高度
     */
    private float getFontHeight(TextPaint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // bottom minus top spans the font's full extent, which is taller than ascent plus descent.
        return fm.bottom - fm.top;
    }

    /**
     * Empty body, so the call at the end of init leaves the size set by updateWidthHeight
     * unchanged.
     */
    public void rate(int width) {
    }

    public void zoom(float r, float left, float top, float oWidth) {
    }

    /**
     * Every line, the last one included, is followed by '\n', so any result that is not empty ends
     * with a newline.
     */
    private String vectorToString(Vector<String> lines) {
        StringBuffer sb_content = new StringBuffer();
        for (Iterator<String> it = lines.iterator(); it.hasNext(); ) {
            sb_content.append(it.next() + "\n");
        }
        return sb_content.toString();
    }
}
