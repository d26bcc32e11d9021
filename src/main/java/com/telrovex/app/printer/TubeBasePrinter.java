/*
 * Renders a tube label into an Android bitmap, either for on-screen preview or for printing, and
 * sends device settings through the inherited sendBytesData. Both entry points hand off to
 * createBitmap. It clones the label, rescales every element from its editing scale to a target
 * pixels-per-mm, and draws an optional stretched or nine-patch border plus the elements on a white
 * canvas. It then applies per-model offsets and rotation. For printing, the label length is
 * stretched by a factor read from printLengthCalibration for the current consumablesTypeSpec;
 * while queryPrintLengthCalibration has not filled that array, the factor stays 1.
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
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;

/**
 * 管标签打印机基类
 */

public abstract class TubeBasePrinter extends PutyBasePrinter {

    private static final String TAG = "TubeBasePrinter";

    /**
     * Both overrides cast the generic Label to TubeLabel, so they expect a tube label. Preview
     * passes false and print passes true, which selects the resolution, calibration and final
     * rotation inside createBitmap.
     */
    @Override
    public Bitmap createPreviewBitmap(Label label) {
        return createBitmap((TubeLabel) label, false);
    }

    @Override
    public Bitmap createPrintBitmap(Label label) {
        return createBitmap((TubeLabel) label, true);
    }

    /**
     * Index 0 to 12 that selects a two-byte pair in printLengthCalibration. Any other value
     * matches no case below and leaves both bytes zero.
     */
    protected int consumablesTypeSpec;
    /**
     * Raw reply stored by queryPrintLengthCalibration. The pair for spec n sits at offsets 2n and
     * 2n+1, so spec 12 reads bytes 24 and 25.
     */
    protected byte[] printLengthCalibration;
    protected boolean isSixNineLine;
    protected int halfCutMethod;
    protected int halfCutDepth;

    /**
     * Copies the current spec's byte pair, converts it with BytesUtils.byteToInt and divides by
     * 100 to get calibrated dots per mm. createBitmap turns the result into a length stretch
     * factor.
     */
    private float getPrintLengthCalibrationByCurrentTypeSpec() {
        byte[] bytes = new byte[2];
        switch (consumablesTypeSpec) {
            case 0:
                bytes[0] = printLengthCalibration[0];
                bytes[1] = printLengthCalibration[1];
                break;
            case 1:
                bytes[0] = printLengthCalibration[2];
                bytes[1] = printLengthCalibration[3];
                break;
            case 2:
                bytes[0] = printLengthCalibration[4];
                bytes[1] = printLengthCalibration[5];
                break;
            case 3:
                bytes[0] = printLengthCalibration[6];
                bytes[1] = printLengthCalibration[7];
                break;
            case 4:
                bytes[0] = printLengthCalibration[8];
                bytes[1] = printLengthCalibration[9];
                break;
            case 5:
                bytes[0] = printLengthCalibration[10];
                bytes[1] = printLengthCalibration[11];
                break;
            case 6:
                bytes[0] = printLengthCalibration[12];
                bytes[1] = printLengthCalibration[13];
                break;
            case 7:
                bytes[0] = printLengthCalibration[14];
                bytes[1] = printLengthCalibration[15];
                break;
            case 8:
                bytes[0] = printLengthCalibration[16];
                bytes[1] = printLengthCalibration[17];
                break;
            case 9:
                bytes[0] = printLengthCalibration[18];
                bytes[1] = printLengthCalibration[19];
                break;
            case 10:
                bytes[0] = printLengthCalibration[20];
                bytes[1] = printLengthCalibration[21];
                break;
            case 11:
                bytes[0] = printLengthCalibration[22];
                bytes[1] = printLengthCalibration[23];
                break;
            case 12:
                bytes[0] = printLengthCalibration[24];
                bytes[1] = printLengthCalibration[25];
                break;
        }
        // Worked example: if the pair converts to 1239, the value is 12.39 dots per mm.
        float printLengthCalibration = BigDecimalUtils.div(BytesUtils.byteToInt(bytes), 100.0F);
        if (printLengthCalibration == 0) {
            // Not calibrated: the nominal 11.8 dots per mm, so the length is not scaled.
            printLengthCalibration = 1.475F * 8;
        }
        LogUtils.d(consumablesTypeSpec + "" + printLengthCalibration);

        return printLengthCalibration;
    }

