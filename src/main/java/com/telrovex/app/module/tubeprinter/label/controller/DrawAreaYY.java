/*
 * Drives the label-editing canvas of the tube printer editor. It sizes the page containers from
 * the label's size, the zoom ratio and the print direction, builds the single DragViewYY kept in a
 * static field, and sends that view's handler messages back into refresh, attribute binding and
 * scrolling. Editing commands (add, copy, delete, rotate, align, reorder) change the element list
 * of dragView.lb and then redraw. Undo and redo keep TubeLabel snapshots in two static lists that
 * all instances share. createLabelView must run before the editing methods, because many of them
 * use dragView without a null check.
 */
package com.telrovex.app.module.tubeprinter.label.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.label.view.DragViewYY;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DrawAreaYY {

    public TubeTFBaseActivity editActivity;
    /**
     * Lower and upper bounds for scalingRatio, read as the first and last entries. The pinch
     * handler clamps every new ratio into [0.3, 6].
     */
    public static float[] scalingRatioList = new float[]{.3f, 6f};    // 可缩放的比例范围
    /**
     * User zoom factor. It is multiplied with the label's default scale to give scale, and it is
     * kept between calls so a rebuilt label keeps the current zoom.
     */
    public float scalingRatio = 1;    // 当前缩放比例
    /**
     * Pixels-per-label-unit factor, equal to LabelViewConfig.getDefaultScale(label.Height) *
     * scalingRatio. It is written into the label and its elements so they all draw at the same
     * size; 0 means no label has been laid out since the last reset.
     */
    public float scale = 0;    // 合成缩放因子
    private NumberInfoBean numberInfoBean;         // 流水号基本信息
    /**
     * Copied from label.printInfo.PrintDirect on each create and refresh. A non-zero value swaps
     * the page's width and height and makes placement, alignment and reordering work on the
     * vertical axis.
     */
    public int orientation;        // 打印方向 0 水平  1 垂直
    /**
     * Static, so the current editing view outlives this controller instance and is shared by every
     * DrawAreaYY. recycleDragView sets it to null, which the handler and the Glide callback check
     * before touching it.
     */
    public static DragViewYY dragView;
    public HVScrollView hvScrollView;

    /**
     * Undo stack of label snapshots; the newest is last. The bottom entry is the base state, so an
     * undo needs at least two entries. Static, so it is shared across instances and cleared by
     * resetRevokeAndRedoStatus.
     */
    public static List<TubeLabel> revokeList = new ArrayList<>();
    /**
     * Snapshots popped off revokeList by revoke, newest last. addRecord empties it whenever a new
     * edit is recorded.
     */
    public static List<TubeLabel> redoList = new ArrayList<>();
    /**
     * Frame that directly holds dragView. Its size is set to the page size, while page_fram_parent
     * is at least as large as the scroll viewport.
     */
    public RelativeLayout mPageFa;
    RelativeLayout page_fram_parent;

    /**
     * Takes the scroll view and both page containers from the activity once. The activity's layout
     * must therefore already be inflated when this controller is built.
     */
    public DrawAreaYY(TubeTFBaseActivity editActivity) {
        this.editActivity = editActivity;
        this.hvScrollView = editActivity.getHvScrollView();
        page_fram_parent = editActivity.getPageFramParent();
        mPageFa = editActivity.getPapgeFram();
    }

    /**
     * 重置状态
     */
    public void recycleResourceAndResetStatus() {

        // 重置
        resetLabelSettingStatus();

        // dragView置空释放资源
        recycleDragView();

    }

    /**
     * Releases the static dragView. It clears the label's images and elements, puts range,
     * direction and repeat count back to their starting values, drops the handler and frees the
     * buffer bitmap. Does nothing if no view exists.
     */
    private void recycleDragView() {
        // dragView置空释放资源
        if (dragView != null) {

            if (dragView.lb != null) {
                dragView.lb.backGroundImageUrl = "";
                dragView.lb.borderBgImageUrl = "";
                dragView.lb.elements.clear();
                dragView.lb.excelPrintRangeStart = 1;
                dragView.lb.excelPrintRangeEnd = 1;
                dragView.lb.printInfo.PrintDirect = 0;
                dragView.lb.printInfo.repeatCount = 1;
            }

            // Removes queued messages before dropping the handler, so a pending scroll or refresh
            // cannot reach a view that has already been released.
            if (dragView.callBack != null) {
                dragView.callBack.removeCallbacksAndMessages(null);
                dragView.callBack = null;
            }

            // The canvas is detached from the bitmap before recycle so it no longer draws into
            // freed memory; the isRecycled check stops a second recycle when this runs twice.
            if (dragView.mBufferBitmap != null && !dragView.mBufferBitmap.isRecycled()) {
                dragView.mCanvas.setBitmap(null);
                dragView.mBufferBitmap.recycle();
                dragView.mBufferBitmap = null;
            }

            dragView = null;
        }
    }

    /**
     * Empties both history stacks and then asks the activity to refresh its undo and redo buttons,
     * which read canRevoke and canRedo.
     */
    public void resetRevokeAndRedoStatus() {
        if(redoList != null) {
            redoList.clear();
        }

        if(revokeList != null) {
            revokeList.clear();
        }

        editActivity.refreshRedoAndRevokeStatus();
    }

    /**
     * 重置记录的标签打印设置状态
     */
    public void resetLabelSettingStatus() {
        // 重置UI
        editActivity.updateZoomText("1.0X");

        // 重置全局变量配置
        scalingRatio = 1;
        orientation = 0;
        scale = 0;

        // 重置锁定状态
        editActivity.setLockStatus(false);

        // 重置撤销前进状态
        resetRevokeAndRedoStatus();

        // 重置元素多选状态
        editActivity.setViewMultipleChoose();

        // 重置属性栏显示
        editActivity.setAttributeLayoutVisibility(R.id.layoutElementMenu);
    }

    /**
     * 创建
     *
     * @param label   Label
     * @param onUnSelected OnUnSelected
     */
    public void createLabelView(TubeLabel label, BaseDragYY.OnUnSelected onUnSelected) {
        // A null label only shows a debug toast, and no view is created.
        if (label != null) {

            // 重置画布配置
            orientation = label.printInfo.PrintDirect;
            // Composite scale: the default scale for this label height times the user zoom. With a
            // default scale of 8 and zoom 1.5, scale is 12; it is stored in the label so its
            // elements use the same factor.
            scale = LabelViewConfig.getDefaultScale(label.Height) * scalingRatio;
            label.scale = scale;

            float w = LabelViewConfig.getPx(label.Width, scale);
            float h = LabelViewConfig.getPx(label.Height, scale);

            // The page is the label area plus OUTER_MARGIN on each side. For a 400 x 120 px label
            // with OUTER_MARGIN 50, the page is 500 x 220.
            float mPageWidth = w + BaseDragYY.OUTER_MARGIN * 2;
            float mPageHeight = h + BaseDragYY.OUTER_MARGIN * 2;

            // Vertical print direction shows the label rotated, so the page's width and height are
            // swapped; the 500 x 220 page becomes 220 x 500.
            if (orientation != 0) {
                float temp = mPageWidth;
                mPageWidth = mPageHeight;
                mPageHeight = temp;
            }

            ViewGroup.LayoutParams layoutParams = page_fram_parent.getLayoutParams();
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();

            // The outer parent is at least as large as the scroll viewport so small labels still
            // fill it. The inner page frame gets the exact page size.
            layoutParams.width = Math.max((int) mPageWidth, hvScrollView.getWidth());
            layoutParams.height = Math.max((int) mPageHeight, hvScrollView.getHeight());

            mLayoutParams.width = (int) mPageWidth;
            mLayoutParams.height = (int) mPageHeight;

            page_fram_parent.setLayoutParams(layoutParams);
            mPageFa.setLayoutParams(mLayoutParams);

            // Pinch zoom adds the change in the gesture's scale factor to the current ratio
            // instead of multiplying by it. At ratio 1 a factor of 1.1 gives 1.1; at ratio 0.5 a
            // factor of 0.5 gives 0, which is clamped to 0.3.
            dragView = new DragViewYY(editActivity, scalingRatio, label, new ScaleGestureDetector(editActivity, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {

                    float oldScalingRatio = scalingRatio;
                    float newScaleRatio = oldScalingRatio + (detector.getScaleFactor() - 1);
                    if (newScaleRatio > scalingRatioList[scalingRatioList.length - 1]) {
                        newScaleRatio = scalingRatioList[scalingRatioList.length - 1];
                    } else if (newScaleRatio < scalingRatioList[0]) {
                        newScaleRatio = scalingRatioList[0];
                    }

                    // 判断缩放刷新
                    if (oldScalingRatio == newScaleRatio) {
                        return true;
                    }

                    scaleDrawArea(oldScalingRatio, newScaleRatio, false);

                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            }));

            //重置背景图片
            resetEditAreImage();

            dragView.setOnUnSelected(onUnSelected);
            // Main-thread handler through which the view reports events. Each case returns early
            // once dragView has been released.
            dragView.callBack = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (dragView == null) {
                        return;
                    }
                    switch (msg.what) {
                        // Message 2 carries the element ID in the bundle key "ID". The element is
                        // looked up in the current label and bound to its attribute panel; an
                        // empty ID or an unknown element is ignored.
                        case 2:
                            String eid = msg.getData().getString("ID", "");
                            if (!TextUtils.isEmpty(eid)) {
                                Element currentElement = dragView.lb.getElement(eid);
                                if (currentElement != null) {
                                    bindElement(currentElement);
                                }
                            }
                            break;
                        // Message 3 re-lays out the page after the label width has changed and
                        // passes the new width to the activity. Message 4 does the same and then
                        // scrolls to the label's left edge.
                        case 3: {
                            // 标签宽度改变
                            refreshLabelView(dragView.lb);
                            editActivity.updateTemplateWidth(dragView.lb.Width);
                        }
                        break;
                        case 4: {
                            // 标签宽度改变
                            refreshLabelView(dragView.lb);
                            editActivity.updateTemplateWidth(dragView.lb.Width);
                            scrollToLeft();
                        }
                        break;
                        case 1: {
                            // Message 1 scrolls so the label starts 20 dp inside the left of the
                            // viewport, and centres it vertically. With page height 600 and
                            // viewport height 400, y is 100.
                            hvScrollView.smoothScrollTo(BaseDragYY.OUTER_MARGIN - ConvertUtils.dp2px(20), (dragView.h - hvScrollView.getHeight()) / 2);

                        }
                        break;
                    }
                }
            };


            FrameLayout.LayoutParams dParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(dParams);
            // Any previous view is removed so the frame holds exactly one DragViewYY.
            mPageFa.removeAllViews();
            mPageFa.addView(dragView);
        } else {
            TubeToast.debugShow("createLabelView方法 Label为空");
        }
    }

    /**
     * 刷新标签视图
     *
     * @param label Label
     */
    public void refreshLabelView(TubeLabel label) {

        // Both the label and an existing view are required. Otherwise only a debug toast is shown.
        if (label == null || dragView == null) {
            TubeToast.debugShow("refreshLabelView方法 Label or dragView为空");
            return;
        }

        // 重置画布配置
        orientation = label.printInfo.PrintDirect;
        scale = LabelViewConfig.getDefaultScale(label.Height) * scalingRatio;

        // This local shadows the field. It keeps the label's previous scale, read from dragView.lb
        // before label.scale is overwritten, so element geometry can be converted from the old
        // scale to the new one further down.
        float scale = dragView.lb.scale;
        label.scale = this.scale;
        dragView.scalingRatio = scalingRatio;
        // dragView.refresh runs before the layout params are computed, because the container sizes
        // are taken from dragView.w and dragView.h afterwards.
        dragView.refresh(label);

        ViewGroup.LayoutParams layoutParams = page_fram_parent.getLayoutParams();
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        layoutParams.width = Math.max(dragView.w, hvScrollView.getWidth());
        layoutParams.height = Math.max(dragView.h, hvScrollView.getHeight());

        mLayoutParams.width = dragView.w;
        mLayoutParams.height = dragView.h;

        page_fram_parent.setLayoutParams(layoutParams);
        mPageFa.setLayoutParams(mLayoutParams);

        // Elements are rescaled only when the scale really changed. Positions are scaled relative
        // to OUTER_MARGIN, not to 0, so the margin stays fixed. With margin 50, old scale 2 and
        // new scale 4, a left of 90 becomes 50 + 40 / 2 * 4 = 130, and a width of 30 becomes 60.
        if (scale != this.scale) {
            for (Element element : dragView.lb.elements) {
                element.left = BaseDragYY.OUTER_MARGIN + (element.left - BaseDragYY.OUTER_MARGIN) / scale * this.scale;
                element.top = BaseDragYY.OUTER_MARGIN + (element.top - BaseDragYY.OUTER_MARGIN) / scale * this.scale;
                element.width = (element.width / scale) * this.scale;
                element.height = (element.height / scale) * this.scale;
                element.scale = this.scale;
                // Font size and init are rerun so text and cached drawing follow the new scale.
                // Text elements with autoBreak 0 then recompute their width and height from the
                // content.
                element.setFontSize();
                element.init();

                // 控件自适应宽高
                if (element instanceof TextTubeElement) {
                    TextTubeElement textTubeElement = (TextTubeElement) element;
                    if (textTubeElement.autoBreak == 0) {
                        textTubeElement.tryResetWidth();
                        textTubeElement.resetHeight();
                    }
                }
            }
        }

        ViewGroup.LayoutParams dragViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dragView.setLayoutParams(dragViewLayoutParams);
        dragView.invalidate();
    }

    /**
     * 缩放画布区域
     *
     * @param oldScalingRatio 上一次缩放比例
     * @param newScaleRatio   当前缩放比例
     * @param toLeft          是否滚动到左侧
     */
    public void scaleDrawArea(float oldScalingRatio, float newScaleRatio, boolean toLeft) {

        // The ratio is stored before refreshLabelView, which reads it to compute the new scale.
        // The menu shows it to one decimal, for example 1.25 becomes "1.2X" under the default
        // HALF_EVEN rounding of DecimalFormat.
        scalingRatio = newScaleRatio;
        DecimalFormat df = new DecimalFormat("#0.0");
        String s = df.format(newScaleRatio);
        editActivity.updateMenuResetZoom(s + "X");

        // The view's maximum pixel size grows with the zoom ratio but is never reduced here, so
        // zooming out keeps the larger limit. From 1.0 to 2.0, a maximum width of 800 becomes
        // 1600.
        if (newScaleRatio > oldScalingRatio) {
            dragView.maxWidthPixel = dragView.maxWidthPixel / oldScalingRatio * newScaleRatio;
            dragView.maxHeightPixel = dragView.maxHeightPixel / oldScalingRatio * newScaleRatio;
        }

        // Parent size is read before and after the refresh, so the scroll can be moved by half of
        // the growth and the view stays near the same centre. A width going from 1000 to 1400
        // scrolls right by 200.
        int w1 = page_fram_parent.getLayoutParams().width;
        int h1 = page_fram_parent.getLayoutParams().height;

        refreshLabelView(dragView.lb);

        int w2 = page_fram_parent.getLayoutParams().width;
        int h2 = page_fram_parent.getLayoutParams().height;
        // 拖动的距离
        int dx = (w2 - w1) / 2;
        int dy = (h2 - h1) / 2;

        if (toLeft) {
            scrollToLeft();
        } else {
            hvScrollView.scrollBy(dx, dy);
        }
    }

    /**
     * Goes through the view's handler as message 1 rather than scrolling directly, so the scroll
     * runs after messages already queued on the main thread. Does nothing while no view or handler
     * exists.
     */
    public void scrollToLeft() {
        if (dragView != null) {
            if (dragView.callBack != null) {
                dragView.callBack.sendEmptyMessage(1);
            }
        }
    }


    /**
     * Aligns only the first selected element. align 0 places it at the start, 1 centres it, and
     * any other value places it at the end of the area inside the outer margins and the
     * border-image paddings. Horizontal direction moves left; vertical direction moves top and
     * pins left to the start.
     */
    public void align(int align) {
        RectF margins = dragView.lb.getOuterMargins();
        Rect pandings = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        for (int i = 0; i < dragView.lb.elements.size(); i++) {
            TubeElement ele = (TubeElement) dragView.lb.elements.get(i);
            if (ele.isselected) {
                if (orientation == 0) {
                    if (align == 0) {
                        ele.left = margins.left + pandings.left;
                    } else if (align == 1) {
                        // Centre case: half of the free width plus the start offset. With width
                        // 500, margins 20 on each side, no padding and an element 100 wide, left
                        // is (500 - 40 - 100) / 2 + 20 = 200.
                        ele.left = (dragView.w - margins.left - margins.right - pandings.left - pandings.right - ele.width) / 2 + margins.left + pandings.left;
                    } else {
                        ele.left = dragView.w - margins.right - ele.width - pandings.right;
                    }
                } else {
                    // In vertical direction the paddings are read rotated: the bottom padding is
                    // used as the horizontal offset, and the left and right paddings bound the
                    // vertical range.
                    ele.left = margins.left + pandings.bottom;
                    if (align == 0) {
                        ele.top = margins.top + pandings.left;
                    } else if (align == 1) {
                        ele.top = (dragView.h - margins.top - margins.bottom - pandings.left - pandings.right - ele.height) / 2 + margins.top + pandings.left;
                    } else {
                        ele.top = dragView.h - margins.bottom - ele.height - pandings.right;
                    }
                }
                scrollToElement(ele);
                break;
            }
        }
        dragView.invalidate();
    }

    /**
     * Fills the attribute panel that matches element.type. For text, barcode and QR code,
     * inputMode is saved and restored around the panel's bindElement, so whatever that call leaves
     * in it does not replace the element's value. Types that carry text also check their font
     * file. Unlisted types bind nothing.
     */
    private void bindElement(Element element) {
        if (element.type == 1) {
            int tempInputMode = element.inputMode;
            editActivity.textAttribute.bindElement((TextTubeElement) element);
            element.inputMode = tempInputMode;
            //此处设置改元素的字体
            setFontUsedName(element.familyName);
        } else if (element.type == 2) {
            int tempInputMode = element.inputMode;
            editActivity.barCodeAttribute.bindElement((BarCodeTubeElement) element);
            element.inputMode = tempInputMode;
            //此处设置改元素的字体
            setFontUsedName(element.familyName);
        } else if (element.type == 3) {
            int tempInputMode = element.inputMode;
            editActivity.qrCodeAttrYY.bindElement((QrCodeTubeElement) element);
            element.inputMode = tempInputMode;
            //此处设置改元素的字体
            setFontUsedName(element.familyName);
        } else if (element.type == 8) {
            editActivity.logoAttribute.bindElement((LogoTubeElement) element);
        } else if (element.type == 9) {
            editActivity.timeAttribute.bindElement((TimeTubeElement) element);
            //此处设置改元素的字体
            setFontUsedName(element.familyName);
        } else if (element.type == 6) {
            editActivity.lineAttrYY.bindElement((LineTubeElement) element);
        } else if (element.type == 7) {
            editActivity.shapeAttribute.bindElement((RectTubeElement) element);
        } else if (element.type == 4) {
            editActivity.imageAttribute.bindElement((ImageTubeElement) element);
        } else if (element.type == 5) {
            editActivity.tableAttrYY.bindElement((TableTubeElement) element);
            //此处设置改元素的字体
            setFontUsedName(element.familyName);
        } else if (element.type == 14) {
            editActivity.terminalAttribute.bindElement((TerminalTubeElement) element);
        } else if (element.type == 17) {
            editActivity.symbolAttribute.bindElement((SymbolTubeElement) element);
        }
    }

    /**
     * Clears the stored "font used" name when the named font is listed but its file is missing. It
     * stops at the first match. A name that matches no listed font, or a null name, changes
     * nothing.
     */
    private void setFontUsedName(String familyName) {
        // 字体文件不存在时清除已使用的字体
        List<Font> fontArrayList = FontUtil.loadAllFont(PrintApplication.getContext());
        for (Font bean : fontArrayList) {
            if (bean.getName().equals(familyName) && !bean.isExists()) {
                SharePreUtil.setFontUsedName("");
                break;
            }
        }
    }

    /**
     * Returns the first multiple in the series 1, 5, 10, 15, … for which tempWidth / canvasWidth
     * times the multiple exceeds 6. A ratio of 3 returns 5; a ratio of 0.5 returns 15. A zero or
     * negative width returns 1.
     */
    int calculationRatio(int tempWidth, int canvasWidth, int multiple) {
        if (tempWidth <= 0 || canvasWidth <= 0) {
            return 1;
        }

        float newRatio = (float) tempWidth / canvasWidth;
        if (newRatio * multiple > 6) {
            return multiple;
        }

        if (multiple == 1) {
            return calculationRatio(tempWidth, canvasWidth, 5);
        }
        return calculationRatio(tempWidth, canvasWidth, multiple + 5);
    }

    /**
     * Clears selection, zoom handle and last-selected flags on every element. addSingleView calls
     * it first so that only the new element ends up selected.
     */
    public void unselectedAllView() {
        for (Element ele : dragView.lb.elements) {
            ele.isselected = false;
            ele.iszoom = false;
            ele.isLastSelected = false;
        }
    }


    /**
     * The removal is recorded before the selection is cleared and the view redrawn. The label
     * width is then fitted to the remaining content.
     */
    public void deleteView() {
        dragView.deleteSelected();
        dragView.addRecord();
        dragView.setUnSelected();
        dragView.invalidate();
        dragView.updateLabelWidthByContent();
    }

    public void copyView() throws CloneNotSupportedException {
        // A locked label only shows a toast. Otherwise, if any selected element is type 15 or 14,
        // or is an image while the activity reports the image limit, nothing is copied.
        if (dragView.lb.isLock == 1) {
            Toast.makeText(editActivity, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        } else {
            for (int i = 0; i < dragView.lb.elements.size(); i++) {
                TubeElement ele = (TubeElement) dragView.lb.elements.get(i);
                if (ele.isselected) {
                    if (ele.type == 15 || ele.type == 14) {
                        TubeToast.show(R.string.element_not_support_copy);
                        return;
                    } else if (ele.type == 4 && editActivity.imageElementReachLimit()) {
                        TubeToast.show(R.string.image_element_limit_max);
                        return;
                    }

                }
            }

            // isMunSelect is saved because it is changed while copying and during addRecord, and
            // is restored at the end.
            int temp = dragView.lb.isMunSelect;
            List<Element> list = new ArrayList<>();
            // Single-select mode copies only the first selected element: its selection moves to
            // the copy, the copy is bound to its panel, and the loop then stops.
            if (dragView.lb.isMunSelect != 1) {
                for (int i = 0; i < dragView.lb.elements.size(); i++) {
                    Element ele = dragView.lb.elements.get(i);
                    if (ele.isselected) {
                        // Each copy gets a fresh entityId and isLock 0, and it is offset by 40 px
                        // down and right, or pinned to the view's edge when that would overflow.
                        // Font size is recomputed for types 1, 2 and 9 before init.
                        Element element = ele.clone(dragView.lb);
                        element.left = getElementLeft(ele);
                        element.top = getElementTop(ele);
                        element.isselected = true;
                        element.iszoom = false;
                        element.width = ele.width;
                        element.height = ele.height;
                        ele.isselected = false;
                        // 设置锁定位置为未锁定
                        element.isLock = 0;
                        // 设置元素新的ID
                        element.entityId = RandomUtils.randomId();
                        // 绑定属性
                        bindElement(element);
                        // 字体大小
                        if (ele.type == 2) {
                            element.setFontSize();
                        }
                        if (ele.type == 1) {
                            element.setFontSize();
                        }
                        if (ele.type == 9) {
                            element.setFontSize();
                        }
                        element.init();
                        list.add(element);
                        break;
                    }
                }
            } else {
                dragView.lb.isMunSelect = 0;
                for (int i = 0; i < dragView.lb.elements.size(); i++) {
                    Element ele = dragView.lb.elements.get(i);
                    if (ele.isselected) {
                        Element element = ele.clone(dragView.lb);
                        element.left = getElementLeft(ele);
                        element.top = getElementTop(ele);
                        element.iszoom = false;
                        element.width = ele.width;
                        element.height = ele.height;
                        element.isLock = 0;
                        // 设置元素新的ID
                        element.entityId = RandomUtils.randomId();
                        element.isselected = true;
                        // 字体大小
                        if (ele.type == 2) {
                            element.setFontSize();
                        }
                        if (ele.type == 1) {
                            element.setFontSize();
                        }
                        if (ele.type == 9) {
                            element.setFontSize();
                        }
                        element.init();
                        list.add(element);
                    }
                }
                dragView.lb.isMunSelect = 1;
            }

            // Copies are appended after the loop, so the loop never walks over the new elements.
            // addRecord runs with isMunSelect at 0, and the earlier value is then put back.
            dragView.lb.elements.addAll(list);
            dragView.lb.isMunSelect = 0;
            dragView.addRecord();
            dragView.lb.isMunSelect = temp;
            dragView.invalidate();
            dragView.updateLabelWidthByContent();
        }
    }

    /**
     * Turns each selected, unlocked element by 90 degrees, wrapping modulo 360 so 270 becomes 0.
     * It then redraws, fits the label width to the content and records one undo step for all of
     * them.
     */
    public void rotateSelectElement() {
        if (dragView != null && dragView.lb != null && dragView.lb.elements != null) {
            for (Element ele : dragView.lb.elements) {
                if (ele.isselected && ele.isLock == 0) {
                    ele.rate((ele.rate + 90) % 360);
                    ele.init();
                }
            }
            dragView.invalidate();
            dragView.updateLabelWidthByContent();
            dragView.addRecord();
        }
    }

    /**
     * Left position for a copy: 40 px right of the source, or flush with the view's right edge
     * when that would overflow. With view width 500, width 100 and left 380, the result is 400. A
     * null element gives 0.
     */
    float getElementLeft(Element element) {
        if (element != null) {
            if (element.width + element.left + 40 > dragView.getWidth()) {
                return dragView.getWidth() - element.width;
            }
            return element.left + 40;
        }
        return 0;
    }

    /**
     * Vertical counterpart of getElementLeft: 40 px below the source, or flush with the bottom
     * edge when the copy would not fit.
     */
    float getElementTop(Element element) {
        if (element != null) {
            if (element.height + element.top + 40 > dragView.getHeight()) {
                return dragView.getHeight() - element.height;
            }
            return element.top + 40;
        }
        return 0;
    }

    /**
     * Pushes a snapshot of the current label. Any new edit empties the redo stack. The oldest
     * snapshot is dropped when more than 20 exist before the push, so the stack holds at most 21.
     * The label is marked changed once there is more than the base snapshot.
     */
    public void addRecord() {
        LogUtils.d("Revoke", "add record:" + revokeList.size());
        redoList.clear();
        if (revokeList.size() > 20)
            revokeList.remove(0);
        TubeLabel label;
        try {
            label = dragView.lb.clone();
            revokeList.add(label);
            if (revokeList.size() > 1) {
                dragView.lb.isChanged = true;
            }
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
            TubeToast.debugShow(e.getMessage());
        }

        editActivity.refreshRedoAndRevokeStatus();
    }

    /**
     * True only when a state exists below the top snapshot, because the bottom entry is the base
     * state and is never undone.
     */
    public boolean canRevoke() {
        return revokeList.size() > 1;
    }

    public boolean canRedo() {
        return redoList.size() > 0;
    }

    /**
     * Moves the top snapshot to the redo stack and loads a clone of the new top, so later edits
     * work on the clone rather than on the stored snapshot. Reaching the base state clears
     * isChanged. The border image, layout and label width are then rebuilt.
     */
    public void revoke() {
        if (revokeList.size() <= 1) {
            return;
        }
        LogUtils.i("revoke");
        int position = revokeList.size() - 1;
        TubeLabel oldRecord = revokeList.get(position);
        revokeList.remove(position);

        redoList.add(oldRecord);

        try {
            dragView.lb = revokeList.get(revokeList.size() - 1).clone();
            editActivity.setLabel(dragView.lb);
            if (revokeList.size() <= 1) {
                dragView.lb.isChanged = false;
            }
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        resetEditAreImage();
        refreshLabelView(dragView.lb);
        dragView.updateLabelWidthByContent();
    }

    /**
     * Moves the newest redo snapshot back onto the undo stack and loads a clone of it. Layout is
     * rebuilt as in revoke. isChanged is left as it is.
     */
    public void reDo() {
        if (redoList.size() <= 0) {
            return;
        }
        LogUtils.i("reDo");

        int position = redoList.size() - 1;
        TubeLabel oldRecord = redoList.get(position);
        redoList.remove(position);
        revokeList.add(oldRecord);

        try {
            dragView.lb = oldRecord.clone();
            editActivity.setLabel(dragView.lb);
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        resetEditAreImage();
        refreshLabelView(dragView.lb);
        dragView.updateLabelWidthByContent();
    }

    /**
     * Loads the label's border image through Glide as a file, then decodes it into a bitmap on the
     * UI thread. An empty URL or "yy_bg_null" clears the image at once instead. The loaded image
     * feeds getPaddings, which placement and alignment use.
     */
    private void resetEditAreImage() {
        String bdImg = dragView.lb.borderBgImageUrl;
        if (!TextUtils.isEmpty(bdImg) && !"yy_bg_null".equalsIgnoreCase(bdImg)) {
            Glide.with(editActivity).asFile().load(dragView.lb.borderBgImageUrl).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    TubeToast.debugShow("边框图片加载失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    editActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The download finishes asynchronously, and the view may have been
                            // released by then, so the result is dropped.
                            if (dragView == null) {
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            dragView.currentEditAreaImage = bitmap;
                            dragView.invalidate();
                        }
                    });
                    return false;
                }
            }).submit();
        } else {
            dragView.currentEditAreaImage = null;
        }
    }

    /********************** 下移 **********************/
    public void moveNext() {
        // Sorts elements by position, then swaps the selected element's position along the print
        // axis with the next one. A selected last element is sent to -1 so it sorts first. The
        // sorted list replaces the label's list, and the view scrolls to the moved element.
        List<Element> elements = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < elements.size(); i++) {
            TubeElement ele = (TubeElement) elements.get(i);
            if (ele.isselected) {
                if (i == elements.size() - 1) {
                    if (orientation == 0) {
                        ele.left = -1;
                    } else {
                        ele.top = -1;
                    }
                } else {
                    TubeElement nextEle = (TubeElement) elements.get(i + 1);
                    float temp;
                    if (orientation == 0) {
                        temp = ele.left;
                        ele.left = nextEle.left;
                        nextEle.left = temp;
                    } else {
                        temp = ele.top;
                        ele.top = nextEle.top;
                        nextEle.top = temp;
                    }
                }
            }
        }

        dragView.lb.elements = elements;
        dragView.invalidate();

        List<Element> elementsNew = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elementsNew.size(); i++) {
            TubeElement ele = (TubeElement) elementsNew.get(i);
            if (ele.isselected) {
                scrollToElement(ele);
            }
        }
    }

    /********************** 上移 **********************/
    public void movePrevious() {
        // Mirror of moveNext: swaps the selected element's position with the previous one. A
        // selected first element moves past the end of the last one. The label's list order is not
        // replaced here; only positions change.
        List<Element> elements = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < elements.size(); i++) {
            TubeElement ele = (TubeElement) elements.get(i);
            if (ele.isselected) {
                if (i == 0) {
                    TubeElement lastEle = (TubeElement) elements.get(elements.size() - 1);
                    if (orientation == 0) {
                        ele.left = lastEle.left + lastEle.width;
                    } else {
                        ele.top = lastEle.top + lastEle.height;
                    }
                } else {
                    TubeElement preEle = (TubeElement) elements.get(i - 1);
                    float temp;
                    if (orientation == 0) {
                        temp = ele.left;
                        ele.left = preEle.left;
                        preEle.left = temp;
                    } else {
                        temp = ele.top;
                        ele.top = preEle.top;
                        preEle.top = temp;
                    }
                }
            }
        }
        dragView.invalidate();

        List<Element> elementsNew = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elementsNew.size(); i++) {
            TubeElement ele = (TubeElement) elementsNew.get(i);
            if (ele.isselected) {
                scrollToElement(ele);
            }
        }

    }

    /********************** 获取画布上元素所占最大宽高 **********************/
    public float[] getMaxContentWH() {
        // Returns { width, height } in pixels of the area available for content, or null when no
        // view exists. The terms reduce to the view size minus the outer margins and paddings: 600
        // - (50 + 50) - (10 + 10) gives 480.
        float[] max_wh = new float[2];

        if (dragView == null || dragView.lb == null) {
            return null;
        }

        //打印方向 0 水平  1 垂直
        float paddingLeft, paddingRight, paddingBottom, paddingTop;
        android.graphics.RectF margin = dragView.lb.getOuterMargins();
        android.graphics.Rect padding = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        // In vertical direction the paddings are taken rotated by a quarter turn: left from
        // bottom, right from top, bottom from right, top from left.
        if (orientation == 0) {
            paddingLeft = padding.left;
            paddingRight = padding.right;
            paddingBottom = padding.bottom;
            paddingTop = padding.top;
        } else {
            paddingLeft = padding.bottom;
            paddingRight = padding.top;
            paddingBottom = padding.right;
            paddingTop = padding.left;
        }

        float mmaxWidthPixel = dragView.w - BaseDragYY.OUTER_MARGIN * 2 - (margin.left + margin.right - BaseDragYY.OUTER_MARGIN * 2 + paddingLeft + paddingRight);
        float mmaxHeightPixel = dragView.h - BaseDragYY.OUTER_MARGIN * 2 - (margin.top + margin.bottom - BaseDragYY.OUTER_MARGIN * 2 + paddingTop + paddingBottom);

        max_wh[0] = mmaxWidthPixel;
        max_wh[1] = mmaxHeightPixel;

        return max_wh;
    }

    /********************** 设置流水号配置对象 **********************/
    public void setNumberInfoBean(NumberInfoBean numberInfoBean) {
        // Must be set before addSingleView is called with type 15, which passes this bean to the
        // new number element.
        this.numberInfoBean = numberInfoBean;
    }

    /**
     *
     * @param type      元素类型
     * @param obj       元素数据
     * @param mBitmap   元素位图数据（类型为 Logo、Symbol和Image时拥有）
     * @param imagePath 元素图片路径
     * @return Element  元素
     */
    public Element addSingleView(int type, String obj, Bitmap mBitmap, String imagePath) {
        // Same as the five-argument form, scrolling the canvas to the new element afterwards.
        return addSingleView(type, obj, mBitmap, imagePath, true);
    }

    /**
     *
     * @param type                  元素类型
     * @param obj                   元素数据
     * @param mBitmap               元素位图数据（类型为 Logo、Symbol和Image时拥有）
     * @param imagePath             元素图片路径
     * @param isScrollToElement     是否滚动到元素
     * @return Element              元素
     */
    public Element addSingleView(int type, String obj, Bitmap mBitmap, String imagePath, boolean isScrollToElement) {
        // Builds an element of the given type, sized to fill the label's free area across the
        // print axis. It is placed after the furthest existing element along the axis, selected,
        // added, recorded for undo and scrolled into view. Returns null without a view or when the
        // label is locked.
        if (dragView == null || dragView.lb == null) {
            return null;
        }

        if (dragView.lb.isLock == 1) {
            return null;
        }

        unselectedAllView();
        TubeElement ele = null;
        float paddingLeft, paddingRight, paddingBottom, paddingTop;
        android.graphics.RectF margin = dragView.lb.getOuterMargins();
        android.graphics.Rect padding = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        if (orientation == 0) {
            paddingLeft = padding.left;
            paddingRight = padding.right;
            paddingBottom = padding.bottom;
            paddingTop = padding.top;

        } else {
            paddingLeft = padding.bottom;
            paddingRight = padding.top;
            paddingBottom = padding.right;
            paddingTop = padding.left;
        }

        // Same free-area computation as getMaxContentWH, repeated here because the padding values
        // are also needed for placement below.
        float mmaxWidthPixel = dragView.w - BaseDragYY.OUTER_MARGIN * 2 - (margin.left + margin.right - BaseDragYY.OUTER_MARGIN * 2 + paddingLeft + paddingRight);
        float mmaxHeightPixel = dragView.h - BaseDragYY.OUTER_MARGIN * 2 - (margin.top + margin.bottom - BaseDragYY.OUTER_MARGIN * 2 + paddingTop + paddingBottom);

        // Size of a terminal element: one eighth of the free height, divided by the label scale.
        float lockSize = mmaxHeightPixel / dragView.lb.scale / 8.0f;

        switch (type) {
            case 1: {
                //默认字号
                float fontSize0 = dragView.lb.printerFontSize;
                // 设置字体高度
                float itemHeight = orientation == 0 ? mmaxHeightPixel : mmaxWidthPixel;
                float textHeight = LabelViewConfig.getMM(itemHeight, dragView.lb.scale);
                float defaultLeft = 0;
                TextTubeElement textTubeElement = new TextTubeElement(editActivity, obj, defaultLeft, itemHeight, dragView.lb);
                textTubeElement.rate = orientation == 0 ? 0 : 90;
                // 根据打印机型号匹配字体
                textTubeElement.fontIndex = FontSizeManager.fontIndex(fontSize0);
                // 根据打印机型号匹配字体
                textTubeElement.fontIndex = FontSizeManager.fontIndex(fontSize0);
                textTubeElement.setFontSize();
                // 重设边框宽高
                textTubeElement.resetSize();
                editActivity.textAttribute.bindElement(textTubeElement);
                ele = textTubeElement;

                break;
            }

            case 2: {

                // An empty barcode value falls back to "12345678". The bar width is 1.5 times the
                // text's width measured at the first FONT_SIZE entry, and the full free height or
                // width is used across the axis.
                if (TextUtils.isEmpty(obj)) {
                    obj = "12345678";
                }

                float mydeaultWidth = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[0], dragView.lb.scale);
                TextPaint paint = new TextPaint();
                paint.setTextSize(mydeaultWidth);
                float barWidth = paint.measureText(obj) * 1.5f;

                float barWidth1;
                float barHeight1;
                if (orientation == 0) {
                    barWidth1 = barWidth;
                    barHeight1 = mmaxHeightPixel;
                } else {
                    barWidth1 = mmaxWidthPixel;
                    barHeight1 = barWidth;
                }

                BarCodeTubeElement barCodeTubeElement = new BarCodeTubeElement(editActivity, obj, barWidth1, barHeight1,
                        0, dragView.lb);

                barCodeTubeElement.rate = orientation == 0 ? 0 : 90;

                barCodeTubeElement.setFontSize();

                editActivity.barCodeAttribute.bindElement(barCodeTubeElement);

                ele = barCodeTubeElement;

                break;
            }

            case 3: {
                // QR codes are square, with the side equal to the free cross-axis size. An empty
                // value falls back to "123456".
                float px = orientation == 0 ? mmaxHeightPixel : mmaxWidthPixel;
                if (TextUtils.isEmpty(obj)) {
                    obj = "123456";
                }
                QrCodeTubeElement qrCodeElement = new QrCodeTubeElement(editActivity, obj, 0, 0, px, px, dragView.lb);
                qrCodeElement.rate = orientation == 0 ? 0 : 90;
                editActivity.qrCodeAttrYY.bindElement(qrCodeElement);
                ele = qrCodeElement;
                break;
            }

            case 4:
            case 17:
            // Image, symbol and logo elements share the sizing, and mBitmap must be non-null. The
            // bitmap fills the free cross-axis size and keeps its aspect ratio: a 200 x 100 bitmap
            // in an 80 px free height becomes 160 x 80.
            case 8: {

                float mbitmapWidth;
                float mbitmapHeight;
                if (orientation == 0) {
                    mbitmapWidth = (mmaxHeightPixel * mBitmap.getWidth()) / mBitmap.getHeight();
                    mbitmapHeight = mmaxHeightPixel;
                } else {
                    mbitmapWidth = mmaxWidthPixel;
                    mbitmapHeight = (mmaxWidthPixel * mBitmap.getHeight()) / mBitmap.getWidth();
                }

                if (type == 4) {
                    ImageTubeElement imageElement = new ImageTubeElement(editActivity, mBitmap, mbitmapWidth, mbitmapHeight, dragView.lb);
                    imageElement.rate = orientation == 0 ? 0 : 90;
                    editActivity.imageAttribute.bindElement(imageElement);
                    ele = imageElement;
                } else if (type == 17) {
                    SymbolTubeElement symbolElement = new SymbolTubeElement(editActivity, mBitmap, mbitmapWidth, mbitmapHeight, dragView.lb);
                    symbolElement.rate = orientation == 0 ? 0 : 90;
                    editActivity.symbolAttribute.bindElement(symbolElement);
                    ele = symbolElement;
                } else {
                    LogoTubeElement logoElement = new LogoTubeElement(editActivity, mBitmap, mbitmapWidth, mbitmapHeight, dragView.lb);
                    logoElement.rate = orientation == 0 ? 0 : 90;
                    editActivity.logoAttribute.bindElement(logoElement);
                    ele = logoElement;
                }
                break;

            }

            case 5: {

                // Tables start square, with the free cross-axis size as both width and height.
                float lineHeight = orientation == 0 ? mmaxHeightPixel : mmaxWidthPixel;

                TableTubeElement tableElement = new TableTubeElement(editActivity, lineHeight, lineHeight, dragView.lb, false);
                tableElement.setFontSize();
                editActivity.tableAttrYY.bindElement(tableElement);
                ele = tableElement;

                break;
            }

            case 6: {

                // Lines are 15 by 0.3 units, converted by getPx at the label scale and laid along
                // the print axis: wide and thin when horizontal, tall and thin when vertical.
                float lineWidth = orientation == 0 ? LabelViewConfig.getPx(15, dragView.lb.scale) : LabelViewConfig.getPx(0.3f, dragView.lb.scale);
                float lineHeight = orientation == 0 ? LabelViewConfig.getPx(0.3f, dragView.lb.scale) : LabelViewConfig.getPx(15, dragView.lb.scale);

                LineTubeElement lineTubeElement = new LineTubeElement(editActivity, lineWidth, lineHeight, dragView.lb);
                lineTubeElement.rate = orientation == 0 ? 0 : 90;
                editActivity.lineAttrYY.bindElement(lineTubeElement);

                ele = lineTubeElement;

                break;
            }

            case 7: {

                // Rectangles are 15 units long along the print axis and take the full free size
                // across it.
                float rectItemWidth;
                float rjectItemHeight;
                if (orientation == 0) {
                    rectItemWidth = LabelViewConfig.getPx(15, dragView.lb.scale);
                    rjectItemHeight = mmaxHeightPixel;
                } else {
                    rjectItemHeight = LabelViewConfig.getPx(15, dragView.lb.scale);
                    rectItemWidth = mmaxWidthPixel;
                }
                RectTubeElement rectTubeElement = new RectTubeElement(editActivity, rectItemWidth, rjectItemHeight, dragView.lb);

                rectTubeElement.rate = orientation == 0 ? 0 : 90;
                editActivity.shapeAttribute.bindElement(rectTubeElement);
                ele = rectTubeElement;

                break;
            }

            case 15: {

                // Number elements take their font index from the printer font size and their
                // settings from numberInfoBean. No attribute panel is bound.
                NumberTubeElement number = new NumberTubeElement(editActivity, dragView.lb, FontSizeManager.fontIndex(dragView.lb.printerFontSize), numberInfoBean);
                number.rate = orientation == 0 ? 0 : 90;
                ele = number;

                break;
            }

            case 14: {

                float width = lockSize;
                float height = lockSize;

                int strokeHeight = 5;

                TerminalTubeElement terminalTubeElement = new TerminalTubeElement(editActivity, (int) width, (int) height, strokeHeight, dragView.lb);
                terminalTubeElement.setFontSize();
                ele = terminalTubeElement;
                editActivity.terminalAttribute.bindElement(terminalTubeElement);
                break;
            }

            case 9: {
                // Time elements start with empty text at full cross-axis height, then get a font
                // index from the printer font size and are resized to their content.
                float height = orientation == 0 ? mmaxHeightPixel : mmaxWidthPixel;
                float width = LabelViewConfig.getMM(height, dragView.lb.scale);

                TimeTubeElement timeTubeElement = new TimeTubeElement(editActivity, "", 0, height, dragView.lb);

                timeTubeElement.rate = orientation == 0 ? 0 : 90;
                timeTubeElement.fontIndex = FontSizeManager.fontIndex(dragView.lb.printerFontSize);
                timeTubeElement.setFontSize();
                timeTubeElement.resetSize();
                editActivity.timeAttribute.bindElement(timeTubeElement);

                ele = timeTubeElement;
                break;
            }

        }

        // type must be one of the cases above, because ele is used from here on without a null
        // check. A stored font name is resolved under the app's "dfonts" directory; a missing file
        // falls back to the default typeface.
        String defaultFontPath = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(defaultFontPath)) {
            File fontFile = new File(editActivity.getFilesDir() + "/dfonts" + "/" + defaultFontPath);
            if (fontFile.exists()) {
                ele.typeface = Typeface.createFromFile(fontFile);
            } else {
                Log.e("CustomFont", "Font file does not exist: " + fontFile.getAbsolutePath());
                ele.typeface = Typeface.DEFAULT;
            }
        }

        // Text, time, line, terminal and number elements are centred across the axis; other types
        // sit at the start edge. With free height 100 and element height 40, top is the margin and
        // padding plus 30.
        if (orientation == 0) {
            // 当元素是 文本、时间、线条、端子、流水号时计算居中
            if (ele.type == 1 ||
                    ele.type == 9 ||
                    ele.type == 6 ||
                    ele.type == 14 ||
                    ele.type == 15) {
                ele.top = margin.top + paddingTop + (mmaxHeightPixel - ele.height) / 2;
            } else {
                // 否则以上边距为准
                ele.top = margin.top + paddingTop;
            }

            /**
             * 新增控件紧挨着之前的元素
             */
            float leftY = getLeftMargin(dragView.lb.elements);
            if (leftY > 0) {
                ele.left = leftY;
            } else {
                ele.left = margin.left + paddingLeft;
            }

        } else {
            if (ele.type == 1 ||
                    ele.type == 9 ||
                    ele.type == 6 ||
                    ele.type == 14 ||
                    ele.type == 15) {
                ele.left = margin.left + paddingLeft + (mmaxWidthPixel - ele.width) / 2;
            } else {
                ele.left = margin.left + paddingLeft;
            }
            float topX = getTopMargin(dragView.lb.elements);
            if (topX > 0) {
                ele.top = topX;
            } else {
                ele.top = margin.top + paddingTop;
            }
        }
        // Scale is set before init so the element lays out at the label's scale. It becomes
        // currentElement before being added, and the lock status follows the new element, which is
        // normally 0.
        ele.scale = dragView.lb.scale;
        ele.init();
        ele.isselected = true;
        dragView.currentElement = ele;
        dragView.lb.AddElement(ele);
        dragView.addRecord();
        dragView.invalidate();
        dragView.updateLabelWidthByContent();
        if (isScrollToElement)
            scrollToElement(dragView.currentElement);
        editActivity.setLockStatus(ele.isLock == 1);

        return ele;
    }

    /**
     * 滚动画布显示元素
     */
    private void scrollToElement(final Element el) {
        // 类型为16的元素不滚动
        if (el.type == 16) {
            return;
        }

        Rect rect = new Rect();

        mPageFa.getLocalVisibleRect(rect);

        float currElementTop = el.top + el.height;
        float currElementRight = el.left + el.width;

        if (orientation == 0) {
            // Strict comparisons, so an element touching the visible edge still counts as outside
            // and triggers a scroll.
            if (!(rect.left < el.left) || !(rect.right > currElementRight)) {
                hvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hvScrollView.smoothScrollTo((int) el.left, hvScrollView.getScrollY());
                    }
                }, 150);
            }
        } else {
            if (!(rect.top < el.top) || !(rect.bottom > currElementTop)) {
                hvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hvScrollView.smoothScrollTo(hvScrollView.getScrollX(), (int) el.top);
                    }
                }, 150);
            }
        }
    }

    /**
     * 获取左边界
     */
    private float getLeftMargin(List<Element> elementList) {
        // Largest right edge among the elements, skipping type 16. Returns 0 for a null or empty
        // list, which addSingleView reads as no element to follow.
        float leftX = 0;
        if (elementList != null && elementList.size() > 0) {
            for (int i = 0, len = elementList.size(); i < len; i++) {
                if (elementList.get(i).type == 16) {
                    continue;
                }
                float currElementRight = elementList.get(i).left + elementList.get(i).width;
                if (currElementRight > leftX) {
                    leftX = currElementRight;
                }
            }
        }
        return leftX;
    }

    /**
     * 获取顶边界
     */
    float getTopMargin(List<Element> elementList) {
        // Largest bottom edge among the elements, skipping type 11, which differs from the type
        // skipped by getLeftMargin. Returns 0 when the list is null or empty.
        float topY = 0;
        if (elementList != null && elementList.size() > 0) {
            for (int i = 0, len = elementList.size(); i < len; i++) {
                if (elementList.get(i).type == 11) {
                    continue;
                }
                float currElementBottem = elementList.get(i).top + elementList.get(i).height;
                if (currElementBottem > topY) {
                    topY = currElementBottem;
                }
            }
        }
        return topY;
    }

}
