/*
 * Turns a Label into the bitmap that is sent to the printer. The CreatePrintBitmap and
 * CreatePrintBitmapL paths clone the label, draw it at 8 pixels per label unit, tile it for mirror
 * labels and rotate it by the print direction. They then shift the result by per-printer offsets
 * found from the Bluetooth name. The YY and LL paths render first and then crop away the margins
 * or print-head area. They rescale that crop so its cross dimension fits a tape width rounded up
 * to a multiple of 8; the YY path redraws text-type elements at that final scale. The instance
 * methods keep one PrintHelper in the helper field: each PintLabel or CalibrateQ1 call replaces
 * it, and cancel, reset and stop act on whichever helper is current.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Smooth;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 打印工具类
 */
@Deprecated
public class Print {
    /**
     * Log tag used when cloning the label fails in CreatePrintBitmap and CreatePrintBitmapL.
     */
    private static final String TAG = "bg";
    /**
     * The PrintHelper from the most recent PintLabel or CalibrateQ1 call; it is null before the
     * first call and after cancelPrintTask.
     */
    private PrintHelper helper;
    private Context _context;

    public Print(Context context) {
        // Kept only so that each new PrintHelper can be built with it.
        _context = context;
    }

    /*
     * 生成打印图片
     */
    public static Bitmap CreatePrintBitmap(Label lb, boolean isclearArray, boolean printer) {
        if (lb == null)
            return null;
        // Passes an empty Bluetooth name, so the wide-label crop never applies. In local mode no
        // name prefix matches either, so only the page-type correction changes offsetX.
        return CreatePrintBitmap(lb, "", isclearArray, printer);
    }

