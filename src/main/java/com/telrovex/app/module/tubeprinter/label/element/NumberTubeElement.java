/*
 * Renders one entry of a number sequence as text on a tube label. The text for the current index
 * comes from numberInfoBean, and the box matches that text as measured at the font size chosen by
 * fontIndex. init() paints the text horizontally into tempBitmap, rate() rotates it into img and
 * swaps the box on quarter turns, and draw() stretches img into the box. Dragging the scale handle
 * steps the font size up or down instead of stretching the text. The constructor only sizes the
 * box, so init() must run before draw().
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

    public class NumberTubeElement extends TubeElement implements Serializable {
        /**
         * 编号基础信息
         */
        private NumberInfoBean numberInfoBean;
        public Bitmap img;
        /**
         * Position in the sequence whose text initContentAndSize() shows; a new value takes effect
         * at the next initContentAndSize() or init() call.
         */
        public int index = 0;
        protected TextPaint textPaint;
        /**
         * When set, init() recentres the box inside the area saved by setCenterPrint.
         */
        private boolean isCenterPrint;
        public float editWidth;
        public float editHeight;
        private float editLeft;
        private float editTop;
        public NumberTubeElement(Context context, TubeLabel lb, int fontSize, NumberInfoBean numberInfoBean) {
            super(context, lb);
            this.Title = "序号属性";
            this.type = 15;
            this.scale = lb.scale;
            this.fontIndex = fontSize;
            this.numberInfoBean = numberInfoBean;
            // The paint must exist before setFontSize() gives it a text size, and the size must be
            // set before the text is measured.
            initTextPaint();
            setFontSize();
            initContentAndSize();
        }

        public NumberInfoBean getNumberInfoBean() {
            return numberInfoBean;
        }

        public void setNumberInfoBean(NumberInfoBean numberInfoBean) {
            this.numberInfoBean = numberInfoBean;
        }

        public void setCenterPrint(boolean isCenterPrint, float editWidth, float editHeight) {
            this.isCenterPrint = isCenterPrint;
            this.editWidth = editWidth;
            this.editHeight = editHeight;
            // The current left and top become the corner of the centring area, so this has to be
            // called while the element sits at that corner.
            this.editLeft = left;
            this.editTop = top;
        }
        private void initTextPaint() {
            textPaint = new TextPaint();
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setAntiAlias(true);//抗锯齿
            textPaint.setColor(Color.BLACK);//设置画笔颜色
        }

        @Override
        public void setFontSize() {
            super.setFontSize();
            textPaint.setTextSize(fontSize);
        }

        @Override
        public void init() {
            super.init();
            initContentAndSize();
            int w = (int) this.width;
            int h = (int) this.height;
            // The bitmap holds unrotated text, so a vertical box is swapped back to text width by
            // text height.
            if (rate == 90 || rate == 270) {
                int temp = w;
                w = h;
                h = temp;
            }
            // Empty text measures 0 wide and createBitmap rejects zero sides, hence the minimum of
            // 1 px.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bmp);

            // The element is centred in the editWidth x editHeight box that sat at left/top when
            // setCenterPrint was called, on every init() while the flag is set.
            // Example: box left 10, editWidth 100 and width 60 give left 30.
            if (isCenterPrint) {
                left = editLeft + (editWidth - width) / 2;
                top = editTop + (editHeight - height) / 2;
            }

            // The baseline sits at the font ascent, so the top of the tallest glyph meets the
            // bitmap's top edge.
            canvas.drawText(_content, 0, getFontBaseLine(textPaint), textPaint);
            tempBitmap = bmp;
            // The angle is unchanged, so this rotates the new text bitmap without swapping the
            // box.
            rate(this.rate);
        }

        @Override
        public void rate(int rate) {
            super.rate(rate);
            // img is always rotated from tempBitmap, so the angle is absolute rather than added to
            // the last one.
            img = createRotateBitmap(tempBitmap, rate);

            // A quarter-turn change swaps width and height about the box centre, which keeps the
            // element in place.
            int rt = Math.abs(this.rate - rate);
            if (rt == 90 || rt == 270) {
                PointF sp = new PointF(left + width / 2, top + height / 2);
                float temp = width;
                width = height;
                height = temp;
                left = sp.x - width / 2;
                top = sp.y - height / 2;
            }
            this.rate = rate;

        }

        /**
         * Moves the bitmap's centre to the origin, rotates it, then moves it so the unrotated
         * bitmap's top-left would sit at (x, y); the picture turns about its own centre.
         */
        private void drawRotateBitmap(Canvas canvas, Paint tempPaint, Bitmap bitmap, float rotateAngle, float x, float y) {

            Matrix matrix = new Matrix();
            int offsetX = bitmap.getWidth() / 2;
            int offsetY = bitmap.getHeight() / 2;
            matrix.postTranslate(-offsetX, -offsetY);
            matrix.postRotate(rotateAngle);
            matrix.postTranslate(x + offsetX, y + offsetY);
            canvas.drawBitmap(bitmap, matrix, tempPaint);
        }

        /**
         * Returns a new bitmap rotated about its centre; at 90 or 270 degrees its width and height
         * trade places.
         */
        private Bitmap createRotateBitmap(Bitmap bmp, float rotate) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }


        @Override
        public void zoom(float dw, float dh, float cx, float cy) {

            if (isLock == 1) {//锁定后不能缩放
                return;
            }
            // rate % 360 lets angles such as 360 or 450 reach the same cases; any other angle,
            // negative ones included, changes nothing.
            switch (rate % 360) {
                case 0:
                case 180:
                    // Drag distances add up in downMoveX across calls until they are enough for a
                    // font step, then reset to 0. Example: with a width of 80 px and the next size
                    // measuring 90 px, downMoveX must reach 10 before fontIndex rises.
                    downMoveX = downMoveX + dw;
                    if (dw > 0) {
                        if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                            int lg = fontIndex + 1;
                            float afterSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[lg], lb.scale);
                            textPaint.setTextSize(afterSize);
                            // The text is measured at the candidate size, then the paint is set
                            // back to fontSize so later measuring and drawing use the current
                            // size.
                            float afterWidth = textPaint.measureText(_content);
                            textPaint.setTextSize(fontSize);
                            if ((width + downMoveX) >= afterWidth) {// 放大字体
                                fontIndex++;
                                setFontSize();
                                // initContentAndSize() resizes the box for the new font, but the
                                // text bitmap is repainted only when init() runs.
                                initContentAndSize();
                                downMoveX = 0;
                            }
                        }
                    } else if (dw < 0) {
                        if (fontIndex > 0) {
                            int lg = fontIndex - 1;
                            float afterSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[lg], lb.scale);
                            textPaint.setTextSize(afterSize);
                            float afterWidth = textPaint.measureText(_content);
                            textPaint.setTextSize(fontSize);
                            // Shrinking steps down once the dragged width falls to the smaller
                            // size's text width.
                            if ((width + downMoveX) <= afterWidth) {// 缩小字体
                                fontIndex--;
                                setFontSize();
                                initContentAndSize();// 字变小重新赋值
                                downMoveX = 0;
                            }
                        }
                    }
                    break;
                case 90:
                case 270:
                    // On a vertical number the height carries the text length, so the same
                    // stepping uses dh and downMoveY.
                    downMoveY = downMoveY + dh;
                    if (dh > 0) {
                        if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                            int lg = fontIndex + 1;
                            float afterSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[lg], lb.scale);
                            textPaint.setTextSize(afterSize);
                            float afterWidth = textPaint.measureText(_content);//放大后的真实宽度
                            textPaint.setTextSize(fontSize);
                            if (height + downMoveY >= afterWidth) {// 放大字体
                                fontIndex++;
                                setFontSize();
                                initContentAndSize();
                                downMoveY = 0;
                            }

                        }
                    } else if (dh < 0) {
                        if (fontIndex > 0) {
                            int lg = fontIndex - 1;
                            float afterSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[lg], lb.scale);
                            textPaint.setTextSize(afterSize);
                            float afterWidth = textPaint.measureText(_content);//缩小后的真实宽度
                            textPaint.setTextSize(fontSize);
                            if (height + downMoveY <= afterWidth) {// 缩小字体
                                fontIndex--;
                                setFontSize();
                                initContentAndSize();
                                downMoveY = 0;
                            }

                        }
                    }
                    break;
            }

        }


        @Override
        public void draw(Canvas canvas, boolean printOrSave) {
            drawText(canvas);
            super.draw(canvas, printOrSave);
        }

        private void drawText(Canvas canvas) {
            // The whole of img is scaled into the box, so img must already have been built by
            // init().
            Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
            RectF rectF = new RectF(left, top, left + width, top + height);
            canvas.drawBitmap(img, rect, rectF, null);
        }

        public void initContentAndSize() {
            _content = numberInfoBean.getContentByIndex(index);
            updateWidthHeight();
        }

        /**
         * 根据文本内容更新宽高
         */
        private void updateWidthHeight() {
            // The box is rebuilt from scratch at fontSize so it fits the text exactly; on a
            // vertical number the text width becomes the height.
            textPaint.setTextSize(fontSize);
            float text_width = textPaint.measureText(_content);
            float text_height = getFontHeight(textPaint);
            if (rate == 0 || rate == 180) {
                width = text_width;
                height = text_height;
            } else {
                width = text_height;
                height = text_width;// 参照竖屏
            }
        }

        private float getFontHeight(TextPaint textPaint) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative, so this gives the full line height. Example: ascent -30 and
            // descent 8 give 38, and getFontBaseLine gives 30.
            return fm.descent - fm.ascent;
        }

        private float getFontBaseLine(TextPaint textPaint) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            return Math.abs(fm.ascent);
        }

    }
