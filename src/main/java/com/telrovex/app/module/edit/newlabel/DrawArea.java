/*
 * Runs the label editing canvas of NewActivity: it fits the label into the scroll area, builds the
 * LabelView that draws it, sizes the rulers and mirror previews, and turns taps and menu commands
 * into edits. Touch events from LabelView flow through the listeners set in createLabelView to
 * bindElement, which fills the attribute panel for the element's type code. Commands such as copy,
 * delete, lock, layer order, multi-select and add read and change the label held by the static
 * labelView, then call addRecord, invalidate and refreshImage. Undo and redo move whole Label
 * snapshots between the two static lists. createLabelView must run before any other method, and
 * the first layout pass must fill defaultMaxWidth and defaultMaxHeight before a scale is computed.
 */
package com.telrovex.app.module.edit.newlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.stv.LabelView;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DrawArea {
    /**
     * Undo stack of Label snapshots whose last entry is the current state; SelectAllElement also
     * appends clones here directly, and canRevoke keeps the first entry so there is always a base
     * state.
     */
    public static List<Label> revokeList = new ArrayList<>();// 撤销集合
    /**
     * States taken off revokeList by reVoke, kept so that reDo can move them back onto revokeList.
     */
    public static List<Label> redoList = new ArrayList<>();// 恢复集合
    NewActivity activity;
    /**
     * Static, so every instance and caller sees the view from the latest createLabelView; it is
     * null until then, and nearly every command dereferences it.
     */
    public static LabelView labelView;
    /**
     * Set only when addSingleView creates a serial number element; null before that.
     */
    private NumberInfoBean numberInfoBean;
    /**
     * User zoom from the two-finger gesture, rounded to two decimals and held between 0.3 and 6.0;
     * it multiplies the fit-to-screen scale.
     */
    public float scalingRatio = 1f;
    /**
     * Pixels per eighth of a label unit: label.Width times 8 times this value gives the page width
     * in pixels.
     */
    public float scale = 1f;
    /**
     * Stays -1 until the first global layout measures the scroll area; getDefaultScale divides by
     * these fields.
     */
    public int defaultMaxWidth = -1;
    public int defaultMaxHeight = -1;
    public RelativeLayout mPageFa;
    HVScrollView hvScrollView;
    RelativeLayout page_fram_parent;
    private ScaleX sxScaleX;
    private final ScaleY sxScaleY;
    private final ImageView ivLabelVerticalImage;
    private final ImageView ivLabelHorizontalImage;
    private final TextView tvTipContent;
    public Button mLock;
    /**
     * Looks up the editor views once, then registers the layout, tap, lock and pinch listeners;
     * labelView is not created here.
     */
    public DrawArea(NewActivity activity) {
        this.activity = activity;
        hvScrollView = activity.findViewById(R.id.hvScrollView);
        page_fram_parent = activity.findViewById(R.id.page_fram_parent);
        mPageFa = activity.findViewById(R.id.page_fram);
        sxScaleX=activity.findViewById(R.id.sx_scale_x);
        sxScaleY=activity.findViewById(R.id.sy_scale_y);
        ivLabelVerticalImage=activity.findViewById(R.id.iv_label_vertical_image);
        ivLabelHorizontalImage=activity.findViewById(R.id.iv_label_horizontal_image);
        tvTipContent=activity.findViewById(R.id.tv_tip_content);

        //初始化比例缩放
        hvScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //多次绘制 导致根布局宽高未知 在这里获取到宽高
                if (defaultMaxWidth <= 0 || defaultMaxHeight <= 0) {
                    defaultMaxWidth = hvScrollView.getMeasuredWidth() - DpUtil.dip2px(activity, 20);
                    IndustryLabelViewContainer layoutLabelViewContainer = activity.findViewById(R.id.layoutLabelViewContainer);
                    defaultMaxHeight = layoutLabelViewContainer.getMeasuredHeight() - DpUtil.dip2px(activity, 50);
                }
            }
        });
        // 锁
        mLock = activity.findViewById(R.id.topiv_lock);
        // The lock button's click goes to the activity's own click handler.
        mLock.setOnClickListener(activity);

        IndustryLabelViewContainer labelViewContainer = activity.findViewById(R.id.layoutLabelViewContainer);
        // A tap on the container outside any element clears every selection and redraws.
        labelViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelView.cancelAllElementSelected();
                labelView.invalidate();
            }
        });
        // Pinch zoom is applied additively: the gesture's factor minus 1 is added to scalingRatio.
        // For example, a ratio of 1.0 with a gesture factor of 1.2 becomes 1.2, while 5.9 with 1.3
        // becomes 6.2 and is clamped to 6.0.
        labelViewContainer.setOnDoubleFingerScaleListener(new IndustryLabelViewContainer.OnDoubleFingerScaleListener() {
            @Override
            public void onScale(float scale) {
                // oldRatio lets the handler skip relayout when clamping or rounding leaves the
                // ratio unchanged, as with repeated pinches at the 6.0 limit.
                float oldRatio = scalingRatio;
                scalingRatio += (scale - 1.0f);
                //四舍五入保留两位小数 比例缩放最大为0.3~6.0倍
                scalingRatio = new BigDecimal(Float.toString(scalingRatio)).setScale(2, RoundingMode.HALF_UP).floatValue();
                // Rounding goes through Float.toString, so BigDecimal rounds the printed decimal
                // value and not the float's binary expansion.
                if (scalingRatio > 6.0f) {
                    scalingRatio = 6f;
                } else if (scalingRatio < 0.3f) {
                    scalingRatio = 0.3f;
                }
                if (oldRatio == scalingRatio) {
                    return;
                }
                // The title shows one decimal with an X suffix, for example 1.2X, although the
                // ratio itself keeps two decimals.
                DecimalFormat format = new DecimalFormat("#0.0");
                String r = format.format(scalingRatio);
                activity.getBinding().titleLayout.tvProportion.setText(r + "X");
                // refreshLabelView recomputes the scale from the new ratio and moves every
                // element; the tip text is then resized to match.
                refreshLabelView(labelView.getLabel());
                DrawArea.this.adjustTipContentTextSize(scalingRatio);

            }
        });

    }


    public NumberInfoBean getNumberInfoBean() {
        return numberInfoBean;
    }

    /**
     * 调整 标签编辑界面的 点击文本位置的 tip字体大小
     * @param scalingRatio
     */
    public void adjustTipContentTextSize(float scalingRatio) {
        // The tip grows with the zoom, from 4.8sp at 0.3 to 96sp at 6.0.
        tvTipContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scalingRatio);
    }

    /**
     * Returns the largest scale at which both sides of the label fit the measured area, taking the
     * smaller of the two axis ratios. With an area of 1000 by 600 pixels and a label of 60 by 20,
     * the width gives 1000 / 480 ≈ 2.08 and the height gives 600 / 160 = 3.75, so the result is
     * 2.08.
     */
    private float getDefaultScale(Label label) {
        int defaultMaxWidth = this.defaultMaxWidth;
        int defaultMaxHeight = this.defaultMaxHeight;
        // While the fields are still -1 the result is negative, so this must not run before the
        // first layout pass. A zero label side gives Infinity on that axis, which leaves the other
        // axis to decide.
        float scaleWidth1 = defaultMaxWidth / (label.Width * 8f);
        float scaleHeight1 = defaultMaxHeight / (label.Height * 8f);
        return Math.min(scaleWidth1, scaleHeight1);
    }

    /**
     * Builds a new LabelView for the label, sizes the page, rulers and mirror images from the
     * computed scale, wires the selection and click listeners, and replaces whatever view the page
     * held before.
     */
    public void createLabelView(final Label label) {
        // A null label only raises a debug toast; the old view stays in place.
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }

        //计算比例
        label.scale = scale = getDefaultScale(label) * scalingRatio;


        //绘制标签控件
        float pageFaWidth = label.Width * 8f * scale;
        // The label's size times 8 times the combined scale gives the page size in pixels; the
        // scale is also stored on the label so its elements use the same factor.
        float pageFaHeight = label.Height * 8f * scale;
