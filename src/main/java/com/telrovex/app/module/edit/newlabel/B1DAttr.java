/*
 * Edits the properties of a selected one-dimensional barcode element in the label editor. The
 * constructor binds the layout, fills the encoding choices and attaches a listener to each
 * control. bindElement later copies the element's state into those controls and makes them
 * clickable again. Most handlers follow one order: check that the shared _element is selected,
 * cast it to Barcode1DIndustryElement, change one field, call init, then invalidate, refreshImage
 * and addRecord on DrawArea.labelView. Position and size change through plus and minus buttons or
 * through a numeric dialog that clamps the value before applying it.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.YiLayoutBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Also serves as the click listener for the eight plus and minus buttons and the four value fields
 * registered at the end of the constructor, all routed through onClick.
 */
public class B1DAttr extends BaseAttr implements View.OnClickListener {
    private YiLayoutBinding binding;
    /**
     * Encoding choices in the order the picker shows them. Each entry pairs the tag written to
     * bformat with a display name. Tags do not follow list order (ITF25 has tag 1 but comes last),
     * so bformat is turned into a list position through
     * B1d.changeBarcodeToSelectFormatFromServerFormat before it is used as an index.
     */
    final ArrayList<EncodingFormat> list = new ArrayList<>();
    /**
     * Font index to restore if the size dialog is cancelled; initFontSize reloads it from the
     * element and a confirmed choice overwrites it.
     */
    private int index=7;

    /**
     * Copies the static NewActivity.sys into the content field only; the element's _content is
     * left unchanged.
     */
    public void setTxt() {
               textContent.setText(NewActivity.sys);
    }

    public YiLayoutBinding getBinding() {
        return binding;
    }

