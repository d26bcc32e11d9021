/*
 * Renders a label template into a bitmap for on-screen preview or for printing, and streams print
 * data to the printer in chunks sized by the printer's reported free buffer. createBitmap works on
 * a clone of the label. It rescales each element to the target resolution, works out the page
 * length from the content or from the fixed width, and draws the background, the edit-area frame
 * and the elements. For printing it then crops and scales the image to the head height of the
 * concrete printer subclass, rotates it and shifts it by per-model offsets. sendDataByCache polls
 * getPrinterCacheSize before each batch, and calibrate runs paper-type setup and calibration on a
 * PrintThread.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.util.List;

/**
 * Shared rendering and transfer logic for a family of printers; the print path branches on the
 * runtime subclass (PrinterU10, PrinterU20Pro, PrinterQ1, Printer210E) and on is8F(), which
 * subclasses can override.
 */
public abstract class BaseFamilyPrinter extends PutyBasePrinter {
    private static final String TAG = BaseFamilyPrinter.class.getSimpleName();
    @Override
    public Bitmap createPreviewBitmap(Label currentItemData) {
        // Preview and print both render at mpi 8; only the isPrinter flag differs, which controls
        // background drawing and the final crop, scale and offset stage.
        return createBitmap(currentItemData,8 , false);
    }

    @Override
    public Bitmap createPrintBitmap(Label currentItemData) {
        return createBitmap(currentItemData,8 , true);
    }

