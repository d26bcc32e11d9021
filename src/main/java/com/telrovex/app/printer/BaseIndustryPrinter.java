/*
 * Renders a label template into a bitmap, either as an on-screen preview or as print data for the
 * printer head. createBitmap works on a clone of the label: it rescales every element to the
 * target dpi and draws the printable ones, adding reflected copies for elements with a mirror
 * type. For printing, it then builds up the finished image step by step: it completes built-in
 * mirror labels, rotates by the print direction and crops for certain models. It then shifts the
 * content by per-model offsets from setPrintOffset and pads continuous paper with a gap.
 * createPreviewBitmap and createPrintBitmap are the two entry points, and they differ only in the
 * isPrint flag.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public abstract class BaseIndustryPrinter extends PutyBasePrinter {

    private final String TAG = BaseIndustryPrinter.class.getSimpleName();

    /**
     * 预览Bitmap
     */
    @Override
    public Bitmap createPreviewBitmap(Label lb) {
        // Preview renders at 8 pixels per label unit with isPrint false, so no white fill,
        // rotation, cropping, offset or gap padding is applied.
        return createBitmap(lb, 8.0F, false);
    }

    /**
     * 打印Bitmap
     */
    @Override
    public Bitmap createPrintBitmap(Label lb){
        // The 8 passed here is discarded, because createBitmap replaces previewdpi with
        // getPrintHeadDpi() whenever isPrint is true.
        return createBitmap(lb,8.0F,true);
    }

    /**
     * 合并预览元素和打印元素
     * @param lb 模板
     * @param previewdpi 预览dpi
     * @return
     */
    public Bitmap createBitmap(Label lb, float previewdpi, boolean isPrint){
        Bitmap bitmap;
        float moveX;//移动X轴位置(就是在原位置的基础上加上这个参数)
        float moveY;//移动Y轴位置(就是在原位置的基础上减去这个参数)
        Label lb1 = null;

        // The name is read once and reused for the wide-page crop, the 29EU branch and the offset
        // lookup.
        String bluetoothname = SharePreUtil.getBluetoothName();

        if (isPrint) previewdpi = getPrintHeadDpi();//打印（分辨率） DPI
        try {
            // Everything below mutates positions, scales and flags, so it runs on a clone to leave
            // the caller's label intact for later previews or prints.
            lb1 = lb.clone();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        assert lb1 != null;
        // The ratio is the target dpi over the dpi the label is currently laid out at; for
        // example, scale 1 rendered at dpi 12 gives 12 / 8 = 1.5, so every element grows by half.
        float magnification = BigDecimalUtils.div(previewdpi, BigDecimalUtils.mul(lb1.scale, 8.0F));
        // After this, the label scale matches the target dpi, and each element takes it over below
        // so that setFontSize works at the same scale.
        lb1.scale = BigDecimalUtils.div(previewdpi, 8.0F);
        for (int i = 0; i < lb1.elements.size(); i++) {
            Element elem = lb1.elements.get(i);
            // Editing state is reset so selection or zoom decorations are not drawn into the
            // image.
            elem.isShow = true;
            elem.isselected = false;
            elem.iszoom = false;
            if (elem.type == 5) {
                TableIndustryElement table = (TableIndustryElement) elem;
                table.callarray = "";
            }

            // moveX and moveY are kept in label units and become pixels here; X is added to left
            // while Y is subtracted from top.
            moveX = this.moveX * previewdpi;
            moveY = this.moveY * previewdpi;

            // Values are rounded up so that a fractional position or size never loses a pixel.
            elem.left = (float) Math.ceil(elem.left * magnification + moveX);
            elem.top = (float) Math.ceil(elem.top * magnification - moveY);
            elem.width = (float) Math.ceil(elem.width * magnification);
            elem.height = (float) Math.ceil(elem.height * magnification);

            if (elem instanceof IndustryElement) {
                ((IndustryElement) elem).setRenderScale(magnification);
            }

            // Character spacing is scaled like the geometry so that text keeps its proportions.
            elem.textCellSpace *= magnification;

            elem.scale = lb1.scale;
            elem.setFontSize();
            // Only elements marked printable are re-measured. Text and time elements fit their
            // font to the new width, and barcodes switch off the error code before init rebuilds
            // them.
            if (elem.isPrinter == 1) {
                if (elem instanceof TextIndustryElement) {
                    TextIndustryElement text = (TextIndustryElement) elem;
                    text.adjustTextSizeByWidth();
                } else if (elem instanceof TimeIndustryElement) {
                    TimeIndustryElement time1 = (TimeIndustryElement) elem;
                    time1.adjustTextSizeByWidth();
                } else if (elem instanceof Barcode1DIndustryElement) {
                    Barcode1DIndustryElement bc = (Barcode1DIndustryElement) elem;
                    bc.setShowErrorCode(false);
                    elem.init();
                } else {
                    elem.init();
                }
            }
        }
        // The canvas is the label size times the dpi; for example, a 40 x 30 label at 8 gives 320
        // x 240 pixels.
        float imageWidth = BigDecimalUtils.mul(lb1.Width, previewdpi);
        float imageHeight = BigDecimalUtils.mul(lb1.Height, previewdpi);
        // Built-in mirror labels draw only one half here; with type 1 the height is halved and
        // with type 2 the width, and the other half is added after drawing.
        if (lb1.mirrorLabelType == 1) {
            imageHeight = BigDecimalUtils.div(imageHeight, 2f);
        } else if (lb1.mirrorLabelType == 2) {
            imageWidth = BigDecimalUtils.div(imageWidth, 2f);
        }

        // The width is rounded up but the height is truncated.
        bitmap = Bitmap.createBitmap((int) Math.ceil(imageWidth), (int) (imageHeight), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);

        // Print output gets a white background, while the preview background is left unfilled.
        if (isPrint) mCanvas.drawColor(Color.WHITE);
        Element elem;
        Element elem_mirror;
        int mirror_type;
        for (int i = 0; i < lb1.elements.size(); i++) {
            elem = lb1.elements.get(i);
            // Elements whose isPrinter is not 1 are neither drawn nor mirrored.
            if (1 == elem.isPrinter) {
                elem.draw(mCanvas, isPrint);

                //获取镜像类型
                mirror_type = elem.isMirror;

                // With mirror type 0 nothing extra is drawn. With built-in mirror labels the copy
                // is skipped, because the whole half image is duplicated later in the print
                // branch.
                if (mirror_type == 0) {//不做镜像情况

                } else if (lb1.mirrorLabelType == 1 || lb1.mirrorLabelType == 2) {//内置镜像情况

                } else {

                    try {
                        // The reflected copy is a clone, so the element already drawn keeps its
                        // own position and rotation.
                        elem_mirror = elem.clone();
                        if (mirror_type == 1 || mirror_type == 3) {
                            // Types 1 and 3 reflect through both axes of the full label; for a
                            // 320-pixel-wide label, an element at left 20 with width 50 lands at
                            // 320 - 50 - 20 = 250.
                            elem_mirror.left = lb1.Width * previewdpi - elem.width - elem.left;
                            elem_mirror.top = lb1.Height * previewdpi - elem.height - elem.top;
                        } else if (elem.isMirror == 2 || elem.isMirror == 4) {
                            // Types 2 and 4 keep the horizontal position and flip only vertically.
                            elem_mirror.left = elem.left;
                            elem_mirror.top = lb1.Height * previewdpi - elem.height - elem.top;
                        }

                        // 线缆标处理
                        if (lb1.isCableLabelInt == 1) {
                            // On cable labels, the copy is pushed away by the tail length in
                            // pixels; the left or right tail only moves copies of types 1 and 3.
                            float tailLength = (float) (lb1.tailLengthDouble * previewdpi); // 线缆长度

                            if (lb1.tailDirectionInt == 1) {    // 上
                                elem_mirror.top += tailLength;
                            } else if (lb1.tailDirectionInt == 2) {   // 下
                                elem_mirror.top -= tailLength;
                            } else if (lb1.tailDirectionInt == 3) {   // 左
                                if (elem.isMirror == 1 || elem.isMirror == 3) {
                                    elem_mirror.left += tailLength;
                                }
                            } else if (lb1.tailDirectionInt == 4) {  //右
                                if (elem.isMirror == 1 || elem.isMirror == 3) {
                                    elem_mirror.left -= tailLength;
                                }
                            }
                        }

                        // Types 1 and 4 turn the copy by 180 degrees, for example 90 becomes 270.
                        // Types 2 and 3 keep the original rotation, and rotations outside the four
                        // right angles stay as cloned.
                        if (elem.isMirror == 1 || elem.isMirror == 4) {
                            if (elem.rate == 0) {
                                elem_mirror.rate = 180;
                            } else if (elem.rate == 90) {
                                elem_mirror.rate = 270;
                            } else if (elem.rate == 180) {
                                elem_mirror.rate = 0;
                            } else if (elem.rate == 270) {
                                elem_mirror.rate = 90;
                            }

                        } else if (elem.isMirror == 2 || elem.isMirror == 3) {
                            elem_mirror.rate = elem.rate;
                        }

                        // init is needed after the position and rate change so the copy lays
                        // itself out again before drawing.
                        elem_mirror.init();
                        elem_mirror.draw(mCanvas, isPrint);

                    } catch (Exception e) {
                        // A failed copy is only logged, and the loop goes on with the remaining
                        // elements.
                        LogUtils.e(e);
                    }
                }
            }
        }

        if (isPrint) {
            if (lb1.mirrorLabelType == 1) {

                // The drawn half is copied, turned 180 degrees and stacked below itself, which
                // restores the full label height.
                Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap1 = BitmapUtils.rotatingPicture(bitmap1, 180);
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, bitmap1);//上下组合

            } else if (lb1.mirrorLabelType == 2) {

                Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap1 = BitmapUtils.rotatingPicture(bitmap1, 180);
                // For type 2, the rotated copy is placed beside the original, restoring the full
                // width.
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, bitmap1);//左右组合

            }
            // PrintDirect counts quarter turns, so 0 to 3 map to 0, 90, 180 and 270 degrees.
            bitmap = BitmapUtils.rotatingPicture(bitmap, 90 * lb1.printInfo.PrintDirect);
            // These sizes are taken after rotation but before any crop, and bitmapWidth later
            // feeds setPrintOffset.
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // The middle 256 label units are kept; a 300-unit page at dpi 8 is 2400 pixels wide,
            // so 2048 pixels are kept starting at x = 176.
            if (isT32WideOverflow(lb1, bluetoothname)) {
                // 宽度大于 256 时居中截取 256 宽度
                float printWidth = previewdpi * 256;
                float widthDiff = bitmapWidth - printWidth;
                bitmap = Bitmap.createBitmap(bitmap, (int) (widthDiff / 2), 0, (int) printWidth, bitmapHeight, null, false);
            }

            //裁剪
            boolean isPT26PPrinter = this instanceof PrinterPT26Pro;
            // For these printer classes, the crop size depends on the label extent along the feed
            // and the paper type, using a fixed 8 pixels per unit. For example, continuous paper
            // with an extent of 60 removes (60 - 45) * 8 = 120 pixels of width, while an extent
            // under 51 removes 48.
            if (isPT26PPrinter || this instanceof PrinterQ20Pro || this instanceof PrinterQ20RfidPro || this instanceof PrinterC51DCPro) {//针对PT26P打印机
                // Directions 0 and 2 use the label width as the extent, and directions 1 and 3 use
                // the height.
                float print_Height = (lb1.printInfo.PrintDirect == 0 || lb1.printInfo.PrintDirect == 2) ? lb1.Width : lb1.Height;
                if (lb1.printInfo.PageType == 2) {//连续纸
                    if (print_Height >= 51) {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) ((print_Height - 45) * 8), bitmap.getHeight());
                    } else {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - 48, bitmap.getHeight());
                    }
                } else {
                    if (print_Height >= 50) {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) ((print_Height - 46) * 8), bitmap.getHeight());
                    } else {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - 16, bitmap.getHeight());
                    }
                }
            } else if (this instanceof PrinterQ20NewPro) {
                // Same scheme with other thresholds; for non-continuous paper with an extent under
                // 50, nothing is cropped.
                float print_Height = (lb1.printInfo.PrintDirect == 0 || lb1.printInfo.PrintDirect == 2) ? lb1.Width : lb1.Height;
                if (lb1.printInfo.PageType == 2) {//连续纸
                    if (print_Height >= 50) {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) ((print_Height - 46) * 8), bitmap.getHeight());
                    } else {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - 32, bitmap.getHeight());
                    }
                } else {
                    if (print_Height >= 50) {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) ((print_Height - 48) * 8), bitmap.getHeight());
                    }
                }
            } else if (this instanceof Printer66DC_300dpi){
                Printer66DC_300dpi printer66DC300dpi = (Printer66DC_300dpi) this;
                // The crop amount is multiplied by previewdpi and floored into pixels cut from the
                // left edge; with a dpi of 12, 1.8 gives 21 pixels. New hardware with label paper
                // and an extent of 48 or less crops nothing.
                float paintHeight = (lb1.printInfo.PrintDirect == 0 || lb1.printInfo.PrintDirect == 2) ? lb1.Width : lb1.Height;
                float cropInchSize = 0F;
                if (printer66DC300dpi.isNewHardwareVersion()){
                    if (lb1.printInfo.PageType == 2 || lb1.printInfo.PageType == 4){
                        cropInchSize = 1.8F;
                    } else if (paintHeight > 48){
                        cropInchSize = 0.8F;
                    }
                }else {
                    if (lb1.printInfo.PageType == 2 || lb1.printInfo.PageType == 4){
                        cropInchSize = 2.8F;
                    }else if (paintHeight > 48){
                        cropInchSize = 1.8F;
                    } else {
                        cropInchSize = 0.8F;
                    }
                }
                bitmap = BitmapUtils.cropLeftPixels(bitmap, (int) Math.floor((cropInchSize) * previewdpi));
            }

            // Models in the first branch skip offsets entirely, so the image stays as cropped.
            float[] printOffset = new float[0];
            // 这些机型不使用偏移设置
            if (isPT26PPrinter || this instanceof PrinterQ20Pro || this instanceof PrinterQ20RfidPro|| this instanceof PrinterQ20NewPro || this instanceof PrinterC51DCPro) {
                LogUtils.i("Q20新固件高速打印机型不启用网络偏移设置");
            } else {
                // Offsets come back in label units and are turned into pixels with previewdpi.
                printOffset = setPrintOffset(lb1, bitmapWidth, previewdpi, bluetoothname);
                if (this instanceof Printer29EU) {
                    // Only names starting with this prefix shift on both axes; the rest shift
                    // horizontally only, taking the value that matches the print direction.
                    if (bluetoothname.startsWith("PT-29EU")) {
                        bitmap = offsetBitmapContent(bitmap, printOffset[0] * previewdpi, printOffset[1] * previewdpi);
                    } else {
                        float offsetX = (lb1.printInfo.PrintDirect == 0 || lb1.printInfo.PrintDirect == 2) ? printOffset[0] : printOffset[1];
                        bitmap = offsetBitmapContent(bitmap, offsetX * previewdpi, 0);
                    }
                } else {
                    bitmap = offsetBitmapContent(bitmap, printOffset[0] * previewdpi, printOffset[1] * previewdpi);
                }
            }


            // Continuous paper gets gapSize - 1 label units of white rows at the bottom; gapSize 3
            // at dpi 8 adds 16 rows, and gapSize 1 or less adds nothing.
            if (lb1.printInfo.PageType == 2) {
                int GapHeight = 0;
                if (gapSize > 1) {
                    GapHeight = (int) BigDecimalUtils.mul(gapSize - 1, previewdpi);
                    int newHeight = bitmap.getHeight() + GapHeight;
                    // 创建新Bitmap并添加空白区域
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), newHeight,
                            bitmap.getConfig());

                    Canvas mCanvas1 = new Canvas(newBitmap);
                    mCanvas1.drawColor(Color.WHITE);
                    mCanvas1.drawBitmap(bitmap, 0, 0, null);
                    bitmap = newBitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns the {x, y} content shift in label units, taken either from the downloaded model list
     * or from a fixed table keyed by Bluetooth name prefix.
     */
    private float[] setPrintOffset(Label lb, int bitmapWidth, float previewdpi, String bluetoothname) {
        float x, y;
        float[] offset = {0F, 0F};//默认偏移
        x = y = 0;

        //此处获取网络数据库中打印机偏移值
        if (AppConst.isNetworkData) {
            // In network mode, offsets come from the model list; with no matching entry both
            // values stay 0.
            ArrayList<ModelBase> printerList = StaticVariable.getMachineTypeList();
            // Names are compared after trimming, lowercasing and removing the first hyphen, so
            // both spellings of a name match.
            String lowerName = bluetoothname.trim().toLowerCase().replaceFirst("-","");
            for (int k = 0; k < printerList.size(); k++) {
                String localName = printerList.get(k).getName().toLowerCase().trim().replaceFirst("-","");
                String BTName = printerList.get(k).getBluetoothName().toLowerCase().trim().replaceFirst("-","");

                // The loop does not stop at a hit, so the last matching entry in the list decides
                // the offset.
                if ((lowerName.contains(localName)) || (lowerName.contains(BTName))) {
                    if (bluetoothname.trim().toLowerCase().contains("112dc")){
                        // This name adds 4 to the stored horizontal offset.
                        x = 4 + printerList.get(k).getSideLineX();
                        y = printerList.get(k).getSideLineY();
                    }else if (bluetoothname.trim().toLowerCase().contains("p5800")){
                        x = printerList.get(k).getSideLineX();
                        y = printerList.get(k).getSideLineY();
                    } else {

                        x = printerList.get(k).getSideLineX();

                        y = printerList.get(k).getSideLineY();
                    }
                }
            }
            offset[0] = x;
            offset[1] = y;
        } else {
            // Offline mode picks a base shift from the first matching name prefix; unknown names
            // get 0, 0.
            if (bluetoothname.startsWith("PT-50DC")) {
                x = -1.3f;
                y = 0.25f;
            } else if (bluetoothname.startsWith("PT-55DC") || bluetoothname.startsWith("C52DC")) {
                x = -2;
                y = -0.25f;
            } else if (bluetoothname.startsWith("C51DC")) {
                x = -1.5f;
                y = -0.25f;
            } else if (bluetoothname.startsWith("C56DC")) {
                x = -1.3f;
                y = -0.25f;
            } else if (bluetoothname.startsWith("PT-51DC")) {
                x = -1.5f;
                y = -0.25f;
            } else if (bluetoothname.startsWith("PT-68DC")) {
                x = -3.0f;
                y = -0.25f;
            } else if (bluetoothname.startsWith("PT-60DC") || bluetoothname.startsWith("C-62DC") ||
                    bluetoothname.startsWith("TE37") || bluetoothname.startsWith("SP-60") || bluetoothname.startsWith("PT-63DC")) {
                x = -3.5f;
                y = 0;
            } else if (bluetoothname.startsWith("C-64DC")) {
                x = -3.2f;
                y = -0.5f;
            } else if (bluetoothname.startsWith("PT-65DC")) {
                x = -3.1f;
                y = -0.5f;
            } else if (bluetoothname.startsWith("PT-66DC") || bluetoothname.startsWith("PUTY-HD61-H")) {
                x = -3.5f;
                y = -0.5f;
            } else if (bluetoothname.startsWith("PT-67DC") || bluetoothname.startsWith("PT-69DC")) {
                x = -3f;
                y = 0;
            } else if (bluetoothname.startsWith("PT-82DC")) {
                x = 0;
                y = 0;
            } else if (bluetoothname.startsWith("KR80")){
                x = -1.8F;
                y = 0;
            }  else {
                x = 0;
                y = 0;
            }

            // These two prefixes override the table: the first sets x to 4, and the second
            // subtracts 1.3 from whatever x the table gave.
            if (bluetoothname.startsWith("PT-112DC")) {
                x = 4;
                y = 0;
            } else if (bluetoothname.startsWith("PT20")) {
                x -= 1.3;
                y = 0;
            }

            //*****************固定参数的打印机，多加的偏移值**********************
            offset[0] = 0;
            if (lb.printInfo.PageType == 2) {//连续纸
                offset[1] = 0;
            } else {//间隙纸、标签纸、黑标纸
                // bitmapWidth is in pixels, so dividing by the dpi gives label units; pages wider
                // than 48 get a margin of 1, narrower ones 2.
                if (bitmapWidth / previewdpi > 48) {
                    offset[1] = 1;
                } else {
                    offset[1] = 2;
                }
            }

            //*****************固定参数的打印机，多加的偏移值**********************

            if (x > 0) {
                // The margin pulls x toward zero, so -3.5 on a 40-unit label sheet becomes -1.5.
                // An x of exactly 0 becomes positive, since it takes the else branch.
                x = x - offset[1];
            } else {
                x = x + offset[1];
            }

            // y is not changed here, because the extra value is 0.
            y = y + offset[0];

            offset[0] = x;
            offset[1] = y;

        }
        return offset;
    }

    /**
     * True only for the three name prefixes when the page extent along the print direction is over
     * 256; a null label or empty name gives false.
     */
    protected boolean isT32WideOverflow(Label lb, String bluetoothname) {
        // 判断页宽是否超过 256
        if (lb == null || TextUtils.isEmpty(bluetoothname)) return false;
        if (bluetoothname.startsWith("T32") || bluetoothname.startsWith("KT") || bluetoothname.startsWith("FSC")) {
            float paperWidth = lb.Width;
            // Directions 1 and 3 print across the label height, so that is the extent compared.
            if (lb.printInfo.PrintDirect == 1 || lb.printInfo.PrintDirect == 3) {
                paperWidth = lb.Height;
            }
            return paperWidth > 256;
        }
        return false;
    }
}
