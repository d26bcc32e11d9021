/*
 * Binds a selected table element on the label canvas to its attribute panel and writes the user's
 * edits back into it. The panel has two views. The table view covers frame position and size,
 * stroke width, row and column counts, and one size control per row and per column. The cell view
 * covers content, font, size, style flags, spacing and input mode. Cell edits read the element's
 * callarray, a "|"-separated list of parenthesised "x,y" keys, strip the brackets, and write into
 * per-cell string maps keyed by "x,y". Most handlers do nothing until bindElement has set a
 * selected _element. Its onSelecting callback reloads the cell view whenever the cell selection
 * changes.
 */
package com.telrovex.app.module.edit.newlabel;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.databinding.FormLayoutBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.LineSetView;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fields such as _element, _context, contentView, textContent and the input-mode views are
 * inherited, since this class does not declare them. The class is also the click listener for the
 * frame buttons and the numeric fields, which all end up in onClick.
 */
public class TableAttr extends BaseAttr implements View.OnClickListener {
    /**
     * Index into the font-size tables that applies to the selected cells. It starts at 7.
     * bindElement, initFontSize, setFontSize and the seekbar text listeners installed in
     * bindElement each overwrite it with the index they read.
     */
    private int currentFontIndex = 7;
    /**
     * Java runs this field initializer after the BaseAttr constructor returns, so contentView is
     * already set when the binding is created.
     */
    private FormLayoutBinding binding = FormLayoutBinding.bind(contentView);
    /**
     * Filled once in the constructor with one entry per element of Global.fontTip. bindElement and
     * initFontSize pass on only the leading entries up to labelView.maxFontSizeIndex.
     */
    private final ArrayList<EncodingFormat> fontSizeList;