    /**
     * 管标签生成bitmap
     *
     * @param tmpLabel          标签
     * @param fromPrinter true：表示要打印的，false：表示用于预览的
     * @return 生成的bitmap
     */
    public Bitmap createBitmap(final TubeLabel tmpLabel, boolean fromPrinter) {
        // 1.475 × 8 = 11.8 dots per mm is the print resolution. It is also the unit used below for
        // the mm offsets and for the calibration ratio.
        final float mDpForDPI = 1.475F;
        float oneMMInDPI = mDpForDPI * 8;
        // Stretch factor for the label length only. It stays 1 for preview and when no calibration
        // data has been read.
        float yyCalibration = 1;

        TubeLabel mLabel = null;
        try {
            // All scaling below mutates this copy, so the caller's label keeps its editing
            // coordinates.
            mLabel = tmpLabel.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }

        if (!fromPrinter) {
            // Preview fits the label height into 66 dp. For example, 198 px for 66 dp with a 12 mm
            // height gives 16.5 px per mm.
            oneMMInDPI = BigDecimalUtils.div(ConvertUtils.dp2px(66), mLabel.Height);
        } else if (printLengthCalibration != null) {
            float printCalibrationValue = getPrintLengthCalibrationByCurrentTypeSpec();
            // The calibrated value divided by 11.8 gives the stretch. For example, 12.39 / 11.8 ≈
            // 1.05 makes the printed length about 5% longer.
            yyCalibration = BigDecimalUtils.div(printCalibrationValue, mDpForDPI * 8);
        }

        // Element coordinates are stored at mLabel.scale × 8 px per mm, and this ratio converts
        // them to the target. For example, stored scale 2 (16 px/mm) printed at 11.8 gives 0.7375.
        float scaleNum = BigDecimalUtils.div(oneMMInDPI, BigDecimalUtils.mul(mLabel.scale, 8));

        // The new scale must be set before getPx and the per-element font sizing below, which read
        // it.
        mLabel.scale = BigDecimalUtils.div(oneMMInDPI, 8);

        for (int i = 0; i < mLabel.elements.size(); i++) {
            // Clears editor state (hidden, selected, zoomed) so none of it changes the rendered
            // output.
            mLabel.elements.get(i).isShow = true;
            mLabel.elements.get(i).isselected = false;
            mLabel.elements.get(i).iszoom = false;
            if (mLabel.elements.get(i).type == 5) {
                ((TableTubeElement) (mLabel.elements.get(i))).callarray = "";
            }

            float left = mLabel.elements.get(i).left;
            // Removes the editor's outer drag margin before scaling, so positions become relative
            // to the label origin.
            left = left - BaseDragYY.OUTER_MARGIN;

            mLabel.elements.get(i).left = left * scaleNum;
            mLabel.elements.get(i).top = (mLabel.elements.get(i).top - BaseDragYY.OUTER_MARGIN) * scaleNum;

            if (mLabel.elements.get(i) instanceof RectTubeElement || mLabel.elements.get(i) instanceof ImageTubeElement) {
                // Rectangles and images are rounded up to whole pixels. Other elements keep
                // fractional sizes.
                mLabel.elements.get(i).width = (float) Math.ceil(mLabel.elements.get(i).width * scaleNum);
                mLabel.elements.get(i).height = (float) Math.ceil(mLabel.elements.get(i).height * scaleNum);
            } else {
                mLabel.elements.get(i).width *= scaleNum;
                mLabel.elements.get(i).height *= scaleNum;
            }

            if (mLabel.elements.get(i) instanceof NumberTubeElement) {
                NumberTubeElement numberTubeElement = (NumberTubeElement) mLabel.elements.get(i);
                // Number elements also carry an edit box that has to follow the same scale.
                numberTubeElement.editWidth *= scaleNum;
                numberTubeElement.editHeight *= scaleNum;
            }

            // The element scale is updated first because setFontSize derives the font from it.
            mLabel.elements.get(i).scale = mLabel.scale;
            mLabel.elements.get(i).setFontSize();

            // Only printable elements are rebuilt. Type 1 text re-fits its size to the new width,
            // and the others re-run init at the new dimensions.
            if (mLabel.elements.get(i).isPrinter == 1) {
                if (mLabel.elements.get(i).type == 1) {
                    ((TextTubeElement) (mLabel.elements.get(i))).ajustTextSizeByWidth();
                } else {
                    mLabel.elements.get(i).init();
                }
            }
        }

        // 标签边距
        RectF rect = mLabel.getMargins();

        // Width gets the calibration stretch but height does not. This matches
        // canvas.scale(yyCalibration, 1) used when drawing the elements.
        int iwidth = (int) Math.rint(BigDecimalUtils.mul(LabelViewConfig.getPx(mLabel.Width, mLabel.scale), yyCalibration));
        int iheight = (int) Math.rint(LabelViewConfig.getPx(mLabel.Height, mLabel.scale));

        // 旋转图片，让它的方向与打印或预览方向一致。
        if (mLabel.printInfo.PrintDirect != 0) {
            // With a non-zero PrintDirect, the canvas is laid out with swapped sides. Preview
            // rotates the result back by -90 at the end.
            int tempHeight = iwidth;
            iwidth = iheight;
            iheight = tempHeight;
        }

        Bitmap output = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The white fill makes every area that no element covers come out blank.
        canvas.drawColor(Color.WHITE);

        // The literal "yy_bg_null" is treated like an empty URL, meaning no border background.
        if (!TextUtils.isEmpty(mLabel.borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(mLabel.borderBgImageUrl)) {
            //画边缘背景
            Bitmap bgImage = GlideUtils.loadBitmapFile(PrintApplication.getContext(), mLabel.borderBgImageUrl);
            if (bgImage != null) {
                int srcWidth = bgImage.getWidth();
                int srcHeight = bgImage.getHeight();
                Rect src = new Rect(0, 0, srcWidth, srcHeight);
                byte[] chunk = bgImage.getNinePatchChunk();
                // A bitmap without a valid nine-patch chunk is simply stretched into the area
                // inside the label margins.
                if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                    //普通图片拉伸填充
                    canvas.drawBitmap(bgImage
                            , src, new RectF(rect.left, rect.top, output.getWidth() - rect.right, output.getHeight() - rect.bottom), null);
                } else {
                    //九宫格图片只缩放左右
                    int outputWidth = output.getWidth();
                    int outputHeight = output.getHeight();
                    float b1;
                    if (mLabel.printInfo.PrintDirect == 0) {
                        // b1 maps output pixels to source pixels using the height, or the width
                        // when the label is rotated. b2 is the unrotated output aspect ratio.
                        b1 = srcHeight / (outputHeight * 1.0f);
                    } else {
                        outputWidth = output.getHeight();
                        outputHeight = output.getWidth();
                        b1 = srcWidth / (outputWidth * 1.0f);
                    }
                    float b2 = outputWidth / (outputHeight * 1.0f);

                    // Margins are converted into source-pixel units so they line up with the
                    // nine-patch drawn at source height.
                    int rectLeft = (int) Math.rint(rect.left * b1);
                    int rectTop = (int) Math.rint(rect.top * b1);
                    int rectRight = (int) Math.rint(rect.right * b1);
                    int rectBottom = (int) Math.rint(rect.bottom * b1);
                    NinePatch np = new NinePatch(bgImage, chunk, null);
                    // The intermediate image keeps the source height and takes the output aspect.
                    // For example, source height 100 with b2 = 6 gives a width of 600, so the
                    // nine-patch stretches mainly horizontally.
                    int bgImageWidth2 = (int) (b2 * srcHeight);
                    RectF dst;
                    if (mLabel.printInfo.PrintDirect == 0) {
                        dst = new RectF(rectLeft, rectTop, bgImageWidth2 - rectRight, srcHeight - rectBottom);
                    } else {
                        // In the rotated case the margins are rotated too: top acts as left, right
                        // as top, bottom as right and left as bottom.
                        dst = new RectF(rectTop, rectRight, bgImageWidth2 - rectBottom, srcHeight - rectLeft);
                    }

                    Canvas borderBgImageCanvas = new Canvas();
                    Bitmap borderBgImageOutput = Bitmap.createBitmap(bgImageWidth2, srcHeight, Bitmap.Config.ARGB_8888);
                    borderBgImageCanvas.setBitmap(borderBgImageOutput);
                    borderBgImageCanvas.drawColor(Color.WHITE);
                    np.draw(borderBgImageCanvas, dst);

                    // Scales the intermediate image uniformly back to the output height. For
                    // example, source height 100 and output 142 give 1.42.
                    float sxy = outputHeight / (srcHeight * 1.0f);
                    Matrix matrix = new Matrix();
                    matrix.postScale(sxy, sxy);
                    Bitmap leBitmap = Bitmap.createBitmap(borderBgImageOutput, 0, 0, borderBgImageOutput.getWidth(), borderBgImageOutput.getHeight(), matrix, true);
                    canvas.drawBitmap(leBitmap, 0.0f, 0, null);
                }
            }
        }
        // save and restore confine the horizontal calibration stretch to the element drawing.
        canvas.save();
        canvas.scale(yyCalibration, 1);
        for (int i = 0; i < mLabel.elements.size(); i++) {
            Element element = mLabel.elements.get(i);
            if (1 == element.isPrinter) {
                // Only type 4 elements receive the fromPrinter flag. The rest use the
                // single-argument draw.
                if (element.type == 4) {
                    element.draw(canvas, fromPrinter);
                } else {
                    element.draw(canvas);
                }
            }
        }
        canvas.restore();

        // The inherited moveX and moveY are added to the side-line offsets of the first machine
        // model whose Bluetooth name prefixes the stored device name. The break means only that
        // first match counts.
        float printOffsetX = moveX;
        float printOffsetY = moveY;
        String machineName = SharePreUtil.getBluetoothName().toUpperCase();
        for (ModelBase modelBase : SqliteHelper.GetMachineType(SharePreUtil.getSeriesId())) {
            if (machineName.startsWith(modelBase.getBluetoothName().toUpperCase())) {
                LogUtils.i(modelBase.getSideLineX() + ",offsetY:" + modelBase.getSideLineY());
                printOffsetX = BigDecimalUtils.add(printOffsetX, modelBase.getSideLineX());
                printOffsetY = BigDecimalUtils.add(printOffsetY, modelBase.getSideLineY());
                break;
            }
        }

        Bitmap bitmap;
        if (fromPrinter) {
            // For 12 mm labels, the top and bottom margins are cropped. The remaining strip is
            // centred in a 128 px tall bitmap and shifted by the offsets, which are in mm × 11.8.
            // For example, a 120 px strip gets top = 4.
            if (mLabel.Height == 12) {
                int topMargin = (int) Math.rint(rect.top);
                int bottomMargin = (int) Math.rint(rect.bottom);
                Bitmap tempBitmap = Bitmap.createBitmap(output,
                        0, topMargin, output.getWidth(), output.getHeight() - (topMargin + bottomMargin));
                float cutFullBitmapHeightPx = 128;
                Bitmap newBitmap = Bitmap.createBitmap(tempBitmap.getWidth(), (int) cutFullBitmapHeightPx, Bitmap.Config.ARGB_8888);
                Canvas canvasA = new Canvas(newBitmap);
                canvasA.drawColor(Color.WHITE);
                float top = BigDecimalUtils.div(BigDecimalUtils.sub(cutFullBitmapHeightPx, tempBitmap.getHeight()), 2.0F);
                int x = (int) Math.rint(BigDecimalUtils.mul(printOffsetX, mDpForDPI * 8));
                int y = (int) Math.rint(BigDecimalUtils.add(top, BigDecimalUtils.mul(printOffsetY, mDpForDPI * 8)));
                canvasA.drawBitmap(tempBitmap, x, y, null);
                // The print image is always turned 90 degrees before it is returned.
                bitmap = BitmapUtils.rotatingPicture(newBitmap, 90);
            } else if (printOffsetX != 0 || printOffsetY != 0) {
                int x = (int) Math.rint(BigDecimalUtils.mul(printOffsetX, mDpForDPI * 8));
                int y = (int) Math.rint(BigDecimalUtils.mul(printOffsetY, mDpForDPI * 8));
                bitmap = offsetBitmapContent(output, x, y);
                bitmap = BitmapUtils.rotatingPicture(bitmap, 90);
            } else {
                bitmap = BitmapUtils.rotatingPicture(output, 90);
            }
        } else {
            // Preview undoes the earlier side swap with a -90 rotation, but only when PrintDirect
            // is non-zero.
            bitmap = mLabel.printInfo.PrintDirect != 0 ? BitmapUtils.rotatingPicture(output, -90) : output;
        }
        return bitmap;
    }

