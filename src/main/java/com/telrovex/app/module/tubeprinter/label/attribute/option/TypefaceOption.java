/*
 * Connects a font attribute panel to one label element: bindElement copies the element's font
 * name, size index, style flags and alignment into the widgets, and the listeners write the user's
 * changes back. Each change takes the same path: it updates an element field (or, for type 5, a
 * per-cell map keyed by the table's selected position), calls init() to rebuild it, adds an
 * operation record through the activity, and invalidates DrawAreaYY.dragView. Every handler
 * dereferences element, so bindElement must run before any widget event. Picking a font opens a
 * popup whose callback reaches refreshFonts.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.option;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTypefaceBinding;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.FontUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The type parameter is not used for dispatch; the code branches on element.type and casts to
 * TextTubeElement for types 1 and 9 and to TableTubeElement for type 5.
 */
public class TypefaceOption<T extends TubeElement> implements View.OnClickListener {
    private LayoutAttrTypefaceBinding binding;
    protected T element;
    protected TubeTFBaseActivity activity;


    /**
     * Listeners are wired once here, while element is still null; it is only set later by
     * bindElement.
     */
    public TypefaceOption(TubeTFBaseActivity activity, View inflate) {
        this.activity = activity;
        binding = LayoutAttrTypefaceBinding.bind(inflate);
        initListener();
    }