    public FormLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Registers every panel listener once. Each listener reads _element when it fires, so these
     * listeners keep working after bindElement swaps in another element.
     */
    public TableAttr(NewActivity context) {
        super(context, R.id.form_layout, true);
        // Stores the checkbox state on the element as 1 or 0. Clicks are ignored while no element
        // is bound or the element is not selected.
        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });
        // Opens a text dialog prefilled with the content of the cell that getSelectedPosition
        // reports at click time. That position is captured now, so the confirmed text goes to that
        // cell even if the selection changes while the dialog is open.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TextView textView = (TextView) v;
                TableIndustryElement te = (TableIndustryElement) _element;
                String position = getSelectedPosition();
                String content = te.contentmap.get(position);
                new TagAttributeInputDialog(_context, "", "", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, content
                        , -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // The dialog returns later, so selection is checked again before anything
                        // is written.
                        if (!_element.isselected) {
                            return;
                        }
                        if (_element.inputMode == 0) {
                            tv_datapages.setText(content);
                        }
                        // The text is stored both in the cell map and in the element's _content.
                        // Then setFontSize and init rebuild the drawing, and addRecord stores an
                        // undo step.
                        te.contentmap.put(position, content);
                        _element._content = content;
                        _element.setFontSize();
                        _element.init();
                        DrawArea.labelView.invalidate();
                        //保存操作记录
                        DrawArea.labelView.addRecord();
                        textView.setText(content);
                    }
                });
            }
        });

        // Lets the user fill the selected cell from an outside source. Only the speech option
        // writes text here. The scan and photo options just start their flows with a request code.
        binding.ivScanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> dateNameList = new ArrayList<>();
                dateNameList.add(_context.getString(R.string.scan_it));
                dateNameList.add(_context.getString(R.string.speech_recognition));
                dateNameList.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, dateNameList,
                        new ListDialog.OnItemClick() {
                            @Override
                            public void onItemClick(View view, int position) {
                                switch (position) {
                                    case 0:
                                        if (!CheckDoubleClick.isDoubleClick(view)) {
                                            ScanCodeUtils.startScan(_context, CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE);
                                        }
                                        break;
                                    case 1:
                                        Speech speech = new Speech();
                                        // Recognised speech goes into the cell at the current
                                        // selected position and into _content, then the element is
                                        // redrawn.
                                        speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                            @Override
                                            public void onSuccessfulRecognition(String text) {
                                                if (_element == null) return;
                                                TableIndustryElement te = (TableIndustryElement) _element;
                                                if (te != null) {
                                                    te.contentmap.put(getSelectedPosition(), text);
                                                }
                                                _element._content = text;
                                                _element.init();
                                                DrawArea.labelView.invalidate();
                                            }
                                        });
                                        break;
                                    case 2:
                                        Ocr ocr = new Ocr();
                                        ocr.takePhoto(_context, 7534);
                                        break;
                                }
                            }
                        });
            }
        });

        // Split and merge run only in multi-select mode (isMunSelect == 1). If every selected cell
        // already belongs to a merge, the selection is split. Otherwise the selection is merged,
        // provided it holds at least two cell keys.
        binding.btnCellSplitMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                if (te.isMunSelect != 1) {
                    return;
                }
                if (DrawtableUtil.currentSelectAllMerged(te)) {
                    DrawtableUtil.splittable(_element);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    updateSplitMergeButtonStatus();
                } else {
                    // Java's split keeps leading empty strings. For example, "|(1,1)|(1,2)" gives
                    // ["", "(1,1)", "(1,2)"], which replaceEmpty reduces to 2 real keys, enough to
                    // merge.
                    String[] replaceEmpty = replaceEmpty(te.callarray.split("\\|"));
                    if (replaceEmpty != null && replaceEmpty.length > 1) {
                        DrawtableUtil.mergetable(_element);
                        binding.btnCellSplitMerge.setEnabled(true);
                        if (te.mergeList.size() > 0) {
                            TableMergeBean bean = te.mergeList.get(te.mergeList.size() - 1);
                            // The merged bounds come from the last entry of mergeList and are
                            // 0-based, while contentmap keys are 1-based, hence the +1. With
                            // xMin=0, xMax=1, yMin=0 and yMax=0, the loop visits "1,1" then "2,1".
                            // Cell contents "A" and "B" become "AB", both cells and their input
                            // modes are cleared, and "AB" is then written to "1,1".
                            String contents = "";
                            //合并选中的单元格
                            for (int i = bean.getxMin() + 1; i <= bean.getxMax() + 1; i++) {
                                for (int j = bean.getyMin() + 1; j <= bean.getyMax() + 1; j++) {
                                    if (!TextUtils.isEmpty(te.contentmap.get(i + "," + j))) {
                                        contents += te.contentmap.get(i + "," + j);
                                        te.contentmap.put(i + "," + j, "");
                                        te.textInputMode.put(i + "," + j, "");
                                    }
                                }
                            }
                            te.contentmap.put(bean.getxMin() + 1 + "," + (bean.getyMin() + 1), contents);
                        }
                    } else {
                        binding.btnCellSplitMerge.setEnabled(false);
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                    updateSplitMergeButtonStatus();
                }
            }
        });
        //表格-描线减
        binding.jianJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.strokeWidth -= 0.1;
                if (te.strokeWidth <= 0.1) {
                    te.strokeWidth = (float) 0.1;
                }
                DecimalFormat df = new DecimalFormat("0.0");
                binding.textJ.setText(df.format(te.strokeWidth));
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        //表格-描线加
        binding.jiaJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.strokeWidth += 0.1;
                DecimalFormat df = new DecimalFormat("0.0");
                if (te.strokeWidth > 99f) {
                    te.strokeWidth = 99;
                }
                binding.textJ.setText(df.format(te.strokeWidth));
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // rb1 is single-cell mode: it clears the selection and disables split/merge. rb2 is
        // multi-select mode: it enables the button only when at least two non-empty cell keys are
        // already selected.
        binding.radioSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) return;
                if (checkedId == R.id.rb1) {
                    ((TableIndustryElement) _element).isMunSelect = 0;
                    ((TableIndustryElement) _element).callarray = "";
                    binding.btnCellSplitMerge.setEnabled(false);
                } else if (checkedId == R.id.rb2) {
                    ((TableIndustryElement) _element).isMunSelect = 1;
                    String[] replaceEmpty = replaceEmpty(((TableIndustryElement) _element).callarray.split("\\|"));
                    if (replaceEmpty != null && replaceEmpty.length > 1) {
                        binding.btnCellSplitMerge.setEnabled(true);
                        updateSplitMergeButtonStatus();
                    }
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        binding.seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Applies the seekbar value, clamped to 0..99, to textRowmap for every selected cell.
        // Entries of two characters or fewer are skipped because they cannot hold an "x,y" key.
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isStop) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i3temp = ((TableIndustryElement) _element).callarray;

                String[] str = i3temp.split("\\|");
                for (int i = 0; i < str.length; i++) {
                    if (str[i].length() > 2) {
                        str[i] = str[i].replace("(", "").replace(")", "");
                        if (progress <= 0) {
                            progress = 0;
                        } else if (progress > 99) {
                            progress = 99;
                        }
                        ((TableIndustryElement) _element).textRowmap.put(str[i], String.valueOf(progress));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });
        binding.seekbarWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Does the same for textlinemap. onSelecting reads that map back into this seekbar, and
        // bindElement seeds this seekbar from the same map.
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isStop) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i4temp = ((TableIndustryElement) _element).callarray;

                String[] str = i4temp.split("\\|");
                for (int i = 0; i < str.length; i++) {
                    if (str[i].length() > 2) {
                        str[i] = str[i].replace("(", "").replace(")", "");
                        if (progress <= 0) {
                            progress = 0;
                        } else if (progress > 99) {
                            progress = 99;
                        }
                        ((TableIndustryElement) _element).textlinemap.put(str[i], String.valueOf(progress));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });

        ArrayList<Font> fonts = new ArrayList<>();
        fonts.add(new Font(_context.getString(R.string.default_font), true, ""));
        ArrayList<String> fontNames = new ArrayList<>();
        fontNames.add(_context.getString(R.string.default_font));
        try {
            String path = _context.getFilesDir() + "/dfonts/";
            File file = new File(path);
            if (file.exists()) {
                File[] fileTmps = file.listFiles();
                for (File f : fileTmps) {
                    String fileName = f.getName();
                    int i = fileName.lastIndexOf(".");
                    fonts.add(new Font(fileName.substring(0, i), true, fileName));
                    fontNames.add(fileName.substring(0, i));
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        binding.elementFont.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                showFontSelectFialog();
            }
        });

        fontSizeList = new ArrayList<>();
        String[] fontSizeTips;
        // The tip labels are chosen by country code: CN or ZH use fontTip, TW uses fontTipTw, and
        // anything else uses fontTipUs. The loop is bounded by fontTip.length, so the other two
        // arrays must be at least that long.
        if (contentView.getResources().getConfiguration().locale
                .getCountry().toUpperCase().contains("CN")) {
            fontSizeTips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale
                .getCountry().toUpperCase().contains("ZH")) {
            fontSizeTips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontSizeTips = Global.fontTipTw;
        } else {
            fontSizeTips = Global.fontTipUs;
        }
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontSizeTips[i]));
        }

        binding.elementFont.seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // This first label mapping uses Global.fontRealArr. bindElement replaces it with
        // locale-based mappings each time an element is bound.
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Global.fontRealArr[progress];
            }
        });
        // The seekbar progress is used directly as a font-size index into the full list.
        binding.elementFont.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isStop) {
                setFontSize((int) progress, fontSizeList);
            }
        });

        int childCount = binding.elementFont.radio2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each click stores the clicked child's tag in textModemap for every selected cell.
            // bindElement reads that value back as a child index of radio2, so each child's tag
            // must be its own index written as text.
            binding.elementFont.radio2.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_element == null) return;
                    if (!_element.isselected) return;
                    TableIndustryElement te = (TableIndustryElement) _element;
                    String[] cellarray = te.callarray.split("\\|");
                    if (cellarray.length > 0) {
                        for (int i = 0; i < cellarray.length; i++) {
                            if (cellarray[i].length() > 2) {
                                cellarray[i] = cellarray[i].replace("(", "").replace(")", "");
                                te.textModemap.put(cellarray[i], v.getTag().toString());
                            }
                        }
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    //保存操作记录
                    DrawArea.labelView.addRecord();
                }
            });
        }

        //事件
        binding.elementFont.ivBloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i6temp = ((TableIndustryElement) _element).callarray;

                String[] arr = i6temp.split("\\|");
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].length() > 2) {
                        arr[i] = arr[i].replace("(", "").replace(")", "");
                        // Each selected cell is toggled on its own. A stored "1" becomes "0", and
                        // a missing or other value becomes "1". For a selection where A="1" and B
                        // is unset, the result is A="0" and B="1".
                        String temp = ((TableIndustryElement) _element).textBmap.get(arr[i]);
                        int flag = 0;
                        if (temp != null) {
                            flag = Integer.valueOf(temp);
                        }
                        ((TableIndustryElement) _element).textBmap.put(arr[i], String.valueOf(flag == 1 ? 0 : 1));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });
        // The same per-cell toggle as the bold button, applied to textImap.
        binding.elementFont.ivItalics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i7temp = ((TableIndustryElement) _element).callarray;

                String[] arr = i7temp.split("\\|");
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].length() > 2) {
                        arr[i] = arr[i].replace("(", "").replace(")", "");
                        String temp = ((TableIndustryElement) _element).textImap.get(arr[i]);
                        int flag = 0;
                        if (temp != null) {
                            flag = Integer.valueOf(temp);
                        }
                        ((TableIndustryElement) _element).textImap.put(arr[i], String.valueOf(flag == 1 ? 0 : 1));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });
        // The same per-cell toggle, applied to textUmap.
        binding.elementFont.ivUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i8temp = ((TableIndustryElement) _element).callarray;

                String[] arr = i8temp.split("\\|");
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].length() > 2) {
                        arr[i] = arr[i].replace("(", "").replace(")", "");
                        String temp = ((TableIndustryElement) _element).textUmap.get(arr[i]);
                        int flag = 0;
                        if (temp != null) {
                            flag = Integer.valueOf(temp);
                        }
                        ((TableIndustryElement) _element).textUmap.put(arr[i], String.valueOf(flag == 1 ? 0 : 1));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });
        // The same per-cell toggle, applied to textDmap.
        binding.elementFont.ivDeletLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                String i9temp = ((TableIndustryElement) _element).callarray;

                String[] arr = i9temp.split("\\|");
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].length() > 2) {
                        arr[i] = arr[i].replace("(", "").replace(")", "");
                        String temp = ((TableIndustryElement) _element).textDmap.get(arr[i]);
                        int flag = 0;
                        if (temp != null) {
                            flag = Integer.valueOf(temp);
                        }
                        ((TableIndustryElement) _element).textDmap.put(arr[i], String.valueOf(flag == 1 ? 0 : 1));
                    }
                }
                te.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                //保存操作记录
                DrawArea.labelView.addRecord();
            }
        });
        // Clears the selection and asks the element to drop a row. Then it removes the size
        // control at the index equal to the new rowcount. When removeRow lowers the count by one,
        // that index is the former last row's control.
        binding.jianRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.callarray = "";
                te.removeRow();
                binding.textRow.setText(String.valueOf(te.rowcount));
                binding.llRowH.removeView(binding.llRowH.getChildAt(te.rowcount));
            }
        });
        // Rows are capped at 20. The selection is cleared even when the cap stops the add. The
        // zoom listener is registered again so the new row's control is updated too.
        binding.jiaRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.callarray = "";
                if (te.rowcount >= 20) {
                    return;
                }
                te.addRow();
                te.setZoomHChangedListener(new TableIndustryElement.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int index, float heights) {
                        if (binding.llRowH.getChildAt(index) == null) {
                            return;
                        }
                        ((LineSetView) binding.llRowH.getChildAt(index)).setCurrentNum((int) heights);
                    }
                });

                binding.textRow.setText(String.valueOf(te.rowcount));
                // The new rowcount doubles as the 1-based label of the appended control. For
                // example, going from 4 to 5 rows adds a control labelled 5.
                addRows(te, te.rowcount);
            }
        });
        // The column version of the row removal above: the control at the new cellcount index is
        // removed.
        binding.jianColum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.callarray = "";
                te.removeColum();
                binding.text4.setText(String.valueOf(te.cellcount));
                binding.llColumW.removeView(binding.llColumW.getChildAt(te.cellcount));
            }
        });
        // Columns are also capped at 20, and the new cellcount becomes the label of the appended
        // column control.
        binding.jiaColum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableIndustryElement te = (TableIndustryElement) _element;
                te.callarray = "";
                if (te.cellcount >= 20) {
                    return;
                }
                te.addColum();
                te.setZoomWChangedListener(new TableIndustryElement.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int index, float colums) {
                        if (binding.llColumW.getChildAt(index) == null) {
                            return;
                        }
                        ((LineSetView) binding.llColumW.getChildAt(index)).setCurrentNum((int) colums);
                    }
                });
                binding.text4.setText(String.valueOf(te.cellcount));
                addColums(te, te.cellcount);
            }
        });

        // The frame buttons and the numeric text fields all route to onClick. onClick dispatches
        // on the view id.
        binding.jiaWFram.setOnClickListener(this);
        binding.jianWFram.setOnClickListener(this);
        binding.jiaHFram.setOnClickListener(this);
        binding.jianHFram.setOnClickListener(this);
        binding.jiaXFram.setOnClickListener(this);
        binding.jianXFram.setOnClickListener(this);
        binding.jiaYFram.setOnClickListener(this);
        binding.jianYFram.setOnClickListener(this);
        binding.textX.setOnClickListener(this);
        binding.textY.setOnClickListener(this);
        binding.textW.setOnClickListener(this);
        binding.textH.setOnClickListener(this);
        binding.textX.setOnClickListener(this);
        binding.textY.setOnClickListener(this);
        binding.textW.setOnClickListener(this);
        binding.textH.setOnClickListener(this);
        binding.textJ.setOnClickListener(this);
        binding.textRow.setOnClickListener(this);
        binding.text4.setOnClickListener(this);
        // Switches the panel back to table-level attributes and clears the cell selection so no
        // cell stays highlighted.
        Button btnSelectedForm = contentView.findViewById(R.id.btn_selected_form);
        btnSelectedForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                binding.llFormAttributes.setVisibility(View.VISIBLE);
                binding.llLatticeAttribute.setVisibility(View.GONE);
                ((TableIndustryElement) _element).callarray = "";
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
    }

    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    /**
     * A locked element is stored but the panel is left untouched. The full rebuild of the table
     * view and the row and column controls happens only when the element differs from the current
     * one by entityId. Rebinding the same element refreshes only position, font and cell-related
     * values.
     */
    @Override
    public void bindElement(Element element) {
        if (element.isLock == 1) {
            _element = element;
            return;
        }
        // The panel is made visible before any early return on a locked element can occur.
        _context.setAttributeLayoutVisibility(R.id.layoutTableAttribute);
        DecimalFormat df = new DecimalFormat("0.0");
        if (null == _element || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);

            binding.llFormAttributes.setVisibility(View.VISIBLE);
            binding.llLatticeAttribute.setVisibility(View.GONE);

            textContent.setText(element._content);

            binding.isprint.setChecked(element.isPrinter == 1);
            TableIndustryElement tableelement = (TableIndustryElement) element;
            radio(tableelement);
            binding.textJ.setText(df.format(tableelement.strokeWidth));
            binding.textRow.setText(String.valueOf(tableelement.rowcount));
            binding.text4.setText(String.valueOf(tableelement.cellcount));

            // Removes all existing controls first, so the row and column lists match the new
            // element exactly.
            binding.llRowH.removeAllViews();
            binding.llColumW.removeAllViews();
            // Each row gets a control labelled from 1 and seeded from rowHeights. The entered
            // height is raised to at least 1, then applied at index getIndex() - 1. The element
            // reports back the height it actually used, and the control shows that value.
            for (int i = 0; i < tableelement.rowcount; i++) {
                LineSetView lineSetView_columW = new LineSetView(_context, 1);
                lineSetView_columW.setIndex(String.valueOf(i + 1));
                lineSetView_columW.setCurrentNum((int) ((float) tableelement.rowHeights.get(i)));
                lineSetView_columW.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float number) {
                        number = Math.max(1, number);
                        tableelement.setRowHeight(lineSetView_columW.getIndex() - 1, number, new TableIndustryElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float rowH) {
                                lineSetView_columW.setCurrentNum(rowH.intValue());
                            }

                            @Override
                            public void columWChanged(Float columW) {

                            }
                        });
                    }
                });
                binding.llRowH.addView(lineSetView_columW);
            }
            // Column controls work like the row controls, except the entered width is passed on
            // without the minimum of 1.
            for (int i = 0; i < tableelement.cellcount; i++) {
                LineSetView lineSetView_rowH = new LineSetView(_context, 2);
                lineSetView_rowH.setIndex(String.valueOf(i + 1));
                lineSetView_rowH.setCurrentNum((int) ((float) tableelement.columWidths.get(i)));
                lineSetView_rowH.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float number) {
                        tableelement.setColumWidth(lineSetView_rowH.getIndex() - 1, number, new TableIndustryElement.RowHColumWChangedListener() {
                            @Override
                            public void columWChanged(Float columW) {
                                lineSetView_rowH.setCurrentNum(columW.intValue());
                            }

                            @Override
                            public void rowHChanged(Float rowH) {

                            }
                        });
                    }
                });
                binding.llColumW.addView(lineSetView_rowH);
            }
            // Keeps the controls in step when the element resizes rows or columns itself. Indexes
            // with no matching child are ignored.
            tableelement.setZoomHChangedListener(new TableIndustryElement.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int index, float heights) {
                    if (binding.llRowH.getChildAt(index) == null) {
                        return;
                    }
                    ((LineSetView) binding.llRowH.getChildAt(index)).setCurrentNum((int) heights);
                }
            });
            tableelement.setZoomWChangedListener(new TableIndustryElement.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int index, float colums) {
                    if (binding.llColumW.getChildAt(index) == null) {
                        return;
                    }
                    ((LineSetView) binding.llColumW.getChildAt(index)).setCurrentNum((int) colums);
                }
            });
        }
        // Exactly one element carries isLastSelected: this one is flagged and every other element
        // on the label is cleared.
        _element = element;
        refreshMirrorSetting();
        _element.isLastSelected = true;
        for (Element ele : DrawArea.labelView.getLabel().elements) {
            if (!ele.entityId.equals(_element.entityId)) {
                ele.isLastSelected = false;
            }
        }
        // The displayed position and size are canvas values divided by the label scale and then by
        // 8, shown to one decimal. For example, left=160 at scale 2 shows 10.0. showDialog
        // reverses this by multiplying by 8 and the scale.
        binding.textX.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textY.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textW.setText(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textH.setText(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8, 1)));

        updateListener();

        // The selected cell's own size index in textsizemap overrides the element-wide fontIndex.
        int fontSize = _element.fontIndex;
        String position = getSelectedPosition();
        String fontSizeIndex = ((TableIndustryElement) _element).textsizemap.get(position);
        if (!TextUtils.isEmpty(fontSizeIndex)) {
            fontSize = (int) Integer.valueOf(fontSizeIndex);
        }
        currentFontIndex = fontSize;

        // The seekbar range is limited to the sizes the label view allows. With maxFontSizeIndex
        // 10 and a longer list, the range is 0..10.
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            list.add(fontSizeList.get(i));
        }
        binding.elementFont.seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable),
                (float) 0, list.size() - 1,
                (float) fontSize, 1f, "#.#");
        // These label mappings also update currentFontIndex as a side effect each time the seekbar
        // asks for a label.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    currentFontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    currentFontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    currentFontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    currentFontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        // The font name falls back in order: the cell's font, then the stored preference, then the
        // default font string.
        String fontUsedName = ((TableIndustryElement) _element).textFontName.get(position);
        if (TextUtils.isEmpty(fontUsedName)) {
            fontUsedName = SharePreUtil.getFontUsedName();
        }
        binding.elementFont.tvFont.setText(TextUtils.isEmpty(fontUsedName) ?
                _context.getString(R.string.default_font) : fontUsedName);
        // A missing mode selects the first child of radio2.
        String textModemap = ((TableIndustryElement) _element).textModemap.get(position);
        int radio2Id = 0;
        if (!TextUtils.isEmpty(textModemap)) {
            radio2Id = Integer.valueOf(textModemap);
        }

        binding.elementFont.radio2.check(binding.elementFont.radio2.getChildAt(radio2Id).getId());

        float lineSpace = NumberUtil.convertFloat(((TableIndustryElement) _element).textlinemap.get(position));
        binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), (float) 0, (float) 99,
                lineSpace, 0.1f, "0.0");
        ((TableIndustryElement) _element).setOnSelecting(new TableIndustryElement.OnSelecting() {
            // Runs with the new callarray each time the cell selection changes. It updates the
            // merge button, reloads every cell property for the top-left selected position, and
            // switches the panel to the cell view.
            @Override
            public void onSelecting(String contentValue) {
                if (_element == null) return;
                // Only a multi-select with two or more keys enables the button. Every other case
                // disables it and shows the unchecked merge icon.
                String[] replaceEmpty = replaceEmpty(contentValue.split("\\|"));
                if (replaceEmpty != null && replaceEmpty.length > 1 && ((TableIndustryElement) _element).isMunSelect == 1) {
                    binding.btnCellSplitMerge.setEnabled(true);
                    updateSplitMergeButtonStatus();
                } else if (!(replaceEmpty != null && replaceEmpty.length > 1) && ((TableIndustryElement) _element).isMunSelect == 1) {
                    binding.btnCellSplitMerge.setEnabled(false);
                    binding.btnCellSplitMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                } else {
                    binding.btnCellSplitMerge.setEnabled(false);
                    binding.btnCellSplitMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                }
                int fontSize = _element.fontIndex;
                String position = getSelectedPosition();
                String fontSizeIndex = ((TableIndustryElement) _element).textsizemap.get(position);
                if (!TextUtils.isEmpty(fontSizeIndex)) {
                    fontSize = (int) Integer.valueOf(fontSizeIndex);
                }
                String content = ((TableIndustryElement) _element).contentmap.get(position);
                currentFontIndex = fontSize;
                // These mappings return the label for currentFontIndex and ignore the progress
                // argument. The label therefore shows the selected cell's stored size until
                // setFontSize installs progress-based mappings again.
                if (contentView.getResources().getConfiguration().locale
                        .getCountry().toUpperCase().contains("CN")) {
                    binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTip[currentFontIndex]);
                        }
                    });
                } else if (contentView.getResources().getConfiguration().locale
                        .getCountry().toUpperCase().contains("ZH")) {
                    binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTip[currentFontIndex]);
                        }
                    });
                } else if (contentView.getResources().getConfiguration().locale
                        .getCountry().toUpperCase().contains("TW")) {
                    binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTipTw[currentFontIndex]);
                        }
                    });
                } else {
                    binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTipUs[currentFontIndex]);
                        }
                    });
                }
                // Line spacing is read from textRowmap and word spacing from textlinemap, the same
                // maps the two seekbar listeners write.
                float lineSpace = NumberUtil.convertFloat(((TableIndustryElement) _element).textRowmap.get(position));
                binding.seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), (float) 0, (float) 99,
                        lineSpace, 0.1f, "0.0");
                float wordSpace = NumberUtil.convertFloat(((TableIndustryElement) _element).textlinemap.get(position));
                binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), (float) 0, (float) 99,
                        wordSpace, 0.1f, "0.0");
                textContent.setText(content);
                // Each style flag defaults to off when the cell has no entry.
                String textB = ((TableIndustryElement) _element).textBmap.get(position);
                int mode = 0;
                if (textB != null) {
                    mode = Integer.valueOf(textB);
                }
                binding.elementFont.ivBloder.setChecked(mode == 1);
                String textI = ((TableIndustryElement) _element).textImap.get(position);
                mode = 0;
                if (textI != null) {
                    mode = Integer.valueOf(textI);
                }
                binding.elementFont.ivItalics.setChecked(mode == 1);
                String textU = ((TableIndustryElement) _element).textUmap.get(position);
                mode = 0;
                if (textU != null) {
                    mode = Integer.valueOf(textU);
                }
                binding.elementFont.ivUnderline.setChecked(mode == 1);
                String textD = ((TableIndustryElement) _element).textDmap.get(position);
                mode = 0;
                if (textD != null) {
                    mode = Integer.valueOf(textD);
                }
                binding.elementFont.ivDeletLine.setChecked(mode == 1);
                String fontName = ((TableIndustryElement) _element).textFontName.get(position);
                if (TextUtils.isEmpty(fontName)) {
                    fontName = SharePreUtil.getFontUsedName();
                }
                // setFontUsedName runs only for a real font name. It may clear the stored
                // preference but not the name shown here.
                if (TextUtils.isEmpty(fontName)) {
                    fontName = _context.getString(R.string.default_font);
                } else {
                    setFontUsedName(fontName);
                }
                binding.elementFont.tvFont.setText(fontName);

                // An input mode above 0 shows the Excel-linked views. Zero or missing shows the
                // fixed-content views with the step value, which defaults to "0".
                String inputModeText = ((TableIndustryElement) _element).textInputMode.get(position);
                int cellInputMode = 0;
                if (!TextUtils.isEmpty(inputModeText)) {
                    cellInputMode = Integer.valueOf(inputModeText);
                }
                radioGroupInputMode.check(cellInputMode > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
                if (cellInputMode <= 0) {
                    radioGroupInputMode.check(R.id.radio3_btn1);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);

                    // 底边 步进值
                    String textDdStep = ((TableIndustryElement) _element).textDdStep.get(position);
                    if (TextUtils.isEmpty(textDdStep)) {
                        textDdStep = "0";
                    }
                    textViewdibian.setText(textDdStep);
                } else {
                    radioGroupInputMode.check(R.id.radio3_btn3);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);

                    // Row 0 of excelDataSource is treated as the header row. Column names come
                    // from it, and the page count excludes it.
                    if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.GONE);

                        //显示excel文件名
                        tvFileName.setText(DrawArea.labelView.excelFileName);

                        String position2 = ((TableIndustryElement) _element).textExcelColIndex.get(position);
                        int tempExcelColIndex = 0;
                        if (!TextUtils.isEmpty(position2)) {
                            tempExcelColIndex = Integer.valueOf(position2);
                        }
                        String colunmName = "";
                        // The stored column index is checked against the header width. When it is
                        // out of range, the name field is cleared.
                        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0
                                && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > tempExcelColIndex) {
                            colunmName = DrawArea.labelView.getLabel().excelDataSource.get(0).get(tempExcelColIndex);
                            tvDataListingName.setText(!TextUtils.isEmpty(colunmName) ? colunmName : "");
                        } else {
                            tvDataListingName.setText("");
                        }

                        // Data rows are numbered from 1. A missing value or a value below 1 falls
                        // back to 1. With 11 rows including the header, the text reads "1/10".
                        String position3 = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
                        int tempExcelRowIndex = 1;
                        if (!TextUtils.isEmpty(position3) && Integer.valueOf(position3) >= 1) {
                            tempExcelRowIndex = Integer.valueOf(position3);
                        }
                        tv_datapages.setText(tempExcelRowIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
                    }
                }
                binding.llFormAttributes.setVisibility(View.GONE);
                binding.llLatticeAttribute.setVisibility(View.VISIBLE);

            }
        });

        // RadioGroup.check fires onCheckedChanged when the checked button changes, so the merge
        // button state is refreshed through that listener.
        binding.radioSelect.check(((TableIndustryElement) _element).isMunSelect == 0 ? R.id.rb1 : R.id.rb2);
    }

    /**
     * 字体文件不存在时清除已使用字体记录
     */
    private void setFontUsedName(String fontName) {
        // Loads the full font list and looks for an entry with this name whose file is missing.
        // Only then are the stored used-font name and path cleared. A name not found in the list
        // changes nothing.
        List<Font> fonts = FontUtil.loadAllFont(_context);
        for (Font font : fonts) {
            if (font.getName().equals(fontName) && !font.isExists()) {
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                break;
            }
        }
    }

    /**
     * Returns the smallest x and the smallest y among the selected cells as "x,y". Each list is
     * sorted in descending order and its last item taken. The two minima are picked independently.
     * For "(3,2)|(2,4)" the result is "2,2". An empty callarray returns "".
     */
    @Override
    public String getSelectedPosition() {
        if (_element == null) return "";

        String position1 = "";
        if (!TextUtils.isEmpty(((TableIndustryElement) _element).callarray)) {
            String[] split = ((TableIndustryElement) _element).callarray.split("\\|");
            if (split != null && split.length > 0) {
                List<String> list = new ArrayList();
                List<String> list1 = new ArrayList();
                for (int i = 0; i < split.length; i++) {
                    // Entries of two characters or fewer, such as the empty strings split leaves
                    // behind, are skipped before the brackets are stripped.
                    if (split[i].length() > 2) {
                        split[i] = split[i].replace("(", "").replace(")", "");
                        String[] split1 = split[i].split(",");
                        list.add(split1[0]);
                        list1.add(split1[1]);
                    }
                }
                //冒泡
                for (int i = 0; i < list.size(); i++) {
                    for (int j = i + 1; j < list.size(); j++) {
                        if (!TextUtils.isEmpty(list.get(i)) && !TextUtils.isEmpty(list.get(j))) {
                            int xi = Integer.valueOf(list.get(i));
                            int xj = Integer.valueOf(list.get(j));
                            if (xi < xj) {   //设置数据中最大的在这里   ---降序数据
                                String temp = list.get(j);
                                list.set(j, list.get(i));
                                list.set(i, temp);
                                Log.i("Tag", "xxxxxxxxxxxxxxxx" + i + "--" + j);
                            }
                        }
                    }
                }
                //冒泡
                for (int i = 0; i < list1.size(); i++) {
                    for (int j = i + 1; j < list1.size(); j++) {
                        if (!TextUtils.isEmpty(list1.get(i)) && !TextUtils.isEmpty(list1.get(j))) {
                            int xi = Integer.valueOf(list1.get(i));
                            int xj = Integer.valueOf(list1.get(j));
                            if (xi < xj) {   //设置数据中最大的在这里   ---降序数据
                                String temp = list1.get(j);
                                list1.set(j, list1.get(i));
                                list1.set(i, temp);
                                Log.i("Tag", "yyyyyyyyyyyyyyy" + i + "--" + j);
                            }
                        }
                    }
                }

                String s = list.get(list.size() - 1);
                String s1 = list1.get(list1.size() - 1);
                position1 = s + "," + s1;
            }
        }
        return position1;
    }

    /**
     * Appends one column control labelled richAreaCount. It starts at the element's mColumWidth,
     * and edits go to column getIndex() - 1.
     */
    void addColums(TableIndustryElement tableelement, int richAreaCount) {
        LineSetView lineSetView_rowH = new LineSetView(_context, 2);
        lineSetView_rowH.setIndex(String.valueOf(richAreaCount));
        lineSetView_rowH.setCurrentNum((int) tableelement.mColumWidth);
        lineSetView_rowH.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float number) {
                tableelement.setColumWidth(lineSetView_rowH.getIndex() - 1, number, new TableIndustryElement.RowHColumWChangedListener() {
                    @Override
                    public void columWChanged(Float columW) {
                        lineSetView_rowH.setCurrentNum(columW.intValue());
                    }

                    @Override
                    public void rowHChanged(Float rowH) {

                    }
                });
            }
        });
        binding.llColumW.addView(lineSetView_rowH);
    }

    /**
     * Appends one row control labelled richAreaCount. It starts at mRowHeight, and edits go to row
     * getIndex() - 1.
     */
    void addRows(TableIndustryElement tableelement, int richAreaCount) {
        LineSetView lineSetView_columW = new LineSetView(_context, 1);
        lineSetView_columW.setIndex(String.valueOf(richAreaCount));
        lineSetView_columW.setCurrentNum((int) tableelement.mRowHeight);
        lineSetView_columW.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float number) {
                tableelement.setRowHeight(lineSetView_columW.getIndex() - 1, number, new TableIndustryElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowH) {
                        lineSetView_columW.setCurrentNum(rowH.intValue());
                    }

                    @Override
                    public void columWChanged(Float columW) {

                    }
                });
            }
        });
        binding.llRowH.addView(lineSetView_columW);
    }

    /**
     * 赋值内容
     *
     * @param str
     */
    public void Currency(String str) {
        // Writes the given text to the panel, to the selected cell and to _content, then redraws.
        if (_element == null) return;
        textContent.setText(str);
        TableIndustryElement te = (TableIndustryElement) _element;
        if (te != null) {
            te.contentmap.put(getSelectedPosition(), str);
            _element._content = str;
        }
        _element.init();
        DrawArea.labelView.invalidate();
    }

    @Override
    protected void showFontSelectFialog() {
        super.showFontSelectFialog();
        String postion = getSelectedPosition();
        String fontUsedName = ((TableIndustryElement) _element).textFontName.get(postion);
    }


    /**
     * The typeface is created once and stored, with the font name, for every selected cell, so all
     * of them switch together.
     */
    @Override
    protected void refreshFonts(Font font) {
        if (_element == null) return;
        if (!_element.isselected) return;
        String i3temp = ((TableIndustryElement) _element).callarray;

        String[] str = i3temp.split("\\|");
        Typeface typeface = FontUtil.createTypeface(font.getName());
        for (int i = 0; i < str.length; i++) {
            if (str[i].length() > 2) {
                str[i] = str[i].replace("(", "").replace(")", "");
                ((TableIndustryElement) _element).textFont.put(str[i], typeface);
                ((TableIndustryElement) _element).textFontName.put(str[i], font.getName());
            }
        }
        binding.elementFont.tvFont.setText(font.getName());
        _element.init();
        DrawArea.labelView.invalidate();
        //保存操作记录
        DrawArea.labelView.addRecord();
    }

    /**
     * Opens a size dialog limited to the allowed indexes. Each preview goes through setFontSize,
     * which also calls addRecord. Cancel restores the index captured before the dialog opened.
     */
    public void initFontSize() {
        if (_element == null) return;
        int fontSize = _element.fontIndex;
        String position = getSelectedPosition();
        String fontSizeIndex = ((TableIndustryElement) _element).textsizemap.get(position);
        if (!TextUtils.isEmpty(fontSizeIndex)) {
            fontSize = (int) Integer.valueOf(fontSizeIndex);
        }
        currentFontIndex = fontSize;
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            list.add(fontSizeList.get(i));
        }
        // fontSize is reassigned above, so the anonymous class needs this final copy.
        final int originalFontIndex = fontSize;
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1),
                fontSize, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int index) {
                setFontSize(index, list);
                currentFontIndex = index;
            }

            @Override
            public void onOptionsSelectChanged(int index) {
                setFontSize(index, list);
            }

            @Override
            public void onCanceled(View v) {
                setFontSize(originalFontIndex, list);
            }
        }).show();
    }

    /**
     * Stores the index as text in textsizemap for every selected cell. currentFontIndex changes
     * only when at least one real key exists. The element's setFontSize and init then rebuild the
     * text.
     */
    void setFontSize(int fontIndex, ArrayList<EncodingFormat> list) {
        if (_element == null) return;
        if (!_element.isselected) return;
        String i5temp = ((TableIndustryElement) _element).callarray;

        String[] arr = i5temp.split("\\|");
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].length() > 2) {
                arr[i] = arr[i].replace("(", "").replace(")", "");
                ((TableIndustryElement) _element).textsizemap.put(arr[i], String.valueOf(fontIndex));
                currentFontIndex = fontIndex;
            }
        }
        _element.setFontSize();
        _element.init();
        DrawArea.labelView.invalidate();
        //保存操作记录
        DrawArea.labelView.addRecord();
        // Restores label mappings that read the tip for the given progress, after onSelecting may
        // have installed mappings that read currentFontIndex.
        if (contentView.getResources().getConfiguration().locale
                .getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale
                .getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale
                .getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
    }

    /**
     * Removes any click listener from the attribute container and makes all table buttons
     * clickable again.
     */
    @Override
    public void updateListener() {
        if (_element == null) return;
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);
        binding.jianJ.setClickable(true);
        binding.jiaJ.setClickable(true);

        binding.jianRow.setClickable(true);
        binding.jiaRow.setClickable(true);
        binding.jianColum.setClickable(true);
        binding.jiaColum.setClickable(true);
        binding.jiaWFram.setClickable(true);
        binding.jianWFram.setClickable(true);
        binding.jiaHFram.setClickable(true);
        binding.jianHFram.setClickable(true);
        binding.jiaXFram.setClickable(true);
        binding.jianXFram.setClickable(true);
        binding.jiaYFram.setClickable(true);
        binding.jianYFram.setClickable(true);
    }

    /**
     * In multi-select mode the icon shows split when the whole selection is already merged and
     * merge otherwise. In single mode the button is disabled.
     */
    private void updateSplitMergeButtonStatus() {
        TableIndustryElement te = (TableIndustryElement) _element;
        if (te.isMunSelect == 1) {
            if (DrawtableUtil.currentSelectAllMerged(te)) {
                binding.btnCellSplitMerge.setImageResource(R.mipmap.cell_split_checked);
            } else {
                binding.btnCellSplitMerge.setImageResource(R.drawable.selector_table_cell_merge);
            }
        } else {
            binding.btnCellSplitMerge.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (_element == null) return;
        if (!_element.isselected) return;
        // The numeric fields open the input dialog, each passing its own count value. The plus and
        // minus buttons delegate to the inherited position and size helpers.
        switch (v.getId()) {
            case R.id.text_h:
                showDialog(binding.textH, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh), 5);
                break;
            case R.id.text_w:
                showDialog(binding.textW, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew), 5);
                break;
            case R.id.text_x:
                showDialog(binding.textX, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex), 5);
                break;
            case R.id.text_y:
                showDialog(binding.textY, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey), 5);
                break;
            case R.id.text_j:
                showDialog(binding.textJ, _context.getResources().getString(R.string.rectangle_set5), _context.getResources().getString(R.string.qsrxtkd), 4);
                break;
            case R.id.text_row:
                showDialog(binding.textRow, _context.getResources().getString(R.string.Line_quantity), _context.getResources().getString(R.string.please_enter_the_number), 2);
                break;
            case R.id.text_4:
                showDialog(binding.text4, _context.getResources().getString(R.string.Column_quantity), _context.getResources().getString(R.string.please_enter_number_columns), 2);
                break;
            case R.id.jian_w_fram:
                subWidth(binding.textW);
                break;
            case R.id.jia_w_fram:
                addWidth(binding.textW);
                break;
            case R.id.jian_h_fram:
                subHeight(binding.textH);
                break;
            case R.id.jia_h_fram:
                addHeight(binding.textH);
                break;
            case R.id.jian_y_fram:
                subY(binding.textY);
                break;
            case R.id.jia_y_fram:
                addY(binding.textY);
                break;
            case R.id.jian_x_fram:
                subX(binding.textX);
                break;
            case R.id.jia_x_fram:
                addX(binding.textX);
                break;
        }
    }

    /**
     * Opens a numeric dialog prefilled with the field's current text. Empty input leaves the
     * element unchanged. Any accepted value triggers init, a redraw and an undo record once the
     * switch ends.
     */
    private void showDialog(TextView textView, String title, String content, int count) {
        new TagAttributeInputDialog(_context, title, content, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), count, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (_element == null) return;
                if (!TextUtils.isEmpty(content)) {
                    // Formatting with Locale.US keeps "." as the separator, so the
                    // Float.parseFloat calls below can read the text back in any locale.
                    DecimalFormat decimalformat_save = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String currentNum = decimalformat_save.format(Float.parseFloat(content));
                    TableIndustryElement tableelement = null;
                    switch (textView.getId()) {
                        case R.id.text_x:
                            //位置x
                            float maxX = (DrawArea.labelView.getWidth() - _element.width - 8) / 8 / _element.scale;
                            // X is capped so the element stays inside the view, with an 8-unit
                            // margin. With a view width of 808, an element width of 400 and scale
                            // 1, the limit is 50. Entering 60 therefore stores 50 and sets left to
                            // 400.
                            float dialogMinX = Float.parseFloat(content);
                            if (dialogMinX > maxX)
                                currentNum = String.valueOf(maxX);
                            binding.textX.setText(currentNum);
                            _element.left = Float.parseFloat(currentNum) * 8 * _element.scale;
                            break;
                        case R.id.text_y:
                            //位置y
                            float maxY = (DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            // Y is capped the same way, using the view height and the element
                            // height.
                            float dialogMinY = Float.parseFloat(content);
                            if (dialogMinY > maxY)
                                currentNum = String.valueOf(maxY);
                            binding.textY.setText(currentNum);
                            _element.top = Float.parseFloat(currentNum) * 8 * _element.scale;
                            break;
                        case R.id.text_w:
                            //宽
                            tableelement = (TableIndustryElement) _element;
                            // The old width is saved before inputElementWidth changes it, so each
                            // column can be rescaled by the same ratio. Going from 200 to 300,
                            // columns of [100,100] become [150,150]. No column may drop below 8
                            // times the label scale.
                            float tableelementwidth_w = _element.width;
                            inputElementWidth(content, binding.textW);
                            for (int i = 0; i < tableelement.columWidths.size(); i++) {
                                Float colum_width = tableelement.columWidths.get(i) / tableelementwidth_w * tableelement.width;
                                if (colum_width < 8 * DrawArea.labelView.getLabel().scale) {
                                    colum_width = 8 * DrawArea.labelView.getLabel().scale;
                                }
                                tableelement.columWidths.set(i, colum_width);
                            }
                            break;
                        case R.id.text_4:
                            //列数
                            float dialogHignt_4 = Float.parseFloat(content);
                            // Column counts above 20 are clamped, with a toast.
                            if (dialogHignt_4 > 20) {
                                TubeToast.show(_context.getString(R.string.number_of_columns_cannot_exceed_20));
                                dialogHignt_4 = 20;
                            }
                            tableelement = (TableIndustryElement) _element;
                            int richAreaCount_4 = tableelement.cellcount;
                            // Shrinking removes controls from the old count down to the new count,
                            // inclusive. Going from 5 to 3 removes indexes 5, 4 and 3 and keeps
                            // 0..2. Growing appends controls with labels from old count + 1 up to
                            // the new count.
                            if (richAreaCount_4 > (int) dialogHignt_4) {
                                for (int i_h = richAreaCount_4; i_h >= (int) dialogHignt_4; i_h--) {
                                    binding.llColumW.removeView(binding.llColumW.getChildAt(i_h));
                                }
                            } else if (richAreaCount_4 < (int) dialogHignt_4) {
                                for (int i_h = richAreaCount_4; i_h < (int) dialogHignt_4; ) {
                                    i_h++;
                                    addColums(tableelement, i_h);
                                }
                            }
                            tableelement.setColum((int) dialogHignt_4);
                            binding.text4.setText(String.valueOf(tableelement.cellcount));
                            break;
                        case R.id.text_row:
                            //行数
                            float dialogHignt_r = Float.parseFloat(content);
                            if (dialogHignt_r > 20) {
                                TubeToast.show(_context.getString(R.string.the_number_of_rows_cannot_exceed_20));
                                dialogHignt_r = 20;
                            }
                            tableelement = (TableIndustryElement) _element;
                            int richAreaCount_r = tableelement.rowcount;
                            // Rows follow the same rules: a cap of 20, removal from the old count
                            // down to the new count, and appended controls labelled from old count
                            // + 1.
                            if (richAreaCount_r > dialogHignt_r) {
                                for (int i_h = richAreaCount_r; i_h >= (int) dialogHignt_r; i_h--) {
                                    binding.llRowH.removeView(binding.llRowH.getChildAt(i_h));
                                }
                            } else if (richAreaCount_r < (int) dialogHignt_r) {
                                for (int i_h = richAreaCount_r; i_h < (int) dialogHignt_r; ) {
                                    i_h++;
                                    addRows(tableelement, i_h);
                                }
                            }
                            tableelement.setRow((int) dialogHignt_r);
                            binding.textRow.setText(String.valueOf(tableelement.rowcount));
                            break;
                        case R.id.text_j:
                            //描线
                            float j_max_content = Float.parseFloat(content);

                            DecimalFormat iv_df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                            // The value is rounded to one decimal before the clamp. An entry of
                            // 0.04 becomes 0.0 and is then raised to 0.1. Anything above 99
                            // becomes 99.
                            float j = Float.parseFloat(iv_df.format(j_max_content));

                            float tableelementwidth = _element.width;
                            float scale = _element.scale;
                            int colum = ((TableIndustryElement) _element).cellcount;
                            float tableelementhight_j = _element.height;
                            float scale2 = _element.scale;
                            int row = ((TableIndustryElement) _element).rowcount;
                            if (j > 99) {
                                j = 99;
                            } else if (j < 0.1) {
                                j = (float) 0.1;
                            }
                            tableelement = (TableIndustryElement) _element;
                            tableelement.strokeWidth = j;
                            binding.textJ.setText(iv_df.format(j));
                            _element.init();
                            DrawArea.labelView.invalidate();
                            //保存操作记录
                            DrawArea.labelView.addRecord();
                            break;
                        case R.id.text_h:
                            //高
                            tableelement = (TableIndustryElement) _element;
                            // The old height is kept so every row height scales by the new-to-old
                            // ratio, with a minimum of 8 times the label scale.
                            float tableelementhight = _element.height;
                            inputElementHeight(content, binding.textH);
                            for (int i_h = 0; i_h < tableelement.rowHeights.size(); i_h++) {
                                Float row_height = tableelement.rowHeights.get(i_h) / tableelementhight * tableelement.height;
                                if (row_height < 8 * DrawArea.labelView.getLabel().scale) {
                                    row_height = 8 * DrawArea.labelView.getLabel().scale;
                                }
                                tableelement.rowHeights.set(i_h, row_height);
                            }
                            break;
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    //保存操作记录
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }

    /**
     * 数组去空项
     */
    private String[] replaceEmpty(String[] strArr) {
        // Keeps the order of the remaining items. An input holding only empty strings yields an
        // empty array, not null.
        List<String> strList = new ArrayList();
        for (String str : strArr) {
            if (!str.isEmpty()) {
                strList.add(str);
            }
        }
        return strList.toArray(new String[]{});
    }

    /**
     * 获取元素中并且勾选“输入模式”的单元格坐标
     *
     * @return 符合条件的单元格坐标列表
     */
    public List<String> findTextContentWithCoordinates(Element element) {
        // Collects the keys of cells whose input mode is exactly "1", in the map's iteration
        // order. Other non-empty values are not included.
        List<String> coordinates = new ArrayList<>();
        Map<String, String> textInputModeMap = ((TableIndustryElement) element).textInputMode;

        for (Map.Entry<String, String> entry : textInputModeMap.entrySet()) {
            String key = entry.getKey();
            String textInputMode = entry.getValue();

            if ("1".equals(textInputMode)) {
                coordinates.add(key);
            }
        }

        return coordinates;
    }
}