    /**
     * 设置消耗品类型
     *
     * @param needReceive         true时等待返回数据
     * @param consumablesTypeSpec 消耗品类型
     */
    public void setConsumablesTypeSpec(boolean needReceive, int consumablesTypeSpec) {
        byte[] command = new byte[]{};
        // needReceive selects a 2000 wait for a reply, while 0 sends without waiting. The same
        // pattern is used by the setters below.
        sendBytesData(command, needReceive ? 2000 : 0);
    }

    /**
     * 查询消耗品类型
     */
    public byte[] queryConsumablesTypeSpec() {
        byte[] command = new byte[]{};
        // Returns the raw reply unparsed.
        return sendBytesData(command, 2000);
    }

    protected void queryPrintLengthCalibration() {
        byte[] command = new byte[]{};
        // Stores the reply for createBitmap. Until this runs, the field is null and print bitmaps
        // use a stretch of 1.
        printLengthCalibration = sendBytesData(command, 2000);
    }

    protected void setDensity(boolean needReceive) {
        byte[] bytes = new byte[]{};
        sendBytesData(bytes, needReceive ? 2000 : 0);
    }

    protected void setHalfCutMethod(boolean needReceive) {
        byte[] command = new byte[]{};
        sendBytesData(command, needReceive ? 2000 : 0);
    }

    protected void setHalfCutDepth(boolean needReceive) {
        // Maps a negative depth to its unsigned byte form. For example, -3 becomes 253.
        int upDirection = halfCutDepth < 0 ? (256 + halfCutDepth) : halfCutDepth;
        byte[] command = new byte[]{};
        sendBytesData(command, needReceive ? 2000 : 0);
    }
}