//工业打印模式下PageFa动态设置宽高
        if (label.mirrorLabelType == 1) {
            // A mirrored label shows only half of itself as the editable page: type 1 halves the
            // height and type 2 halves the width. The other half is the mirror preview that
            // setMirroring draws.
            pageFaHeight /= 2;
        } else if (label.mirrorLabelType == 2) {
            pageFaWidth /= 2;
        }
        // The mirror preview images take the page width, while the rulers below span the doubled
        // size along the mirrored axis. For a label 40 units wide at scale 2.5 with type 2, the
        // page and images are 400 px wide and the horizontal ruler is 800 px.
        ViewGroup.LayoutParams layoutParams1 = ivLabelVerticalImage.getLayoutParams();
        layoutParams1.width = (int) pageFaWidth;
        
        ViewGroup.LayoutParams layoutParams2 = ivLabelHorizontalImage.getLayoutParams();
        layoutParams2.width = (int) pageFaWidth;
        
        ViewGroup.LayoutParams layoutParams3 = sxScaleX.getLayoutParams();
        if (label.mirrorLabelType == 2) {
            layoutParams3.width = (int) pageFaWidth * 2;
        } else {
            layoutParams3.width = (int) pageFaWidth ;
        }
        // The rulers get the label size in label units, not pixels, alongside their pixel length.
        sxScaleX.setTempWidth(label.Width);
        
        ViewGroup.LayoutParams layoutParams4 = sxScaleY.getLayoutParams();
        if (label.mirrorLabelType == 1) {
            layoutParams4.height = (int) pageFaHeight * 2;
        } else {
            layoutParams4.height = (int) pageFaHeight ;
        }
        sxScaleY.setTempHeight(label.Height);


        // The page's own layout params are changed in place to the computed pixel size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        layoutParams.width = (int) pageFaWidth;
        layoutParams.height = (int) pageFaHeight;

        // Overriding refreshImage makes each refreshImage call from the commands below rebuild the
        // mirror preview.
        labelView = new LabelView(activity, label) {
            @Override
            public void refreshImage() {
                LogUtils.i("2setMirroring( .... ");
                DrawArea.this.setMirroring();
            }
        };

        // Selection events from the view decide which attribute panel is shown and keep the lock
        // button in step with the selection.
        labelView.setOnElementSelectedListener(new LabelView.OnElementSelectedListener() {

            @Override
            public void onElementSelected(Element element) {
                // In multi-select mode a locked element is unselected at once with a toast, and
                // the lock button is left unchanged.
                if (element.isLock == 1 && labelView.getLabel().isMunSelect == 1) {
                    element.isselected = false;
                    TubeToast.show(activity.getString(R.string.multiple_selection_lock_context));
                    return;
                }

                // Checked in order: with the mirror button active, single mode and an unlocked
                // element, the mirror panel binds. Otherwise an unlocked element that is the only
                // selection binds its own panel, and a locked element shows the element menu. An
                // unlocked element among several selections binds no panel.
                if (activity.getNewActivityBinding().btnMirror.isSelected()&& labelView.getLabel().isMunSelect == 0 && element.isLock == 0) {
                    activity.mirrorImageIndustryAttribute.bindElement(DrawArea.this, element);
                } else if (element.isLock != 1 && labelView.getSelectedElementSize() == 1) {
                    bindElement(element);
                } else if (element.isLock == 1) {
                    activity.showElementSelect();
                }
                // The lock button shows the state of the element just tapped.
                final boolean hasLock = element.isLock == 1;
                setLockStatus(hasLock);
            }

            @Override
            public void onElementsSelected() {
                // Called when several elements end up selected: locked ones are unselected with
                // one toast each, and the lock button is reset to unlocked on the last pass of the
                // loop.
                List<Element> elements = labelView.getLabel().elements;
                boolean isSelectAllText = true;
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    //不选择锁定控件
                    if (element.isLock == 1) {
                        element.isselected = false;
                        TubeToast.show(activity.getString(R.string.multiple_selection_lock_context));
                    }
                    if (i == elements.size() - 1) {
                        setLockStatus(false);
                    }
                    //判断是否都是文本
                    if (element instanceof TextIndustryElement) {

                    } else {
                        // Only elements still selected count, so a locked element unselected above
                        // does not stop the all-text case.
                        if (element.isselected) {
                            isSelectAllText = false;
                        }
                    }
                }
                // With two or more selected, an all-text selection binds the text panel to the
                // last selected element, while a mixed selection opens the alignment panel; fewer
                // than two changes no panel.
                if (labelView.getSelectedElementSize() >= 2) {
                    if (isSelectAllText) {
                        List<Element> elements1 = labelView.getSelectedElement();
                        bindElement(elements1.get(elements1.size() - 1));
                    } else {
                        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);

                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Clears the panel and shows the element menu; in multi-select mode munSelectView
                // toggles back to single mode.
                activity._viewAttributes.clearElement();
                activity.showElementSelect();
                // 多选模式下点击空白处切换回单选

                if (labelView.getLabel().isMunSelect == 1) {
                    DrawArea.this.munSelectView();
                }
            }
        });

        labelView.setOnElementClickListener(new LabelView.onElementClickListener() {

            @Override
            public void onClickDelete(Element element) {
            }

            @Override
            public void onDoubleClick(Element element, PointF downpoint) {
                LogUtils.d("LabelView", "执行onDoubleClick");
                // Only type codes up to 3 and type 5 respond: text 1, 1D barcode 2, QR 3 and table
                // 5, going by the casts in bindElement. The element is selected and bound first.
                if (element.type <= 3 || element.type == 5) {
                    element.isselected = true;
                    bindElement(element);
                    // The 10 ms delay lets the panel finish binding before its content field is
                    // clicked to open the editor.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (element == null) return;
                            if (activity instanceof NewActivity) {
                                // A table passes the double-tap point so DrawtableUtil can work
                                // out the cell; the other types click the content field of their
                                // own panel.
                                switch (element.type) {
                                    case 5:
                                        DrawtableUtil.tablecall((TableIndustryElement) element, downpoint.x, downpoint.y, activity);
                                        break;

                                    case 1:
                                        activity._viewAttributes.textAttributes.textContent.callOnClick();
                                        break;
                                    case 2:
                                        activity._viewAttributes.b1DAttr.textContent.callOnClick();
                                        break;
                                    case 3:
                                        activity._viewAttributes.qrCodeAttr.textContent.callOnClick();
                                        break;
                                }
                            }
                        }
                    }, 10);
                }
            }
        });
        // The view loads the label before being attached, so its first layout already has the
        // elements.
        labelView.refresh(label);

        //mPageFa
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view fills the whole page container.
        labelView.setLayoutParams(params);
        // Only the new view stays in the page; the previous LabelView and its listeners are
        // dropped.
        mPageFa.removeAllViews();
        mPageFa.addView(labelView);

        // Each layout of the page rebuilds the mirror preview, so the preview follows size
        // changes; a further listener is registered on every createLabelView call.
        mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setMirroring();

            }
        });

    }

    //用于刷新控件
    public void refreshLabelView(Label label) {
        // Same null handling as createLabelView; the debug message names that method.
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }
        // The fit scale is recomputed from the label each time, so a changed label size or zoom is
        // picked up here.
        float scaleDefault = getDefaultScale(label);
        //计算比例
        this.scale = scaleDefault * scalingRatio;
        // The old scale must be read before label.scale is overwritten, because callers pass the
        // view's own label and the old value would otherwise be lost.
        float oldScale = labelView.getLabel().scale;
        label.scale = scale;



        //刷新标签控件
        labelView.refresh(label);
        // Sizes now come from the refreshed view instead of being computed; the ruler along the
        // mirrored axis is doubled as in createLabelView.
        ViewGroup.LayoutParams layoutParams1 = ivLabelVerticalImage.getLayoutParams();
        layoutParams1.width=labelView.getWidthPx();
        
        ViewGroup.LayoutParams layoutParams2 = ivLabelHorizontalImage.getLayoutParams();
        layoutParams2.width=labelView.getWidthPx();
        
        ViewGroup.LayoutParams layoutParams3 = sxScaleX.getLayoutParams();
        if (label.mirrorLabelType == 2) {
            layoutParams3.width = labelView.getWidthPx() * 2;
        } else {
            layoutParams3.width = labelView.getWidthPx() ;
        }
        sxScaleX.setTempWidth(label.Width);
        
        ViewGroup.LayoutParams layoutParams4 = sxScaleY.getLayoutParams();
        if (label.mirrorLabelType == 1) {
            layoutParams4.height = labelView.getHeightPx() * 2;
        } else {
            layoutParams4.height = labelView.getHeightPx() ;
        }
        sxScaleY.setTempHeight(label.Height);
        
        //mPageFa
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        layoutParams.width = labelView.getWidthPx();
        layoutParams.height = labelView.getHeightPx();

        // A nonzero dpih triggers a one-time rescale of every element by the current pixel height
        // over dpih, after which it is zeroed so the rescale is not repeated. A view height of 400
        // with dpih 200 gives a factor of 2, so a left of 10 becomes 20.
        if (labelView.getLabel().dpih != 0) {
            labelView.getLabel().dpihscale = labelView.getHeightPx() / labelView.getLabel().dpih;
            for (Element e : labelView.getLabel().elements) {
                e.left *= labelView.getLabel().dpihscale;
                e.top *= labelView.getLabel().dpihscale;
                e.width *= labelView.getLabel().dpihscale;
                e.height *= labelView.getLabel().dpihscale;
                e.setFontSize();
            }
            labelView.getLabel().dpih = 0;
        }

        // Relayout all elements
        if (oldScale != scale) {
            //重新计算大小
            List<Element> elements = labelView.getLabel().elements;
            // Positions and sizes are rescaled by the ratio of new to old scale: with oldScale 2
            // and scale 3, a left of 40 becomes 60. The previous scale must be nonzero.
            for (Element e : elements) {
                e.left = e.left / oldScale * scale;
                e.top = e.top / oldScale * scale;
                e.width = e.width / oldScale * scale;
                e.height = e.height / oldScale * scale;
                e.scale = scale;
                e.setFontSize();

                // Text elements restyle for the new scale, then either refit their content (auto
                // font size) or grow to fit measured text. Only single-line text grows: along its
                // height when rotated away from 0 and 180, otherwise along its width. Math.max
                // keeps this from ever shrinking the element.
                if (e.type == 1) {
                    TextIndustryElement textElement = (TextIndustryElement) e;
                    textElement.reflashTextStyle();
                    if (textElement.autoFontSize) {
                        textElement.refreshElementContentWidth();
                    } else {
                        float width = textElement.measureTextContextWidth(textElement.textPaint);
                        //单行文本时按文本宽度扩展控件
                        if (textElement.drawTextList.length <= 1) {
                            if (textElement.rate != 0 && textElement.rate != 180) {
                                e.height = Math.max(e.height, width);
                            } else {
                                e.width = Math.max(e.width, width);
                            }
                        }
                    }
                } else if (e.type == 9) {
                    // Time elements are resized by the same rules as text elements.
                    TimeIndustryElement textElement = (TimeIndustryElement) e;
                    textElement.reflashTextStyle();
                    if (textElement.autoFontSize) {
                        //自适应字体调整控件尺寸
                        textElement.refreshElementContentWidth();
                    } else {
                        float width = textElement.measureTextContextWidth(textElement.textPaint);
                        //单行文本时按文本宽度扩展控件
                        if (textElement.drawTextList.length <= 1) {
                            if (textElement.rate != 0 && textElement.rate != 180) {
                                e.height = Math.max(e.height, width);
                            } else {
                                e.width = Math.max(e.width, width);
                            }
                        }
                    }
                }

                // init runs after all geometry and font changes so the element rebuilds from final
                // values.
                e.init();
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelView.setLayoutParams(params);
        labelView.invalidate();
        // refreshImage runs the overridden hook, which rebuilds the mirror preview at the new
        // size.
        labelView.refreshImage();
        sxScaleX.invalidate();
        sxScaleY.invalidate();
    }


    //========================镜像=====================
    private void setMirroring() {

        // Does nothing while no view or label exists; a mirror type of 0 hides both preview
        // images.
        if (labelView != null && labelView.getLabel() != null) {
            LogUtils.i("mirrorLabelType:" + labelView.getLabel().mirrorLabelType);
            if (labelView.getLabel().mirrorLabelType != 0) {
                //图片旋转
                float width = labelView.getLabel().scale * 8f;
                // The current printer renders the whole label; it must be a BaseIndustryPrinter or
                // the cast throws.
                Bitmap fullWidthBitmap = ((BaseIndustryPrinter) BasePrinter.getCurrentPrinter()).createBitmap(labelView.getLabel(), width, false);
                // Turned 180 degrees, the render becomes the mirrored copy.
                fullWidthBitmap = BitmapUtils.rotatingPicture(fullWidthBitmap, 180);
                // The preview starts as a white rounded rectangle with a corner radius of 10, the
                // same size as the rotated render.
                Bitmap bitmap = Bitmap.createBitmap(fullWidthBitmap.getWidth(), fullWidthBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                TextPaint p = new TextPaint();
                p.setAntiAlias(true);
                p.setColor(Color.WHITE);
                p.setStyle(Paint.Style.FILL);
                RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawRoundRect(r, 10, 10, p);

                int startX = 0;
                int startY = 0;
                // The part of the view's current image past its midpoint is stretched over the
                // whole preview as a base layer: the right half for type 2, the lower half for
                // type 1. An image 800 px wide with type 2 uses the source columns from 400 to
                // 800.
                if (labelView.currentLabelImage != null) {
                    if (labelView.getLabel().mirrorLabelType == 2) {
                        startX = labelView.currentLabelImage.getWidth() / 2;
                    }
                    if (labelView.getLabel().mirrorLabelType == 1) {
                        startY = labelView.currentLabelImage.getHeight() / 2;
                    }
                    Rect rect = new Rect(startX, startY, labelView.currentLabelImage.getWidth(), labelView.currentLabelImage.getHeight());
                    RectF rectF = new RectF(0, 0, fullWidthBitmap.getWidth(), fullWidthBitmap.getHeight());
                    canvas.drawBitmap(labelView.currentLabelImage, rect, rectF, null);
                }

                // The rotated render is drawn last, so it lies above the background and the
                // stretched half image.
                canvas.drawBitmap(fullWidthBitmap, 0, 0, null);
                // 显示镜像图片
                if (labelView.getLabel().mirrorLabelType == 1) {
                    // Type 1 uses the vertical image view and type 2 the horizontal one; other
                    // nonzero types build the bitmap but show neither.
                    ivLabelVerticalImage.setVisibility(View.VISIBLE);
                    ivLabelHorizontalImage.setVisibility(View.GONE);
                    ivLabelVerticalImage.setImageBitmap(bitmap);
                } else if (labelView.getLabel().mirrorLabelType == 2) {
                    ivLabelVerticalImage.setVisibility(View.GONE);
                    ivLabelHorizontalImage.setVisibility(View.VISIBLE);
                    ivLabelHorizontalImage.setImageBitmap(bitmap);
                }


            } else {
                //隐藏镜像图片
                ivLabelVerticalImage.setVisibility(View.GONE);
                ivLabelHorizontalImage.setVisibility(View.GONE);
            }
        }
    }

    //========================镜像end=====================


    private void bindElement(Element element) {
        // Routes the element to the attribute panel for its type code: 1 text, 2 1D barcode, 3 QR,
        // 4 image, 5 table, 6 line, 7 rect, 8 logo, 9 time and 15 serial. Any other code binds
        // nothing.
        switch (element.type) {
            case 1:
                TextIndustryElement textElement = (TextIndustryElement) element;
                // The input mode is saved before binding and written back afterwards, so binding
                // leaves the element's input mode as it was.
                int temp = ((TextIndustryElement) element).inputMode;
                activity._viewAttributes.textAttributes.bindElement((TextIndustryElement) element);
                ((TextIndustryElement) element).inputMode = temp;
                // 获取所有的字体
                setFontUsedName(textElement.familyName);
                break;
            case 2:
                Barcode1DIndustryElement zxingElement = (Barcode1DIndustryElement) element;
                temp = ((Barcode1DIndustryElement) element).inputMode;
                activity._viewAttributes.b1DAttr.bindElement((Barcode1DIndustryElement) element);
                ((Barcode1DIndustryElement) element).inputMode = temp;
                setFontUsedName(zxingElement.familyName);
                break;
            case 3:
                temp = element.inputMode;
                activity._viewAttributes.qrCodeAttr.bindElement(element);
                element.inputMode = temp;
                setFontUsedName(element.familyName);
                break;
            case 4:
                activity._viewAttributes.imageAttr.bindElement((ImageIndustryElement) element);
                break;
            case 5:
                activity._viewAttributes.tableAttr.bindElement((TableIndustryElement) element);
                break;
            case 6:
                activity._viewAttributes.lineAttr.bindElement((LineIndustryElement) element);
                break;
            case 7:
                activity._viewAttributes.rectAttr.bindElement((RectIndustryElement) element);
                break;
            case 8:
                activity._viewAttributes.logoAttr.bindElement((LogoIndustryElement) element);
                break;
            case 9:
                activity._viewAttributes.timeAttr.bindElement((TimeIndustryElement) element);
                TimeIndustryElement zxingElement1 = (TimeIndustryElement) element;
                setFontUsedName(zxingElement1.familyName);
                break;
            case 15:
                activity._viewAttributes.serialAttr.bindElement((SerialIndustryElement) element);
                SerialIndustryElement qrCodeElement1 = (SerialIndustryElement) element;
                setFontUsedName(qrCodeElement1.familyName);
                break;

        }
    }




    private void setFontUsedName(String familyName) {
        // Compares the element's font family with each known font; the first match whose file does
        // not exist clears the saved font name and path. addSingleView then has no saved path and
        // leaves new elements on their default typeface. A null family never matches.
        List<Font> fonts = FontUtil.loadAllFont(activity);
        for (Font mFont : fonts) {
            if (mFont.getName().equals(familyName) && !mFont.isExists()) {
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                break;
            }
        }
    }


    public void cancelElSelectedAndShowMenu() {
        // Only clears the selection; no menu is shown here.
        labelView.cancelAllElementSelected();
    }

    public void deleteView() {
        // Nothing happens unless the view reports that it removed something; then the change is
        // recorded and multi-select mode is switched back to single.
        if (labelView.deleteSelected()) {
            labelView.addRecord();
            if (labelView.getLabel().isMunSelect == 1) {
                munSelectView();
            }

            //如果有excel拼接 把excel切换成第一页数据
            DoesIncludeExcel();
            labelView.invalidate();
            activity._viewAttributes.clearElement();
            activity.showElementSelect();
            labelView.refreshImage();
        }
    }
    public boolean  DoesIncludeExcel(){
        // True only when the label has elements, its Excel data source is not empty, and at least
        // one element has an input mode of 1 or more. The data source must not be null.
        List<Element> elements = labelView.getLabel().elements;
        List dataList = labelView.getLabel().excelDataSource;
        boolean isExcelSource = false;
        // 判断是否包含 excel数据
        if (!elements.isEmpty() && !dataList.isEmpty()) {
            for (Element element : elements) {
                if(element.inputMode >= 1){
                    isExcelSource = true;
                    break;
                }
            }
        }
        // 切换 excel 效果显示
        if(isExcelSource){
            activity.getBinding().rlExcelNavigation.setVisibility(View.VISIBLE);
            // The page counter shows the data list size less one, so four rows show 1/3.
            activity.getBinding().tvDatapages.setText("1/" + (dataList.size() - 1));
        }else{
            activity.getBinding().rlExcelNavigation.setVisibility(View.GONE);
        }
        return isExcelSource;
    }

    public void copyView() throws CloneNotSupportedException{
        // A locked label cannot be copied.
        if (labelView.getLabel().isLock == 1) {
            TubeToast.show(activity.getString(R.string.mark_locked));
            return;
        }
        // The mode is captured first because the multi-select branch and the recording step below
        // both change it.
        final int tempMunSelect = labelView.getLabel().isMunSelect;
        List<Element> addElements = new ArrayList<>();
        // In single mode only the first selected element is copied; a locked clone stops the copy
        // with a toast and adds nothing.
        if (labelView.getLabel().isMunSelect != 1) {
            for (int i = 0; i < labelView.getLabel().elements.size(); i++) {
                Element element = labelView.getLabel().elements.get(i);
                if (element.isselected) {
                    Element cloneElement = element.clone(labelView.getLabel());
                    if(cloneElement.isLock == 1){
                        TubeToast.show(activity.getString(R.string.lock_copy_context));
                        return;
                    }
                    cloneElement.entityId = RandomUtils.randomId();
                    // The copy keeps the original's size, is placed just below it and pulled
                    // inside the view, and takes over the selection and the panel from the
                    // original.
                    cloneElement.left = getElementLeft(element);
                    cloneElement.top = getElementTop(element);
                    cloneElement.isselected = true;
                    cloneElement.iszoom = false;
                    cloneElement.width = element.width;
                    cloneElement.height = element.height;
                    element.isselected = false;
                    bindElement(cloneElement);

                    // Text, 1D barcode and time copies redo their font size from the copied
                    // geometry before init.
                    if (element.type == 2) {
                        cloneElement.setFontSize();
                    }
                    if (element.type == 1) { cloneElement.setFontSize();}

                    if (element.type == 9) { cloneElement.setFontSize();}
                    cloneElement.init();
                    addElements.add(cloneElement);
                    break;
                }
            }
        } else {
            // In multi-select mode every selected element is copied without a lock check, and the
            // originals stay selected beside their copies.
            labelView.getLabel().isMunSelect = 0;
            for (int i = 0; i < labelView.getLabel().elements.size(); i++) {
                Element element = labelView.getLabel().elements.get(i);
                if (element.isselected) {
                    Element cloneElement = element.clone(labelView.getLabel());
                    cloneElement.entityId = RandomUtils.randomId();
                    cloneElement.left = getElementLeft(element);
                    cloneElement.top = getElementTop(element);
                    cloneElement.iszoom = false;
                    cloneElement.width = element.width;
                    cloneElement.height = element.height;
                    cloneElement.isselected = true;

                    if (element.type == 2) {
                        cloneElement.setFontSize();
                    }
                    if (element.type == 1)  { cloneElement.setFontSize();}

                    if (element.type == 9) { cloneElement.setFontSize();}
                    cloneElement.init();
                    addElements.add(cloneElement);
                }
            }
            labelView.getLabel().isMunSelect = 1;
        }
        // addRecord runs with multi-select off, so the stored snapshot is in single mode; the
        // captured mode is then restored on the live label.
        labelView.getLabel().elements.addAll(addElements);
        labelView.getLabel().isMunSelect = 0;
        labelView.addRecord();
        labelView.getLabel().isMunSelect = tempMunSelect;
        labelView.invalidate();
        labelView.refreshImage();
    }

    float getElementLeft(Element element) {
        // Keeps the left edge unless the element would pass the view's right edge, in which case
        // it aligns to that edge. With a view 400 px wide, a left of 350 and a width of 100 give
        // 300; null gives 0.
        return element != null ? element.width + element.left > labelView.getWidth() ? labelView.getWidth() - element.width
                : element.left : 0.0f;
    }

    float getElementTop(Element element) {
        // Places the copy one height plus 5 px below the source, unless the source's bottom plus
        // 40 px passes the view, in which case the copy sits on the bottom edge. With a view 300
        // px high and height 50: top 100 gives 155, but top 230 gives 250.
        return element != null ? element.height + (element.top + 40) > labelView.getHeight() ? labelView.getHeight() - element.height
                : element.height + (element.top + 5) : 0.0f;
    }

    //设置选中元素镜像
    public void setElementMirror(int aValue) {

        // Only the first selected element is mirrored and recorded; with nothing selected nothing
        // changes.
        for (Element mElement : labelView.getLabel().elements) {
            if (!mElement.isselected) {
                continue;
            }
            mElement.isMirror = aValue;
            mElement.init();
            activity.update2();
            labelView.addRecord();
            break;
        }
    }

    //多选
    public void munSelectView() {

        // Toggles between single and multi-select mode unless the whole label is locked.
        if (labelView.getLabel().isLock == 1) {
            Toast.makeText(activity, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }

        // Leaving multi-select mode re-enables the mirror button and clears the selection; the
        // mode button changes to offer multi-select again.
        if (labelView.getLabel().isMunSelect == 1) {
            TubeToast.show(R.string.single_mode);
            activity.getBinding().btnMirror.setEnabled(true);
            labelView.getLabel().isMunSelect = 0;
            setViewMultipleChoose();
            cancelElSelectedAndShowMenu();
            labelView.invalidate();
            labelView.refreshImage();
        } else {
            // Entering multi-select mode disables the mirror button and unselects locked elements,
            // since they cannot join a multi-selection.
            TubeToast.show(R.string.multiple_mode);
            activity.getBinding().btnMirror.setEnabled(false);
            setViewSingleChoose();
            labelView.getLabel().isMunSelect = 1;
            for (Element element : labelView.getLabel().elements) {
                if (element.isLock == 1) {
                    if (element.isselected) {
                        element.isselected = false;
                    }
                }
            }
            labelView.invalidate();
            labelView.refreshImage();
        }
    }

    public void clearView() {
        // Removes every element and hides the Excel navigation; no undo snapshot is recorded here.
        labelView.getLabel().elements.clear();
        activity.getBinding().rlExcelNavigation.setVisibility(View.GONE);

        labelView.invalidate();
        labelView.refreshImage();
    }

    public void SelectAllElement() {
        List<Element> elements = labelView.getLabel().elements;
        // In single mode this switches to multi-select and selects all; in multi-select mode it
        // deselects by switching back once everything is selected, and otherwise selects
        // everything.
        if (labelView.getLabel().isMunSelect == 0) {
            munSelectView();
            selectElement(elements);
        } else if ((labelView.getLabel().isMunSelect == 1) && isSelectAll()) {
            // Going back through munSelectView clears the selection, so a second Select All undoes
            // the first.
            munSelectView();
        } else if ((labelView.getLabel().isMunSelect == 1) && (!isSelectAll())) {
            selectElement(elements);
        }

        // The new state is pushed straight onto the undo stack as a clone; a failed clone is only
        // logged.
        try {
            revokeList.add(labelView.getLabel().clone());
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        labelView.invalidate();
        labelView.refreshImage();
    }

    private void selectElement(List<Element> elements) {
        // Locked elements are skipped with one toast each; the lock button ends in the unlocked
        // state because only unlocked elements reach it.
        boolean isSelectAllText = true;
        for (Element element : elements) {
            if (element.isLock == 1) {
                TubeToast.show(R.string.multiple_selection_lock_context);
            } else {
                element.isselected = true;
                setLockStatus(element.isLock == 1);
                if (!(element instanceof TextIndustryElement)) {
                    isSelectAllText = false;
                }
            }
        }

        // Two or more selected: all text binds the text panel to the last element of the list
        // passed in, and mixed types show the alignment panel. One selected binds that element's
        // panel.
        if (labelView.getSelectedElementSize() >= 2) {
            if (isSelectAllText) {
                bindElement(elements.get(elements.size() - 1));
            } else {
                activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
            }
        } else if (labelView.getSelectedElementSize() == 1) {
            List<Element> selectedElements = labelView.getSelectedElement();
            bindElement(selectedElements.get(0));
        }
    }

    public boolean isSelectAll() {
        List<Element> elements = labelView.getLabel().elements;
        // Returns false at the first unselected element; an empty list counts as all selected.
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if (!element.isselected) {
                return false;
            }
        }
        return true;
    }

    public void setViewMultipleChoose() {
      
        // Called on leaving multi-select mode: the button gets tag 1 and the multi-select icon and
        // title, offering the other mode.
        activity.getBinding().topivMultselect.setTag(1);
        Drawable topivCutImg = activity.getResources().getDrawable(R.mipmap.icon_multiple);
        topivCutImg.setBounds(0, 0, topivCutImg.getMinimumWidth(), topivCutImg.getMinimumHeight());
        activity.getBinding().topivMultselect.setCompoundDrawables(null, topivCutImg, null, null);
        activity.getBinding().topivMultselect.setText(R.string.tabelTile6);
         

    }

    public void setViewSingleChoose() {
        
        // Called on entering multi-select mode: the button gets tag 0 and the single-select icon
        // and title.
        activity.getBinding().topivMultselect.setTag(0);
        Drawable topivCutImg = activity.getResources().getDrawable(R.mipmap.icon_choice);
        topivCutImg.setBounds(0, 0, topivCutImg.getMinimumWidth(), topivCutImg.getMinimumHeight());
        activity.getBinding().topivMultselect.setCompoundDrawables(null, topivCutImg, null, null);
        activity.getBinding().topivMultselect.setText(R.string.danxuan);

    }

    public void lockView() {
        // With no elements the button state is left alone.
        if (labelView.getLabel().elements.size() == 0) {
            return;
        }
        // The button's Boolean tag, set by setLockStatus, holds the current lock state, so the new
        // state is its opposite. The tag must have been set before the first call.
        final boolean hasLock = !((boolean) mLock.getTag());
        // Each selected element gets the new state; in multi-select mode it is also unselected and
        // the panel cleared.
        for (Element element : labelView.getLabel().elements) {
            if (element.isselected) {
                element.isLock = hasLock ? 1 : 0;
                setLockStatus(element.isLock == 1);
                if (labelView.getLabel().isMunSelect == 1) {
                    element.isselected = false;
                    activity._viewAttributes.clearElement();
                    activity.showElementSelect();
                }

                // 更新UI 判断
                if (element.isLock == 1) {
                    // A newly locked element shows the element menu, while an unlocked one rebinds
                    // its panel so editing works again.
                    activity.showElementSelect();
                } else {
                    bindElement(element);
                }
                // Types 1 to 8 refresh their panel's listeners for the new lock state; time and
                // serial elements have no case here.
                switch (element.type) {
                    case 1:
                        activity._viewAttributes.textAttributes.updateListener();
                        break;
                    case 2:
                        activity._viewAttributes.b1DAttr.updateListener();
                        break;
                    case 3:
                        activity._viewAttributes.qrCodeAttr.updateListener();
                        break;
                    case 4:
                        activity._viewAttributes.imageAttr.updateListener();
                        break;
                    case 5:
                        activity._viewAttributes.tableAttr.updateListener();
                        break;
                    case 6:
                        activity._viewAttributes.lineAttr.updateListener();
                        break;
                    case 7:
                        activity._viewAttributes.rectAttr.updateListener();
                        break;
                    case 8:
                        activity._viewAttributes.logoAttr.updateListener();
                        break;
                }
                // In single mode the loop stops after the first selected element.
                if (labelView.getLabel().isMunSelect == 0) {
                    // 只执行一次
                    break;
                }
            }
        }
        // The change is recorded even when no element was selected.
        labelView.invalidate();
        labelView.addRecord();
        labelView.refreshImage();
    }

    public boolean canRedo() {
        // True while any undone state is waiting.
        return redoList.size() > 0;
    }

    public void reDo() {
        if (canRedo()) {
            // The last undone state moves back onto the undo stack, and the view gets a clone of
            // it while keeping the current select mode.
            Label rl = redoList.get(redoList.size() - 1);
            redoList.remove(rl);
            revokeList.add(rl);
            try {
                Label clone = rl.clone();
                clone.isMunSelect = labelView.getLabel().isMunSelect;

                labelView.setLabel(clone);
                //判断是否需要显示excel预览
                DoesIncludeExcel();
            } catch (CloneNotSupportedException e) {
                LogUtils.e(e);
            }
            refreshLabelView(labelView.getLabel());
        }
    }

    public boolean canRevoke() {
        // More than one entry is needed because the top entry is the current state, and the one
        // below it is what gets restored.
        return revokeList.size() > 1;
    }

    public void reVoke() {

        if (canRevoke()) {
            // With the stack [A, B, C], C moves to the redo list and the view gets a clone of B.
            Label rl = revokeList.get(revokeList.size() - 1);
            revokeList.remove(rl);
            redoList.add(rl);
            try {
                // Label size, print direction and mirror type are taken from the current label, so
                // undo restores elements and not page setup.
                Label initLabel = revokeList.get(revokeList.size() - 1);
                Label clone = initLabel.clone();
                clone.isMunSelect = labelView.getLabel().isMunSelect;
                clone.Width = labelView.getLabel().Width;
                clone.Height = labelView.getLabel().Height;
                //镜像
                clone.printInfo.PrintDirect = labelView.getLabel().printInfo.PrintDirect;
                clone.mirrorLabelType = labelView.getLabel().mirrorLabelType;

                labelView.setLabel(clone);
                //判断是否需要显示excel预览
                DoesIncludeExcel();
            } catch (CloneNotSupportedException e) {
                LogUtils.e(e);
            }
            refreshLabelView(labelView.getLabel());
        }
    }



    public boolean getIsSerialElement() {
        // True as soon as any element is a serial number element.
        for (int i = 0; i < labelView.getLabel().elements.size(); i++) {
            Element element = labelView.getLabel().elements.get(i);
            if (element instanceof SerialIndustryElement) {
                return true;
            }
        }
        return false;
    }

    //向上移一层
    public void layerToUp() {
        Label label = labelView.getLabel();
        // Layer moves work on the touched element and are refused in multi-select mode or when
        // that element is locked.
        if (label.isMunSelect != 0 && labelView.currentTouchElement != null) {
            TubeToast.show(activity.getString( R.string.cannot_be_moved));
            return;
        }
        if (labelView.currentTouchElement != null && labelView.currentTouchElement.isLock == 1) {
            TubeToast.show(activity.getString(R.string.element_is_locked));
            return;
        }
        // List order is layer order, with the last index treated as the top. The touched element
        // swaps places with the next one.
        for (int i = 0; i < label.elements.size(); i++) {
            Element element = label.elements.get(i);
            if (element == labelView.currentTouchElement) {
                if (i == (label.elements.size() - 1)) {
                    TubeToast.show(R.string.layer_topped);
                    break;
                } else {
                    Element element2 = label.elements.get(i + 1);
                    label.elements.set(i + 1, element);
                    label.elements.set(i, element2);
                    labelView.invalidate();
                    labelView.refreshImage();
                    TubeToast.show(R.string.layer_moved_up);
                    break;
                }
            }
        }
        // The record is made even when nothing moved, for example with no touched element or one
        // already on top.
        labelView.addRecord();
    }

    //向下移一层
    public void layerToDown() {
        Label label = labelView.getLabel();
        // The same refusals as layerToUp apply.
        if (label.isMunSelect != 0 && labelView.currentTouchElement != null) {
            TubeToast.show(activity.getString(R.string.cannot_be_moved));
            return;
        }
        if (labelView.currentTouchElement != null && labelView.currentTouchElement.isLock == 1) {
            TubeToast.show(activity.getString(R.string.element_is_locked));
            return;
        }
        for (int i = 0; i < label.elements.size(); i++) {
            Element element = label.elements.get(i);
            if (element == labelView.currentTouchElement) {
                // Index 0 is the bottom layer; otherwise the element swaps with the one before it.
                if (i == 0) {
                    TubeToast.show(R.string.layer_bottomed);
                    break;
                } else {
                    Element element2 = label.elements.get(i - 1);
                    label.elements.set(i - 1, element);
                    label.elements.set(i, element2);
                    labelView.invalidate();
                    labelView.refreshImage();
                    TubeToast.show(R.string.layer_moved_down);
                    break;
                }
            }
        }
        labelView.addRecord();
    }



    public void setDisableLockStatus() {
        // The button is disabled after setLockStatus, because setLockStatus always enables it
        // again.
        setLockStatus(false);
        mLock.setEnabled(false);
    }

    public void setLockStatus(boolean hasLock) {
        // The Boolean tag is what lockView toggles. A locked state shows the unlock icon and
        // title, so the button always offers the opposite action.
        mLock.setEnabled(true);
        mLock.setTag(hasLock);
        int resId = hasLock ? R.mipmap.icon_unlock : R.mipmap.icon_lock;
        int resTitle = hasLock ? R.string.deblocking : R.string.lock;
        Drawable topivCutImg1 = activity.getResources().getDrawable(resId);
        topivCutImg1.setBounds(0, 0, topivCutImg1.getMinimumWidth(), topivCutImg1.getMinimumHeight());
        mLock.setCompoundDrawables(null, topivCutImg1, null, null);
        mLock.setText(resTitle);
    }

    //工业配置元素默认比例
    public void addSingleView(int type, Bitmap bitmap) {
        // Nothing is added without a label or when the whole label is locked; the current
        // selection is cleared first.
        if (labelView == null || labelView.getLabel() == null || labelView.getLabel().isLock == 1) {
            return;
        }
        cancelElSelectedAndShowMenu();

        // Default sizes scale with the smaller page side: text and serial take a quarter, time a
        // seventh, the 1D barcode an eighth and the QR code the whole side.
        float pageWidth = labelView.getWidth();
        float pageHeight = labelView.getHeight();
        float pageMinSize = Math.min(pageWidth, pageHeight);
        // A plain element is made first so the line branch can read its default line height, and
        // so an unknown type still leaves an element to add.
        IndustryElement element = new IndustryElement(activity, labelView.getLabel());
        // Most types start at the label's side margins, scaled by 8 and the label scale like the
        // page size.
        float[] sideLineDistance = labelView.getLabel().getSideLineDistance();

        switch (type) {
            case 1: // 文本
                element = new TextIndustryElement(activity, activity.getString(R.string.double_click_edit), labelView.getLabel(), pageMinSize / 4);
                element.left =BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.textAttributes.bindElement((TextIndustryElement) element);
                activity._viewAttributes.textAttributes.getBinding().textScrollView.scrollTo(0, 0);
                break;
            case 15: // 序列号
                // New serial elements count from 1 to 5 in steps of 1 with no prefix or suffix;
                // the settings are kept for getNumberInfoBean.
                numberInfoBean = new NumberInfoBean();
                numberInfoBean.setStart("1");
                numberInfoBean.setEnd("5");
                numberInfoBean.setInterval(1);
                numberInfoBean.setNumberStyleBean(new NumberStyleBean(0, "0-999",
                        NumberStyleBean.STYLE_NUMBER, "0"));
                numberInfoBean.setPrefix("");
                numberInfoBean.setSuffix("");
                element = new SerialIndustryElement(activity, numberInfoBean.getStart(), labelView.getLabel(), pageMinSize / 4, numberInfoBean);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.serialAttr.bindElement((SerialIndustryElement) element);
                activity._viewAttributes.serialAttr.getBinding().serialScroll.scrollTo(0, 0);
                break;
            case 9: // 时间
                element = new TimeIndustryElement(activity, labelView.getLabel(), pageMinSize / 7);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.timeAttr.bindElement((TimeIndustryElement) element);
                activity._viewAttributes.timeAttr.getBinding().timeScrollView.scrollTo(0, 0);
                break;
            case 4: // 图片
                element = new ImageIndustryElement(activity, bitmap, labelView.getLabel(), pageWidth, pageHeight);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.imageAttr.bindElement((ImageIndustryElement) element);
                activity._viewAttributes.imageAttr.getBinding().imageScrollView.scrollTo(0, 0);
                break;
            case 8: // logo
                element = new LogoIndustryElement(activity, bitmap, labelView.getLabel(), pageWidth, pageHeight);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.logoAttr.bindElement((LogoIndustryElement) element);
                activity._viewAttributes.logoAttr.getBinding().logoScrollView.scrollTo(0, 0);
                break;
            case 2: // 条形码
                element = new Barcode1DIndustryElement(activity, "12345678", 0, labelView.getLabel(), pageMinSize / 8);
                //记录 文字大小
                element.setFontSize();
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top =BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.b1DAttr.bindElement((Barcode1DIndustryElement) element);
                activity._viewAttributes.b1DAttr.getBinding().yiScrollView.scrollTo(0, 0);
                break;
            case 3: // 二维码
                // The QR code's size argument is the full smaller page side.
                element = new Barcode2DIndustryElement(activity, "123456", labelView.getLabel(), pageMinSize);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top = BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.qrCodeAttr.bindElement((Barcode2DIndustryElement) element);
                activity._viewAttributes.qrCodeAttr.getBinding().erScrollView.scrollTo(0, 0);
                break;
            case 7: // 矩形
                element = new RectIndustryElement(activity, labelView.getLabel(), pageWidth, pageHeight);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top =  BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                //设置默认属性
                BaseAttributes attrs = DetaultLabelInfo.load(activity, "attrs_rect");
                if (attrs != null) {
                    RectAttributes rectAttr = (RectAttributes) attrs;
                    ((RectIndustryElement) element).lineStrokeWidth = rectAttr.lineWidth;
                    ((RectIndustryElement) element).lineType = rectAttr.rectMode;
                }
                activity._viewAttributes.rectAttr.bindElement((RectIndustryElement) element);
                activity._viewAttributes.rectAttr.getBinding().rectScrollView.scrollTo(0, 0);
                break;
            case 6: // 线
                //宽度取画布宽的一半，高度用默认高度
                float linewidth = pageWidth / 2;
                // A line spans half the page width; its thickness is the base element's line
                // height converted by 8 and the label scale, and its top is held at 10dp or more.
                float lineHeight = BigDecimalUtils.mul(element.lineHeight,8f,labelView.getLabel().scale);
                element = new LineIndustryElement(activity, linewidth, lineHeight, labelView.getLabel());
                ((LineIndustryElement) element).scale = labelView.getLabel().scale;
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                float defaultTop = ConvertUtils.dp2px(10);
                if(element.top < defaultTop){
                    element.top = defaultTop;
                }
                activity._viewAttributes.lineAttr.bindElement((LineIndustryElement) element);
                activity._viewAttributes.lineAttr.getBinding().lineScrollView.scrollTo(0, 0);
                break;
            case 5: // 表格
                element = new TableIndustryElement(activity, labelView.getLabel(), pageWidth, pageHeight);
                element.left = BigDecimalUtils.mul(sideLineDistance[0],8f,labelView.getLabel().scale);
                element.top =BigDecimalUtils.mul(sideLineDistance[1],8f,labelView.getLabel().scale);
                activity._viewAttributes.tableAttr.bindElement((TableIndustryElement) element);
                activity._viewAttributes.tableAttr.getBinding().formScrollView.scrollTo(0, 0);
                break;
            default:
                LogUtils.i("other type:"+type);
                break;
        }

        // On cable labels the element starts past the tail: for direction 1 the tail length goes
        // into top, for direction 3 into left, in page pixels per label unit. A page 400 px high
        // for a label 40 high with a tail of 5 gives a top of 50.
        if (labelView.getLabel().isCableLabelInt == 1) {
            if (labelView.getLabel().tailDirectionInt == 1) {
                element.top = (mPageFa.getHeight() / labelView.getLabel().Height * (float) labelView.getLabel().tailLengthDouble);
            } else if (labelView.getLabel().tailDirectionInt == 3) {
                element.left = (mPageFa.getWidth() / labelView.getLabel().Width * (float) labelView.getLabel().tailLengthDouble);
            }
        }

        // Each pass overwrites the position, so the last element in the list decides it: its
        // clamped left, and the top just below it from getElementTop. On a label with elements
        // this replaces the margin and tail placement; an empty label keeps it.
        for (Element mElement : labelView.getLabel().elements) {
            element.left = getElementLeft(mElement);
            element.top = getElementTop(mElement);
        }

        // A saved font path is loaded from the app's dfonts folder; a missing or unreadable file
        // falls back to the default typeface, and an empty path leaves the element's own typeface
        // unchanged.
        String usedFontPuth = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(usedFontPuth)) {
            // 创建文件对象
            File file = new File(activity.getFilesDir() + "/dfonts/" + usedFontPuth);
            if (file.exists()) {
                try {
                    // 使用 Typeface.createFromFile() 生成字体
                    Typeface typeface = Typeface.createFromFile(file);

                    // 将字体应用到相应的元素
                    element.typeface = typeface;
                } catch (Exception e) {
                    // 捕获异常，记录日志以调试
                    Log.e("CustomFont", "Error loading font file: " + file.getAbsolutePath(), e);
                    element.typeface = Typeface.DEFAULT;
                }
            } else {
                // 文件未找到，记录日志
                Log.e("CustomFont", "Font file does not exist: " + file.getAbsolutePath());
                element.typeface = Typeface.DEFAULT;
            }
        }
        // Scale is set before init so the element builds at the page's pixel scale.
        element.scale = labelView.getLabel().scale;
        element.init();

        element.isselected = true;
        // The new element becomes the touched element, so layer commands act on it straight away.
        labelView.currentTouchElement = element;
        labelView.getLabel().AddElement("", element);
        // Adding is recorded as one undo step, and the activity refreshes its undo and redo
        // buttons afterwards.
        labelView.addRecord();
        activity.refreshRedoAndRevokeStatus();
        labelView.invalidate();
        labelView.refreshImage();
        // The lock button follows the new element's lock state.
        final boolean hasLock = element.isLock == 1;
        setLockStatus(hasLock);

    }


}