    /**
     * Crops the margins from the CreateBitmapYY render and scales the crop so its cross dimension
     * equals the tape width. It then draws elements of type 1 and 9 directly at the final scale,
     * rotates by direction and applies the label and machine offsets, in that order.
     */
    public static Bitmap CreatePrintBitmapYY(Label lb) {
        float deviationW = 0;
        float deviationH = 0;
        float labelH = lb.labelHeight;
        float tapeWidth = 0;
        float tapeHeight = 0;

        boolean isclearArray = false;
        // Passing isclearArray as false makes CreateBitmapYY skip drawing type 1 and 9 elements,
        // so they are drawn below on the already scaled bitmap instead of being resampled.
        Bitmap bmp = CreateBitmapYY(lb, isclearArray, true);
        Bitmap bmpFinal;
        float scale = 1f;
        // For the Q1 theme the tape width is a fixed 72 or 63 rounded up to a multiple of 8, which
        // gives 72 or 64.
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            if (Utils.getIs8F()) {
                tapeWidth = supplement8Number(72);

            } else {
                tapeWidth = supplement8Number(63);
            }
            if (lb.printInfo.PrintDirect == 0) {
                if (lb.printInfo.PageType == 2) {
                    // PageType 2 crops all four margins; otherwise only top and bottom are cut and
                    // the full length is kept. deviationW and deviationH record the cropped offset
                    // so element positions can be moved into the cropped frame.
                    bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, (int) lb.getMarginsForFamily().top, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), (int) (bmp.getHeight() - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom));
                    deviationW = -lb.getMarginsForFamily().left;
                } else {
                    bmpFinal = Bitmap.createBitmap(bmp, 0, (int) lb.getMarginsForFamily().top, bmp.getWidth(), (int) (bmp.getHeight() - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom));
                }
                deviationH = -lb.getMarginsForFamily().top;
                // In direction 0 the bitmap height spans the tape, so scale maps that height onto
                // tapeWidth. For example, a 128-pixel-high crop and a 64-pixel tape give a scale
                // of 0.5.
                scale = tapeWidth / bmpFinal.getHeight();
            } else {
                if (lb.printInfo.PageType == 2) {
                    bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, (int) lb.getMarginsForFamily().top, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), (int) (bmp.getHeight() - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom));
                    deviationH = -lb.getMarginsForFamily().top;
                } else {
                    bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, 0, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), bmp.getHeight());
                }

                deviationW = -lb.getMarginsForFamily().left;
                // In the other direction the width spans the tape, so the scale is taken from the
                // width.
                scale = tapeWidth / bmpFinal.getWidth();
            }


        } else {
            if (SharePreUtil.getTheme() == R.style.YYTheme) {
                // YY labels of height 9 or less derive the tape from the label height itself. With
                // labelH 6 the 8F case gives 48, and the other case gives 6 × 7.09 = 42.54, which
                // becomes 42 and rounds up to 48.
                if (labelH <= 9) {

                    if (Utils.getIs8F()) {
                        tapeHeight = supplement8Number((int) (labelH * 8));
                        tapeWidth = supplement8Number((int) (labelH * 8));

                    } else {
                        tapeHeight = supplement8Number((int) (labelH * 7.09f));
                        tapeWidth = supplement8Number((int) (labelH * 7.09f));
                    }

                    if (lb.printInfo.PrintDirect == 0) {
                        deviationW = -lb.getMarginsForFamily().left;
                        deviationH = 0;
                        // In direction 0 the left and right margins are cut along the length, and
                        // the height is left whole.
                        bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, 0, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), bmp.getHeight());
                        scale = tapeHeight / bmpFinal.getHeight();
                    } else {
                        deviationW = 0;
                        deviationH = -lb.getMarginsForFamily().left;
                        // Here the left and right margins are cut from the height because the
                        // label is laid out sideways. The extra 1 keeps one more row of pixels
                        // than the exact difference.
                        bmpFinal = Bitmap.createBitmap(bmp, 0, (int) lb.getMarginsForFamily().left, bmp.getWidth(), (int) (bmp.getHeight() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right) + 1);
                        scale = tapeWidth / bmpFinal.getWidth();
                    }
                } else {
                    if (Utils.getIs8F()) {
                        tapeWidth = supplement8Number(72);

                    } else {
                        tapeWidth = supplement8Number(63);
                    }
                    // Taller YY labels crop all four margins and use the fixed 72 or 64 tape
                    // width.
                    bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, (int) lb.getMarginsForFamily().top, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), (int) (bmp.getHeight() - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom));
                    if (lb.printInfo.PrintDirect == 0) {
                        scale = tapeWidth / bmpFinal.getHeight();
                        deviationH = -lb.getMarginsForFamily().top;
                        deviationW = -lb.getMarginsForFamily().left;
                    } else {
                        scale = tapeWidth / bmpFinal.getWidth();
                        deviationH = -lb.getMarginsForFamily().top;
                        deviationW = -lb.getMarginsForFamily().left;
                    }
                }
            } else {
                // Other themes use a 48-pixel tape below height 9, since both 48 and 42 round up
                // to 48.
                if (labelH < 9) {
                    if (Utils.getIs8F()) {
                        tapeWidth = supplement8Number(48);

                    } else {
                        tapeWidth = supplement8Number(42);
                    }
                    if (lb.printInfo.PrintDirect == 0) {
                        deviationW = -lb.getMarginsForFamily().left;
                        deviationH = 0;
                        bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, 0, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), bmp.getHeight());
                        scale = tapeWidth / bmpFinal.getHeight();
                    } else {
                        deviationH = -lb.getMarginsForFamily().left;
                        deviationW = 0;
                        bmpFinal = Bitmap.createBitmap(bmp, 0, (int) lb.getMarginsForFamily().left, bmp.getWidth(), (int) (bmp.getHeight() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right) + 1);
                        scale = tapeWidth / bmpFinal.getWidth();
                    }
                } else {
                    bmpFinal = Bitmap.createBitmap(bmp, (int) lb.getMarginsForFamily().left, (int) lb.getMarginsForFamily().top, (int) (bmp.getWidth() - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right), (int) (bmp.getHeight() - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom));
                    if (Utils.getIs8F()) {
                        // In the 8F case the tape follows the label height (labelH × 8 rounded
                        // up); otherwise it stays at 64.
                        tapeWidth = supplement8Number((int) (labelH * 8));
                    } else {
                        tapeWidth = supplement8Number(63);
                    }
                    if (lb.printInfo.PrintDirect == 0) {
                        scale = tapeWidth / bmpFinal.getHeight();
                        deviationH = -lb.getMarginsForFamily().top;
                        deviationW = -lb.getMarginsForFamily().left;
                    } else {
                        scale = tapeWidth / bmpFinal.getWidth();
                        deviationH = -lb.getMarginsForFamily().top;
                        deviationW = -lb.getMarginsForFamily().left;
                    }
                }
            }


        }
        int bitmapW = 0;
        int bitmapH = 0;
        // The output keeps the tape as the short side. The length is scaled by the same factor, so
        // the aspect ratio is preserved apart from truncation.
        if (lb.printInfo.PrintDirect == 0) {
            bitmapW = (int) (bmpFinal.getWidth() * scale);
            bitmapH = (int) tapeWidth;
        } else {
            bitmapW = (int) tapeWidth;
            bitmapH = (int) (bmpFinal.getHeight() * scale);
        }
        // The algorithm index is forced to 0 just before the branch, so only the Smooth.rescale
        // branch with Algo.values()[0] runs here.
        SharePreUtil.scaleAlgo = 0;
        if (SharePreUtil.scaleAlgo == 1) {
            Matrix matrix2 = new Matrix();
            matrix2.postScale(scale, scale);
            bmpFinal = Bitmap.createBitmap(bmpFinal, 0, 0, bmpFinal.getWidth(), bmpFinal.getHeight(), matrix2, true);
        } else if (SharePreUtil.scaleAlgo < 7) {
            bmpFinal = Smooth.rescale(bmpFinal, bitmapW, bitmapH, Smooth.Algo.values()[SharePreUtil.scaleAlgo]);
        } else if (SharePreUtil.scaleAlgo == 7) {
            bmpFinal = Smooth.rescale(bmpFinal, bitmapW, bitmapH, Smooth.AlgoParametrized1.LANCZOS, 1.0);
        }

        // This canvas draws over the rescaled bitmap, so the text elements keep sharp edges at
        // print resolution.
        Canvas canvas = new Canvas(bmpFinal);
        for (int i1 = 0; i1 < lb.elements.size(); i1++) {
            Element element = lb.elements.get(i1);
            // Only elements flagged isPrinter == 1 are printed, and only types 1 and 9 are redrawn
            // here.
            if (1 != element.isPrinter) {
                continue;
            }
            if (element.type == 1 || element.type == 9) {
                try {
                    element.scale = lb.scale;
                    // Works on a clone so the label's own geometry stays in editor coordinates.
                    // element.scale is synced first because the clone is built from it.
                    Element element1 = element instanceof FamilyElement ? ((FamilyElement) element).clone(lb) : ((IndustryElement) element).clone(lb);
                    // Moves into the cropped frame and then scales. For example, with left 40, a
                    // left margin of 10 and scale 0.5, the result is (40 − 10) × 0.5 = 15.
                    element1.left = (element.left + deviationW) * scale;
                    element1.top = (element.top + deviationH) * scale;
                    element1.width = element.width * scale;
                    element1.height = element.height * scale;
                    // The font size is floored after scaling, so an 11.8 result draws at 11.
                    element1.fontSize = (float) Math.floor(element.fontSize * scale);
                    element1.init();
                    element1.rate(element.rate);
                    element1.draw(canvas);
                } catch (CloneNotSupportedException e) {
                    LogUtils.e(e);
                }
            }
        }

        if (lb.printInfo.PrintDirect == 0) {
            // Direction 0 is rotated a quarter turn so the tape runs across the printed bitmap; a
            // rotation of 0 is requested for other directions.
            bmpFinal = BitmapUtils.rotatingPicture(bmpFinal, 90);
        } else {
            bmpFinal = BitmapUtils.rotatingPicture(bmpFinal, 0);
        }
        float offsetX = 0;
        float offsetY = 0;
        // With network data, the first model whose name or Bluetooth name appears in the saved
        // Bluetooth name supplies the side-line offsets. Both sides are trimmed, lower-cased and
        // stripped of their first hyphen before the contains test.
        if (AppConst.isNetworkData) {
            String bluetoothName = SharePreUtil.getBluetoothName();

            ArrayList<ModelBase> machineType = StaticVariable.getMachineTypeList();
            for (int i = 0; i < machineType.size(); i++) {
                if (bluetoothName.trim().toLowerCase().replaceFirst("-", "").contains(machineType.get(i).getName().toLowerCase().trim().replaceFirst("-", "")) || bluetoothName.trim().toLowerCase().replaceFirst("-", "").contains(machineType.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", ""))) {
                    offsetX = machineType.get(i).getSideLineX();
                    offsetY = machineType.get(i).getSideLineY();
                    break;
                }
            }
        }
        LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);

        // Offsets are in label units and are multiplied by 8 to become pixels before shifting the
        // bitmap onto a white canvas of the same size.
        return setOffset(bmpFinal, (lb.offsetX + offsetX) * 8, (lb.offsetY + offsetY) * 8);

    }

    /**
     * Rounds a positive count up to the next multiple of 8: 63 gives 63 + 8 − 7 = 64, 42 gives 48,
     * and 72 stays 72.
     */
    static float supplement8Number(int number) {
        float w = number + 0f;
        int p = number % 8;
        int w2 = p != 0 ? (int) (w + 8 - p) : number;
        w = w2 + 0f;
        return w;
    }

    /**
     * Renders the YY-layout label at editor scale (Width × 8 × scale). For PageType 2 it first
     * measures how much text-type elements grow once scaled to tape size. It then fixes the label
     * length, either automatically or by adding that growth, repositions elements, and draws the
     * background image and the remaining elements.
     */
    public static Bitmap CreateBitmapYY(Label lb, boolean isclearArray, boolean printer) {

        for (int i = 0, len = lb.elements.size(); i < len; i++) {

            Element element2 = lb.elements.get(i);
            // Clears the selection and zoom flags and empties table cell arrays so editor state
            // does not show in the output.
            element2.isselected = false;
            element2.iszoom = false;
            if (element2.type == 5) {
                TableIndustryElement tableElement = (TableIndustryElement) element2;
                tableElement.callarray = "";
            }
            // When isclearArray is false, only printable elements get their font size and layout
            // refreshed; when it is true every element is refreshed.
            if (!isclearArray && 1 != element2.isPrinter) {
                continue;
            }

            element2.setFontSize();
            element2.init();
        }
        float deviationW = 0;
        float deviationH = 0;
        // Only for PageType 2 with isclearArray false: tapeScale maps editor coordinates to tape
        // pixels. For example, the 8F 72-pixel tape with scale 2 and divisor 72 gives 72 / 144 =
        // 0.5.
        if (!isclearArray && lb.printInfo.PageType == 2) {
            float tapeWidth;
            float tapeScale;
            float labelH = lb.labelHeight;
            if (Utils.getIs8F()) {
                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                    if (labelH < 9) {
                        tapeWidth = supplement8Number(48);
                        tapeScale = tapeWidth / (lb.scale * 72);
                    } else if (labelH == 9) {
                        tapeWidth = supplement8Number(72);
                        tapeScale = tapeWidth / (lb.scale * 72);
                    } else {
                        tapeWidth = supplement8Number(72);
                        // Labels taller than 9 divide by 56 instead of 72, which makes tapeScale
                        // larger for the same tape.
                        tapeScale = tapeWidth / (lb.scale * 56);
                    }
                } else {
                    tapeWidth = supplement8Number(72);
                    tapeScale = tapeWidth / (lb.scale * 72);
                }
            } else {
                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                    if (labelH < 9) {
                        tapeWidth = supplement8Number(42);
                        tapeScale = tapeWidth / (lb.scale * 72);
                    } else if (labelH == 9) {
                        tapeWidth = supplement8Number(63);
                        tapeScale = tapeWidth / (lb.scale * 72);
                    } else {
                        tapeWidth = supplement8Number(63);
                        tapeScale = tapeWidth / (lb.scale * 56);
                    }
                } else {
                    tapeWidth = supplement8Number(63);
                    tapeScale = tapeWidth / (lb.scale * 72);
                }
            }

            for (int i1 = 0; i1 < lb.elements.size(); i1++) {
                Element element = lb.elements.get(i1);
                if (1 != element.isPrinter) {
                    continue;
                }
                if (element.type == 1 || element.type == 9) {
                    try {
                        element.scale = lb.scale;
                        // The clone is laid out at tape scale so init and rate can resize it the
                        // way the final print will.
                        Element element1 = element instanceof FamilyElement ? ((FamilyElement) element).clone(lb) : ((IndustryElement) element).clone(lb);
                        element1.left = element.left * tapeScale;
                        element1.top = element.top * tapeScale;
                        element1.width = element.width * tapeScale;
                        element1.height = element.height * tapeScale;
                        element1.fontSize = (float) Math.floor(element.fontSize * tapeScale);
                        element1.init();
                        element1.rate(element.rate);
                        //计算最终展示的图元和原始图元的差值
                        float dewidth = element1.width / tapeScale - element.width;
                        float deheight = element1.height / tapeScale - element.height;
                        deviationW = deviationW + dewidth;
                        deviationH = deviationH + deheight;

                        // The grown size is written back to the original element so later
                        // positioning uses the printed size.
                        element.width = element1.width / tapeScale;
                        element.height = element1.height / tapeScale;
                        LogUtils.e("deviationW  deviationH", "deviationW   " + deviationW + "  deviationH   " + deviationH);
                    } catch (CloneNotSupportedException e) {
                        LogUtils.e(e);
                    }
                }
            }
        }
        // A fixedLength of 0 means the length is computed from the content.
        if (lb.fixedLength == 0) { //自适应
            boolean isZY = false;
            //自适应计算label长度
            List<Element> list = new ArrayList<>();
            // If a clone throws, the exception is ignored and the list holds only the elements
            // cloned before it.
            try {
                for (int i1 = 0; i1 < lb.elements.size(); i1++) {
                    Element element = lb.elements.get(i1);
                    {
                        element.scale = lb.scale;
                        Element element1 = element instanceof FamilyElement ? ((FamilyElement) element).clone(lb) : ((IndustryElement) element).clone(lb);
                        list.add(element1);
                    }
                }

            } catch (CloneNotSupportedException e) {
            }
            // Sorting is done on clones so the label's elements are not moved while the extent is
            // being measured. The last entry is taken as the element reaching furthest along the
            // length.
            list = DrawAreaYY.dragView.elementPositionSort(list, 0, DrawAreaYY.dragView.w, DrawAreaYY.dragView.h);
            Rect rect = DrawAreaYY.dragView.lb.getPaddingsForFamily();
            // With no elements, the length is only the left plus right padding.
            float labelLength = rect.right + rect.left;
            if (list.size() > 0) {
                Element element = list.get(list.size() - 1);
                int blankArea = 2;
                if (SharePreUtil.getTheme() != R.style.Q1Theme) {
                    blankArea = 1;
                }
                if (lb.printInfo.PrintDirect == 0) {
                    // The length is the end of the last element plus the right padding plus
                    // blankArea × 8 × scale. For example, left 100, width 50, right padding 10,
                    // blankArea 1 and scale 2 give 176.
                    labelLength = element.left + element.width + rect.right + (blankArea * 8) * lb.scale;
                } else {
                    labelLength = element.top + element.height + rect.right + (blankArea * 8) * lb.scale;
                }
            }


            // Converts pixels back to label units: 176 / 2 / 8 = 11.
            float labellen = labelLength / lb.scale / 8;
            float a4L = UtilYY.getDisplayLength(labellen, lb.labelHeight, lb.printInfo.blankArea, lb.printInfo.PageType, lb.fixedLength, isZY);
            int alignment = 0; //居中0 居左1 居右2
            ModelBase modelBase;
            if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                modelBase = StaticVariable.getModelBase("Q1");
            } else {
                modelBase = StaticVariable.getModelBase("210E");
            }

            // The length is clamped to the model's min and max width, and any clamping switches to
            // left alignment (1).
            if (modelBase != null) {
                if (a4L > modelBase.getMaxWidth()) {
                    a4L = modelBase.getMaxWidth();
                    alignment = 1;
                } else if (a4L < modelBase.getMinWidth()) {
                    a4L = modelBase.getMinWidth();
                    alignment = 1;
                }
            }


            // Keeps at least 4 units of content between the two blank areas. For example, if
            // getBlankAreaF returned 2, a length of 7 would leave 3 and be raised to 8.
            if (a4L - UtilYY.getBlankAreaF(lb.printInfo.blankArea) * 2 < 4) {
                a4L = UtilYY.getBlankAreaF(lb.printInfo.blankArea) * 2 + 4;
                alignment = 1; //居左
            }
            lb.alignment = alignment;
            // Converts the display length back to the view length that Width or Height stores.
            a4L = UtilYY.getViewLength(a4L, lb.labelHeight, lb.printInfo.blankArea, lb.printInfo.PageType, lb.fixedLength);
            if (lb.printInfo.PrintDirect == 0) {
                // Direction 0 lays the length along Width; other directions lay it along Height.
                lb.Width = a4L;
            } else {
                lb.Height = a4L;
            }
            // Repositions the real elements within the new length using the chosen alignment.
            lb.elements = DrawAreaYY.dragView.elementPositionSort(lb.elements, alignment, (lb.scale * a4L) * 8, (a4L * lb.scale) * 8);
        } else {
            // With a fixed length, the label grows only when the PageType 2 pass found that text
            // elements got bigger.
            if (deviationW != 0 || deviationH != 0) {
                float diwidth = deviationW / lb.scale;
                float diheight = deviationH / lb.scale;
                // The summed deviations are in editor pixels; dividing by scale and then by 8
                // turns them into label units. Both Width and Height are grown.
                lb.Width = lb.Width + diwidth / 8;
                lb.Height = lb.Height + diheight / 8;
                float a4L;
                if (lb.printInfo.PrintDirect == 0) {
                    a4L = lb.Width;
                } else {
                    a4L = lb.Height;
                }
                lb.elements = DrawAreaYY.dragView.elementPositionSort(lb.elements, lb.alignment, (lb.scale * a4L) * 8, (a4L * lb.scale) * 8);
            }


        }


        float newMmW = lb.Width;
        float newMmH = lb.Height;

        // The bitmap is at editor scale, so later crops can use editor-pixel margins directly.
        Bitmap bitmap = Bitmap.createBitmap((int) (newMmW * 8 * lb.scale), (int) (newMmH * 8 * lb.scale), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // A white fill is applied only for printer output; otherwise the background stays
        // transparent.
        if (printer) {
            canvas.drawColor(Color.WHITE);
        }

        //进行图层合并
        Bitmap bitmap3 = DrawAreaYY.dragView.lb.currentEditAreaImage;

        // Merges the editor's current background image from the shared drag view under the
        // elements.
        if (bitmap3 != null) {
            int width3 = bitmap3.getWidth();
            int height3 = bitmap3.getHeight();
            Rect dst = new Rect(0, 0, width3, height3);
            byte[] chunk = bitmap3.getNinePatchChunk();
            boolean result = chunk != null && NinePatch.isNinePatchChunk(chunk);
            // A nine-patch background is drawn at 1/scalingRatio size inside the margin rectangle,
            // then scaled back up, so its stretchable borders keep their proportions.
            if (result) {
                NinePatch ninePatch = new NinePatch(bitmap3, chunk, null);
                float scale = DrawAreaYY.dragView.scalingRatio;
                RectF wrect = lb.getMarginsForFamily();
                Bitmap vBitmap;
                if (lb.printInfo.PrintDirect == 0) {
                    // In direction 0 the temporary canvas matches the output and is divided by
                    // scalingRatio.
                    int width = (int) (bitmap.getWidth() / scale);
                    int height = (int) (bitmap.getHeight() / scale);

                    RectF rectF = new RectF(wrect.left / scale, wrect.top / scale, (bitmap.getWidth() - wrect.right) / scale, (bitmap.getHeight() - wrect.bottom) / scale);
                    Canvas vCanvas = new Canvas();
                    vBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    vCanvas.setBitmap(vBitmap);
                    vCanvas.drawColor(Color.parseColor("#ffffffff"));
                    ninePatch.draw(vCanvas, rectF);
                } else {
                    // For other directions the canvas is built with width and height swapped, the
                    // margin rectangle is mapped to that orientation, and the result is turned
                    // back by 90 degrees below.
                    int width = (int) (bitmap.getHeight() / scale);
                    int height = (int) (bitmap.getWidth() / scale);
                    RectF rectF = new RectF(wrect.top / scale, wrect.right / scale, (bitmap.getHeight() - wrect.bottom) / scale, (bitmap.getWidth() - wrect.left) / scale);
                    Canvas vCanvas = new Canvas();
                    vBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    vCanvas.setBitmap(vBitmap);
                    vCanvas.drawColor(Color.parseColor("#ffffffff"));
                    ninePatch.draw(vCanvas, rectF);
                }

                Matrix matrix2 = new Matrix();
                matrix2.postScale(scale, scale);
                // Scales the nine-patch render back up to output size with filtering.
                vBitmap = Bitmap.createBitmap(vBitmap, 0, 0, vBitmap.getWidth(), vBitmap.getHeight(), matrix2, true);

                if (lb.printInfo.PrintDirect != 0) {
                    vBitmap = BitmapUtils.rotatingPicture(vBitmap, 90);
                }
                canvas.drawBitmap(vBitmap, 0, 0, null);

            } else {
                // A plain background image is stretched from its full bounds into the area inside
                // the margins.
                canvas.drawBitmap(bitmap3, dst, new RectF(lb.getMarginsForFamily().left, lb.getMarginsForFamily().top, bitmap.getWidth() - lb.getMarginsForFamily().right, bitmap.getHeight() - lb.getMarginsForFamily().bottom), null);
            }
        }

        //画图元层
        for (int i = 0, len = lb.elements.size(); i < len; i++) {
            Element element2 = lb.elements.get(i);
            // Only printable elements are drawn in this layer.
            if (1 != element2.isPrinter) {
                continue;
            }
            // Type 1 and 9 elements are skipped when isclearArray is false, because the caller
            // redraws them at the final print scale.
            if (!isclearArray && (element2.type == 1 || element2.type == 9)) {
                continue;
            }
            element2.init();
            element2.rate(element2.rate);
            element2.draw(canvas);
        }
        return bitmap;
    }

    /*
     * 生成打印图片
     */
    public static Bitmap CreatePrintBitmap(Label lb, String bluetoothName,
                                           boolean isclearArray, boolean printer) {
        // Works on a clone so clearing tables and selection flags does not alter the label shown
        // in the editor.
        Label lbNew = null;

        try {
            lbNew = lb.clone();
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.e(TAG, "e:" + e);
        }


        // These flags are cleared only when isclearArray is true. The same flag also controls the
        // white fill and all post-processing below.
        if (isclearArray) {
            for (int i = 0, len = lbNew.elements.size(); i < len; i++) {

                Element element2 = lbNew.elements.get(i);
                element2.isselected = false;
                element2.iszoom = false;
                //表格条目清空
                if (element2.type == 5) {
                    TableIndustryElement tableElement = (TableIndustryElement) element2;
                    tableElement.callarray = "";
                }
            }
        }

        // For mirror labels only half is drawn, the height for type 1 and the width for type 2,
        // and the other half is added later as a rotated copy.
        float newMmW = lbNew.Width;
        float newMmH = lbNew.Height;
        // 标签双排打印
        if (lbNew.mirrorLabelType == 1) {
            // 分两列
            newMmH = newMmH / 2;
        } else if (lbNew.mirrorLabelType == 2) {
            // 分两行
            newMmW = newMmW / 2;
        }

        // DrawElement receives the inverse of the editor scale so elements are drawn at 8 pixels
        // per label unit rather than at editor size.
        float invZoom = 1f / lbNew.scale;

        // The bitmap is the label size times 8, truncated to whole pixels.
        Bitmap bitmap = Bitmap.createBitmap(
                (int) (newMmW * 8), (int) (newMmH * 8),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 绘图得先有画布
        if (isclearArray) {
            canvas.drawColor(Color.WHITE);
        }
        //打印
        BitmapUtils.DrawElement(canvas, lbNew, invZoom, printer);


        // Without isclearArray the raw drawing is returned with no tiling, rotation, dithering or
        // offset.
        if (isclearArray) {
            //生成双排打印BITMAP
            if (lbNew.mirrorLabelType == 1) {

                // Type 1 stacks the half vertically with a 180-degree copy; type 2 puts it side by
                // side. Either way the full label size is restored.
                bitmap = BitmapUtils.verticalMosaicPictures(
                        bitmap,
                        BitmapUtils.rotatingPicture(
                                bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));

            } else if (lbNew.mirrorLabelType == 2) {

                bitmap = BitmapUtils.levelMosaicPictures(
                        bitmap,
                        BitmapUtils.rotatingPicture(
                                bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
            }

            // The print direction counts quarter turns, so direction 2 rotates by 180 degrees.
            bitmap = BitmapUtils.rotatingPicture(bitmap,
                    90 * lbNew.printInfo.PrintDirect);


            // For screen output, the whole bitmap is dithered once if any element of exactly the
            // ImageIndustryElement class has isblack 0; the break stops a second pass.
            if (!printer) {
                for (int j = 0; j < lbNew.elements.size(); j++) {
                    if (lbNew.elements.get(j).type == 4 && lbNew.elements.get(j).getClass().equals(ImageIndustryElement.class)) {
                        if (((ImageIndustryElement) lbNew.elements.get(j)).isblack == 0) {
                            bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
                            break;
                        }
                    }
                }
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // Wide labels on matching printers are cut to the central 2048 pixels. For example, a
            // 2248-wide bitmap keeps x from 100 to 2148.
            if (isT32WideOverflow(lbNew, bluetoothName)) {
                bitmap = Bitmap.createBitmap(bitmap, (w - 2048) / 2, 0, 2048,
                        h, null, false);
            }
            float offsetX = 0;
            float offsetY = 0;
            // In network mode every model is checked without a break, so when several models
            // match, the last match sets the offsets. Names containing 112dc get 4 extra units on
            // X.
            if (AppConst.isNetworkData) {
                ArrayList<ModelBase> modelBases = StaticVariable.getMachineTypeList();
                String bluetoothName2 = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
                for (int i = 0; i < modelBases.size(); i++) {
                    String modelName = modelBases.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
                    String bluetoothname = modelBases.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");

                    if (bluetoothName2.contains(modelName) || bluetoothName2.contains(bluetoothname)) {
                        if (bluetoothName.trim().toLowerCase().contains("112dc")) {
                            offsetX = 4 + modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                            offsetX = 0 + modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        } else {
                            offsetX = modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        }
                        LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
                        LogUtils.i("offset", "offsetX00:" + offsetX);
                        LogUtils.i("offset", "offsetY00:" + offsetY);
                    }
                }
            } else {

                // In local mode, offsets come from a fixed table of Bluetooth name prefixes.
                // Prefixes that are not listed keep 0 before the correction below.
                if (bluetoothName.startsWith("PT-50DC")) {
                    offsetX = -1.3f;
                    offsetY = 0.25f;
                } else if (bluetoothName.startsWith("PT-55DC")
                        || bluetoothName.startsWith("C52DC")) {
                    offsetX = -2;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("C51DC")) {
                    offsetX = -1.5f;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("C56DC")) {
                    offsetX = -1.3f;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("PT-51DC")) {
                    offsetX = -1.5f;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("PT-68DC")) {
                    offsetX = -3;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("PT-60DC")
                        || bluetoothName.startsWith("C-62DC")
                        || bluetoothName.startsWith("TE37")
                        || bluetoothName.startsWith("SP-60")
                        || bluetoothName.startsWith("PT-63DC")) {
                    offsetX = -3.5f;
                    offsetY = 0.00f;
                } else if (bluetoothName.startsWith("C-64DC")) {
                    offsetX = -3.2f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-65DC")) {
                    offsetX = -3.1f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-66DC")
                        || bluetoothName.startsWith("PUTY-HD61-H")) {
                    offsetX = -3.5f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-67DC")
                        || bluetoothName.startsWith("PT-69DC")) {
                    offsetX = -3;
                    offsetY = 0;
                } else if (bluetoothName.startsWith("PT-82DC")) {
                    offsetX = 0;
                    offsetY = 0;
                } else if (bluetoothName.startsWith("KR80")) {
                    offsetX = -1.8f;
                    offsetY = 0;
                } else if (bluetoothName.startsWith("PT-112DC")) {
                    offsetX = 4;
                    offsetY = 0;
                } else if (bluetoothName.startsWith("PT20")) {
                    offsetX = -1.3f;
                    offsetY = 0;
                }
                // The correction is 0 for PageType 2, and otherwise depends on the rotated width
                // in units of 8 pixels, using integer division. For example, w = 392 gives 49 and
                // a correction of 1, while w = 384 gives 48 and a correction of 2.
                float width = 0;
                if (lbNew.printInfo.PageType == 2) {
                    width = 0;
                } else if (w / 8 > 48) {
                    width = 1;
                } else {
                    width = 2;
                }
                offsetY += 0;
                // The correction moves a positive X towards zero and adds to a zero or negative X.
                // For example, −3.5 with correction 2 becomes −1.5, and 0 becomes 2.
                offsetX = (offsetX > 0) ? offsetX - width : offsetX + width;

            }
            LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);
            // For these names only the label's own Y offset is used vertically. In directions 1
            // and 3 the machine Y offset is used as the horizontal shift instead of X.
            if (bluetoothName.contains("29EU") || bluetoothName.contains("36EU")) {
                if (lbNew.printInfo.PrintDirect == 0 || lbNew.printInfo.PrintDirect == 2) {
                    bitmap = setOffset(bitmap, (offsetX + lbNew.offsetX) * 8, lbNew.offsetY * 8);
                } else {
                    bitmap = setOffset(bitmap, (offsetY + lbNew.offsetX) * 8, lbNew.offsetY * 8);
                }

            } else {
                // Machine and label offsets are added in label units, then multiplied by 8 into
                // pixels.
                bitmap = setOffset(bitmap, (offsetX + lbNew.offsetX) * 8, (offsetY + lbNew.offsetY) * 8);

            }
        }
        return bitmap;
    }

    /**
     * Returns a new white bitmap of the same size with the source drawn at the given pixel shift.
     * Anything shifted past an edge is lost, and uncovered areas stay white.
     */
    static Bitmap setOffset(Bitmap bitmap, double offsetX, double offsetY) {
        Bitmap map = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (float) offsetX, (float) offsetY, null);
        return map;
    }

    static boolean isT32WideOverflow(Label label, String bluetoothName) {
        // A null label or empty name never counts as overflowing.
        if (label == null
                || TextUtils.isEmpty(bluetoothName))
            return false;

        // True when the name starts with one of three prefixes and the label's length is over 256.
        // The length is Height in directions 1 and 3 and Width otherwise.
        if ((bluetoothName.startsWith("T32")
                || bluetoothName.startsWith("KT")
                || bluetoothName.startsWith("FSC"))
                && (label.printInfo.PrintDirect == 1 || label.printInfo.PrintDirect == 3 ? label.Height : label.Width) > 32 * 8) {
            return true;
        }
        return false;
    }

    /**
     * 将位图放大到指定的宽度和高度
     *
     * @param origin    位图
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return 新位图
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, int w, int h) {
        if (origin == null) {
            return null;
        }
        // Builds a matrix from the ratios of the requested size to the current size, then creates
        // the result from the source region starting at (w, h).
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, w, h, width, height, matrix, false);
        // The source bitmap is recycled after use, so callers must not touch origin once this
        // returns.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * 所有打印时中止之前调用此方法
     */
    public void cancelPrintTask() {
        // Stops printing, closes the progress dialog and interrupts the helper's print thread,
        // then drops the helper so later calls start fresh.
        if (helper != null) {
            helper.stopPrint();//停止打印，否则无法线程不断
            if (helper._dialog != null)
                helper._dialog.dismiss();
            // The thread is taken from the helper and interrupted after stopPrint, so a thread
            // blocked in a wait also wakes.
            Thread thread = helper.getPrintThread();
            LogUtils.i(thread.getName() + " interrupt");
            thread.interrupt();
        }
        helper = null;
    }

    /**
     * 重置打印状态
     */
    public void resetPrintStatus() {
        if (helper != null) {
            // Unlike cancelPrintTask, this keeps the helper and its thread and only resets status
            // and closes the dialog.
            helper.resetPrintStatus();
            if (helper._dialog != null)
                helper._dialog.dismiss();
        }

    }

    public void stopPrint() {
        // Stops the current helper and closes its dialog but keeps the helper, so resetPrintStatus
        // can still reach it.
        if (helper != null) {
            helper.stopPrint();
            if (helper._dialog != null)
                helper._dialog.dismiss();
        }

    }

    public void PintLabel(int what, Label img,
                          HashMap<String, Object> html, List<Integer> printpages, int printnum, int des, int speed, boolean isGap, boolean isDoc,
                          NewProgressDialog dlg, OnPrintStatusListener onPrintStatus) {
        // Each call replaces the stored helper, so cancel, reset and stop only reach the latest
        // print job.
        helper = new PrintHelper(_context, dlg, img, html);
        // The label's excelDataSource is handed to the helper along with the page list, copy count
        // and speed settings.
        helper.PrintBitmap(what, printpages, printnum, des, speed, img.excelDataSource, isGap, isDoc, onPrintStatus);
    }

    public void PintLabel(Label img, HashMap<String, Object> html, NewProgressDialog dlg, String name, boolean isPrintCon,
                          OnPrintStatusListener onPrintStatus) {
        // Builds a helper for the same label and asks it whether to continue printing under the
        // given name.
        helper = new PrintHelper(_context, dlg, img, html);
        helper.printWhetherContinue(name, isPrintCon, onPrintStatus);
    }

    /**
     * Q1校准
     *
     * @param printer
     * @param dlg
     * @param onPrintStatus
     */
    public void CalibrateQ1(boolean printer, NewProgressDialog dlg, OnPrintStatusListener onPrintStatus) {
        // Calibration needs no label or template data, so the helper is built with nulls for both.
        helper = new PrintHelper(_context, dlg, null, null);
        helper.CalibrateQ1(printer, onPrintStatus);
    }


    /**
     * 按打印头区域裁剪并缩放打印图片
     *
     * @param lb
     * @param bluetoothName
     * @param isclearArray
     * @return
     */
    public static Bitmap CreatePrintBitmapLL(Label lb, String bluetoothName, boolean isclearArray) {
        // Renders with CreatePrintBitmapL and crops the print-head inset from both sides; the
        // inset is taken from the model matched by series id. It scales the crop so its cross
        // dimension becomes the rounded tape width, pads on white when needed and rotates for
        // direction 0.
        float labelH = lb.labelHeight;

        float tapeWidth = 0;
        float tapeHeight = 0;

        // Rendering is always done with isclearArray and printer set to true; the isclearArray
        // argument of this method is not passed on.
        Bitmap srcTmp = CreatePrintBitmapL(lb, bluetoothName, true, true);

        // Writes the intermediate and final bitmaps to files via BitmapUtils.saveBitmap.
        BitmapUtils.saveBitmap(srcTmp, "bmpL.png");
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
        // The print-head x and y are insets in pixels, and each is removed from both opposite
        // sides.
        float dpx = modelBase.getPrintHeadX();   //获取打印头x坐标
        float dpy = modelBase.getPrintHeadY();   //获取打印头y坐标
        Bitmap bmpFinal;


        if (labelH < 9) {
            if (Utils.getIs8F()) {
                tapeWidth = supplement8Number(48);
            } else {
                tapeWidth = supplement8Number(42);
            }
            if (lb.printInfo.PrintDirect == 0) {
                // In direction 0 the inset is cut from the width and the full height kept. Other
                // directions cut it from the height, keeping one extra row for labels under 9.
                bmpFinal = Bitmap.createBitmap(srcTmp, (int) dpx, 0, (int) (srcTmp.getWidth() - dpx - dpx), srcTmp.getHeight());
                tapeHeight = bmpFinal.getHeight();
            } else {
                bmpFinal = Bitmap.createBitmap(srcTmp, 0, (int) dpx, srcTmp.getWidth(), (int) (srcTmp.getHeight() - dpx - dpx) + 1);
                tapeHeight = bmpFinal.getWidth();
            }
        } else if (labelH == 9) {
            if (Utils.getIs8F()) {
                tapeWidth = supplement8Number(72);

            } else {
                tapeWidth = supplement8Number(63);
            }
            if (lb.printInfo.PrintDirect == 0) {
                bmpFinal = Bitmap.createBitmap(srcTmp, (int) dpx, 0, (int) (srcTmp.getWidth() - dpx - dpx), srcTmp.getHeight());
                tapeHeight = bmpFinal.getHeight();
            } else {
                bmpFinal = Bitmap.createBitmap(srcTmp, 0, (int) dpx, srcTmp.getWidth(), (int) (srcTmp.getHeight() - dpx - dpx));
                tapeHeight = bmpFinal.getWidth();
            }
        } else {
            // Labels taller than 9 cut the x inset from the width and the y inset from the height.
            bmpFinal = Bitmap.createBitmap(srcTmp, (int) dpx, (int) dpy, (int) (srcTmp.getWidth() - dpx - dpx), (int) (srcTmp.getHeight() - dpy - dpy));
            if (Utils.getIs8F()) {
                tapeWidth = supplement8Number(72);

            } else {
                tapeWidth = supplement8Number(63);
            }
            if (lb.printInfo.PrintDirect == 0) {
                tapeHeight = bmpFinal.getHeight();
            } else {
                tapeHeight = bmpFinal.getWidth();
            }
        }

        // tapeHeight is the crop's cross dimension. For example, a 96-pixel crop on a 48-pixel
        // tape gives a scale of 0.5.
        float scale = tapeWidth / tapeHeight;

        int bitmapW = 0;
        int bitmapH = 0;
        // The tape stays the short side and the length scales with it.
        if (lb.printInfo.PrintDirect == 0) {
            bitmapW = (int) (bmpFinal.getWidth() * scale);
            bitmapH = (int) tapeWidth;
        } else {
            bitmapW = (int) tapeWidth;
            bitmapH = (int) (bmpFinal.getHeight() * scale);
        }

        // Forcing the index to 0 means the Smooth.rescale branch with Algo.values()[0] runs.
        SharePreUtil.scaleAlgo = 0;

        Bitmap bmpScaled = bmpFinal;
        if (SharePreUtil.scaleAlgo == 1) {
            Matrix matrix2 = new Matrix();
            matrix2.postScale(scale, scale);
            bmpScaled = Bitmap.createBitmap(bmpFinal, 0, 0, bmpFinal.getWidth(), bmpFinal.getHeight(), matrix2, true);
        } else if (SharePreUtil.scaleAlgo < 7) {
            bmpScaled = Smooth.rescale(bmpFinal, bitmapW, bitmapH, Smooth.Algo.values()[SharePreUtil.scaleAlgo]);
        } else if (SharePreUtil.scaleAlgo == 7) {
            bmpScaled = Smooth.rescale(bmpFinal, bitmapW, bitmapH, Smooth.AlgoParametrized1.LANCZOS, 1.0);
        }


        // 缩放后比裁剪图窄时，居中放到原宽度的白底上
        if (bitmapW < bmpFinal.getWidth()) {
            // If the scaled bitmap is narrower than the crop, it is centred on a white canvas of
            // the crop's width. For example, 150 pixels inside 300 starts at x = 75.
            Bitmap bmpFinal2 = Bitmap.createBitmap(bmpFinal.getWidth(), bitmapH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmpFinal2);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bmpScaled, (bmpFinal.getWidth() - bmpScaled.getWidth()) / 2, 0, null);
            bmpScaled = bmpFinal2;
        }

        // Only direction 0 is rotated a quarter turn here, because other directions already came
        // out turned from CreatePrintBitmapL.
        if (lb.printInfo.PrintDirect == 0) {
            bmpScaled = BitmapUtils.rotatingPicture(bmpScaled, 90);
        }
        BitmapUtils.saveBitmap(bmpScaled, "bmp2L.png");
        return bmpScaled;

    }

    public static Bitmap CreatePrintBitmapL(Label lb, String bluetoothName,
                                            boolean isclearArray, boolean printer) {
        // Follows the same steps as CreatePrintBitmap, except that in local mode there is no
        // name-prefix table.
        Label lbNew = null;

        try {
            lbNew = lb.clone();
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }


        // Selection flags and table arrays are cleared on the clone only when isclearArray is
        // true.
        if (isclearArray) {
            for (int i = 0, len = lbNew.elements.size(); i < len; i++) {

                Element element2 = lbNew.elements.get(i);
                element2.isselected = false;
                element2.iszoom = false;
                //表格条目清空
                if (element2.type == 5) {
                    TableIndustryElement tableElement = (TableIndustryElement) element2;
                    tableElement.callarray = "";
                }
            }
        }

        // Mirror labels draw only half the size here and get tiled with a rotated copy below.
        float newMmW = lbNew.Width;
        float newMmH = lbNew.Height;
        // 标签双排打印
        if (lbNew.mirrorLabelType == 1) {
            // 分两列
            newMmH = newMmH / 2;
        } else if (lbNew.mirrorLabelType == 2) {
            // 分两行
            newMmW = newMmW / 2;
        }

        float invZoom = 1f / lbNew.scale;

        Bitmap bitmap = Bitmap.createBitmap(
                (int) (newMmW * 8), (int) (newMmH * 8),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 绘图得先有画布
        if (isclearArray) {
            canvas.drawColor(Color.WHITE);
        }
        //打印
        BitmapUtils.DrawElement(canvas, lbNew, invZoom, printer);


        if (isclearArray) {
            //生成双排打印BITMAP
            if (lbNew.mirrorLabelType == 1) {

                bitmap = BitmapUtils.verticalMosaicPictures(
                        bitmap,
                        BitmapUtils.rotatingPicture(
                                bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));

            } else if (lbNew.mirrorLabelType == 2) {

                bitmap = BitmapUtils.levelMosaicPictures(
                        bitmap,
                        BitmapUtils.rotatingPicture(
                                bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
            }

            // Rotates by a quarter turn per print direction step, as in CreatePrintBitmap.
            bitmap = BitmapUtils.rotatingPicture(bitmap,
                    90 * lbNew.printInfo.PrintDirect);


            if (!printer) {
                for (int j = 0; j < lbNew.elements.size(); j++) {
                    if (lbNew.elements.get(j).type == 4 && lbNew.elements.get(j).getClass().equals(ImageIndustryElement.class)) {
                        if (((ImageIndustryElement) lbNew.elements.get(j)).isblack == 0) {
                            bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
                            break;
                        }
                    }
                }
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // Applies the same central 2048-pixel crop to wide labels on matching printers.
            if (isT32WideOverflow(lbNew, bluetoothName)) {
                bitmap = Bitmap.createBitmap(bitmap, (w - 2048) / 2, 0, 2048,
                        h, null, false);
            }
            float offsetX = 0;
            float offsetY = 0;
            // In network mode the last matching model sets the offsets, and 112dc names add 4 on
            // X.
            if (AppConst.isNetworkData) {
                ArrayList<ModelBase> modelBases = StaticVariable.getMachineTypeList();
                String bluetoothName2 = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
                for (int i = 0; i < modelBases.size(); i++) {
                    String modelName = modelBases.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
                    String bluetoothname = modelBases.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");

                    if (bluetoothName2.contains(modelName) || bluetoothName2.contains(bluetoothname)) {
                        if (bluetoothName.trim().toLowerCase().contains("112dc")) {
                            offsetX = 4 + modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                            offsetX = 0 + modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        } else {
                            offsetX = modelBases.get(i).getSideLineX();
                            offsetY = modelBases.get(i).getSideLineY();
                        }
                        LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
                        LogUtils.i("offset", "offsetX00:" + offsetX);
                        LogUtils.i("offset", "offsetY00:" + offsetY);
                    }
                }
            } else {


                if (bluetoothName.contains("210E")) {

                }
                // Local mode starts from 0, so offsetX always ends as the correction itself: 0 for
                // PageType 2, 1 when the width divided by 8 is over 48, and 2 otherwise.
                float width = 0;
                if (lbNew.printInfo.PageType == 2) {
                    width = 0;
                } else if (w / 8 > 48) {
                    width = 1;
                } else {
                    width = 2;
                }
                offsetY += 0;
                offsetX = (offsetX > 0) ? offsetX - width : offsetX + width;

            }
            LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);
            // The combined offsets are multiplied by 8 into pixels and applied on a white canvas
            // of the same size.
            bitmap = setOffset(bitmap, (offsetX + lbNew.offsetX) * 8, (offsetY + lbNew.offsetY) * 8);

        }
        return bitmap;
    }
}
