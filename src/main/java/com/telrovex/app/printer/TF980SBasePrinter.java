/*
 * Renders tube labels into bitmaps for preview and for printing, and exchanges auto-power-off
 * settings with the printer. createBitmap works on a clone of the label: it picks the print head's
 * dot count and dots per millimetre, rescales every element from editor units into that grid,
 * draws any background image and the printable elements onto a white canvas, then adds per-model
 * side-line offsets read from the database. For printing, the image is fitted to the head height,
 * shifted by those offsets and turned 90 degrees. For preview, it is only turned back when the
 * label uses the other print direction. The auto-off pair is cached in autoOffTimeArray, where 255
 * on the app side corresponds to 0 on the wire.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.interfaces.IDataProtocolSupport;
import com.telrovex.fastPrint.sdk.interfaces.IDoPrintStatus;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public abstract class TF980SBasePrinter extends PutyBasePrinter implements IDataProtocolSupport, ITimeShutdownSupport, IDoPrintStatus {

    public static final String TAG = "TF980SBasePrinter";

    //耗材
    protected int consumablesTypeSpec;
    //是否镜像
    protected int isMirroring;
    //是否半切
    protected int  halfCutMethod;
    protected volatile boolean isPauseSendData = false;
    protected volatile boolean isPauseSendNextPageData = true;

    /**
     * Only writes the volatile flag; any code in this class that reads it sees the change across
     * threads.
     */
    public void setPauseSendData(boolean pauseSendData) {
        isPauseSendData = pauseSendData;
    }


    protected volatile boolean isPrintCompleted = false;

    /**
     * Volatile page counters start at page 1 and zero.
     */
    protected volatile int currentPrintPageNo = 1;
    protected volatile int isAllowSendNextByCurrentPrintPageNo = 0;

    protected final Object dataSendLock = new Object();

    /**
     * Holds two values; -1 in both means nothing valid has been read yet or the last query failed.
     */
    protected int[] autoOffTimeArray = new int[]{-1,-1};

    public int[] getAutoOffTimeArray() {
        return autoOffTimeArray;
    }

    @Override
    public Bitmap createPreviewBitmap(Label label) {
        // Preview and print share one renderer and differ only in the isPrint flag.
        return createBitmap((TubeLabel) label, false);
    }

    @Override
    public Bitmap createPrintBitmap(Label label) {
        return createBitmap((TubeLabel) label, true);
    }

    /**
     * Works on a clone so that rescaling and flag changes below never touch the label the editor
     * is showing.
     */
    public Bitmap createBitmap(TubeLabel label,boolean isPrint){
        TubeLabel tmpLabel = null;
        try {
            tmpLabel = label.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        //当前打印机
        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        // 是否为超高超粗产品 打印头 96 个点即12mm
        boolean isCTPrinter = basePrinter instanceof TC860BPrinterImpl || basePrinter instanceof PT100EBPrinterImpl;
        //打印头点数 与 每毫米点数
        int dpi = 256;
        // Default head: 256 dots over 21.7 mm, about 11.80 dots per mm.
        float dpmm = BigDecimalUtils.div(dpi, 21.7f);
        if (isCTPrinter) {
            dpi=96;
            // These two printer models have a 96-dot, 12 mm head, so exactly 8 dots per mm.
            dpmm =BigDecimalUtils.div(dpi, 12.0f);
        }
        //如果是预览 dpmm 按66dp高度进行调整
        if(!isPrint){
            // Preview fits the label height into 66 dp; e.g. a 12 mm label on a screen where 66 dp
            // is 198 px gives 16.5 px per mm.
            dpmm=BigDecimalUtils.div(ConvertUtils.dp2px(66.0f),tmpLabel.Height);
        }

        //缩放值
        float k = BigDecimalUtils.div(dpmm,BigDecimalUtils.mul(tmpLabel.scale,8f));

        // Element coordinates arrive in units of scale*8 per mm, so k converts them to the new
        // grid. E.g. scale 1 on the 8 dot/mm head gives k = 8/(1*8) = 1; the new scale records
        // dpmm/8 for later use.
        tmpLabel.scale = BigDecimalUtils.div(dpmm, 8.0f);

        for (Element ele :tmpLabel.elements) {
            ele.isShow = true;
            ele.isselected = false;
            ele.iszoom = false;
            if (ele.type == 5) {
                TableTubeElement tmpTableTubeElement = (TableTubeElement) ele;
                // Table elements clear their delete-mark string so no editing marks are drawn.
                tmpTableTubeElement.callarray = "";// 关闭删除标记
            }
            //  所有元素的left top 都减去 外间距
            ele.left = (ele.left - BaseDragYY.OUTER_MARGIN) *k;
            ele.top = (ele.top -BaseDragYY.OUTER_MARGIN)* k;
            if (ele instanceof RectTubeElement || ele instanceof ImageTubeElement) {
                //rect 与 图片元素的宽高向上取整
                ele.width = (float) Math.ceil(ele.width * k);
                ele.height =(float) Math.ceil(ele.height *k);
            }else{
                ele.width = ele.width*k;
                ele.height =ele.height*k;
            }
            if (ele instanceof NumberTubeElement) {
                NumberTubeElement numberele = (NumberTubeElement) ele;
                numberele.editWidth = numberele.editWidth * k;
                numberele.editHeight = numberele.editHeight * k;
            }
            //获得每个ele的点大小
            ele.scale = tmpLabel.scale;
            // Font size must be recomputed after scale changes and before the element is
            // initialised or fitted.
            ele.setFontSize();
            if (ele.isPrinter == 1) {
                if (ele.type == 1) {
                    TextTubeElement textTubeElement = (TextTubeElement) ele;
                    // Text elements fit their font to the new width instead of running a plain
                    // init.
                    textTubeElement.ajustTextSizeByWidth();
                } else{
                    ele.init();
                }
            }
        }

        RectF rectF = tmpLabel.getMargins();
        int width = (int) Math.rint(BigDecimalUtils.mul(LabelViewConfig.getPx(tmpLabel.Width, tmpLabel.scale)));
        // Width and height are rounded to the nearest pixel.
        int height = (int) Math.rint(LabelViewConfig.getPx(tmpLabel.Height, tmpLabel.scale));

        // A non-zero print direction swaps the canvas to portrait; the preview branch later
        // rotates it back.
        if (tmpLabel.printInfo.PrintDirect != 0) {
            int tmpWidth = width;
            width = height;
            height = tmpWidth;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);
        //获得背景图 并绘制到bitmap 上
        if (!TextUtils.isEmpty(tmpLabel.borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(tmpLabel.borderBgImageUrl)) {
            Bitmap borderBitmap = GlideUtils.loadBitmapFile(PrintApplication.getContext(), tmpLabel.borderBgImageUrl);
            if (borderBitmap != null) {
                int iw = borderBitmap.getWidth();
                int ih = borderBitmap.getHeight();

                Rect r = new Rect(0, 0, iw, ih);
                byte[] chunck = borderBitmap.getNinePatchChunk();
                if (chunck != null && NinePatch.isNinePatchChunk(chunck)) {
                    int bitmapW = resultBitmap.getWidth();
                    int bitmapH = resultBitmap.getHeight();
                    float bitmapScale;
                    //横纵向 计算
                    if(tmpLabel.printInfo.PrintDirect==0){
                        // Ratio of image pixels to canvas pixels along the label height; in the
                        // other direction it is taken along the width instead.
                        bitmapScale = ih / (float) bitmapH;
                    }else{
                        bitmapW = resultBitmap.getHeight();
                        bitmapH = resultBitmap.getWidth();
                        bitmapScale = iw / (float) bitmapW;
                    }

                    // Margins are moved into image-pixel space; the horizontal inset of the drawn
                    // rectangle is taken from rectF.left.
                    int mtop = (int) Math.rint(rectF.left *bitmapScale);
                    int mLeft = (int) Math.rint(rectF.top *bitmapScale);
                    int mRight = (int) Math.rint(rectF.right *bitmapScale);
                    int mBottom = (int) Math.rint(rectF.bottom *bitmapScale);
                    NinePatch ninePatch1 = new NinePatch(borderBitmap, chunck, null);
                    // The nine-patch is first drawn at the image's own height with the canvas
                    // aspect ratio. E.g. a 300x96 canvas and a 48 px image give 150x48, which the
                    // matrix below scales by 96/48 = 2 back to 300x96.
                    int neww = (int) (bitmapW / (float) bitmapH * ih);
                    int newh = ih;
                    RectF rectF1;
                    if(tmpLabel.printInfo.PrintDirect==0) {
                        rectF1 = new RectF(mtop, mLeft, neww - mRight, newh - mBottom);
                    }else{
                        // In the other direction the four margins are rotated one place around the
                        // rectangle.
                        rectF1 = new RectF(mLeft, mRight, neww - mBottom, newh - mtop);
                    }
                    //画布
                    Canvas nCanvas = new Canvas();
                    Bitmap nBitmap = Bitmap.createBitmap(neww, newh, Bitmap.Config.ARGB_8888);
                    nCanvas.setBitmap(nBitmap);
                    nCanvas.drawColor(Color.WHITE);
                    ninePatch1.draw(nCanvas, rectF1);
                    //缩放回标签尺寸
                    float scale = bitmapH / (float) ih;
                    //仿射矩阵
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    //再重新拉伸回原来的大小
                    nBitmap = Bitmap.createBitmap(nBitmap, 0, 0, nBitmap.getWidth(), nBitmap.getHeight(), matrix, true);
                    canvas.drawBitmap(nBitmap, 0, 0, null);
                } else {
                    // A plain image is stretched into the canvas inset by the four margins.
                    canvas.drawBitmap(borderBitmap, r, new RectF(rectF.left, rectF.top, resultBitmap.getWidth() - rectF.right, resultBitmap.getHeight() - rectF.bottom), null);
                }
            }

        }

        // Save and restore around element drawing keep any canvas state changes made by elements
        // from leaking out.
        canvas.save();

        for (int i = 0; i < tmpLabel.elements.size(); i++) {
            Element element = tmpLabel.elements.get(i);
            // Only elements flagged printable are drawn, in list order, so later elements paint
            // over earlier ones.
            if (1 == element.isPrinter) {
                if (element.type == 4) {
                    // Type 4 elements draw differently for preview and print, so they receive the
                    // flag.
                    element.draw(canvas, isPrint);
                } else {
                    element.draw(canvas);
                }
            }
        }

        canvas.restore();

        // Inherited offsets, in millimetres, are the starting point before per-model correction.
        float offsetX = moveX;
        float offsetY = moveY;
        //矫正边线
        String bluetoothName = SharePreUtil.getBluetoothName().toUpperCase();
        final int MACHINE_ID = SharePreUtil.getSeriesId();
        List<ModelBase> modelBases = SqliteHelper.GetMachineType(MACHINE_ID);
        for (ModelBase modelBase : modelBases) {
            // Case-insensitive prefix match on the connected device name; only the first matching
            // model's side-line values are added.
            if (bluetoothName.startsWith(modelBase.getBluetoothName().toUpperCase())) {
                LogUtils.i(modelBase.getSideLineX()+",offsetY:"+ modelBase.getSideLineY());
                offsetX = BigDecimalUtils.add(offsetX, modelBase.getSideLineX());
                offsetY = BigDecimalUtils.add(offsetY, modelBase.getSideLineY());
                break;
            }
        }

        if (isPrint) {
            // Millimetre offsets become dots at the final dpmm, so the correction follows the head
            // resolution.
            int x =(int) Math.rint(BigDecimalUtils.mul(offsetX ,dpmm));//校准边线也会缩放
            int y =(int) Math.rint(BigDecimalUtils.mul(offsetY ,dpmm));//校准边线
            Bitmap tmpBitmap = null;
            //高度与打印头点数不一致时居中并偏移
            if (resultBitmap.getHeight() != dpi) {
                // A label shorter or taller than the head is centred vertically; e.g. dpi 96 and
                // height 80 give newY = y + 8.
                int newY = (int) BigDecimalUtils.add(y,  BigDecimalUtils.div(BigDecimalUtils.sub(dpi, resultBitmap.getHeight()) , 2.0f));
                tmpBitmap = createBitmap(resultBitmap, resultBitmap.getWidth(), dpi, x, newY);
            } else {
                // Without an offset the rendered bitmap is used as is, with no copy.
                if (x != 0 || y != 0) {
                    tmpBitmap = createBitmap(resultBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), x, y);
                } else {
                    tmpBitmap = resultBitmap;
                }
            }

            // Print output is always turned 90 degrees, whatever the label's print direction.
            resultBitmap = BitmapUtils.rotatingPicture(tmpBitmap,90);
        }else{
            if (tmpLabel.printInfo.PrintDirect != 0) {
                // Undoes the portrait swap made above so the preview reads the right way up.
                resultBitmap = BitmapUtils.rotatingPicture(resultBitmap,-90);
            }
        }
        return resultBitmap;
    }



    protected void setDensity(boolean isReceive) {
        sendBytesData(new byte[]{}, isReceive ? 2000 : 0);
    }

    protected void setHalfCutMethod(boolean isReceive) {
        sendBytesData(new byte[]{}, isReceive ? 2000 : 0);
    }

    //是否镜像打印
    protected void setIsMirroring(boolean isReceive) {
        sendBytesData(new byte[]{}, isReceive ? 2000 : 0);
    }

    public void setAutoOffTime(int[] autoOffTimeArray) {
        // The caller's array is changed in place: 255 is sent as 0, the inverse of the mapping in
        // queryAutoOffTime.
        if (autoOffTimeArray[0] == 255) {
            autoOffTimeArray[0] = 0;
        }
        if (autoOffTimeArray[1] == 255) {
            autoOffTimeArray[1] = 0;
        }
        sendBytesData(
                new byte[]{
                        29, '(', 'K', 0x04, 0, 54, '0', (byte) autoOffTimeArray[0], (byte) autoOffTimeArray[1]});
        LogUtils.d(TAG,autoOffTimeArray[0]+""+autoOffTimeArray[1]);
    }

    @Override
    public void queryAutoOffTime() {
        // A reply is accepted only if it has exactly two bytes; anything else, including null,
        // resets the cache to -1, -1.
        byte[] resp = sendBytesData(new byte[]{}, 1500);
        if (resp != null && resp.length == 2) {
            if (resp[0] == 0) {
                resp[0] = (byte) 255;
            }
            if (resp[1] == 0) {
                resp[1] = (byte) 255;
            }
            // Bytes are read unsigned after 0 has been mapped to 255; e.g. a reply of 0x00, 0x1E
            // becomes 255 and 30.
            this.autoOffTimeArray = new int[]{(int) resp[0] & 0xFF, resp[1] & 0xFF};
        } else {
            this.autoOffTimeArray = new int[]{-1, -1};
        }
        LogUtils.d(TAG,autoOffTimeArray[0]+""+autoOffTimeArray[1]);
    }

    public byte[] getEffectivePrintWidth() {
        return sendBytesData(new byte[]{}, 2000);
    }

    public abstract void sendCancelPrintCmd();
}
