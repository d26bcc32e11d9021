/*
 * Shows and edits the attributes of one text element on a tube-printer label: its content, its
 * font, its style, its size and a horizontal offset kept in the element's ddStep. initData builds
 * the font, style and size lists, and initView wires the wheels, dialogs and buttons to them, so
 * initData has to run first. bindElement then points the panel at an element and sets each wheel
 * from that element. Each listener writes straight into the bound element and then calls
 * refreshPage or redraws the drag view. The static offsetX is shared by all instances and mirrors
 * the ddStep of whichever element was bound last.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TextElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class TextAttributesYY2 extends BaseAttTextrYY implements View.OnClickListener{
    TextView textViewfont;
    private WheelView wvFont;
    private WheelView wvStyle;
    private ArrayList<String> wvFontItems;
    /**
     * Runs parallel to wvFontItems. Entry 0 is the system font with an empty file name, and each
     * later entry keeps the full font file name so that it can be loaded again.
     */
    private ArrayList<Font> fontArrayList;
    private ArrayList<String> wvStyleItems;
    /**
     * Each entry's tag is an index into the GlobalYY font arrays, not a wheel position, because
     * entries above the size cap are filtered out.
     */
    private ArrayList<EncodingFormat> wvSizeItems;
    private ArrayWheelAdapter wvSizeAdapter;
    private WheelView wvSize;
    private LinearLayout ll_content;
    private LinearLayout ll_style;
    private ImageView jian_h_text;
    private ImageView jia_h_text;
    private ImageView jian_w_text;
    private ImageView jia_w_text;
    private ImageView jian_x_text;
    private ImageView jia_x_text;
    private ImageView jian_y_text;
    private ImageView jia_y_text;
    public void setTxt() {
        // Copies the activity's static sys text into the content field without touching the bound
        // element.
        textContent.setText(TubePrinterLabelEditActivity.sys);
    }

    TextView textViewfontSize;
    TextView textViewCellSpace;
    CheckBox bold;
    CheckBox italic;
    CheckBox underline;
    CheckBox delete;
    RadioGroup radioGroupH;
    CheckBox isprint;
    CheckBox autoBreak;
    RadioGroup radioGroupRowSpace;
    //--偏移-
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private LinearLayout ll_attrs;
    private TextView tv_offset_x;
    private ImageView iv_less_offset_x;
    private ImageView iv_add_offset_x;
    /**
     * Static, so every instance reads and writes the same value. The plus and minus buttons keep
     * it between 0 and 999.
     */
    public static int offsetX;


    public TextAttributesYY2(TubePrinterLabelEditActivity context, Context _context, View baseLayout, CallbackUtils callback, boolean isShow) {
        super(context, _context, baseLayout, callback, isShow);
    }

    /**
     * Lists each file in the app's dfonts directory as a font. The shown name is the file name up
     * to its last dot, so Hei.ttf is shown as Hei. The style list is in the order that the style
     * wheel listener and getStyleCurrentItem use, indexes 0 to 7.
     */
    @Override
    public void initData() {
        fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(context.getString(R.string.system_font), true, ""));
        wvFontItems = new ArrayList<>();
        wvFontItems.add(context.getString(R.string.system_font));
        String filePath = context.getFilesDir() + "/dfonts/";
        File fDir = new File(filePath);
        if (fDir.exists()) {
            File[] files = fDir.listFiles();
            for (File file : files) {
                String str = file.getName();
                int pos = str.lastIndexOf(".");
                fontArrayList.add(new Font(str.substring(0, pos), true, str));
                wvFontItems.add(str.substring(0, pos));
            }
        }
        wvStyleItems = new ArrayList<>();
        wvStyleItems = new ArrayList<>();
        wvStyleItems.add(context.getString(R.string.regular));
        wvStyleItems.add(context.getString(R.string.bold2));
        wvStyleItems.add(context.getString(R.string.undeerline));
        wvStyleItems.add(context.getString(R.string.italics));
        wvStyleItems.add(context.getString(R.string.bold2) + "-" + context.getString(R.string.undeerline));
        wvStyleItems.add(context.getString(R.string.bold2) + "-" + context.getString(R.string.italics));
        wvStyleItems.add(context.getString(R.string.italics) + "-" + context.getString(R.string.undeerline));
        wvStyleItems.add(context.getString(R.string.bold2) + "-" + context.getString(R.string.italics) + "-" + context.getString(R.string.undeerline));
        wvSizeItems = new ArrayList<>();
        // Caps the size list at font index 15 until bindElement rebuilds it for a real element.
        getFontSizeItems(15);
    }

    /**
     * Rebuilds wvSizeItems in place, keeping each size whose real size is no larger than the one
     * at maxIndex. For example, maxIndex 15 keeps every index i where fontRealArr[i] <=
     * fontRealArr[15].
     */
    private void getFontSizeItems(int maxIndex) {
        LogUtils.i("font", "TextAttributesYY maxIndex:" + maxIndex);
        wvSizeItems.clear();
        String[] fontTip;
        // Chinese size labels are used only when the language is "cn", and every other language
        // gets the US labels.
        if ("cn".equals(HttpUtil.getLanguage())) {
            fontTip = GlobalYY.fontTip;
        } else {
            fontTip = GlobalYY.fontTipUs;
        }
        float maxFontSize = GlobalYY.fontRealArr[maxIndex];
        LogUtils.i("font", "TextAttributesYY maxFontSize:" + maxFontSize);
        for (int i = 0; i < fontTip.length; i++) {
            if (GlobalYY.fontRealArr[i] <= maxFontSize) {
                wvSizeItems.add(new EncodingFormat(i, fontTip[i]));
            }
        }
    }
    /**
     * Wires every control. The wheel adapters take the lists built by initData, while the font
     * wheel listener resolves files through a second list that it builds here from the same
     * directory scan.
     */
    @Override
    void initView() {
        textContent = baseLayoutYY.findViewById(R.id.text_edit_content);
        textContent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (element == null) {
                    return;
                }
                if (!element.isselected) {
                    return;
                }
                final TextView viewText = (TextView)view;
                // Element type 2 gets a numeric keypad, and any other type gets free multi-line
                // text.
                new TagAttributeInputDialog(context, "", "",
                        element.type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_FLAG_MULTI_LINE, element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String content) {
                        // The selection is checked again because the element may have been
                        // deselected while the dialog was open.
                        if (!element.isselected) {
                            return;
                        }
                        if (element.inputMode == 0) {
                            tv_datapages.setText(content);
                        }
                        String sampleStr = _context.getString(R.string.sample_content);
                        // Empty input is replaced by the sample text, so the element never ends up
                        // with empty content.
                        if (content.equals("")) {
                            content = sampleStr;//不能为空
                        }
                        // The limit of -1 keeps trailing empty lines. For example, "a\nb\n" gives
                        // 3 parts and "a\nb\n\n" gives 4, which is over the limit and is rejected
                        // with the old text put back.
                        String[] contentNewArr = content.split("\r\n|\r|\n", -1);
                        if (contentNewArr.length > 3) {
                            viewText.setText(element._content);
                            return;
                        }
                        if (element != null) {
                            String[] contentOldArr = element._content.split("\r\n|\r|\n", -1);
                            element._content = content;
                            viewText.setText(content);
                            // A change in line count makes the element recompute its font size.
                            // With the same line count, the size can only shrink, down to the
                            // largest index that still fits.
                            if (contentOldArr.length != contentNewArr.length && element instanceof TextElementYY) {
                                TextElementYY textElement = (TextElementYY) element;
                                textElement.adjustTextFontSize(0);
                            } else {
                                if (!TextUtils.isEmpty(element._content)) {
                                    TextElementYY textElement = (TextElementYY) element;
                                    int fontIndex = textElement.getFitFontIndex(true);
                                    if (element.fontIndex > fontIndex) {
                                        element.fontIndex = fontIndex;
                                        element.setFontSize();
                                    }
                                }
                            }
                            refreshPage();
                        }
                        // init and the invalidate run even when the content is unchanged, so the
                        // drag view always redraws from the element's current state.
                        element.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });
        //字体列表
        final ArrayList<Font> fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(_context.getString(R.string.system_font), true, ""));
        final ArrayList<String> fontItems = new ArrayList<>();
        fontItems.add(_context.getString(R.string.system_font));
        final String filePath = _context.getFilesDir() + "/dfonts/";
        File fDir = new File(filePath);
        if (fDir.exists()) {
            File[] files = fDir.listFiles();
            for (File file : files) {
                String str = file.getName();
                int pos = str.lastIndexOf(".");
                fontArrayList.add(new Font(str.substring(0, pos), true, str));
                fontItems.add(str.substring(0, pos));
            }
        }

        //--偏移-
        tv_offset_x = baseLayoutYY.findViewById(R.id.tv_offset_x);
        // The offset label and offsetX start from the element present when the view is built, or 0
        // if there is none.
        String ddStep_value = "0";
        if (element == null) {
            ddStep_value = "0";
        } else {
            ddStep_value = element.ddStep + "";
        }
        if (element == null) {
            offsetX = 0;
        } else {
            offsetX = element.ddStep;
        }
        tv_offset_x.setText(ddStep_value);
        tv_offset_x.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(context, context.getString(R.string.offset_x), context.getString(R.string.offset_x_tip), 2, tv_offset_x.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {

                    public void onInputDialogComfirm(String content) {
                        // Input above 999 is clamped to 999. Empty input only resets the label to
                        // 0 and leaves element.ddStep and offsetX unchanged.
                        if (!TextUtils.isEmpty(content)) {
                            int offset_x = Integer.valueOf(content);
                            offsetX = (offset_x > 999) ? 999 : offset_x;
                            element.ddStep = offsetX;
                            tv_offset_x.setText(offsetX + "");
                        } else {
                            tv_offset_x.setText("0");
                        }
                    }
                });
            }
        });


        //--偏移-
        final LinearLayout ll_content = (LinearLayout) baseLayoutYY.findViewById(R.id.ll_content);
        final LinearLayout llTextLayoutStyle = (LinearLayout) baseLayoutYY.findViewById(R.id.ll_style);
        final LinearLayout ll_offset_x = (LinearLayout) baseLayoutYY.findViewById(R.id.ll_offset_x);
        RadioGroup rgAttrs = (RadioGroup) baseLayoutYY.findViewById(R.id.rg_attrs);
        // Shows exactly one of the three panels. Opening the offset tab reloads offsetX from the
        // current element, so a value left by another element is not shown.
        rgAttrs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int idx) {
                if (idx == R.id.textview_content) {
                    ll_content.setVisibility(View.VISIBLE);
                    llTextLayoutStyle.setVisibility(View.GONE);
                    ll_offset_x.setVisibility(View.GONE);
                }
                if (idx == R.id.textview_style) {
                    ll_content.setVisibility(View.GONE);
                    llTextLayoutStyle.setVisibility(View.VISIBLE);
                    ll_offset_x.setVisibility(View.GONE);
                }
                if (idx == R.id.rb_offset_x) {
                    ll_content.setVisibility(View.GONE);
                    llTextLayoutStyle.setVisibility(View.GONE);
                    ll_offset_x.setVisibility(View.VISIBLE);
                    offsetX = element.ddStep;
                    tv_offset_x.setText(offsetX + "");
                }
            }
        });
        Button btnOk = (Button) baseLayoutYY.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        iv_less_offset_x = (ImageView) baseLayoutYY.findViewById(R.id.iv_less_offset_x);
        iv_less_offset_x.setOnClickListener(this);
        iv_add_offset_x = (ImageView) baseLayoutYY.findViewById(R.id.iv_add_offset_x);
        iv_add_offset_x.setOnClickListener(this);
        wvFont = (WheelView) baseLayoutYY.findViewById(R.id.wv_font);
        wvFont.setTextSize(18);
        wvFont.setLineSpacingMultiplier(2);
        wvFont.setCyclic(false);
        wvFont.setItemsVisibleCount(7);
        wvStyle = (WheelView) baseLayoutYY.findViewById(R.id.wv_style);
        wvStyle.setTextSize(18);
        wvStyle.setLineSpacingMultiplier(2);
        wvStyle.setCyclic(false);
        wvStyle.setItemsVisibleCount(7);
        wvSize = (WheelView) baseLayoutYY.findViewById(R.id.wv_size);
        wvSize.setTextSize(18);
        wvSize.setLineSpacingMultiplier(2);
        wvSize.setCyclic(false);//禁用循环滚动
        wvSize.setItemsVisibleCount(7);
        wvFont.setAdapter(new ArrayWheelAdapter<>(wvFontItems));
        // Index 0 gives an empty path, which never exists, so the typeface is set to null and the
        // system font is used. A listed file that has since been deleted falls back the same way.
        wvFont.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (element != null) {
                    Font font = fontArrayList.get(index);
                    TextElementYY textsel = (TextElementYY) element;
                    textsel.familyName = font.getName();
                    String filePath = "";
                    if (index == 0) {
                        filePath = "";
                    } else {
                        filePath = context.getFilesDir().getPath() + "/dfonts/" + font.getLpath();
                    }
                    File file = new File(filePath);
                    if (file.exists()) {
                        textsel.typeface = Typeface.createFromFile(filePath);
                    } else {
                        textsel.typeface = null;
                    }
                    refreshPage();
                }
            }
        });
        wvStyle.setAdapter(new ArrayWheelAdapter<>(wvStyleItems));
        // All four flags are cleared first, so each wheel position sets exactly the combination in
        // its label. The strike-through flag (fontDelete) is only ever cleared here.
        wvStyle.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (element != null) {
                    element.fontBlod = 0;
                    element.fontItalic = 0;
                    element.fontUnderline = 0;
                    element.fontDelete = 0;
                    if (index == 1) {
                        element.fontBlod = 1;
                    } else if (index == 2) {
                        element.fontUnderline = 1;
                    } else if (index == 3) {
                        element.fontItalic = 1;
                    } else if (index == 4) {
                        element.fontBlod = 1;
                        element.fontUnderline = 1;
                    } else if (index == 5) {
                        element.fontItalic = 1;
                        element.fontBlod = 1;
                    } else if (index == 6) {
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    } else if (index == 7) {
                        element.fontBlod = 1;
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    }
                    // Bold or italic can widen the text, so the size is shrunk if the largest size
                    // that fits, scaled by 8 and the element scale, is below the current size. For
                    // example, fontSize 3 at scale 2 gives 48, so a current size of 60 drops to
                    // that index.
                    if (element instanceof TextElementYY) {
                        TextElementYY textElement = (TextElementYY) element;
                        int fontIndex = textElement.getFitFontIndex(true);
                        if (GlobalYY.fontSize[fontIndex] * 8.0F * element.scale < element.fontSize) {
                            element.fontIndex = fontIndex;
                            element.setFontSize();
                            wvSize.setCurrentItem(element.fontIndex);
                        }
                    }
                    refreshPage();
                }
            }
        });
        wvSizeAdapter = new ArrayWheelAdapter<>(wvSizeItems);
        wvSize.setAdapter(wvSizeAdapter);
        // The wheel position is turned into a font index through the item's tag. A size larger
        // than the largest that fits is replaced by the fitting index, and the wheel is moved
        // there.
        wvSize.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (element != null) {
                    int fontIndex = wvSizeItems.get(index).getTag();
                    if (element instanceof TextElementYY) {
                        TextElementYY textElement = (TextElementYY) element;
                        int fontIndex1 = textElement.getFitFontIndex(true);
                        if (GlobalYY.fontSize[fontIndex] > GlobalYY.fontSize[fontIndex1]) {
                            LogUtils.i("ms", "fondIndex:" + fontIndex1);
                            wvSize.setCurrentItem(fontIndex1);
                            fontIndex = fontIndex1;
                        }
                    }
                    element.fontIndex = fontIndex;
                    LogUtils.i("ms", "element.fontIndex:" + element.fontIndex);
                    element.setFontSize();
                    refreshPage();
                }
            }
        });

    }

    /**
     * Searches by family name and falls back to 0, the system font, when the name is empty or not
     * in the list.
     */
    int getFontCurrentItem() {
        if (fontArrayList != null && fontArrayList.size() > 0 && element != null && !TextUtils.isEmpty(element.familyName)) {
            for (int i = 0; i < fontArrayList.size(); i++) {
                if (fontArrayList.get(i).getName().equals(element.familyName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Reverses the style wheel mapping. Combinations are tested before single flags, so bold with
     * italic returns 5, not 1. fontDelete plays no part.
     */
    int getStyleCurrentItem() {
        if (wvStyleItems != null && element != null) {
            if (element.fontBlod > 0 && element.fontUnderline > 0 && element.fontItalic > 0) {
                return 7;
            } else if (element.fontUnderline > 0 && element.fontItalic > 0) {
                return 6;
            } else if (element.fontBlod > 0 && element.fontItalic > 0) {
                return 5;
            } else if (element.fontBlod > 0 && element.fontUnderline > 0) {
                return 4;
            } else if (element.fontBlod > 0) {
                return 1;
            } else if (element.fontUnderline > 0) {
                return 2;
            } else if (element.fontItalic > 0) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * OK hides the panel and reports true to the callback. The plus and minus buttons step the
     * offset by 1 within 0 to 999 and also set the element type to 1, which means later content
     * dialogs no longer use the numeric keypad.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                baseLayoutYY.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onCallback(true, v);
                }
                break;

            case R.id.iv_less_offset_x:
                offsetX--;
                if (offsetX < 0) {
                    offsetX = 0;
                }
                element.ddStep = offsetX;
                element.type = 1;
                tv_offset_x.setText(offsetX + "");
                break;

            case R.id.iv_add_offset_x:
                offsetX++;
                if (offsetX > 999) {
                    offsetX = 999;
                }
                element.ddStep = offsetX;
                element.type = 1;
                tv_offset_x.setText(offsetX + "");
                break;
        }
    }

    /**
     * Tells the activity to change its visibility state even when the element is null or not text,
     * and only text elements fill the wheels. The size list is rebuilt up to the element's fitting
     * index and gets a new adapter, and the wheel is then placed at element.fontIndex.
     */
    @Override
    public void bindElement(BaseElement element) {
        super.bindElement(element);
        this.element = element;
        NewActivityYY activity = (NewActivityYY) context;
        activity.setVisibility(1);
        if (element == null || !(element instanceof TextElementYY)) {
            return;
        }
        textContent.setText(element._content);
        //字体
        int fontIndex = getFontCurrentItem();
        wvFont.setCurrentItem(fontIndex);
        //字体样式
        int styleIndex = getStyleCurrentItem();
        wvStyle.setCurrentItem(styleIndex);
        TextElementYY textElement = (TextElementYY) element;
        getFontSizeItems(textElement.getFitFontIndex(true));
        wvSize.setAdapter(new ArrayWheelAdapter<>(wvSizeItems));
        wvSize.setCurrentItem(element.fontIndex);
    }
}