    private void initListener() {
        binding.cboxFontBlod.setOnClickListener(this);
        binding.cboxFontItalic.setOnClickListener(this);
        binding.cboxFontUnderLine.setOnClickListener(this);
        binding.cboxFontStrike.setOnClickListener(this);
        List<Font> fontList = FontUtil.loadAllFont(activity);
        List<String> fontNames = new ArrayList<>();
        for (Font font : fontList) {
            fontNames.add(font.getName());
        }

        /*
         * 添加字体选择事件
         */

        binding.tvFontName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSelectFialog();
            }
        });

        // 重写 progressToValue 方法来返回自定义值
        binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // The seekbar position is an index into FontSizeManager's size table; this maps it
                // to the value shown beside the bar, while bindElement limits the range to
                // 0..PRINT_FONT_SIZE.length-1.
                return FontSizeManager.printFontSize(progress);
            }
        });

        binding.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTrackingTouch) {
                // The float is truncated to an int; non-table elements store it as fontIndex, and
                // tables store it as a string in the selected cell's size map.
                int fontSize = (int) value;
                if (element.type == 1 || element.type == 9) {
                    TextTubeElement textElement = (TextTubeElement) element;
                    // The comparison uses the old fontIndex before it is overwritten, so the
                    // direction of the move picks the resize call: old 5, new 3 goes to
                    // reduceTextSize; an equal value goes to biggerTextSize.
                    if (fontSize < element.fontIndex) {
                        element.fontIndex = fontSize;
                        textElement.reduceTextSize();
                    } else {
                        element.fontIndex = fontSize;
                        textElement.biggerTextSize();
                    }
                } else if (element.type == 5) {
                    TableTubeElement tableTubeElement = (TableTubeElement) element;
                    String selectPosition = tableTubeElement.getSelectedPosition();
                    // For tables only the selected cell's size changes; element.fontIndex stays as
                    // it was.
                    tableTubeElement.textsizemap.put(selectPosition, String.valueOf(fontSize));
                } else {
                    element.fontIndex = fontSize;
                }
                element.setFontSize();
                element.init();
                // The record is added only when the drag ends, so one drag gives one record, while
                // the drawing is still refreshed on every step.
                if (stopTrackingTouch) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });

        binding.rgTextAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id not matched below, including the center button, gives 1 (center); the
                // codes 0 left, 1 center, 2 right and 3 left-right are the same ones
                // setAlignButtonCheckStatus reads.
                int align = 1;
                switch (checkedId) {
                    case R.id.rdbAlignLeft:
                        align = 0;
                        break;
                    case R.id.rdbAlignRight:
                        align = 2;
                        break;
                    case R.id.rdbAlignLeftRight:
                        align = 3;
                        break;
                    default:
                        break;
                }
                if (element.type == 5) {
                    TableTubeElement table = (TableTubeElement) element;
                    String selectPosition = table.getSelectedPosition();
                    // When setAlignButtonCheckStatus checks a button from bindElement, this
                    // listener fires with the element's own mode, and this early return keeps that
                    // from adding a record or rebuilding.
                    if (table.getAlignMode(selectPosition) == align) {
                        return;
                    } else {
                        table.textModemap.put(selectPosition, String.valueOf(align));
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                } else {
                    if (((TubeElement) element).textMode == align) {
                        return;
                    } else {
                        ((TubeElement) element).textMode = align;
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        });
    }

    public void bindElement(T element) {
        this.element = element;
        // Table elements keep their styles per cell, so their widgets are not loaded from the
        // element's own fields; only the alignment group's visibility is updated for them.
        if (element.type != 5) {
            binding.tvFontName.setText(element.familyName);
            // Range 0 to the last size index, current position fontIndex, step 1, value format
            // "0.0".
            binding.seekbarFontSize.initViewData(activity.getString(R.string.text_set1), 0, FontSizeManager.PRINT_FONT_SIZE.length - 1, element.fontIndex, 1f, "0.0");
            // Style flags are ints, and any positive value counts as set.
            binding.cboxFontBlod.setChecked(element.fontBlod > 0);
            binding.cboxFontItalic.setChecked(element.fontItalic > 0);
            binding.cboxFontUnderLine.setChecked(element.fontUnderline > 0);
            binding.cboxFontStrike.setChecked(element.fontDelete > 0);
            setAlignButtonCheckStatus(((TubeElement) element).textMode);
        }
        // Type 14 hides the alignment group. Every other type shows it.
        if (element.type == 14) {
            binding.rgTextAlign.setVisibility(View.INVISIBLE);
        } else {
            binding.rgTextAlign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the seekbar from element.fontIndex after the size has changed elsewhere; an element
     * must already be bound.
     */
    public void updateFontSize() {
        binding.seekbarFontSize.initViewData(activity.getString(R.string.text_set1), 0, FontSizeManager.PRINT_FONT_SIZE.length - 1, element.fontIndex, 1f, "0.0");

    }

    /**
     * Values outside 0–3 leave the radio group as it is.
     */
    public void setAlignButtonCheckStatus(int align) {
        switch (align) {
            case 0:
                binding.rdbAlignLeft.setChecked(true);
                break;
            case 1:
                binding.rdbAlignCenter.setChecked(true);
                break;
            case 2:
                binding.rdbAlignRight.setChecked(true);
                break;
            case 3:
                binding.rdbAlignLeftRight.setChecked(true);
                break;
            default:

                break;
        }
    }

    public void refreshFonts(Font font) {
        // A font change is ignored unless the element is selected and not locked (isLock 1).
        if (!element.isselected || element.isLock == 1) {
            return;
        }
        Typeface typeface = FontUtil.createTypeface(font.getName());
        if (element.type == 1 || element.type == 9) {
            element.familyName = font.getName();
            element.typeface = typeface;
            TextTubeElement textTubeElement = (TextTubeElement) element;
            // Text elements restyle and then recompute height and width, so the box fits the new
            // font's metrics.
            textTubeElement.reflashTextStyle();
            textTubeElement.resetHeight();
            textTubeElement.tryResetWidth();
        } else if (element.type == 5) {
            TableTubeElement tableTubeElement = (TableTubeElement) element;
            String selectPosition = tableTubeElement.getSelectedPosition();
            // Tables keep the name and the typeface per cell; familyName is also set, so the
            // dialog shows this font as current the next time it opens.
            tableTubeElement.textFontName.put(selectPosition, font.getName());
            tableTubeElement.textFont.put(selectPosition, typeface);
            tableTubeElement.familyName = font.getName();
        } else {
            element.familyName = font.getName();
            element.typeface = typeface;
        }
        binding.tvFontName.setText(font.getName());
        addOperateRecord();
        element.init();
        // The label width is recomputed from content because a new font can change how wide the
        // text is.
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.updateLabelWidthByContent();
    }

    @Override
    public void onClick(View v) {
        // Style clicks are ignored while the element is not selected.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.cboxFontBlod:
                setFontBold(binding.cboxFontBlod.isChecked());
                break;

            case R.id.cboxFontItalic:
                onClickFontItalic(binding.cboxFontItalic.isChecked());
                break;

            case R.id.cboxFontUnderLine:
                onClickFontUnderLine(binding.cboxFontUnderLine.isChecked());
                break;

            case R.id.cboxFontStrike:
                onClickFontStrike(binding.cboxFontStrike.isChecked());
                break;

            default:
                break;
        }
    }

    /**
     * checked maps to 1/0; when the stored value already matches, it returns without rebuilding or
     * recording. Tables keep the value as "1"/"0" in textBmap under the selected cell.
     */
    protected void setFontBold(boolean checked) {
        if (element.type == 5) {
            TableTubeElement table = (TableTubeElement) element;
            String selectPosition = table.getSelectedPosition();
            if (table.getFontBold(selectPosition) == (checked ? 1 : 0)) {
                return;
            }
            table.textBmap.put(selectPosition, String.valueOf((checked ? 1 : 0)));
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontBlod == (checked ? 1 : 0)) {
                return;
            }
            element.fontBlod = (checked ? 1 : 0);
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Same pattern as bold, but text elements are told through fontItalicChanged before init, and
     * the label width is recomputed at the end in both branches, because slanting can change the
     * text's width.
     */
    protected void onClickFontItalic(boolean checked) {
        if (element.type == 5) {
            TableTubeElement table = (TableTubeElement) element;
            String selectPosition = table.getSelectedPosition();
            if (table.getFontItalic(selectPosition) == (checked ? 1 : 0)) {
                return;
            }
            table.textImap.put(selectPosition, String.valueOf(((checked ? 1 : 0))));
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontItalic == (checked ? 1 : 0)) {
                return;
            }
            element.fontItalic = (checked ? 1 : 0);
            if (element.type == 1 || element.type == 9) {
                TextTubeElement textElement = (TextTubeElement) element;
                textElement.fontItalicChanged();
            }
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
        DrawAreaYY.dragView.updateLabelWidthByContent();
    }

    /**
     * Same pattern as bold, using textUmap for table cells; the label width is not recomputed.
     */
    protected void onClickFontUnderLine(boolean checked) {
        if (element.type == 5) {
            TableTubeElement table = (TableTubeElement) element;
            String selectPosition = table.getSelectedPosition();
            if (table.getFontUnderLine(selectPosition) == (checked ? 1 : 0)) {
                return;
            }
            table.textUmap.put(selectPosition, String.valueOf(((checked ? 1 : 0))));
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontUnderline == (checked ? 1 : 0)) {
                return;
            }
            element.fontUnderline = (checked ? 1 : 0);
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Same pattern as underline, using textDmap and fontDelete.
     */
    protected void onClickFontStrike(final boolean checked) {
        if (element.type == 5) {
            TableTubeElement table = (TableTubeElement) element;
            String selectPosition = table.getSelectedPosition();
            if (table.getFontDeleteLine(selectPosition) == (checked ? 1 : 0)) {
                return;
            }
            table.textDmap.put(selectPosition, String.valueOf(((checked ? 1 : 0))));
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontDelete == (checked ? 1 : 0)) {
                return;
            }
            element.fontDelete = (checked ? 1 : 0);
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    private DialogFontSelect fontSelect;

    /**
     * The dialog's callback goes straight to refreshFonts, so the lock and selection checks there
     * also apply to picks made in the dialog.
     */
    protected void showFontSelectFialog() {
        SelectFontDialog selectFontDialog = new SelectFontDialog(activity, new OnSelectFont() {
            @Override
            public void onSelectFont(Font selectedFont) {
                refreshFonts(selectedFont);
            }
        });
        // An empty familyName is replaced by the default-font string resource; this is stored on
        // the element as well as shown as the dialog's current choice.
        if (Objects.equals(element.familyName, "")){
            element.familyName = activity.getString(R.string.default_font);
        }
        selectFontDialog.setUserFontName(element.familyName);
        // The popup cannot be dragged, does not focus its edit text by itself, and is destroyed
        // when dismissed, so each call builds a new dialog.
        new XPopup.Builder(activity).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).isViewMode(true)
                .asCustom(selectFontDialog).show();
    }


    /**
     * Records are skipped when no activity is attached.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }
}