    public B1DAttr(NewActivity _context) {
        super(_context, R.id.yi_layout, true);
        // Binding uses contentView, which the base constructor has set up by the time the super
        // call returns.
        binding = YiLayoutBinding.bind(contentView);
        list.add(new EncodingFormat(0, "Code 128"));
        list.add(new EncodingFormat(2, "Code 39"));
        list.add(new EncodingFormat(4, "Codebar"));
        list.add(new EncodingFormat(5, "EAN-8"));
        list.add(new EncodingFormat(6, "EAN-13"));
        list.add(new EncodingFormat(7, "UPC-A"));
        list.add(new EncodingFormat(1, "ITF25"));

        binding.rlEncodingFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEncodingFormat();
            }
        });

        binding.isprint.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // A locked or unselected element ignores the checkbox; otherwise isPrinter is
                // stored as 1 when checked and 0 when not.
                if (_element.isLock == 1) return;
                if (!_element.isselected) return;
                 _element.isPrinter =  binding.isprint.isChecked() ?1:0;
            }
        });
        // Text position buttons: each child's tag string is parsed as an int into textPlace, so
        // every tag must be numeric or parseInt throws. initAttrs maps textPlace 0, 1, 2 back to
        // children 1, 2, 0, so the tags must follow that layout.
        RadioGroup radioGroup = binding.b1dradio;
        int size = radioGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    ((Barcode1DIndustryElement) _element).textPlace =
                            Integer.parseInt(v.getTag().toString());
                    // The element rebuilds with init before the view is invalidated and redrawn,
                    // so the redraw uses the new text position.
                    _element.init();

                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            });
        }


        scanGetContent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Option positions 0, 1 and 2 in the dialog follow the order these three strings
                // are added, and the switch below relies on that order.
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position){
                            case 0:
                                // A scan starts only when CheckDoubleClick.isDoubleClick returns
                                // false for the tapped view.
                                if (!CheckDoubleClick.isDoubleClick(view))
                                    ScanCodeUtils.startScan(_context, CodeConstants.BAR_SCAN_CODE_REQUEST_CODE);
                                break;
                            case 1:
                                // The recognised text replaces _content directly. Unlike the
                                // typed-input path, it skips the empty and 80-character checks and
                                // does not call resetSizeByCurrent.
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String mergedResults) {
                                        _element._content = mergedResults;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.refreshImage();
                                        DrawArea.labelView.addRecord();
                                    }
                                });
                                break;
                            case 2:
                                // Starts photo capture through Ocr; this branch does not change
                                // the element itself.
                                new Ocr().takePhoto(_context, 7532);
                                break;
                        }
                    }
                });
            }
        });


        textContent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Returns when no element is bound; otherwise an input dialog opens, prefilled
                // with the current _content.
                if (_element == null) return;
                if (!_element.isselected) return;
                TextView tv=(TextView)view;
                new TagAttributeInputDialog(_context,
                        "", "", -1, _context.getString(R.string.one_dimensional_code_display_character), _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String tagAttribute)
                    {
                        // The callback runs after the dialog closes, so selection is checked again
                        // in case the element was deselected in the meantime.
                        if (!_element.isselected) return;
                        // Empty text or text longer than 80 characters is rejected with a toast,
                        // and the old content stays. For example, an 81-character entry changes
                        // nothing.
                        if(TextUtils.isEmpty(tagAttribute) ||tagAttribute.length()>80){
                            TubeToast.show(_context.getString(R.string.cannot_generate_one_dimensional_code));
                            return;
                        }
                        // When ddStep is positive, the data-pages field also gets the new text.
                        if(_element.ddStep>0)
                            tv_datapages.setText(tagAttribute);
                        _element._content = tagAttribute;

                        ((Barcode1DIndustryElement) _element).resetSizeByCurrent();
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                        DrawArea.labelView.addRecord();

                        // tv is the tapped view, which is textContent, so the field shows the
                        // accepted text.
                        tv.setText(tagAttribute);
                    }
                });
            }
        });



        binding.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });

        fontSizeList = new ArrayList<>();
        // Picks the size label set by country code: a code containing CN or ZH uses
        // Global.fontTip, TW uses Global.fontTipTw, and any other uses Global.fontTipUs.
        String[] fontTip = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip :
                contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip :
                        contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw :
                                Global.fontTipUs;
        // The loop bound is Global.fontTip.length whichever set was chosen, so the chosen array
        // must be at least that long. Each entry's tag equals its position, so a fontIndex can be
        // used both as a position and as a tag.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTip[i]));
        }

        binding.ivFontSizeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreases by one and stops at 0.
                _element.fontIndex--;
                if (_element.fontIndex < 0) _element.fontIndex = 0;
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });

        binding.ivFontSizeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sizes up to maxFontSizeIndex are allowed. For example, with 10 labels and
                // maxFontSizeIndex 5 the list holds positions 0 to 5, so index 5 goes to 6 and is
                // clamped back to 5.
                ArrayList<EncodingFormat> fontSizeLists = new ArrayList<>();
                for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
                    fontSizeLists.add(fontSizeList.get(i));
                }
                _element.fontIndex++;
                if (_element.fontIndex >= fontSizeLists.toArray().length)
                    _element.fontIndex = fontSizeLists.toArray().length - 1;
                // If the barcode reports isReduce after the increase, a toast is shown and the
                // increase is undone instead of applied.
                if(((Barcode1DIndustryElement) _element).isReduce()){
                    TubeToast.show(R.string.please_draw);
                    _element.fontIndex--;
                }else
                    setFontSize(_element.fontIndex, fontSizeList);
            }
        });


        // Text mode buttons: the parsed tag becomes textMode, and initAttrs checks the child at
        // position textMode, so each tag must equal its child's position.
        radioGroup = binding.radio2;
        size = radioGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    ((Barcode1DIndustryElement) _element).textMode =
                            Integer.parseInt(v.getTag().toString());

                     _element.init();
                     DrawArea.labelView.invalidate();
                     DrawArea.labelView.refreshImage();
                     DrawArea.labelView.addRecord();
                }
            });
        }

        binding.ivBloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each style toggle flips between 1 and 0; any value other than 1 (for example 2)
                // becomes 1. bindElement shows a style as checked for any value above 0.
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontBlod =
                        ((Barcode1DIndustryElement) _element).fontBlod == 1 ? 0 : 1;
                 _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.ivItalics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontItalic =
                        ((Barcode1DIndustryElement) _element).fontItalic == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.ivUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontUnderline =
                        ((Barcode1DIndustryElement) _element).fontUnderline == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.ivDeletLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontDelete =
                        ((Barcode1DIndustryElement) _element).fontDelete == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.jiaWOne.setOnClickListener(this);
        binding.jianWOne.setOnClickListener(this);
        binding.jiaHOne.setOnClickListener(this);
        binding.jianHOne.setOnClickListener(this);

        binding.jiaXOne.setOnClickListener(this);
        binding.jianXOne.setOnClickListener(this);
        binding.jiaYOne.setOnClickListener(this);
        binding.jianYOne.setOnClickListener(this);

        binding.textXOne.setOnClickListener(this);
        binding.textYOne.setOnClickListener(this);
        binding.textWOne.setOnClickListener(this);
        binding.textHOne.setOnClickListener(this);

    }

    //字体大小下拉框选项
    private ArrayList<EncodingFormat> fontSizeList;
    //字号设置
    public void initFontSize() {
        // Remembers the starting index so onCanceled can restore it after live previews.
        index=((Barcode1DIndustryElement) _element).fontIndex;
        final ArrayList<EncodingFormat> list= getEncodingFormats();
        // The dialog gets fontIndex as its selected position; this works because tags equal
        // positions in the limited list.
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1),
                ((Barcode1DIndustryElement) _element).fontIndex, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                index=options1;
                setFontSize(options1, list);
            }

            @Override
            public void onOptionsSelectChanged(int options1) {
                // Each change in the dialog is applied at once as a preview; only onOptionsSelect
                // updates index, so a cancel goes back to the size the dialog opened with.
                setFontSize(options1, list);
            }
            @Override
            public void onCanceled(View v) {
                setFontSize(index, list);
            }
        }).show();
    }

    /**
     * options1 is a position in list, and that entry's tag is stored as fontIndex. A position at
     * or past list.size() throws. Returns without any change when the element is not selected.
     */
    void setFontSize(int options1, ArrayList<EncodingFormat> list) {
        if (!_element.isselected) return;
        Barcode1DIndustryElement element = (Barcode1DIndustryElement) _element;
        element.fontIndex = list.get(options1).getTag();
        element.resetSizeByCurrent();
        element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        // Uses the same country rule as the constructor, but indexes the label arrays by fontIndex
        // (the tag) rather than by list position.
        String country = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (country.contains("CN")){
            binding.textS.setText(Global.fontTip[element.fontIndex]);
        }else if(country.contains("ZH"))
            binding.textS.setText(Global.fontTip[element.fontIndex]);
        else if(country.contains("TW"))
            binding.textS.setText(Global.fontTipTw[element.fontIndex]);
        else binding.textS.setText(Global.fontTipUs[element.fontIndex]);

    }

    public void initEncodingFormat() {
        final ArrayList<EncodingFormat> listLeft = list;
        // Converts the stored bformat into a list position so the picker opens with the current
        // encoding selected.
        int selectedTag = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), selectedTag
                , listLeft, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int position) {
                ((Barcode1DIndustryElement) _element).bformat = listLeft.get(position).getTag();
                // After the new tag is stored, the current content is passed to B1d with the new
                // format before the element is rebuilt.
                B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, _element._content, false);
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
                binding.tvEncodingFormat.setText(listLeft.get(position).getName());
            }

            // No live preview and no restore on cancel: only a confirmed choice changes the
            // element.
            @Override
            public void onOptionsSelectChanged(int position) {
            }
            @Override
            public void onCanceled(View v) {
            }
        }).show();
    }

    /**
     * Sets the content from outside the panel. It does no length check and no resetSizeByCurrent,
     * and ends after refreshImage without calling addRecord.
     */
    public void Currency(String ss) {
        textContent.setText(ss);
        _element._content = ss;
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }


    @Override
    public void bindElement(Element element) {
          // A locked element is only stored; the panel is not shown and its controls are not
          // refreshed.
          if(element != null && element.isLock==1){
              _element = element;
              return;
          }
        _context.setAttributeLayoutVisibility(R.id.layoutBarCodeAttribute);
        super.bindElement(element);
        // With a null element only the base binding runs.
        if (element == null) {
            return;
        }
        initAttrs((Barcode1DIndustryElement) element);
        _element = element;
        _element.isLastSelected = true;
        // Only this element keeps isLastSelected; every other element on the label with a
        // different entityId is cleared.
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        ArrayList<EncodingFormat> list1 = list;
        int selectedTag = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        // The encoding name is shown only when the converted position exists in list; otherwise
        // the previous text stays.
        if (selectedTag < list1.size())
            binding.tvEncodingFormat.setText(list1.get(selectedTag).getName());

        DecimalFormat df = new DecimalFormat("0.0");
        // Pixel values are divided by the label scale and then by 8, rounded to one decimal. For
        // example, left 96 with scale 1.5 gives 64, then 8.0. showDialog does the reverse and
        // multiplies by 8 and by the element's scale.
        binding.textXOne.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8f, 1)));
        binding.textYOne.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8f, 1)));
        binding.textWOne.setText(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8f, 1)));
        binding.textHOne.setText(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8f, 1)));

        // Makes the controls clickable again before the style checkboxes are set from the element.
        updateListener();

        binding.ivBloder.setChecked(element.fontBlod > 0);
        binding.ivItalics.setChecked(element.fontItalic > 0);
        binding.ivUnderline.setChecked(element.fontUnderline > 0);
        binding.ivDeletLine.setChecked(element.fontDelete > 0);

    }

    private void initAttrs(Barcode1DIndustryElement element) {
        // radio comes from the base class; after it, the size label follows the same country rule
        // used in setFontSize.
        radio(element);
        String country = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (country.contains("CN")){
            binding.textS.setText(Global.fontTip[element.fontIndex]);
        }else if(country.contains("ZH"))
            binding.textS.setText(Global.fontTip[element.fontIndex]);
        else if(country.contains("TW"))
            binding.textS.setText(Global.fontTipTw[element.fontIndex]);
        else binding.textS.setText(Global.fontTipUs[element.fontIndex]);

        textContent.setText(element._content);

        // Radio children are ordered differently from the textPlace values: 0 checks child 1, 1
        // checks child 2, 2 checks child 0. Any other value leaves the group unchanged.
        switch (element.textPlace)
        {
            case 0:
                binding.b1dradio.check(binding.b1dradio.getChildAt(1).getId());
                break;
            case 1:
                binding.b1dradio.check(binding.b1dradio.getChildAt(2).getId());
                break;
            case 2:
                binding.b1dradio.check(binding.b1dradio.getChildAt(0).getId());
                break;
        }
        binding.tvFont.setText(element.familyName);
        // textMode is used directly as a child position, so it must be within the group's child
        // count.
        binding.radio2.check(binding.radio2.getChildAt(element.textMode).getId());
        binding.isprint.setChecked(element.isPrinter==1?true:false);
    }

    /**
     * Returns a copy of the first entries of fontSizeList up to and including maxFontSizeIndex.
     * For example, a maxFontSizeIndex of 3 gives positions 0 to 3, and a negative value gives an
     * empty list.
     */
    private ArrayList<EncodingFormat> getEncodingFormats(){
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i ++) {
            list.add(fontSizeList.get(i));
        }
        return list;
    }

    @Override
    public void updateListener() {
        // Returns before the base call when nothing is bound.
        if (_element == null) return;
        super.updateListener();
        // Removes the click listener from the attribute container, then marks each editing control
        // clickable.
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);

        RadioGroup radioGroup = binding.b1dradio;
        int size = radioGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            radioGroup.getChildAt(i).setClickable(true);
        }

        textContent.setClickable(true);


        radioGroup = binding.radio2;
        size = radioGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            radioGroup.getChildAt(i).setClickable(true);
        }
        binding.ivBloder.setClickable(true);
        binding.ivItalics.setClickable(true);
        binding.ivUnderline.setClickable(true);
        binding.ivDeletLine.setClickable(true);

        binding.jiaWOne.setClickable(true);
        binding.jianWOne.setClickable(true);
        binding.jiaHOne.setClickable(true);
        binding.jianHOne.setClickable(true);

        binding.jiaXOne.setClickable(true);
        binding.jianXOne.setClickable(true);
        binding.jiaYOne.setClickable(true);
        binding.jianYOne.setClickable(true);

    }

    @Override
    public void refreshFonts(Font font) {
        super.refreshFonts(font);
        // Shows the element's familyName after the base class has refreshed the fonts.
        binding.tvFont.setText(_element.familyName);
    }

    @Override
    public void onClick(View v) {
        // Every button and field routed here is ignored unless the element is selected.
        if (!_element.isselected) return;

        switch (v.getId()) {
            case R.id.jia_h_one:
                addHeight(binding.textHOne);
                break;
            case R.id.jia_w_one:
                addWidth(binding.textWOne);
                break;
            case R.id.jia_y_one:
                addY(binding.textYOne);
                break;
            case R.id.jia_x_one:
                addX(binding.textXOne);
                break;

            case R.id.jian_h_one:
                subHeight(binding.textHOne);
                break;
            case R.id.jian_w_one:
                subWidth(binding.textWOne);
                // After shrinking the width, the font is set to the index returned by
                // reduceFontSizeToFit. That value must be a valid position in fontSizeList.
                setFontSize(((Barcode1DIndustryElement) _element).reduceFontSizeToFit(), fontSizeList);
                break;
            case R.id.jian_y_one:
                subY(binding.textYOne);
                break;
            case R.id.jian_x_one:
                subX(binding.textXOne);
                break;
            case R.id.text_x_one:
                // The four value fields open the same numeric dialog with a title and hint;
                // showDialog picks the rule by the field's id.
                showDialog(binding.textXOne, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_one:
                showDialog(binding.textYOne, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.text_w_one:
                showDialog(binding.textWOne, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_one:
                showDialog(binding.textHOne, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;

        }
    }

    private void showDialog(final TextView textView, final String title, final String hint) {
        getEncodingFormats();
        // The dialog is prefilled with the field's current text.
        new TagAttributeInputDialog(_context,
                title, hint,
                8194, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String tagAttribute) {
                if (TextUtils.isEmpty(tagAttribute)) {
                    return;
                }
                // Formatting with Locale.US keeps a dot as the decimal separator on any device
                // locale, so the later Float.parseFloat calls can read x. Non-numeric input makes
                // parseFloat throw.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String x = df.format(Float.parseFloat(tagAttribute));
                switch (textView.getId()) {
                    case R.id.text_x_one:
                        // Largest left offset that keeps the element inside the view with an
                        // 8-pixel margin. For example, view width 800, element width 200 and scale
                        // 1 give (800 - 200 - 8) / 8 = 74.0, so an entry of 80 becomes 74.0. A
                        // negative entry becomes 0.
                        float max = (DrawArea.labelView.getWidth() - _element.width - 8.0F) / 8.0F / _element.scale;
                        if (Float.parseFloat(tagAttribute) > max) {
                            // The clamped maximum is written with String.valueOf and is not
                            // rounded through df.
                            x = String.valueOf(max);
                        }else if(Float.parseFloat(tagAttribute) < 0){
                            x = "0";
                        }
                        binding.textXOne.setText(x);
                        _element.left = Float.parseFloat(x) * 8.0F * _element.scale;
                        break;
                    case R.id.text_y_one:
                        max = (DrawArea.labelView.getHeight() - _element.height - 8.0F) / 8.0F / _element.scale;
                        if (Float.parseFloat(tagAttribute) > max) {
                            x = String.valueOf(max);
                        }else if(Float.parseFloat(tagAttribute) < 0){
                            x = "0";
                        }
                        binding.textYOne.setText(x);
                        _element.top = Float.parseFloat(x) * 8.0F * _element.scale;
                        break;
                    case R.id.text_w_one:
                        // Width limits come from getMaxSizes and getMinSizes at index 0, converted
                        // by getMmByPix. The maximum is checked against the raw entry and the
                        // minimum against the rounded x. Going below the minimum also resets the
                        // font to position 0.
                        max = _element.getMmByPix(_element.getMaxSizes()[0]);
                        float min = _element.getMmByPix(_element.getMinSizes()[0]);
                        if (Float.parseFloat(tagAttribute) > max) {
                            x = df.format(max);
                            TubeToast.show(_context.getString(R.string.not_exceed_maximum)+x);
                        } else if (Float.parseFloat(x) < min) {
                            x = df.format(min);
                            setFontSize(0, fontSizeList);
                            TubeToast.show(_context.getString(R.string.not_minimum_value)+x);
                        }
                        binding.textWOne.setText(x);
                        _element.width = Float.parseFloat(x) * 8.0F * _element.scale;
                        ((Barcode1DIndustryElement) _element).reduceFontSizeToFit();
                        break;
                    case R.id.text_h_one:
                        // Height uses index 1 of the same size arrays, with the same clamping,
                        // toasts and font reset as width.
                        max = _element.getMmByPix(_element.getMaxSizes()[1]);
                        min = _element.getMmByPix(_element.getMinSizes()[1]);
                        if (Float.parseFloat(tagAttribute) > max) {
                            x = df.format(max);
                            TubeToast.show(_context.getString(R.string.not_exceed_maximum)+x);
                        } else if (Float.parseFloat(x) < min) {
                            x = df.format(min);
                            setFontSize(0, fontSizeList);
                            TubeToast.show(_context.getString(R.string.not_minimum_value)+x);
                        }
                        binding.textHOne.setText(x);
                        _element.height = Float.parseFloat(x) * 8.0F * _element.scale;
                        break;
                }
                 // Rebuilds the element, then invalidates and records the change; unlike the other
                 // handlers, this path does not call refreshImage.
                 _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.addRecord();
            }
        });
    }
}
