/*
 * Drives the label editor's text-style panel by wiring the font picker, size slider, alignment
 * radio group and the bold, italic, underline and strike boxes to the element last passed to
 * bindElement. Every change follows the same path. The value is written either onto the element's
 * own fields or, for a type 5 table element, into its per-position string maps keyed by
 * getSelectedPosition. Then element.init runs, an operation record is added on the activity and
 * DrawAreaYY.dragView is invalidated. Listeners are registered in the constructor but all of them
 * read element, so bindElement must run before the user touches any control.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTypefaceBinding;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TypefaceOption<T extends BaseElement> implements View.OnClickListener {
    /**
     * View binding over the panel's content view, created once in the constructor and reused for
     * every element bound later.
     */
    private LayoutAttrTypefaceBinding binding;
    /**
     * Element currently being edited; null until bindElement is first called, and replaced on each
     * later call.
     */
    protected T element;
    protected TubePrinterLabelEditActivity activity;

    /**
     * Binds to an already-inflated content view, so that view must contain the ids of
     * LayoutAttrTypefaceBinding.
     */
    public TypefaceOption(TubePrinterLabelEditActivity activity, View contentView) {
        this.activity = activity;
        this.binding = LayoutAttrTypefaceBinding.bind(contentView);
        initListener();
    }

    private void initListener() {
        // Click listeners rather than checked-change listeners are used, so the setChecked calls
        // in bindElement update the boxes without writing back to the element.
        binding.cboxFontBlod.setOnClickListener(this);
        binding.cboxFontItalic.setOnClickListener(this);
        binding.cboxFontUnderLine.setOnClickListener(this);
        binding.cboxFontStrike.setOnClickListener(this);
        /**
         * 选择需要显示的字体库
         */
        List<Font> finalDFList = new ArrayList<>();
        // Entry 0 is the built-in default with an empty file path; the selection handler treats
        // index 0 as meaning no font file.
        finalDFList.add(new Font(activity.getString(R.string.Default), true, ""));
        List<String> finalDFNameList = new ArrayList<>();
        finalDFNameList.add(activity.getString(R.string.Default));
        // Every file in the app's files directory under dfonts becomes one option: the part before
        // the last dot is shown, and the full file name is kept as the path. For example,
        // label.ttf is listed as label and later loaded from .../dfonts/label.ttf.
        String disFilePath = activity.getFilesDir() + "/dfonts/";
        final File DisFile = new File(disFilePath);
        if (DisFile.exists()) {
            File[] files = DisFile.listFiles();
            for (File file : files) {
                String name = file.getName();
                int index = name.lastIndexOf(".");
                String fontName = name.substring(0, index);
                finalDFList.add(new Font(fontName, true, name));
                finalDFNameList.add(name.substring(0, index));
            }
        }
        // The dialog and its option list are built once here, so fonts added to dfonts afterwards
        // only appear for a TypefaceOption created later. Both lists are filled in the same order,
        // so the selected index picks the matching Font.
        RadioUtilDialog fontDialog = new RadioUtilDialog(activity, activity.getString(R.string.fontName), 0, finalDFNameList, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                // Index 0 passes an empty path, so refreshFonts finds no file and sets a null
                // typeface; other indexes pass the absolute path of the chosen font file.
                refreshFonts(finalDFList.get(options1).getName(), (options1 == 0 ? "" : activity.getFilesDir().getPath() + "/dfonts/" + finalDFList.get(options1).getLpath()));
            }
        });
        /**
         * 字体
         */
        binding.tvFontName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontDialog.show();
            }
        });
        /**
         * 字号
         */
        binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // The slider works in indexes into FontSizeManager's size table; this converts an
                // index only for display, while the element stores the index itself.
                return FontSizeManager.printFontSize(progress);
            }
        });
        binding.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float index, boolean isEnd) {
                // The index arrives as a float; truncating it keeps it a whole index into the size
                // table.
                int iIndex = (int) index;
                // type 5: table element
                if (element.type == 5) {
                    TableElementYY tableElement = (TableElementYY) element;
                    String selectedPosition = tableElement.getSelectedPosition();
                    // Table elements keep the size per selected position as a string, e.g. index 3
                    // is stored as "3".
                    tableElement.textsizemap.put(selectedPosition, iIndex + "");
                } else {
                    element.fontIndex = iIndex;
                }
                element.setFontSize();
                element.init();
                // Only the final step of a change adds an operation record, so one drag yields one
                // record while the preview still redraws on every step.
                if (isEnd) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        /**
         * 对齐方式
         */
        binding.rgTextAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unknown ids fall back to 1, the centre mode.
                int textMode = 1;
                switch (checkedId) {
                    case R.id.rdbAlignLeft://左对齐
                        textMode = 0;
                        break;
                    case R.id.rdbAlignCenter://居中
                        textMode = 1;
                        break;
                    case R.id.rdbAlignRight://右对齐
                        textMode = 2;
                        break;
                    case R.id.rdbAlignLeftRight://左右对齐
                        textMode = 3;
                        break;
                    default:
                        break;
                }
                if (element.type == 5) {
                    TableElementYY tableElement = (TableElementYY) element;
                    String selectedPosition = tableElement.getSelectedPosition();
                    if (tableElement.getAlignMode(selectedPosition) == textMode)
                        return;
                    tableElement.textModemap.put(selectedPosition, textMode + "");
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                } else {
                    // bindElement calls setAlignButtonCheckStatus, which checks a radio button and
                    // re-enters this listener; because textMode already matches, it returns here
                    // without adding a record.
                    if (element.textMode == textMode)
                        return;
                    element.textMode = textMode;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
    }

    /**
     * Loads the element's current style into the controls; for type 5 no control is updated here.
     * Type 10 hides the alignment group with INVISIBLE, which keeps its space in the layout.
     */
    public void bindElement(T ele) {
        element = ele;
        if (ele.type != 5) {
            binding.tvFontName.setText(ele.familyName);
            // Slider range runs from 0 to the last index of PRINT_FONT_SIZE in steps of 1,
            // starting at the element's stored fontIndex.
            binding.seekbarFontSize.initViewData(activity.getString(R.string.font_size), 0, FontSizeManager.PRINT_FONT_SIZE.length - 1, ele.fontIndex, 1, "0.0");
            // Style flags are ints, and any value above 0 counts as on.
            binding.cboxFontBlod.setChecked(ele.fontBlod > 0);
            binding.cboxFontItalic.setChecked(ele.fontItalic > 0);
            binding.cboxFontUnderLine.setChecked(ele.fontUnderline > 0);
            binding.cboxFontStrike.setChecked(ele.fontDelete > 0);
            setAlignButtonCheckStatus(element.textMode);
        }
        if (ele.type == 10) {
            binding.rgTextAlign.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps 0 to 3 onto left, centre, right and left-right; any other value leaves the group's
     * check unchanged.
     */
    public void setAlignButtonCheckStatus(int textMode) {
        switch (textMode) {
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
        }
    }

    /**
     * Does nothing for an unselected element or one with isLock 1. A path with no existing file,
     * such as the default entry's empty path, gives a null typeface.
     */
    public void refreshFonts(String familyName, String filename) {
        if (!element.isselected) return;
        if (element.isLock == 1) return;
        File file = new File(filename);
        Typeface typeface = null;
        if (file.exists()) {
            typeface = Typeface.createFromFile(filename);
        }
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            // Table elements keep the font name and the Typeface per selected position, in two
            // maps written together under the same key.
            tableElement.textFontName.put(selectedPosition, familyName);
            tableElement.textFont.put(selectedPosition, typeface);
        } else {
            element.familyName = familyName;
            element.typeface = typeface;
        }
        // The label shows the chosen family even when no file was loaded.
        binding.tvFontName.setText(familyName);
        addOperateRecord();
        element.init();
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Ignored for unselected elements; the box's state after the click is passed on as the new
        // flag value.
        if (!element.isselected) return;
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
        }

    }

    //修改字重
    protected void setFontBold(boolean bold) {
        // The four style setters share one shape. Each converts the box to 1 or 0 and compares it
        // with the stored value, read per position for type 5 through getFontBold and its
        // siblings. On no change it returns; otherwise it stores the value, runs init, adds a
        // record and redraws. A table stores the flag as a string, e.g. bold on puts "1" into
        // textBmap.
        int fontBlod = bold ? 1 : 0;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            if (tableElement.getFontBold(selectedPosition) == fontBlod) return;
            tableElement.textBmap.put(selectedPosition, fontBlod + "");
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontBlod == fontBlod)
                return;//表示字体样式未变化
            element.fontBlod = fontBlod;
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    protected void onClickFontItalic(boolean fontItalic) {
        int selectedFontStyle = fontItalic ? 1 : 0;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            if (tableElement.getFontItalic(selectedPosition) == selectedFontStyle)
                return;//表示字体样式未变化
            tableElement.textImap.put(selectedPosition, selectedFontStyle + "");
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontItalic == selectedFontStyle)
                return;//表示字体样式未变化
            element.fontItalic = selectedFontStyle;
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    protected void onClickFontUnderLine(boolean fontUnderLine) {
        int selectedFontStyle = fontUnderLine ? 1 : 0;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            if (tableElement.getFontUnderLine(selectedPosition) == selectedFontStyle)
                return;//表示字体样式未变化
            tableElement.textUmap.put(selectedPosition, selectedFontStyle + "");
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontUnderline == selectedFontStyle)
                return;//表示字体样式未变化
            element.fontUnderline = selectedFontStyle;
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }

    }

    protected void onClickFontStrike(boolean fontDeleteLine) {
        int selectedFontStyle = fontDeleteLine ? 1 : 0;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            if (tableElement.getFontDeleteLine(selectedPosition) == selectedFontStyle)
                return;//表示字体样式未变化
            tableElement.textDmap.put(selectedPosition, selectedFontStyle + "");
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        } else {
            if (element.fontDelete == selectedFontStyle)
                return;//表示字体样式未变化
            element.fontDelete = selectedFontStyle;
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }

    }


    /**
     * Forwards to the activity only when one is set.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    /**
     * Matches ele.familyName against fontNameList ignoring case and stops at the first match. The
     * typeface is loaded only when that match has a non-empty path whose file exists under dfonts;
     * in every other case, including the default entry or no match, it is set to null. E.g.
     * familyName "LABEL" matches a Font named label with path label.ttf and loads that file if it
     * is present.
     */
    protected void initTextTypeface(List<Font> fontNameList, T ele) {
        boolean isFontNamePathExist = false;
        for (Font font : fontNameList) {
            if (font.getName().equalsIgnoreCase(ele.familyName)) {
                if (!TextUtils.isEmpty(font.getLpath())) {
                    File file = new File(activity.getFilesDir().getPath() + "/dfonts/" + font.getLpath());
                    if (file.exists()) {
                        ele.typeface = Typeface.createFromFile(file);
                        isFontNamePathExist = true;
                    }
                }
                break;
            }
        }
        if (!isFontNamePathExist) ele.typeface = null;
    }
}
