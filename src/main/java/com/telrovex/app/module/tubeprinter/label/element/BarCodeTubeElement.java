/*
 * Renders a one-dimensional barcode element into a cached bitmap and draws it on the label. init()
 * builds a Paint from the element's font fields, replaces non-ASCII characters in the content,
 * lets B1d adjust the content for the format code bformat, and stretches the generated barcode
 * onto a canvas of width and height divided by compressionRatio, leaving a band above or below for
 * the readable text according to textPlace. It then draws the text with a layout that depends on
 * the format and textMode, and rate() rotates that buffer into img, swapping width and height on
 * quarter-turn changes. draw() paints img into the element's rectangle, so nothing appears until
 * init has produced an image.
 */
package com.telrovex.app.module.tubeprinter.label.element;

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
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.view.stv.tool.B1d;

import java.io.Serializable;

public class BarCodeTubeElement extends TubeElement implements Serializable {
    /**
     * Set in init from bformat through B1d.
     */
    public BarcodeFormat barcodeFormat;
    /**
     * The rotated image that draw() paints; rate() rebuilds it from tempImg.
     */
    public Bitmap img;
    /**
     * The unrotated render made by init; rate() always rotates from this copy.
     */
    public Bitmap tempImg;

    /**
     * output 2 selects bformat 2; otherwise bformat keeps its inherited value. The defaults are
     * centered text (textMode 1) placed after the bars (textPlace 2).
     */
    public BarCodeTubeElement(Context context, String name, float width, float height, int output, TubeLabel lb) {
        super(context, lb);
        type = 2;
        if (output == 2) {
            bformat = 2;
        }
        textMode = 1;
        textPlace = 2;
        Title = "一维码属性";
        _content = name;
        this.width = width;
        this.height = height;
        fontIndex = 0;
    }

    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    @Override
    public void init() {
        super.init();
        Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
        pt.setAntiAlias(true);
        pt.setTypeface(this.typeface);
        pt.setTextSize(this.fontSize);
        pt.setColor(Color.BLACK);
        pt.setFakeBoldText(this.fontBlod != 0);
        pt.setTextSkewX((float) (this.fontItalic != 0 ? -0.25 : 0.0));
        pt.setUnderlineText(this.fontUnderline != 0);
        pt.setStrikeThruText(this.fontDelete != 0);
        Paint.FontMetrics fm = pt.getFontMetrics();
        // Text band height is the full line height, bottom minus top; formats 5, 6, 7 and 10
        // reserve only half of it (ascentequal). Example: top −16, bottom 4 gives ascent 20,
        // ascentequal 10, Dwidth 20.
        float ascent = fm.bottom - fm.top;
        float ascentequal = ascent / 2.0f;
        // The width of one digit, used as a side margin for formats 6, 7 and 10.
        float allaw = getContentWhidth(pt, String.valueOf(5));
        float Dwidth = 0.0f;
        // With textPlace 0 no band is reserved: ascent becomes 0 and Dwidth stays 0.
        if (this.textPlace == 0) {
            ascent = 0.0f;
        } else {
            Dwidth = ascent;
        }
        // Empty content is replaced by a default and written back to the field.
        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }
        // This local shadows the field, so the replacement only affects rendering: "AB中" renders
        // as "AB?" while the field keeps the original.
        String _content = this._content.replaceAll("[^\\x00-\\x7F]", "?");
        barcodeFormat = B1d
                .getBarcodeFormatFromServerFormat(this.bformat);
        _content = B1d.getNewContentWithjudgeContentRule(this.bformat, (Activity) this._context, this._context, _content, false);
        // On empty content init returns early, and img and tempImg keep whatever the previous
        // render left.
        if (_content.isEmpty()) {
            return;
        }
        // The bitmap is rendered unrotated, so for 90 or 270 the rotated element box is swapped
        // back. Example: ratio 2, width 40, height 100 at rate 90 gives a 50×20 canvas.
        float Miaowidth = this.width / this.compressionRatio;
        float Miaoheight = this.height / this.compressionRatio;
        if (this.rate == 90 || this.rate == 270) {
            float swap = Miaoheight;
            Miaoheight = Miaowidth;
            Miaowidth = swap;
        }
        // The barcode is generated once and then stretched into whichever destination rectangle
        // the branch below chooses.
        Bitmap img = B1d.create1DImage(_content, 1, 1, barcodeFormat, 0);
        // A null image or a zero dimension skips the render, leaving the previous img in place.
        if (img != null && Miaowidth != 0 && Miaoheight != 0) {
            tempImg = Bitmap.createBitmap((int) Miaowidth, (int) Miaoheight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempImg);
            // vertical position of the text; only non-zero when the text is drawn below the bars
            float textTop = 0.0f;
            // With text first (textPlace 1) the bars start below the band and textTop stays 0;
            // with text after (textPlace 2) the bars stop above the band and textTop marks where
            // it starts. Example: height 100, Dwidth 20 gives bars 0–80 and textTop 80.
            if (this.textPlace == 1) {
                if (this.bformat != 6 && this.bformat != 10) {
                    if (this.bformat == 7) {
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(allaw + 0.0f, ascentequal, Miaowidth - allaw, Miaoheight), null);
                    } else if (this.bformat == 5) {
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(0.0f, ascentequal, Miaowidth, Miaoheight), null);
                    } else {
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(0.0f, ascent, Miaowidth, Miaoheight), null);
                    }
                } else {
                    canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(allaw + 0.0f, ascentequal, Miaowidth, Miaoheight), null);
                }
            } else if (this.textPlace == 2) {
                if (this.bformat != 6 && this.bformat != 10) {
                    if (this.bformat == 7) {
                        textTop = Miaoheight - ascentequal;
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(allaw + 0.0f, 0.0f, Miaowidth - allaw, Miaoheight - ascentequal), null);
                    } else if (this.bformat == 5) {
                        textTop = Miaoheight - ascentequal;
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(0.0f, 0.0f, Miaowidth, Miaoheight - ascentequal), null);
                    } else {
                        textTop = Miaoheight - Dwidth;
                        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(0.0f, 0.0f, Miaowidth, Miaoheight - Dwidth), null);
                    }
                } else {
                    textTop = Miaoheight - ascentequal;
                    canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(allaw + 0.0f, 0.0f, Miaowidth, Miaoheight - ascentequal), null);
                }
            } else {
                canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()), new RectF(0.0f, 0.0f, Miaowidth, Miaoheight), null);
            }
            // Formats 5, 6, 7 and 10 use their own text layouts whatever textMode says; the other
            // formats follow mode 0 left, 1 center, 2 right and 3 spread.
            if (this.textPlace > 0) {
                switch (this.textMode) {
                    case 0:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_13CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_8CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignUpc_ACenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else {
                            textalignLeft(0.0f, textTop, Dwidth, _content, pt, canvas);
                        }
                        break;
                    case 1:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_13CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_8CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignUpc_ACenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else {
                            textalignCenter(0.0f, textTop, Dwidth, _content, pt, canvas);
                        }
                        break;
                    case 2:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_13CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_8CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignUpc_ACenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else {
                            textalignRight(0.0f, textTop, Dwidth, _content, pt, canvas);
                        }
                        break;
                    case 3:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_13CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignEan_8CenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0.0f, textTop, Dwidth, _content, pt, canvas);
                            } else {
                                textalignUpc_ACenterXia(0.0f, textTop, Dwidth, _content, pt, canvas);
                            }
                        } else {
                            // The spread gap is the free width divided among the n−1 gaps, less
                            // cell spacing and italic slack. Example: canvas 200, text 120,
                            // textCellSpace 2, 8 characters, not italic: (200−120−14)/7 ≈ 9.43.
                            int italicOffset = this.fontItalic == 1 ? 8 : 0;
                            textalignPP(0.0f, textTop, Dwidth, _content, pt, canvas, ((Miaowidth - getContentWhidth(pt, _content)) - this.textCellSpace * ((float) (_content.length() - 1)) - italicOffset) / ((float) (_content.length() - 1)));
                        }
                        break;
                    default:
                        break;
                }
            }
            // Called with the current angle, so the difference is 0 and no size swap happens; it
            // only rotates the new tempImg into img.
            rate(this.rate);
        }
    }

    @Override
    public void rate(int rate) {
        // Starting from tempImg each time keeps repeated calls from stacking rotations.
        this.img = this.tempImg;
        Matrix matrix = new Matrix();
        Bitmap bitmap = this.img;
        if (bitmap != null) {
            matrix.setRotate((float) rate, (float) (bitmap.getWidth() / 2), (float) (this.img.getHeight() / 2));
            Bitmap bitmap2 = this.img;
            this.img = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), this.img.getHeight(), matrix, true);
            // Width and height swap around the center only for a quarter-turn change: 0→90 and
            // 270→0 swap, while 90→270 (difference 180) does not.
            int subtractAngle = Math.abs(rate - this.rate);
            if (subtractAngle == 90 || subtractAngle == 270) {
                PointF center = new PointF(this.left + (this.width / 2.0f), this.top + (this.height / 2.0f));
                float oldWidth = this.width;
                this.width = this.height;
                this.height = oldWidth;
                this.left = center.x - (this.width / 2.0f);
                this.top = center.y - (this.height / 2.0f);
            }
            this.rate = rate;
        }
    }

    @Override
    public void zoom(float x, float y, float w, float h) {
        // zoomType is reset to 0 on every zoom before the superclass handles it.
        this.zoomType = 0;
        super.zoom(x, y, w, h);
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        if (this.img != null) {
            // The bitmap is stretched to the element's current rectangle; super.draw runs only
            // when an image exists.
            canvas.drawBitmap(this.img, new Rect(0, 0, this.img.getWidth(), this.img.getHeight()), new RectF(this.left, this.top, this.left + this.width, this.top + this.height), null);
            super.draw(canvas, isPrinting);
        }
    }
}