    /**
     * mpi is the number of output pixels per label unit. Element coordinates arrive in editor
     * space (scaled by label.scale and offset by BaseDragYY.OUTER_MARGIN) and leave in mpi space.
     */
    public Bitmap createBitmap(Label currentItemData, float mpi, boolean isPrinter){
        Bitmap bitmap = null;
        // The connected device name is read once here and reused at the end to look up
        // model-specific side-line offsets.
        String name = SharePreUtil.getBluetoothName();
        Log.i(TAG, "saveTemplate1244: "+name);
        //复制一份半成品
        Label printLabel = null;
        try {
            printLabel = currentItemData.clone();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Ratio from editor pixels to output pixels, e.g. mpi 8 and label scale 0.5 give 8 / (0.5
        // * 8) = 2, so a 100px editor element becomes 200px; the label scale itself is then reset
        // to mpi / 8 (1 here).
        float templateScale = BigDecimalUtils.div(mpi, BigDecimalUtils.mul(printLabel.scale,8) );
        printLabel.scale = BigDecimalUtils.div(mpi, 8);
        // Clears editor-only state (selection, zoom handles) so none of it is drawn, then maps
        // every element into output space.
        for(Element element : printLabel.elements){
            element.isShow = true;
            element.isselected = false;
            element.iszoom = false;
            // Elements of type 5 are cast to TableFamilyElement, so that type must always hold a
            // table element.
            if(element.type == 5){
                ((TableFamilyElement) element).callarray = "";

            }
            // Subtracting OUTER_MARGIN before scaling moves the origin from the editor's padded
            // canvas to the label's top-left corner.
            element.left = (element.left -  BaseDragYY.OUTER_MARGIN) * templateScale ;
            element.top = (element.top -  BaseDragYY.OUTER_MARGIN) *templateScale ;
            // Rectangles and images are rounded up to whole pixels so their edges are not lost to
            // truncation; other elements keep fractional sizes.
            if (element instanceof RectFamilyElement || element instanceof ImageFamilyElement) {
                element.width = (float) Math.ceil(element.width * templateScale);
                element.height = (float) Math.ceil(element.height * templateScale);
            } else {
                element.width *= templateScale;
                element.height *= templateScale;
            }
            // Scale is set after geometry so setFontSize derives text size from the new output
            // scale.
            element.scale = printLabel.scale;
            element.setFontSize();
        }
        RectF marginsForFamily = printLabel.getMarginsForFamily();
        float printLength;
        float checkedPrintLength;
        //判断纸张类型
        if (printLabel.fixedLength == 0){
            //计算 标签长度
            Rect paddingsForFamily = printLabel.getPaddingsForFamily();
            // The paddings are in editor pixels, so they get the same templateScale as the
            // elements before being added to element extents.
            paddingsForFamily.set((int)(paddingsForFamily.left * templateScale), (int)(paddingsForFamily.top * templateScale), (int)(paddingsForFamily.right * templateScale), (int)(paddingsForFamily.bottom * templateScale));
            if (printLabel.elements.size() > 0) {
                // With PrintDirect 0 the label grows along x, so the length is the rightmost
                // element edge; otherwise it grows along y and the bottom edge is used.
                if (printLabel.printInfo.PrintDirect == 0) {
                    float findWidth = 0;
                    for (Element element : printLabel.elements) {
                        // Type 16 elements do not count toward the computed length.
                        if (element.type == 16) {
                            continue;
                        }
                        findWidth = Math.max(element.left + element.width, findWidth);
                    }
                    findWidth += paddingsForFamily.right;
                    // Example: rightmost edge 400px plus padding 0 and right margin 16 gives
                    // 416px, which the division by mpi below turns into 52 label units.
                    printLength = findWidth + marginsForFamily.right;
                } else {
                    float findHeight = 0;
                    for (Element element : printLabel.elements) {
                        if (element.type == 16) {
                            continue;
                        }
                        findHeight = Math.max(element.top + element.height, findHeight);
                    }
                    findHeight += paddingsForFamily.right;
                    printLength = findHeight + marginsForFamily.bottom;
                }
            } else {
                // 有内容时 但是 里边没有元素
                if (printLabel.printInfo.PrintDirect == 0) {
                    // A label with no elements still gets a length equal to its paddings plus
                    // margins along the print axis.
                    printLength = paddingsForFamily.right + paddingsForFamily.left + marginsForFamily.left + marginsForFamily.right;
                } else {
                    printLength = paddingsForFamily.right + paddingsForFamily.left + marginsForFamily.top + marginsForFamily.bottom;
                }
            }
            // Converts the pixel length back to label units so it is comparable with Width.
            printLength = printLength / mpi;
        }else{
            // A fixed-length label always uses its stored Width as the print length.
            printLength = printLabel.Width;
        }
        // A computed length of zero or less (for example an empty label with no padding or
        // margins) falls back to Width.
        checkedPrintLength = printLength > 0 ? printLength : printLabel.Width;
        //判断方向
        float width = printLabel.Height;
        float height = checkedPrintLength;
        if (printLabel.printInfo.PrintDirect == 0) {
            width = checkedPrintLength;
            height = printLabel.Height;
        }
        // 偏移量
        for(Element element : printLabel.elements){
            if (printLabel.printInfo.PrintDirect == 0) {
                element.left -= (moveY) * mpi;
                element.top -= (moveX) * mpi;
            } else {
                element.left +=  (moveX) * mpi;
                element.top +=  (moveY) * mpi;
            }
            // Only elements flagged for printing are re-laid out; text elements refit their size
            // to the new width instead of a full init().
            if (element.isPrinter == 1) {
                if (element instanceof TextFamilyElement) {
                    ((TextFamilyElement) element).ajustTextSizeByWidth();
                } else {
                    element.init();
                }
            }
        }
        //创建位图
        bitmap = Bitmap.createBitmap((int) (width * mpi), (int) (height * mpi), Bitmap.Config.ARGB_8888);
        //画布
        Canvas canvas = new Canvas(bitmap);
        // The label background image is drawn only in preview, never into print output.
        Bitmap currentLabelImage = printLabel.currentLabelImage;
        /// 根据背景是否显示，进行底图的绘制
        if (!isPrinter) { // 是否为打印状态，打印状态不画背景
            // In preview, white fill is skipped when a background image exists, because that image
            // covers the whole canvas; print output always starts white.
            if (currentLabelImage == null) {
                canvas.drawColor(Color.WHITE);

            }
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (!isPrinter) {
            if (currentLabelImage != null) {
                // For page type 2 the background is cropped to Width * mpi; for any non-zero
                // PrintDirect it is first rotated 90 degrees to match the swapped canvas axes.
                if (printLabel.printInfo.PageType == 2) {
                    //连续不定长
                    if (printLabel.printInfo.PrintDirect == 0) {
                        currentLabelImage = BitmapUtils.cropBitmapX(currentLabelImage, (int) (printLabel.Width * mpi));
                    } else {
                        currentLabelImage = BitmapUtils.rotatingPicture(currentLabelImage, 90);
                        currentLabelImage = BitmapUtils.cropBitmapY(currentLabelImage, (int) (printLabel.Width * mpi));
                    }
                } else {
                    if (printLabel.printInfo.PrintDirect != 0) {
                        currentLabelImage = BitmapUtils.rotatingPicture(currentLabelImage, 90);
                    }
                }
                int widthNum = currentLabelImage.getWidth();
                int heightNum = currentLabelImage.getHeight();
                Rect src = new Rect(0, 0, widthNum, heightNum);
                // The background is stretched to the full output bitmap, whatever its aspect
                // ratio.
                canvas.drawBitmap(currentLabelImage, src, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            }
        }

        // The edit-area frame is drawn in both preview and print. A nine-patch image is stretched
        // by its patch rules; a plain image is stretched into the area inside the margins.
        Bitmap currentEditAreaImage = printLabel.currentEditAreaImage;
        if (currentEditAreaImage != null) {
            int width1 = currentEditAreaImage.getWidth();
            int height1 = currentEditAreaImage.getHeight();
            Rect src = new Rect(0, 0, width1, height1);
            byte[] chunk = currentEditAreaImage.getNinePatchChunk();

            if (chunk != null && NinePatch.isNinePatchChunk(chunk)){
                // widthPhPage is the bitmap side along the print length and PhPage the side across
                // the head, so the frame is laid out in unrotated orientation.
                int widthPhPage;
                int PhPage;
                if (printLabel.printInfo.PrintDirect == 0){
                    widthPhPage = bitmap.getWidth();
                    PhPage = bitmap.getHeight();
                } else {
                    widthPhPage = bitmap.getHeight();
                    PhPage = bitmap.getWidth();
                }
                // Maps margins from output pixels into the frame image's pixel space, e.g. frame
                // height 60 and page height 120 give 0.5, so a 16px margin becomes 8.
                float tempScale = height1 / (float) PhPage;
                float v1 = widthPhPage / (float) PhPage;
                int paddingsLeft = (int) Math.rint(marginsForFamily.left * tempScale);
                int paddingsTop = (int)Math.rint(marginsForFamily.top * tempScale);
                int paddingsRight = (int) Math.rint(marginsForFamily.right * tempScale);
                int paddingsBottom = (int) Math.rint(marginsForFamily.bottom * tempScale);
                NinePatch ninePatch = new NinePatch(currentEditAreaImage, chunk, null);
                // Keeps the page aspect ratio at the frame's height, e.g. a 480x120 page with a
                // 60px frame gives v1 = 4 and finalWidth 240.
                int finalWidth = (int) (height1 * v1);
                RectF rectF;
                if (printLabel.printInfo.PrintDirect == 0) {
                    rectF = new RectF(paddingsLeft, paddingsTop,
                            finalWidth - paddingsRight,
                            height1 - paddingsBottom);
                } else {
                    // For rotated printing the margins are rotated a quarter turn: top becomes
                    // left, right becomes top, and so on.
                    rectF = new RectF(paddingsTop, paddingsRight,
                            finalWidth - paddingsBottom,
                            height1 - (paddingsLeft));
                }
                Canvas canvas2 = new Canvas();
                Bitmap bitmap2 = Bitmap.createBitmap(finalWidth, height1, Bitmap.Config.ARGB_8888);
                canvas2.setBitmap(bitmap2);
                if (currentLabelImage == null){
                    canvas2.drawColor(Color.parseColor(""));
                }
                // The nine-patch is drawn small into bitmap2 and scaled up afterwards, so its
                // stretchable regions keep the frame's own pixel proportions.
                ninePatch.draw(canvas2, rectF);
                // Scales the frame back to page size, e.g. 480 / 240 = 2.
                float bitWidth2 = widthPhPage / (float)finalWidth;
                Matrix m = new Matrix();
                m.postScale(bitWidth2, bitWidth2);
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), m, true);
                Bitmap publicBitmap;
                // Cropped to the label width in output pixels. For non-zero PrintDirect it is
                // rotated first so it lines up with the canvas.
                if (printLabel.printInfo.PrintDirect == 0) {
                    publicBitmap = BitmapUtils.cropBitmapX(resizeBmp,  (int) (printLabel.Width * mpi));
                } else {
                    resizeBmp =  BitmapUtils.rotatingPicture(resizeBmp, 90);
                    publicBitmap =  BitmapUtils.cropBitmapY(resizeBmp,  (int) (printLabel.Width * mpi));
                }
                // The frame uses the same moveX/moveY shift as the elements so both stay aligned.
                if (printLabel.printInfo.PrintDirect == 0){
                    canvas.drawBitmap(publicBitmap, -(moveY) * mpi, -(moveX) * mpi, null);
                } else {
                    canvas.drawBitmap(publicBitmap, (moveX) * mpi, (moveY) * mpi, null);
                }
            } else {
                canvas.drawBitmap(currentEditAreaImage, src, new RectF(marginsForFamily.left, marginsForFamily.top, bitmap.getWidth() - marginsForFamily.right, bitmap.getHeight() - marginsForFamily.bottom), null);
            }
        }
        // 画元素
        for (int i = 0; i < printLabel.elements.size(); i++) {
            Element element = printLabel.elements.get(i);
            if (1 == element.isPrinter) {
                element.isShow = true;
                element.rate( element.rate);
                element.draw(canvas, isPrinter);
            }
        }
        //裁剪位图到所要用的大小
        if (isPrinter) {
            // Margins are rounded to whole pixels because they are used as crop offsets.
            int headOffset = (int) Math.rint(marginsForFamily.left);
            int marginOffsetTop = (int) Math.rint(marginsForFamily.top);
            int marginOffsetRight = (int) Math.rint(marginsForFamily.right);
            int marginOffsetBottom = (int) Math.rint(marginsForFamily.bottom);
            float bitWidth = 1f;
            // The head-fitting step is skipped only for a page-type-2 label with no frame image
            // and no elements.
            if (printLabel.printInfo.PageType != 2 || currentEditAreaImage != null || !printLabel.elements.isEmpty()) {
                float height1;
                int widthPh;
                int PhPage;
                // For these models the head height is min(12, Height) * 8 passed through
                // supplement8Number. With PrintDirect 0 and a taller label, equal bands are cut
                // from top and bottom, e.g. Height 14 at mpi 8 gives 112px minus 8px each side =
                // 96px.
                if (this instanceof PrinterU10 || this instanceof PrinterU20Pro) {
                    height1 = supplement8Number((int) (Math.min(12, printLabel.Height) * 8));
                    if (printLabel.printInfo.PrintDirect == 0) {
                        if (printLabel.Height > 12) {
                            int marginOffset = (int) (((printLabel.Height - 12) / 2) * 8);
                            bitmap = Bitmap.createBitmap(bitmap, 0, marginOffset, bitmap.getWidth(), bitmap.getHeight() - marginOffset - marginOffset);
                        }
                        bitWidth = height1 / bitmap.getHeight();
                    } else {
                        bitWidth = height1 / bitmap.getWidth();
                    }
                } else if (this instanceof PrinterQ1) {
                    // Target head height is 9 * 8 = 72 when is8F() is true, otherwise 9 * 7.09
                    // truncated to 63, each passed through supplement8Number.
                    height1 = 9 * (is8F()?8f:7.09f);
                    height1 = supplement8Number((int) height1);
                    if (printLabel.printInfo.PrintDirect == 0) {
                        widthPh = bitmap.getWidth() - headOffset - marginOffsetRight;
                        // Page type 2 crops margins on all four sides; other page types crop only
                        // the margins across the head, keeping the full length.
                        if (printLabel.printInfo.PageType == 2) {
                            bitmap = Bitmap.createBitmap(bitmap, headOffset, marginOffsetTop, widthPh, bitmap.getHeight() - marginOffsetTop - marginOffsetBottom);
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, marginOffsetTop, bitmap.getWidth(), bitmap.getHeight() - marginOffsetTop - marginOffsetBottom);
                        }
                        PhPage = bitmap.getHeight();
                    } else {
                        if (printLabel.printInfo.PageType == 2) {
                            widthPh = bitmap.getWidth() - headOffset - marginOffsetRight;
                            bitmap = Bitmap.createBitmap(bitmap, headOffset, marginOffsetTop, widthPh, bitmap.getHeight() - marginOffsetTop - marginOffsetBottom);
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, headOffset, 0, bitmap.getWidth() - headOffset - marginOffsetRight, bitmap.getHeight());
                        }
                        PhPage = bitmap.getWidth();
                    }
                    bitWidth = height1 / PhPage;
                } else if (this instanceof Printer210E) {
                    // Labels shorter than 9 units are scaled to a 48px head height without
                    // cropping.
                    if (printLabel.Height < 9) {
                        // 如果高度不够 标准高度的
                        height1 = 48;
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        bitWidth = 48f / (printLabel.printInfo.PrintDirect == 0 ? bitmap.getHeight() : bitmap.getWidth());
                    } else {
                        // For taller labels the head height is Height * 8 (via supplement8Number)
                        // when is8F() is true, otherwise a fixed 64.
                        if (is8F()) {
                            height1 = printLabel.Height * 8;
                            height1 = supplement8Number((int) height1);
                        } else {
                            height1 = 64;
                        }
                        if (printLabel.printInfo.PrintDirect == 0) {
                            // In the non-8F case at Height 12, margins along the print length are
                            // cropped for PrintDirect 0, or margins across the head for other
                            // directions.
                            if (!is8F() && printLabel.Height == 12) {
                                widthPh = bitmap.getWidth() - headOffset - marginOffsetRight;
                                bitmap = Bitmap.createBitmap(bitmap, headOffset, 0, widthPh, bitmap.getHeight());
                            } else {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            }
                            PhPage = bitmap.getHeight();
                        } else {
                            if (!is8F() && printLabel.Height == 12) {
                                bitmap = Bitmap.createBitmap(bitmap, 0, marginOffsetTop, bitmap.getWidth(), bitmap.getHeight() - marginOffsetTop - marginOffsetBottom);
                            } else {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            }
                            PhPage = bitmap.getWidth();
                        }
                        bitWidth = height1 / PhPage;
                    }
                } else {
                    bitmap = null;
                    height1 = 0;
                }
                //兼容蓝牙名字
                int width2;
                if (name.contains("")) {
                    width2 = (int) supplement8Number((int) (printLabel.Width * 8));
                } else {
                    width2 = (int) ((printLabel.printInfo.PrintDirect == 0 ? bitmap.getWidth() : bitmap.getHeight()) * bitWidth);
                }
                // width11 starts as the head height and width2 as the length. For PrintDirect 0
                // they are swapped, because that image is rotated later and its height is still
                // the length.
                int width11 = (int) height1;
                if (printLabel.printInfo.PrintDirect == 0) {
                    int temp = width11;
                    width11 = width2;
                    width2 = temp;
                }
                LogUtils.i("" + bitmap.getHeight() + "," + bitmap.getWidth() + ",dstHeight:" + width2 + ",dstWidth:" + width11 +",bitmapScale:" + bitWidth);
                // Rescaling happens only when the bitmap differs from the target size; bitWidth
                // scales both axes equally, so the aspect ratio is kept.
                if (bitmap.getHeight() != width2 || bitmap.getWidth() != width11) {
                    Matrix bitmaptxWidth = new Matrix();
                    bitmaptxWidth.postScale(bitWidth, bitWidth);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), bitmaptxWidth, true);
                }
            }
            // PrintDirect 0 images are turned 90 degrees so the long axis runs along the paper
            // feed.
            if (printLabel.printInfo.PrintDirect == 0) {
                bitmap = BitmapUtils.rotatingPicture(bitmap, 90);
            } else {
                bitmap = BitmapUtils.rotatingPicture(bitmap, 0);
            }
            float offsetX = 0;
            float offsetY = 0;
            // When network data is enabled, the first model whose name or Bluetooth name is
            // contained in the device name supplies offsets. Each name is lowercased, trimmed and
            // has its first hyphen removed, e.g. "AB-12" becomes "ab12".
            if (AppConst.isNetworkData) {
                List<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
                String trim = name.trim().toLowerCase().replaceFirst("-", "");
                for (int i = 0; i < machineTypeList.size(); i++) {
                    String trim1 = machineTypeList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
                    String trim2 = machineTypeList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                    if (trim.contains(trim1) || trim.contains(trim2)) {
                        offsetX = machineTypeList.get(i).getSideLineX();
                        offsetY = machineTypeList.get(i).getSideLineY();
                        LogUtils.i("offsetX:" + offsetX + ",offsetY:" + offsetY);
                        break;
                    }
                }
            }

