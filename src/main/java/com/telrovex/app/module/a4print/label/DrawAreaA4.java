/*
 * Builds the editing canvas for an A4 label inside the edit activity's layout. The constructor
 * binds the views and records the available area once the scroll view has been laid out.
 * createLabelView then fits the label into that area, sizes the rulers and the page frame, and
 * puts a new LabelViewA4 into the static labelView. addSingleView, addGridBitmaps and clearView
 * all act on that static view, so they depend on createLabelView having run. Label width and
 * height are multiplied by 8 to get base pixels before scaling.
 */
package com.telrovex.app.module.a4print.label;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.activity.A4PrintLabelEditActivity;
import com.telrovex.app.module.a4print.label.element.ImageA4Element;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.module.a4print.view.LabelViewA4;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.HVScrollView;

import java.util.List;

public class DrawAreaA4 {
    RelativeLayout page_fram_parent;
    public RelativeLayout mPageFa;
    /**
     * The fit scale from the last createLabelView; it is also written into the label so that new
     * image elements use the same zoom.
     */
    public float scale = 1f;
    /**
     * -1 means not yet measured; the layout listener set up in the constructor fills this in.
     */
    public int defaultMaxWidth = -1;
    public int defaultMaxHeight = -1;

    /**
     * Static, so it holds the view from the latest createLabelView across all instances, until
     * that view is detached from its window.
     */
    public static LabelViewA4 labelView;
    A4PrintLabelEditActivity activity;
    HVScrollView hvScrollView;
    private ScaleX sxScaleX;
    private final ScaleY sxScaleY;

    public DrawAreaA4(A4PrintLabelEditActivity activity) {
        this.activity = activity;
        hvScrollView = this.activity.getBinding().hvScrollView;
        page_fram_parent = this.activity.getBinding().pageFramParent;
        mPageFa = this.activity.getBinding().pageFram;
        sxScaleX = this.activity.getBinding().sxScaleX;
        sxScaleY = this.activity.getBinding().syScaleY;
        // This fires on every global layout but only records sizes while one is still unset, so
        // later layouts never change them. It leaves a 20dp side margin and trims 50dp from the
        // container height.
        hvScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (defaultMaxWidth <= 0 || defaultMaxHeight <= 0) {
                defaultMaxWidth = hvScrollView.getMeasuredWidth() - DpUtil.dip2px(this.activity, 20);
                defaultMaxHeight = ((IndustryLabelViewContainer) this.activity.findViewById(R.id.layoutLabelViewContainer)).getMeasuredHeight() - DpUtil.dip2px(this.activity, 50);
            }
        });
        ((IndustryLabelViewContainer)this.activity.findViewById(R.id.layoutLabelViewContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Uses the smaller ratio so that the whole page fits. Example: max 1000×1500, label 210×297
     * gives 1000/1680≈0.595 and 1500/2376≈0.631, so the scale is 0.595.
     */
    private float getDefaultScale(LabelA4 label) {
        return Math.min(defaultMaxWidth / (label.Width * 8), defaultMaxHeight / (label.Height * 8));
    }

    public void createLabelView(LabelA4 label) {
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }
        label.scale = scale = getDefaultScale(label);
        float width = label.Width * 8 * scale;
        float height = label.Height * 8 * scale;
        // The rulers get both the pixel length and the raw label size, presumably for drawing
        // their ticks.
        sxScaleX.getLayoutParams().width = (int) width;
        sxScaleX.setTempWidth(label.Width);
        sxScaleY.getLayoutParams().height = (int) height;
        sxScaleY.setTempHeight(label.Height);
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        parms.width = (int) width;
        parms.height = (int) height;
        labelView = new LabelViewA4(activity, label);
        labelView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // removeAllViews below detaches the previous view after the field has already been
                // replaced. This identity check keeps that old view's detach from clearing the new
                // one.
                if (labelView == v) {
                    labelView = null;
                }
            }
        });
        labelView.setOnElementSelectedListener(new LabelViewA4.OnElementSelectedListener() {
            @Override
            public void onElementSelected(Element element) {
                activity.closeElementLayout();
            }

            @Override
            public void onNothingSelected() {
                activity.closeElementLayout();
            }
        });
        labelView.setOnElementClickListener(new LabelViewA4.onElementClickListener() {
            @Override
            public void onClickDelete(Element element) {
                // When the last element is deleted, the image picker opens again so the page is
                // not left empty.
                if (labelView.deleteSelected()){
                    labelView.invalidate();
                    List<Element> elements = labelView.getLabel().elements;
                    if (elements.size() == 0){
                        ImageSelectUtils.selectImage(activity, 9, 1, 1);
                    }
                }
            }
        });
        labelView.refresh(label);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        labelView.setLayoutParams(params);
        // Clears the frame first so that it holds only the current label view.
        mPageFa.removeAllViews();
        mPageFa.addView(labelView);
        ViewTreeObserver vto = mPageFa.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    /**
     * Fits the bitmap inside the view minus a 30px margin on each side, centred. Example: view
     * 600×800, bitmap 1000×500 gives an area of 540×740 and a scale of min(0.54, 1.48)=0.54. The
     * element is 540×270 at x=30, y=(740−270)/2+30=265.
     */
    public void addSingleView(Bitmap bitmap) {
        if (labelView == null || labelView.getLabel() == null) {
            return;
        }
        int width = labelView.getWidth() - 60;
        int height = labelView.getHeight() - 60;
        float scaleW = width * 1f / bitmap.getWidth();
        float scaleH = height * 1f / bitmap.getHeight();
        float scale = Math.min(scaleW, scaleH);
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        ImageA4Element imageElement = new ImageA4Element(activity, bitmap, (width - w) / 2 + 30, (height - h) / 2 + 30, w, h, labelView.getLabel());
        imageElement.scale = labelView.getLabel().scale;
        imageElement.init();
        // The new image starts selected so it can be edited right away.
        imageElement.isselected = true;
        labelView.getLabel().AddElement(imageElement);
        labelView.invalidate();
    }

    /**
     * Unlike deleting, clearing does not open the image picker.
     */
    public void clearView() {
        labelView.getLabel().elements.clear();
        labelView.invalidate();
    }

    /**
     * Lays the bitmaps out in a three-column grid with ceil(n/3) rows, each bitmap fitted and
     * centred in its cell. Here row holds the column index and line holds the row index. Example:
     * 5 bitmaps in a 900×600 view give 2 rows of 300×300 cells, and index 4 lands in the cell at
     * (300, 300).
     */
    public void addGridBitmaps(List<Bitmap> bitmaps) {
        int size = bitmaps.size();
        int rows = (int) Math.ceil(size / 3f);
        int width = labelView.getWidth();
        int height = labelView.getHeight();
        int cellWidth = width / 3;
        int cellHeight = height / rows;
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = bitmaps.get(i);
            int row = i % 3;
            int line = i / 3;
            float scaleW = cellWidth * 1f / bitmap.getWidth();
            float scaleH = cellHeight * 1f / bitmap.getHeight();
            float scale = Math.min(scaleW, scaleH);
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            ImageA4Element imageElement = new ImageA4Element(activity, bitmap, row * cellWidth + (cellWidth - w) / 2,
                    line * cellHeight + (cellHeight - h) / 2, w, h, labelView.getLabel());
            imageElement.scale = labelView.getLabel().scale;
            imageElement.init();
            // Only the last image added is selected.
            if (i == size - 1) {
                imageElement.isselected = true;
            }
            labelView.getLabel().AddElement(imageElement);
        }
        // Redraws once after all elements have been added.
        labelView.invalidate();
    }

}
