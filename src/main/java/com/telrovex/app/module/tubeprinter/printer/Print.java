/*
 * Turns a Label into printer-ready bitmaps and starts or cancels print jobs through a PrintHelper.
 * CreatePrintBitmap and CreatePrintBitmapL draw a clone of the label with BitmapUtils.DrawElement.
 * They then mirror, rotate and optionally dither the image, and shift it by a per-printer offset.
 * CreatePrintBitmapYY builds on CreateBitmapYY, and CreatePrintBitmapLL builds on
 * CreatePrintBitmapL. Both crop margins and rescale so the printed cross dimension hits a target
 * pixel count rounded up to a multiple of 8. CreateBitmapYY reads its geometry and images from the
 * shared static DrawAreaYY.dragView and restores the two max-pixel fields it overwrites before
 * returning. The instance methods keep the running PrintHelper in a field so cancelPrinting can
 * reach it.
 */
package com.telrovex.app.module.tubeprinter.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.PutyPrintCallback;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.ImageElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.UtilYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Smooth;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class Print {
    private static final String TC = "tc";
    private static final String TC2 = "tc";
    private static final String TAG = "bg";
    /**
     * Holds the job started by the latest PintLabel or CalibrateQ1 call, each of which replaces
     * it. cancelPrinting stops it and sets it back to null.
     */
    private PrintHelper helper;
    /**
     * Passed to every PrintHelper this instance creates.
     */
    private Context _context;

    public Print(Context context) {
        _context = context;
    }

    /**
     * Delegates with an empty Bluetooth name. That name matches no offline prefix, and
     * isT32WideOverflow is false for it, so only the generic offsetXValue shift is applied.
     * Returns null only when lb is null.
     */
    public static Bitmap CreatePrintBitmap(Label lb, boolean isprint, boolean IsBW, float dtow, float dtop) {
        if (lb == null) return null;
        return CreatePrintBitmap(lb, "", isprint, IsBW, dtow, dtop);
    }

    /**
     * Renders the label with CreateBitmapYY and picks a target cross size temaW from the printer
     * name and the theme. It crops margins, then rescales so the label's cross dimension becomes
     * temaW. Finally it rotates the image and, for one theme, shifts it. Returns null when the
     * name lacks "u10" and the theme matches neither of the two string resources.
     */
    public static Bitmap CreatePrintBitmapYY(Label lb, float dtow, float dtop) {
        Bitmap label;
        String bluetoothName = SharePreUtil.getBluetoothName();
        Label lb2 = null;
        try {
            lb2 = lb.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the label Height for the u10 test below. Both sides of that test compute the same
        // temaW, temaH and zoomRate.
        float m = lb2.Height;
        float dragViewZoom = DrawAreaYY.dragView.scalingRatio;
        RectF tmpMargins = DrawAreaYY.dragView.getMargins();
        // Margins come from the editor view. Dividing by its zoom and then by the label scale
        // over that zoom, as the render does, gives label pixels, rounded to whole pixels for
        // the crops below.
        tmpMargins.set(tmpMargins.left / dragViewZoom, tmpMargins.top / dragViewZoom, tmpMargins.right / dragViewZoom, tmpMargins.bottom / dragViewZoom);
        // Worked example: a left margin of 20 view pixels at view zoom 2 becomes 10. With a label
        // scale of 4, the divisor scale/zoom is 2, so ml = rint(10 / 2) = 5.
        int ml = (int) Math.rint(tmpMargins.left / (lb2.scale / dragViewZoom));
        int mt = (int) Math.rint(tmpMargins.top / (lb2.scale / dragViewZoom));
        int mr = (int) Math.rint(tmpMargins.right / (lb2.scale / dragViewZoom));
        int mb = (int) Math.rint(tmpMargins.bottom / (lb2.scale / dragViewZoom));

        // ispringtLabel is false, so the background label image is not drawn. isPrint is true, so
        // the bitmap starts white.
        label = CreateBitmapYY(lb2, false, true, dtow, dtop);
        float temaW = 0;
        float temaH = 0;
        float zoomRate = 1;
        // Matched case-insensitively here. The width choice further down tests for "U10" with
        // upper case only.
        if (bluetoothName.toLowerCase().contains("u10")) {
            if (m > 12) {

                // Height 12.5 gives 100 pixels, which rounds up to 104. temaH is the cross side of
                // the render, its height when PrintDirect is 0 and its width otherwise. zoomRate =
                // 104 / temaH.
                temaW = (float) (supplement8Number((int) (lb2.Height * 8)));
                if (lb2.printInfo.PrintDirect == 0)
                    temaH = label.getHeight();
                else
                    temaH = label.getWidth();
                zoomRate = temaW / temaH;

            } else {
                temaW = (float) (supplement8Number((int) (lb2.Height * 8)));
                if (lb2.printInfo.PrintDirect == 0)
                    temaH = label.getHeight();
                else
                    temaH = label.getWidth();
                zoomRate = temaW / temaH;
            }
        } else {
            // The theme setting is compared with string resource ids. This theme uses a fixed
            // target: supplement8Number(63) = 64.
            if (SharePreUtil.getTheme() == R.string.common_permission_storage) {

                temaW = supplement8Number((int) (63));
                if (lb2.printInfo.PrintDirect == 0) {
                    // PageType 1 trims all four margins. Otherwise a horizontal label loses only
                    // top and bottom, and a vertical one loses only left and right.
                    if (lb2.printInfo.PageType == 1)
                        label = Bitmap.createBitmap(label, ml, mt, label.getWidth() - ml - mr, label.getHeight() - mt - mb);
                    else
                        label = Bitmap.createBitmap(label, 0, mt, label.getWidth(), label.getHeight() - mt - mb);
                    temaH = label.getHeight();
                } else {

                    if (lb2.printInfo.PageType == 1)
                        label = Bitmap.createBitmap(label, ml, mt, label.getWidth() - ml - mr, label.getHeight() - mt - mb);
                    else
                        label = Bitmap.createBitmap(label, ml, 0, label.getWidth() - ml - mr, label.getHeight());
                    temaH = label.getWidth();
                }
                zoomRate = temaW / temaH;

            } else if (SharePreUtil.getTheme() == R.string.option_resume) {
                // Below height 9 the target is 48 pixels; supplement8Number(42) also gives 48, so
                // both branches target the same width. Only the ml/mr margins are trimmed. In the
                // vertical case they are taken from the height.
                if (lb2.Height < 9) {
                    // Height 9 or more: 8F devices target Height*8 rounded up to a multiple of 8,
                    // and other devices target 64.
                    if (Utils.getIs8F())
                        temaW = supplement8Number(48);
                    else
                        temaW = supplement8Number((int) (42));
                    if (lb2.printInfo.PrintDirect == 0) {
                        label = Bitmap.createBitmap(label, ml, 0, label.getWidth() - ml - mr, label.getHeight());
                        temaH = label.getHeight();
                    } else {
                        label = Bitmap.createBitmap(label, 0, ml, label.getWidth(), label.getHeight() - ml - mr);
                        temaH = label.getWidth();
                    }

                } else {
                    if (Utils.getIs8F())
                        temaW = (float) (supplement8Number((int) (lb2.Height * 8)));
                    else
                        temaW = (float) (supplement8Number((63)));
                    if (lb2.printInfo.PrintDirect == 0) {
                        // For non-8F devices with Height exactly 12, all four margins are trimmed.
                        // Otherwise a horizontal label loses left and right, and a vertical one
                        // loses top and bottom.
                        if (!Utils.getIs8F() && lb2.Height == 12)
                            label = Bitmap.createBitmap(label, ml, mt, label.getWidth() - ml - mr, label.getHeight() - mt - mb);
                        else
                            label = Bitmap.createBitmap(label, ml, 0, label.getWidth() - ml - mr, label.getHeight());
                        temaH = label.getHeight();
                    } else {
                        if (!Utils.getIs8F() && lb2.Height == 12)
                            label = Bitmap.createBitmap(label, ml, mt, label.getWidth() - ml - mr, label.getHeight() - mt - mb);
                        else
                            label = Bitmap.createBitmap(label, 0, mt, label.getWidth(), label.getHeight() - mt - mb);
                        temaH = label.getWidth();
                    }
                }
                zoomRate = temaW / temaH;

            } else {
                return null;
            }
        }
        UtilYY.getBlankAreaF(lb2.printInfo.blankArea);

        // For names containing "U10", w is Width*8 rounded up to a multiple of 8. Otherwise it is
        // the label's long side times zoomRate. Example: a 400x100 horizontal render with temaW 64
        // gives zoomRate 0.64, so w = 256 and h = 64.
        int w = (int) (bluetoothName.contains("U10") ? supplement8Number((int) (lb2.Width * 8)) : ((lb2.printInfo.PrintDirect == 0 ? label.getWidth() : label.getHeight()) * zoomRate));
        int h = (int) (temaW);
        // In a vertical layout the cross dimension runs along the bitmap width, so the target
        // sizes swap.
        if (lb2.printInfo.PrintDirect != 0) {
            int tmp = h;
            h = w;
            w = tmp;
        }
        // Assigns the shared static scaleAlgo before testing it. With 0, the second branch runs
        // using the first Smooth.Algo value.
        SharePreUtil.scaleAlgo = 0;
        if (SharePreUtil.scaleAlgo == 1) {
            Matrix matrix = new Matrix();
            matrix.postScale(zoomRate, zoomRate);
            // Scales uniformly by zoomRate with filtering, rather than to the exact w and h.
            label = Bitmap.createBitmap(label, 0, 0, label.getWidth(), label.getHeight(), matrix, true);

        } else if (SharePreUtil.scaleAlgo < 7) {

            // Resizes to exactly w by h with the chosen algorithm.
            label = Smooth.rescale(
                    label,
                    w,
                    h,
                    Smooth.Algo.values()[SharePreUtil.scaleAlgo]
            );
        } else if (SharePreUtil.scaleAlgo == 7) {
            // Uses the parametrized Lanczos variant with parameter 1.0.
            label = Smooth.rescale(
                    label,
                    w,
                    h,
                    Smooth.AlgoParametrized1.LANCZOS,
                    1.0
            );
        }
        // Horizontal output turns 90 degrees, so a w by h image becomes h wide, and h is temaW.
        // Vertical output already has temaW as its width. Either way the result is temaW pixels
        // wide, for example 64.
        if (lb2.printInfo.PrintDirect == 0) {
            label = BitmapUtils.rotatingPicture(label, 90);
        } else {
            label = BitmapUtils.rotatingPicture(label, 0);
        }

        // Only this theme with non-PageType-1 labels gets the label's own offset. The offset is in
        // label units times 8, and the uncovered edges are filled white.
        label = SharePreUtil.getTheme() == R.string.common_permission_storage && lb2.printInfo.PageType != 1 ? setOffset(label, lb2.offsetX * 8, lb2.offsetY * 8) : label;

        return label;
    }

    /**
     * Runs the task and logs the elapsed SystemClock.uptimeMillis difference in milliseconds.
     */
    private static void measure(Runnable runnable) {
        long StartTime = SystemClock.uptimeMillis();
        runnable.run();
        long EndTime = SystemClock.uptimeMillis();
        LogUtils.d("缩放图片", "缩放图片: " + (EndTime - StartTime) + "ms");
    }

    /**
     * Rounds up to the next multiple of 8 and returns it as a float. Examples: 42 % 8 = 2 gives 42
     * + 6 = 48; 63 gives 64; 64 stays 64. For a negative m, Java's remainder is negative, so -3
     * yields -3 + 11 = 8.
     */
    static float supplement8Number(int m) {
        int count = m % 8;
        return m + 0.0f + (count != 0 ? (8 - count) : 0);
    }

    /**
     * Same render with no dtow or dtop shift.
     */
    public static Bitmap CreateBitmapYY(Label lb, boolean ispringtLabel, boolean isPrint) {
        return CreateBitmapYY(lb, ispringtLabel, isPrint, 0, 0);
    }

    /**
     * Converts each element from editor view coordinates to unit-scale pixels and sizes the bitmap
     * from a fixed or dynamic length. It then draws the background label image, then the edit-area
     * frame image (plain or nine-patch), then each printable element in list order. Everything
     * depends on the static DrawAreaYY.dragView, which must be set when this is called.
     */
    public static Bitmap CreateBitmapYY(Label lb, boolean ispringtLabel, boolean isPrint, float dtow, float dtop) {

        Label lb2 = null;
        try {
            lb2 = lb.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        float dragViewZoom = DrawAreaYY.dragView.scalingRatio;
        // zoom is the label scale relative to the view zoom. Example: scale 4 at view zoom 2 gives
        // zoom 2. Resetting lb2.scale to 1 makes the copy draw at unit scale.
        float zoom = lb2.scale / dragViewZoom;
        lb2.scale = 1;
        // Saved so the values can be written back at the end, after the fixed-length override
        // below.
        float windowWidth = DrawAreaYY.dragView.maxWidthPixel;
        float windowHeight = DrawAreaYY.dragView.maxHeightPixel;

        // Fixed-length labels set the view's max pixel sizes to the label dimensions times 8.
        // Vertical orientation swaps width and height.
        if (lb2.fixedLength == 1) {
            if (DrawAreaYY.dragView.orientation == 0) {//水平
                DrawAreaYY.dragView.maxWidthPixel = lb2.Width * 8;
                DrawAreaYY.dragView.maxHeightPixel = lb2.Height * 8;
            } else {//竖直，打印宽度为标签高度，打印高度为标签长度
                DrawAreaYY.dragView.maxWidthPixel = lb2.Height * 8;
                DrawAreaYY.dragView.maxHeightPixel = lb2.Width * 8;
            }
        }

        for (BaseElement be : lb2.Elements) {
            be.lb = lb2;

            //sacle=1时候的元素左上角坐标和长宽，
            be.left = (be.left - BaseDragYY.OUTER_MARGIN) / dragViewZoom / zoom;
            // Example: top 60, outer margin 20, view zoom 2 and zoom 2 give (60 - 20) / 2 / 2 =
            // 10.
            be.top = (be.top - BaseDragYY.OUTER_MARGIN) / dragViewZoom / zoom;
            be.width = be.width / dragViewZoom / zoom;
            be.height = be.height / dragViewZoom / zoom;

            be.scale = 1;

            // dtow and dtop are scaled by 8. Horizontal direction subtracts dtop from left and
            // dtow from top. Other directions add dtow to left and dtop to top.
            if (lb2.printInfo.PrintDirect == 0) {
                be.left = be.left - (dtop * 8);
                be.top = be.top - (dtow * 8);
            } else {
                be.left = be.left + (dtow * 8);
                be.top = be.top + (dtop * 8);
            }

            // Clears the selection and zoom flags on the copy. Table elements (type 5) also get
            // callarray emptied.
            be.isselected = false;
            be.iszoom = false;
            if (be.type == 5)
                ((TableElement) be).callarray = "";

            // Font size and init run again at the new unit scale. This covers only printable
            // elements, or every element when ispringtLabel is true.
            if (ispringtLabel || 1 == be.isPrinter) {
                be.setFontSize();
                be.init();
            }
        }

        // Margins get the same view-zoom and zoom division as the elements, so both use unit-scale
        // pixels.
        RectF tmpMargins = DrawAreaYY.dragView.getMargins();
        tmpMargins.set(tmpMargins.left / dragViewZoom / zoom, tmpMargins.top / dragViewZoom / zoom, tmpMargins.right / dragViewZoom / zoom, tmpMargins.bottom / dragViewZoom / zoom);
        float blankWidth;

        // Dynamic length: the length is the farthest element edge plus the trailing padding and
        // margin. It is converted to display units, clamped to the machine's limits, kept above
        // the blank areas, and converted back with getViewLength.
        if (lb2.fixedLength == 0) { //动态长度标签
            Rect tmpPaddings = DrawAreaYY.dragView.getPaddings();
            tmpPaddings.set((int) (tmpPaddings.left / dragViewZoom / zoom), (int) (tmpPaddings.top / dragViewZoom / zoom), (int) (tmpPaddings.right / dragViewZoom / zoom), (int) (tmpPaddings.bottom / dragViewZoom / zoom));
            float nowWidth;
            if (lb2.Elements.size() > 0) {
                if (DrawAreaYY.dragView.orientation == 0) {//水平

                    //找出宽度最大的
                    float w_max = 0;
                    for (BaseElement be : lb2.Elements)
                        w_max = Math.max(be.left + be.width, w_max);
                    nowWidth = w_max + tmpPaddings.right + tmpMargins.right;
                } else {
                    //找出高度最大的
                    float h_max = 0;
                    for (BaseElement be : lb2.Elements)
                        h_max = Math.max(be.top + be.height, h_max);
                    // The vertical case takes the bottom edge of the lowest element, adding the
                    // right padding and the bottom margin.
                    nowWidth = h_max + tmpPaddings.right + tmpMargins.bottom;
                }
            } else {
                if (DrawAreaYY.dragView.orientation == 0) {//水平
                    // With no elements, the length is just the paddings plus the margins along the
                    // label's direction.
                    nowWidth = (tmpPaddings.right + tmpPaddings.left + tmpMargins.left) + tmpMargins.right;
                } else {
                    nowWidth = (tmpPaddings.right + tmpPaddings.left + tmpMargins.top) + tmpMargins.bottom;
                }
            }
            blankWidth = UtilYY.getDisplayLength(nowWidth / 8, lb2.printInfo.blankArea);

            //动态标签按机器的最大长度和最小长度判断
            MachineSeries machineSeries = StaticVariable.getMachine();
            if (machineSeries != null) {
                ModelBase mb = StaticVariable.getModelBase(machineSeries.getBluetoothName());
                if (mb != null) {
                    // Clamping runs only when both the machine and its model are found. Above
                    // getMaxWidth the value becomes that maximum, and below 24 it becomes 24.
                    if (blankWidth > mb.getMaxWidth()) {
                        blankWidth = mb.getMaxWidth();
                    } else if (blankWidth < 24) {
                        blankWidth = 24;
                    }
                }
            }
            // Ensures at least 4 units beyond both blank areas. Example: blank area 2 and length 7
            // gives 7 - 4 = 3, which is under 4, so the length becomes 2*2 + 4 = 8 before
            // getViewLength.
            blankWidth = UtilYY.getViewLength(((blankWidth - UtilYY.getBlankAreaF(lb2.printInfo.blankArea) * 2) < 4 ? (UtilYY.getBlankAreaF(lb2.printInfo.blankArea) * 2 + 4) : blankWidth), lb2.printInfo.blankArea);
        } else {
            blankWidth = UtilYY.getViewLength(lb2.Width, lb2.printInfo.blankArea);
        }
        // A non-positive blankWidth falls back to Width. Horizontal layouts use the length as
        // width; vertical ones swap, with Height as the width.
        float printWidth = blankWidth > 0 ? blankWidth : lb2.Width;
        float printHeight = lb2.Height;
        if (DrawAreaYY.dragView.orientation != 0) {//竖直布局
            printWidth = lb2.Height;
            printHeight = blankWidth > 0 ? blankWidth : lb2.Width;
        }
        // Label units times 8, truncated, give the pixel size. Example: 40 x 12 becomes 320 x 96.
        Bitmap bitmap = Bitmap.createBitmap((int) (printWidth * 8), (int) (printHeight * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // When not printing, the new ARGB_8888 bitmap stays transparent.
        if (isPrint) {
            canvas.drawColor(Color.WHITE);
        }


        Bitmap image = DrawAreaYY.dragView.currentEditAreaImage;
        Bitmap currentLabelImage = DrawAreaYY.dragView.currentLabelImage;
        // The background image is drawn only for ispringtLabel. PageType 1 crops it to Width*8
        // along the length, rotating it 90 degrees first when vertical. Without PageType 1, only
        // vertical labels are rotated. It is then stretched over the whole bitmap.
        if (ispringtLabel && currentLabelImage != null) {
            if (lb2.printInfo.PageType == 1) {//有骑缝
                if (lb2.printInfo.PrintDirect == 0) {//水平
                    currentLabelImage = BitmapUtils.cropBitmapX(currentLabelImage, (int) (lb2.Width * 8));
                } else {//竖直
                    currentLabelImage = BitmapUtils.cropBitmapY(BitmapUtils.rotatingPicture(currentLabelImage, 90), (int) (lb2.Width * 8));
                }
            } else {  //不带骑缝
                if (lb2.printInfo.PrintDirect != 0) {//竖直
                    currentLabelImage = BitmapUtils.rotatingPicture(currentLabelImage, 90);
                }
            }
            int w = currentLabelImage.getWidth();
            int h = currentLabelImage.getHeight();
            Rect src = new Rect(0, 0, w, h);
            RectF dst = new RectF(0, 0, (int) (bitmap.getWidth()), (int) (bitmap.getHeight()));
            canvas.drawBitmap(currentLabelImage, src, dst, null);
        }
        if (image != null) {

            // Margins back in zoomed pixels for the nine-patch canvas. Example: a 5 px unit margin
            // at zoom 2 becomes 10.
            int l = (int) Math.rint(tmpMargins.left * zoom);
            int t = (int) Math.rint(tmpMargins.top * zoom);
            int r = (int) Math.rint(tmpMargins.right * zoom);
            int b = (int) Math.rint(tmpMargins.bottom * zoom);

            int w1 = image.getWidth();
            int h1 = image.getHeight();
            Rect src = new Rect(0, 0, w1, h1);
            byte[] chunk = image.getNinePatchChunk();
            // A plain bitmap, or one without a valid nine-patch chunk, is stretched into the area
            // inside the margins. Only a real nine-patch takes the zoomed path.
            if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                canvas.drawBitmap(image, src, new RectF(tmpMargins.left, tmpMargins.top, bitmap.getWidth() - tmpMargins.right, bitmap.getHeight() - tmpMargins.bottom), null);
            } else {
                NinePatch np = new NinePatch(image, chunk, null);

                int bitmapW;
                int bitmapH;
                RectF ninePatchRect;
                // The nine-patch is drawn zoom times larger, then shrunk by 1/zoom. For vertical
                // print the canvas sizes swap and the margins shift one side over (t, r, b, l),
                // matching the 90 degree turn applied afterwards.
                if (lb2.printInfo.PrintDirect == 0) {
                    bitmapW = (int) (bitmap.getWidth() * zoom);
                    bitmapH = (int) (bitmap.getHeight() * zoom);
                    ninePatchRect = new RectF(l, t, bitmapW - r, bitmapH - b);
                } else {
                    bitmapW = (int) (bitmap.getHeight() * zoom);
                    bitmapH = (int) (bitmap.getWidth() * zoom);
                    ninePatchRect = new RectF(t, r, bitmapW - b, bitmapH - l);
                }
                Canvas canvas_cover = new Canvas();

                Bitmap bitmap_cover = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
                canvas_cover.setBitmap(bitmap_cover);

                // The cover gets a white fill only when there is no background label image.
                // Otherwise its transparent areas let the image drawn earlier show through.
                if (currentLabelImage == null) {
                    int backgroundColor = Color.parseColor("#ffffffff");
                    canvas_cover.drawColor(backgroundColor);
                }
                np.draw(canvas_cover, ninePatchRect);

                Matrix matrix = new Matrix();
                matrix.postScale(1f / zoom, 1f / zoom);
                // Shrinks the cover back to unit scale with filtering. Example: a cover 640 wide
                // at zoom 2 becomes 320.
                bitmap_cover = Bitmap.createBitmap(bitmap_cover, 0, 0, bitmap_cover.getWidth(), bitmap_cover.getHeight(), matrix, true);

                if (lb2.printInfo.PrintDirect == 0) {
                    // Crops the cover to Width*8 along the label length, then draws it at the
                    // origin over the background.
                    bitmap_cover = BitmapUtils.cropBitmapX(bitmap_cover, (int) (lb2.Width * 8));
                } else {
                    bitmap_cover = BitmapUtils.cropBitmapY(BitmapUtils.rotatingPicture(bitmap_cover, 90), (int) (lb2.Width * 8));
                }
                canvas.drawBitmap(bitmap_cover, 0, 0, null);
            }
        }
        // Only elements with isPrinter 1 are drawn, in list order, so later ones paint over
        // earlier ones. isShow is cleared and rate reapplied first. Type 4 elements receive the
        // isPrint flag; other types use the one-argument draw.
        for (int i = 0; i < lb2.Elements.size(); i++) {
            BaseElement be = lb2.Elements.get(i);
            if (1 == be.isPrinter) {
                be.isShow = false;
                be.rate(be.rate);
                if (be.type == 4) {
                    if (!isPrint)
                        be.draw(canvas, false);
                    else
                        be.draw(canvas, true);
                } else
                    be.draw(canvas);
            }
        }
        // Restores the view sizes saved before the fixed-length override. Other code reads the
        // same static view.
        DrawAreaYY.dragView.maxWidthPixel = windowWidth;
        DrawAreaYY.dragView.maxHeightPixel = windowHeight;
        return bitmap;
    }


    /**
     * Main print render. It draws the label at unit scale and, when printing, mirrors, rotates and
     * optionally dithers the image. Wide T32-family images are cropped, then a per-printer offset
     * is applied. When isprint is false, the unrotated transparent render is returned without any
     * offset.
     */
    public static Bitmap CreatePrintBitmap(Label lb, String bluetoothName, boolean isprint, boolean IsBW, float dtow, float dtop) {
        Label lb2 = null;
        try {
            lb2 = lb.clone();
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }
        if (isprint)
            for (BaseElement be : lb2.Elements) {
                be.isselected = false;
                be.iszoom = false;
                if (be.type == 5)
                    ((TableElement) be).callarray = "";
            }
        float w = lb2.Width;
        float h = lb2.Height;
        // Mirror type 1 draws half the height and type 2 half the width. The full label is rebuilt
        // below from the half and a 180 degree copy.
        if (lb2.mirrorLabelType == 1) h = lb2.Height / 2;
        else if (lb2.mirrorLabelType == 2) w = lb2.Width / 2;
        // The inverse of the editor scale, so DrawElement maps editor coordinates back to
        // unit-scale pixels. Example: scale 2 gives 0.5.
        float scale = 1f / lb2.scale;
        Bitmap bitmap = Bitmap.createBitmap((int) (w * 8), (int) (h * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (isprint) //打印时白色填充，移动时透明填充
            canvas.drawColor(Color.WHITE);

        BitmapUtils.DrawElement(canvas, lb2, scale, IsBW, dtow, dtop);
        if (isprint) {
            if (lb2.mirrorLabelType == 1) {
                // Mirror type 1 joins the half with a 180 degree copy using
                // verticalMosaicPictures. Type 2 uses levelMosaicPictures.
                Bitmap rBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                rBitmap = BitmapUtils.rotatingPicture(rBitmap, 180);
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rBitmap);
            } else if (lb2.mirrorLabelType == 2) {
                Bitmap rBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                rBitmap = BitmapUtils.rotatingPicture(rBitmap, 180);
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rBitmap);
            }

            //水平、竖直打印
            bitmap = BitmapUtils.rotatingPicture(bitmap, lb2.printInfo.PrintDirect * 90);
            //伪灰度处理
            if (!IsBW) {
                // Dithering runs at most once, over the whole bitmap, when any element's class is
                // exactly ImageElement with isBWDisplay 0. The class check excludes subclasses.
                for (int i = 0; i < lb2.Elements.size(); i++) {
                    if (lb2.Elements.get(i).type == 4 && lb2.Elements.get(i).getClass().equals(ImageElement.class) && ((ImageElement) lb2.Elements.get(i)).isBWDisplay == 0) {
                        bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
                        break;
                    }
                }
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Keeps the central 2048 columns. Example: width 2400 starts at x = (2400 - 2048) / 2
            // = 176.
            if (isT32WideOverflow(lb2, bluetoothName)) {
                bitmap = Bitmap.createBitmap(bitmap, (width - 2048) / 2, 0, 2048, height, null, false);
            }
            //坐标偏移设置
            float offsetX = 0.0f;
            float offsetY = 0.0f;

            // Uses the first model whose name or Bluetooth name, lowercased, trimmed and stripped
            // of its first hyphen, is contained in the normalized device name. An empty model name
            // would match any device. Names containing "112dc" get 4 added to the model's X
            // offset.
            if (AppConst.isNetworkData) {//服务器数据
                List<ModelBase> modelBaseList = StaticVariable.getMachineTypeList();
                String mn = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
                for (int i = 0; i < modelBaseList.size(); i++) {
                    String name = modelBaseList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
                    String BName = modelBaseList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                    if (!mn.contains(name) && !mn.contains(BName)) {
                        continue;
                    }
                    if (bluetoothName.trim().toLowerCase().contains("112dc")) {
                        offsetX = 4 + modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                        offsetX = modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    } else {
                        offsetX = modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    }
                    LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
                    LogUtils.i("offset", "offsetX00:" + offsetX);
                    LogUtils.i("offset", "offsetY00:" + offsetY);
                    break;
                }
            } else {

                // Offline offsets are keyed by name prefix and tested in order, so the first
                // matching prefix wins. Unmatched names keep 0.
                if (bluetoothName.startsWith("PT-50DC")) {
                    offsetX = -1.3f;
                    offsetY = 0.25f;
                } else if (bluetoothName.startsWith("PT-55DC") || bluetoothName.startsWith("C52DC")) {
                    offsetX = -2.0f;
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
                    offsetX = -3.f;
                    offsetY = -0.25f;
                } else if (bluetoothName.startsWith("PT-60DC") || bluetoothName.startsWith("C-62DC") || bluetoothName.startsWith("TE37") || bluetoothName.startsWith("SP-60") || bluetoothName.startsWith("PT-63DC")) {
                    offsetX = -3.5f;
                } else if (bluetoothName.startsWith("C-64DC")) {
                    offsetX = -3.2f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-65DC")) {
                    offsetX = -3.1f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-66DC") || bluetoothName.startsWith("PUTY-HD61-H")) {
                    offsetX = -3.5f;
                    offsetY = -0.5f;
                } else if (bluetoothName.startsWith("PT-67DC") || bluetoothName.startsWith("PT-69DC")) {
                    offsetX = -3;
                } else if (bluetoothName.startsWith("KR80")) {
                    offsetX = -1.8f;
                } else if (bluetoothName.startsWith("PT-112DC")) {
                    offsetX = 4;
                }


                // The correction is 0 for PageType 1, 1 when the rotated width is over 48*8
                // pixels, and 2 otherwise. It moves a positive offset down, and a zero or negative
                // offset up. Example: -3.5 with a correction of 2 becomes -1.5.
                int offsetXValue = 2;
                if (lb2.printInfo.PageType == 1) {
                    offsetXValue = 0;
                } else {
                    if (width / 8 > 48) {
                        offsetXValue = 1;
                    }
                }
                offsetX += (offsetX > 0 ? -offsetXValue : offsetXValue);
            }
            LogUtils.i("offset", "offsetX:" + offsetX);
            LogUtils.i("offset", "offsetY:" + offsetY);

            // Adds the label's own offset to the printer offset, then converts units to pixels by
            // multiplying by 8.
            bitmap = setOffset(bitmap, (lb2.offsetX + offsetX) * 8, (lb2.offsetY + offsetY) * 8);

        }
        return bitmap;

    }

    /**
     * Copies the image onto a same-size white canvas shifted by mx and my. Pixels pushed past the
     * edge are lost, and the uncovered strip stays white. Example: mx 16 leaves a 16 px white band
     * on the left.
     */
    static Bitmap setOffset(Bitmap bitmap, double mx, double my) {
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (float) mx, (float) my, null);
        return bitmap1;
    }

    /**
     * True only for names starting with T32, KT or FSC whose label length exceeds 256. That length
     * is Height when PrintDirect is 1 or 3, and Width otherwise. A null label or an empty name
     * gives false.
     */
    static boolean isT32WideOverflow(Label lb, String
            bluetoothName) {
        if (lb != null && !TextUtils.isEmpty(bluetoothName)) {
            if (bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC")) {
                float lbLenth = lb.Width;
                if (lb.printInfo.PrintDirect == 1 || lb.printInfo.PrintDirect == 3) {//竖直方向打印
                    lbLenth = lb.Height;
                }
                if (lbLenth > 256) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scales by the ratio of new size to original size and takes the region starting at wi, he.
     * Returns null for a null origin. The origin is recycled afterwards, so callers must not use
     * it again.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, int wi, int he) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, wi, he, width, height, matrix,
                false);

        if (!origin.isRecycled()) {
            origin.recycle();
        }

        return newBM;
    }

    /**
     * Sets stopPrint before asking the helper to cancel, dismisses its dialog, and drops the
     * reference so a later cancel does nothing.
     */
    public void cancelPrinting() {
        if (helper != null) {
            helper.stopPrint = true;
            helper.cancelPrinting();
            if (helper._dialog != null) {
                helper._dialog.dismiss();
            }
            helper = null;

        }
    }

    /**
     * @param printCount    打印次数
     * @param FeedNum       打印间隔
     * @param FeedZeroNum   打印走纸
     * @param IsBW          //是否黑白打印
     * @param dtow          偏移参数
     * @param dtop          偏移参数
     */
    public void PintLabel(int mode, Label lb, HashMap<String, Object> hash, List<Integer> databaseIndex, int printCount, int FeedNum, int FeedZeroNum, boolean excelColIndex, boolean IsBW, float dtow, float dtop, NewProgressDialog dialog,PutyPrintCallback callback) {
        // Replaces any previous helper, so cancelPrinting only reaches the newest job.
        helper = new PrintHelper(_context, dialog, lb, hash);
        helper.PrintBitmap(mode, databaseIndex, printCount, FeedNum, FeedZeroNum, lb.excelDataSource, excelColIndex, IsBW, dtow, dtop,callback);
    }

    public void CalibrateQ1(boolean isTestDenimetr, NewProgressDialog dialog,PutyPrintCallback callback) {
        // Calibration needs no label or data map, so both are passed as null.
        helper = new PrintHelper(_context, dialog, null, null);
        helper.CalibrateQ1(isTestDenimetr, callback);
    }


    /**
     * Renders with CreatePrintBitmapL in print and black-and-white mode, then crops the print-head
     * insets x0 and y0 from the current model. It rescales the cross dimension to a target of 48,
     * 64 or 72 pixels, depending on labelHeight and the 8F flag. Debug copies of the image before
     * and after are saved.
     */
    public static Bitmap CreatePrintBitmapLL(Label kzLabel, String bluetoothName, boolean ispringtLabel, float dtow, float dtop) {
        float lableLength = kzLabel.labelHeight;
        Bitmap Bmp = CreatePrintBitmapL(kzLabel, bluetoothName, true, true, dtow, dtop);
        BitmapUtils.saveBitmap(Bmp, "bmpL.png");
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();

        float x0 = modelBase.getPrintHeadX();
        float y0 = modelBase.getPrintHeadY();

        float targetPrintLength = 0;
        Bitmap bitmap = Bmp;
        int bitmapLength;
        // Under 9 both device kinds target 48, since 42 rounds up to 48. These cases, like the
        // case of exactly 9, trim x0 from both ends along the length only.
        if (lableLength < 9) {
            if (Utils.getIs8F())
                targetPrintLength = supplement8Number(48);
            else
                targetPrintLength = supplement8Number((int) (42));
            if (kzLabel.printInfo.PrintDirect == 0) {//水平布局
                bitmap = Bitmap.createBitmap(Bmp, (int) x0, (int) 0, (int) (Bmp.getWidth() - x0 - x0), (int) (Bmp.getHeight()));
                bitmapLength = bitmap.getHeight();
            } else {
                bitmap = Bitmap.createBitmap(Bmp, (int) 0, (int) x0, (int) (Bmp.getWidth()), (int) (Bmp.getHeight() - x0 - x0));
                bitmapLength = bitmap.getWidth();
            }
        } else if (lableLength == 9) {
            if (Utils.getIs8F())
                targetPrintLength = supplement8Number(72);
            else
                targetPrintLength = supplement8Number((int) (63));
            if (kzLabel.printInfo.PrintDirect == 0) {//水平布局
                bitmap = Bitmap.createBitmap(Bmp, (int) x0, (int) 0, (int) (Bmp.getWidth() - x0 - x0), (int) (Bmp.getHeight()));
                bitmapLength = bitmap.getHeight();
            } else {
                bitmap = Bitmap.createBitmap(Bmp, (int) 0, (int) x0, (int) (Bmp.getWidth()), (int) (Bmp.getHeight() - x0 - x0));
                bitmapLength = bitmap.getWidth();
            }
        } else {
            // Larger labels trim x0 from both sides and y0 from top and bottom before choosing the
            // target.
            bitmap = Bitmap.createBitmap(Bmp, (int) x0, (int) y0, (int) (Bmp.getWidth() - x0 - x0), (int) (Bmp.getHeight() - y0 - y0));
            if (Utils.getIs8F())
                targetPrintLength = supplement8Number(72);
            else
                targetPrintLength = supplement8Number((63));
            bitmapLength = kzLabel.printInfo.PrintDirect == 0 ? bitmap.getHeight() : bitmap.getWidth();
        }

        // Example: a cross side of 96 px with target 64 gives zoomRate of about 0.667. The long
        // side is scaled by the same rate.
        float zoomRate = targetPrintLength / bitmapLength;
        int w;
        int h;
        if (kzLabel.printInfo.PrintDirect == 0) {//水平布局
            w = (int) (bitmap.getWidth() * zoomRate);
            h = (int) targetPrintLength;
        } else {
            w = (int) targetPrintLength;
            h = (int) (bitmap.getHeight() * zoomRate);
        }


        // Assigns the shared scaleAlgo before testing it, as in CreatePrintBitmapYY, so the
        // Smooth.Algo path with index 0 runs.
        SharePreUtil.scaleAlgo = 0;
        Bitmap scaled;
        if (SharePreUtil.scaleAlgo == 1) {
            Matrix matrix = new Matrix();
            matrix.postScale(zoomRate, zoomRate);
            scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } else if (SharePreUtil.scaleAlgo < 7) {

            scaled = Smooth.rescale(
                    bitmap,
                    w,
                    h,
                    Smooth.Algo.values()[SharePreUtil.scaleAlgo]
            );
        } else if (SharePreUtil.scaleAlgo == 7) {
            scaled = Smooth.rescale(
                    bitmap,
                    w,
                    h,
                    Smooth.AlgoParametrized1.LANCZOS,
                    1.0
            );
        } else {
            scaled = bitmap;
        }

        // 缩放后宽度变窄时，居中放到原宽度的白色画布上
        if (kzLabel.printInfo.PrintDirect == 0 && w < bitmap.getWidth()) {
            Bitmap resizeBt = Bitmap.createBitmap(bitmap.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resizeBt);
            canvas.drawColor(Color.WHITE);
            // Example: a 300 px wide source scaled to 200 is drawn at x = 50 on a white 300 px
            // canvas.
            canvas.drawBitmap(scaled, (bitmap.getWidth() - scaled.getWidth()) / 2, 0, null);
            scaled = resizeBt;
        }


        if (kzLabel.printInfo.PrintDirect == 0) {//水平布局
            // Horizontal output turns 90 degrees so the target cross size becomes the bitmap
            // width. Vertical output already has it as the width.
            scaled = BitmapUtils.rotatingPicture(scaled, 90);
        }

        BitmapUtils.saveBitmap(scaled, "bmp2L.png");
        return scaled;

    }

    /**
     * Same render as CreatePrintBitmap up to the offset step. The network lookup does not stop at
     * the first match, so the last matching model sets the offset. Offline, the offset is only the
     * PageType or width correction, with no per-prefix table.
     */
    public static Bitmap CreatePrintBitmapL(Label lb, String bluetoothName, boolean isprint, boolean IsBW, float dtow, float dtop) {
        Label lb2 = null;
        try {
            lb2 = lb.clone();
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }
        if (isprint)
            for (BaseElement be : lb2.Elements) {
                be.isselected = false;
                be.iszoom = false;
                if (be.type == 5)
                    ((TableElement) be).callarray = "";
            }
        float w = lb2.Width;
        float h = lb2.Height;
        if (lb2.mirrorLabelType == 1) h = lb2.Height / 2;
        else if (lb2.mirrorLabelType == 2) w = lb2.Width / 2;
        float scale = 1f / lb2.scale;
        Bitmap bitmap = Bitmap.createBitmap((int) (w * 8), (int) (h * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (isprint) //打印时白色填充，移动时透明填充
            canvas.drawColor(Color.WHITE);

        BitmapUtils.DrawElement(canvas, lb2, scale, IsBW, dtow, dtop);
        if (isprint) {
            if (lb2.mirrorLabelType == 1) {
                Bitmap rBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                rBitmap = BitmapUtils.rotatingPicture(rBitmap, 180);
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rBitmap);
            } else if (lb2.mirrorLabelType == 2) {
                Bitmap rBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                rBitmap = BitmapUtils.rotatingPicture(rBitmap, 180);
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rBitmap);
            }
            //水平、竖直打印
            bitmap = BitmapUtils.rotatingPicture(bitmap, lb2.printInfo.PrintDirect * 90);
            //伪灰度处理
            if (!IsBW) {
                for (int i = 0; i < lb2.Elements.size(); i++) {
                    if (lb2.Elements.get(i).type == 4 && lb2.Elements.get(i).getClass().equals(ImageElement.class) && ((ImageElement) lb2.Elements.get(i)).isBWDisplay == 0) {
                        bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
                        break;
                    }
                }
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (isT32WideOverflow(lb2, bluetoothName)) {
                bitmap = Bitmap.createBitmap(bitmap, (width - 2048) / 2, 0, 2048, height, null, false);
            }
            //坐标偏移设置
            float offsetX = 0.0f;
            float offsetY = 0.0f;

            if (AppConst.isNetworkData) {//服务器数据
                List<ModelBase> modelBaseList = StaticVariable.getMachineTypeList();
                String mn = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
                for (int i = 0; i < modelBaseList.size(); i++) {
                    String name = modelBaseList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
                    String BName = modelBaseList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                    if (!mn.contains(name) && !mn.contains(BName)) {
                        continue;
                    }
                    if (bluetoothName.trim().toLowerCase().contains("112dc")) {
                        offsetX = 4 + modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                        offsetX = modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    } else {
                        offsetX = modelBaseList.get(i).getSideLineX();
                        offsetY = modelBaseList.get(i).getSideLineY();
                    }
                    LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
                    LogUtils.i("offset", "offsetX00:" + offsetX);
                    LogUtils.i("offset", "offsetY00:" + offsetY);
                }
            } else {

                bluetoothName.contains("210E");

                int offsetXValue = 2;
                if (lb2.printInfo.PageType == 1) {
                    offsetXValue = 0;
                } else {
                    if (width / 8 > 48) {
                        offsetXValue = 1;
                    }
                }
                // With no table offset, offsetX becomes 0, 1 or 2 here, before the label's own
                // offset is added.
                offsetX += offsetXValue;
            }
            LogUtils.i("offset", "offsetX:" + offsetX);
            LogUtils.i("offset", "offsetY:" + offsetY);

            bitmap = setOffset(bitmap, (lb2.offsetX + offsetX) * 8, (lb2.offsetY + offsetY) * 8);

        }
        return bitmap;

    }

}