            // Directions 0 and 2 use the X side-line offset and the others the Y offset; either
            // value is scaled by mpi before the content shift.
            if (printLabel.printInfo.PrintDirect == 0 || printLabel.printInfo.PrintDirect == 2){
                bitmap = offsetBitmapContent(bitmap, offsetX * mpi, 0);
            } else {
                bitmap = offsetBitmapContent(bitmap, offsetY * mpi, 0);
            }

        }
        // Preview output is returned at full canvas size; only print output goes through the crop,
        // scale, rotation and offset steps.
        return bitmap;

    }

    /**
     * Asks the printer for its free buffer count and waits up to 2000 for the reply. Two reply
     * bytes are read low byte first, e.g. {0x10, 0x02} gives 16 + 2 * 256 = 528; any other reply
     * gives 0.
     */
    protected  int getPrinterCacheSize(){
        byte[] data = sendBytesData(new byte[]{},2000);
        if (data != null && data.length == 2){
            return (data[0] & 0xFF) + (data[1] & 0xFF) *256;
        }
        return 0;
    }

    protected void setCutPaperEsc(int cutter) {
        sendBytesData(new byte[]{});
    }


    /**
     * The listener is kept in putyOnPrintStatusListener and also wrapped so status changes are
     * posted through refreshUI rather than arriving on the print thread.
     */
    public void calibrate(final int pageType, final OnPrintStatusListener onPrintStatusListener) {
        this.putyOnPrintStatusListener = onPrintStatusListener;
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintCompleted(boolean flag) {

            }

            @Override
            public void onPrintStatusChanged(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });

            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                // Runs in order on the print thread: set the paper type from pageType, run
                // calibration with the wrapping callback, then finish with printComplete(false).
                setPaperType(convertPaperType(pageType),false);
                dataSendUtil.calibrateQ1Esc( callback);
                printComplete(false);
            }
        });
        printThread.start();
    }

    /**
     * Each element of bytes is one packet. Before each batch the printer's free buffer count
     * decides how many consecutive packets are merged into one send; null or empty packets are
     * skipped but still count toward the batch.
     */
    protected void sendDataByCache(byte[][] bytes) {
        byte[] temp1 = new byte[0];
        for (int i = 0;i < bytes.length; i++){
            // Stops at the next batch boundary once canExcute() turns false, so a batch that was
            // already sent is never split.
            if (!canExcute()){
                break;
            }
            int packet = 0;
            // When is8F() is true, the buffer is polled in a tight loop until it is non-zero or
            // execution is stopped. If stopped with packet 0, packetIndex equals i, nothing is
            // merged, and the outer check then breaks.
            if(is8F()){
                int flag = 1;
                // 循环查询打印机缓存，直到有可用空间
                while (flag != 0){
                    if (!canExcute()){
                        break;
                    }
                    packet = getPrinterCacheSize();
                    if (packet != 0){
                       flag = 0;
                    }
                }
            } else {
                packet = getPrinterCacheSize();
                // Zero free space: the i-- cancels the loop's i++, so the same packet is retried
                // on the next pass.
                if (packet == 0){
                    i--;
                    continue;
                }
            }
            // Example: 5 packets with a buffer of 2 merges packets 0 and 1; the inner loop leaves
            // i at 2 and the i-- below offsets the outer i++, so the next batch starts at packet
            // 2.
            int packetIndex = Math.min(i + packet,bytes.length);
            for(;i < packetIndex;i++){
                byte[] temp = bytes[i];
                if(temp == null || temp.length <= 0 ){
                    continue;
                }
                temp1 = PrintUtils.byteMerger(temp1,temp);
            }
            i--;
            if (temp1 != null  && temp1.length > 0 ) {
                sendBytesData(temp1,getTimeInterval(), getPackageSize());
                // The merge buffer is reset after each send so batches never carry over data.
                temp1 = new byte[0];
            }
        }
    }

    /**
     * Controls the 8F-specific head heights and the blocking buffer poll in sendDataByCache; this
     * base class always returns false.
     */
    public boolean is8F(){
        return false;
    }

}
