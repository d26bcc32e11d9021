/*
 * Renders a Label into a Bitmap at a given number of pixels per label unit, either at 3.5 for
 * preview or at the print head's dpi for printing. createBitmap works on a clone of the label: it
 * rescales every element's position, size, font and cell spacing to the target resolution, then
 * draws each printable element onto an ARGB canvas. For elements with a mirror mode it also draws
 * a repositioned copy, which may be rotated. For printing it fills the canvas white and, for the
 * two mirrorLabelType layouts, stitches on a 180° rotated copy of the image. Finally it rotates
 * the whole bitmap by the print direction.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.printer.BaseA4Printer;
import com.telrovex.sdk.utils.LogUtils;

public abstract class BaseA4PrinterImpl extends BaseA4Printer {
    @Override
    public Bitmap createPreviewBitmap(Object label) {
        // Preview uses a fixed hpi of 3.5 with no white fill, so the unused area stays
        // transparent.
        return createBitmap((Label) label, 3.5f, false);
    }

    @Override
    public Bitmap createPrintBitmap(Object label) {
        // The 8f here has no effect, because the print path replaces hpi with getPrintHeadDpi().
        return createBitmap((Label) label, 8f, true);
    }

    public Bitmap createBitmap(Label label, float hpi, boolean isPrint) {
        SharePreUtil.getBluetoothName();
        if (isPrint) {
            hpi = getPrintHeadDpi();
        }
        Label curPrintlabel = null;
        try {
            curPrintlabel = label.clone();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Element coordinates are stored at label.scale × 8 pixels per unit, so this ratio
        // converts them to hpi. For example, with label.scale 1 and hpi 3.5, scale = 3.5 / 8 =
        // 0.4375. The clone's scale becomes hpi / 8, and each element's font sizing then uses that
        // value.
        float scale = BigDecimalUtils.div(hpi, BigDecimalUtils.mul(curPrintlabel.scale, 8f));
        curPrintlabel.scale = BigDecimalUtils.div(hpi, 8f);

        for (Element t : curPrintlabel.elements) {
            // Editing flags are forced on the clone, with every element shown and none selected or
            // zoomed, so the render does not depend on the label's editing state.
            t.isShow = true;
            t.isselected = false;
            t.iszoom = false;
            // 5: 表格
            if (t.type == 5) {
                TableIndustryElement table = (TableIndustryElement) t;
                table.callarray = "";
            }
            // Values are rounded up to whole pixels. moveX and moveY are in label units and scaled
            // by hpi; moveY is subtracted, so a positive value moves content upward.
            t.left = (float) Math.ceil(t.left * scale + moveX * hpi);
            t.top = (float) Math.ceil(t.top * scale - moveY * hpi);
            t.width = (float) Math.ceil(t.width * scale);
            t.height = (float) Math.ceil(t.height * scale);
            if (t instanceof IndustryElement) {
                IndustryElement e = (IndustryElement) t;
                e.setRenderScale(scale);
            }
            // Cell spacing is scaled by the same factor but, unlike the geometry above, it is not
            // rounded.
            t.textCellSpace *= scale;
            t.scale = curPrintlabel.scale;
            t.setFontSize();
            // Only printable elements are laid out again. Text elements fit their font to the new
            // width, and every other type is re-initialised.
            if (t.isPrinter == 1) {
                // 1: 文本
                if (t.type == 1) {
                    TextIndustryElement text = (TextIndustryElement) t;
                    text.adjustTextSizeByWidth();
                } else {
                    t.init();
                }
            }
        }

        // Bitmap size is the label size times hpi; for example, Width 50 at hpi 8 gives 400 px.
        // For mirrorLabelType 1 the height is halved, and for type 2 the width is halved; the
        // print path later restores the full size by stitching.
        float width = BigDecimalUtils.mul(curPrintlabel.Width, hpi);
        float height = BigDecimalUtils.mul(curPrintlabel.Height, hpi);
        if (curPrintlabel.mirrorLabelType == 1) {
            height = BigDecimalUtils.div(height, 2f);
        } else if (curPrintlabel.mirrorLabelType == 2) {
            width = BigDecimalUtils.div(width, 2f);
        }
        // The cast truncates toward zero, and Bitmap.createBitmap throws if either side ends up as
        // 0.
        Bitmap newb = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        // Only print output gets an opaque background; a new ARGB_8888 bitmap otherwise starts
        // transparent.
        if (isPrint) {
            //填充白色
            cv.drawColor(Color.WHITE);
        }
        Element e;
        for (int i = 0; i < curPrintlabel.elements.size(); i++) {
            e = curPrintlabel.elements.get(i);
            if (1 == e.isPrinter) {
                e.draw(cv, isPrint);
                //镜像
                if (0 != e.isMirror && curPrintlabel.mirrorLabelType != 1 && curPrintlabel.mirrorLabelType != 2) {
                    try {
                        Element newE = e.clone();
                        if (e.isMirror == 1 || e.isMirror == 3) {
                            // Modes 1 and 3 reflect the element through the label centre on both
                            // axes. For example, with a full width of 400 px, an element at left
                            // 40 with width 100 gives 400 − 100 − 40 = 260.
                            newE.left = curPrintlabel.Width * hpi - e.width - e.left;
                            newE.top = curPrintlabel.Height * hpi - e.height - e.top;
                        } else if (e.isMirror == 2 || e.isMirror == 4) {//上下镜像
                            newE.left = e.left;
                            newE.top = curPrintlabel.Height * hpi - e.height - e.top;
                        }
                        // On cable labels the copy is shifted by the tail length in pixels.
                        // Directions 1 and 2 move it vertically, while directions 3 and 4 move it
                        // horizontally only for modes 1 and 3, since modes 2 and 4 keep the
                        // original left.
                        if (curPrintlabel.isCableLabelInt == 1) {
                            // 按尾巴方向偏移镜像元素
                            float tailLength = (float) (curPrintlabel.tailLengthDouble * hpi);
                            if (curPrintlabel.tailDirectionInt == 1) {
                                newE.top += tailLength;
                            } else if (curPrintlabel.tailDirectionInt == 2) {
                                newE.top -= tailLength;
                            }  else if (curPrintlabel.tailDirectionInt == 3) {
                                if (e.isMirror == 1 || e.isMirror == 3) {
                                    newE.left += tailLength;
                                }
                            } else if (curPrintlabel.tailDirectionInt == 4) {
                                if (e.isMirror == 1 || e.isMirror == 3) {
                                    newE.left -= tailLength;
                                }
                            }
                        }

                        // Modes 1 and 4 turn the copy by 180° when the original angle is 0, 90,
                        // 180 or 270. Any other angle keeps the clone's value, and modes 2 and 3
                        // keep the original rotation.
                        if (e.isMirror == 1 || e.isMirror == 4) {
                            if (e.rate == 0) {
                                newE.rate = 180;
                            } else if(e.rate == 90){
                                newE.rate = 270;
                            } else if(e.rate == 180){
                                newE.rate = 0;
                            } else if(e.rate == 270){
                                newE.rate = 90;
                            }
                        } else if (e.isMirror == 2 || e.isMirror == 3) {
                            newE.rate = e.rate;
                        }
                        // The copy's layout is recomputed for its new position and rotation before
                        // drawing. If cloning or drawing throws, the error is logged and only this
                        // copy is skipped.
                        newE.init();
                        newE.draw(cv, isPrint);
                    } catch (Exception ex) {
                        LogUtils.e(ex);
                    }
                }
            }
        }

        if (isPrint) {
            if (curPrintlabel.mirrorLabelType == 1) {
                // A rotated copy is stitched vertically for type 1 and horizontally for type 2,
                // which restores the dimension halved earlier.
                Bitmap bitmap = newb.copy(Bitmap.Config.ARGB_8888, true);
                bitmap = BitmapUtils.rotatingPicture(bitmap, 180);
                newb = BitmapUtils.verticalMosaicPictures(newb, bitmap);
            } else if (curPrintlabel.mirrorLabelType == 2) {
                Bitmap bitmap = newb.copy(Bitmap.Config.ARGB_8888, true);
                bitmap = BitmapUtils.rotatingPicture(bitmap, 180);
                newb = BitmapUtils.levelMosaicPictures(newb, bitmap);
            }
            // The final rotation is PrintDirect quarter turns; for example, PrintDirect 1 rotates
            // the image 90°.
            newb = BitmapUtils.rotatingPicture(newb, curPrintlabel.printInfo.PrintDirect * 90);
        }
        return newb;
    }
}
