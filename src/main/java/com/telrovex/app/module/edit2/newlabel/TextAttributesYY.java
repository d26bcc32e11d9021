/*
 * Binds a text element of the label editor to its attribute panel. bindElement copies the
 * element's fields into the panel's switch, radio groups, seek bars and toggle icons. Each user
 * change is written back to the element, recorded as an undo step through addOperateRecord, and
 * redrawn on the shared DrawAreaYY.dragView. initView looks up the views and then calls
 * initViewListener to attach the handlers. Most handlers dereference element, so bindElement must
 * run before the user can touch the panel. Size, spacing, direction and font changes call
 * TextFamilyElement methods so the element's measured height and width follow the new style.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.AntiWhiteBottomDialog;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;

import java.util.Objects;

public class TextAttributesYY extends BaseAttTextrYY implements View.OnClickListener {
    private Switch switchAntWhite;
    private ImageView ivTextWhy;
    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionHor;
    private ImageView ivTextDirectionVer;
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;
    private TextView tvFont;
    private SeekbarControl seekLineSpace;
    private SeekbarControl seekWordSpace;
    private SeekbarControl seekFontSize;
    private RadioGroup radioTextMode;
    private ScrollView textScrollView;
    /**
     * Exposes the panel's scroll container so the hosting screen can scroll it.
     */
    public ScrollView getTextScrollView(){
        return textScrollView;
    }

    public TextAttributesYY(NewActivityYY context, View llTextLayoutYY, CallbackUtils callback) {
        super(context, llTextLayoutYY, callback);
    }

    @Override
    public void initData() {
        // Starting size index before any element is bound; bindElement replaces it with the
        // element's own fontIndex.
        fontSizeIndex = 7;
    }

    @Override
    void initView() {
        _context = (NewActivityYY) context;
        textContent = baseLayoutYY.findViewById(R.id.tv_now);
        ivTextDirectionLtr = baseLayoutYY.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = baseLayoutYY.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = baseLayoutYY.findViewById(R.id.iv_text_direction_ver);
        ivStyleBold = baseLayoutYY.findViewById(R.id.iv_style_bold);
        ivStyleItalics = baseLayoutYY.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = baseLayoutYY.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = baseLayoutYY.findViewById(R.id.iv_style_delet_line);
        tvFont = baseLayoutYY.findViewById(R.id.tv_font);
        seekLineSpace = baseLayoutYY.findViewById(R.id.sw_line_space);
        seekWordSpace = baseLayoutYY.findViewById(R.id.sw_word_space);
        seekFontSize = baseLayoutYY.findViewById(R.id.sw_fond_size);
        radioTextMode=baseLayoutYY.findViewById(R.id.radio_text_mode);
        textScrollView=baseLayoutYY.findViewById(R.id.textScrollView);


        // The bar's progress is an index into FONT_FAMILY_SIZE_REAL_ARR, and the bar shows the
        // array entry at that index as its label, so the array needs an entry for every progress
        // step.
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });
        tvFont.setText(_context.getString(R.string.default_font));
        switchAntWhite = (Switch) baseLayoutYY.findViewById(R.id.switch_ant_white);
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // bindElement sets element before calling setChecked, so a listener call caused by
                // binding finds b already equal to the element's flag and returns here without
                // adding an undo record.
                if (b == element.isAntiWhite) {
                    return;
                }
                element.isAntiWhite = b;
                // init runs after the flag changes so the element rebuilds with the new anti-white
                // setting; refreshImage then runs in addition to invalidate.
                element.init();

                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        ivTextWhy = baseLayoutYY.findViewById(R.id.ivTextWhy);
        ivTextWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AntiWhiteBottomDialog dialog=new AntiWhiteBottomDialog(_context);
                new XPopup.Builder(_context)
                        .dismissOnTouchOutside(true)
                        .asCustom(dialog)
                        .show();
            }
        });

        initViewListener();

    }

    private void initViewListener() {
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);
        // Each mode button's tag must hold an integer, and bindElement checks the child at
        // position textMode, so the tag order must match the child order; a missing tag throws a
        // NullPointerException and a non-numeric one a NumberFormatException.
        for (int i=0;i<radioTextMode.getChildCount();i++){
            radioTextMode.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        element.textMode=Integer.parseInt( v.getTag().toString());
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();

                }
            });

        }

        seekLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean b) {
                // An undo record is added only when b is true; the line spacing is applied and the
                // page refreshed either way.
                resetLineSpace(value, b);
            }
        });

        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });
        seekFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean b) {
                resetFontSize(value,b);
            }
        });
        seekWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean b) {
                resetWordSpace(value, b);
            }
        });

        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content editor opens only for a bound, selected element.
                if (element != null && element.isselected) {

                    TextView tv1 = (TextView) v;
                    // Elements of type 2 get numeric input and all others multi-line text input.
                    int inputType = InputType.TYPE_CLASS_NUMBER;
                    if (element.type != 2) {
                        inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                    }
                    new TagAttributeInputDialog(context, "", "", inputType, element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String dialogContent) {
                            // The dialog answers later, and the element may have been deselected
                            // in the meantime, so the edit is dropped then.
                            if (!element.isselected) {
                                return;
                            }
                            // In input mode 0 the typed text is also shown in tv_datapages.
                            if (element.inputMode == 0){
                                tv_datapages.setText(dialogContent);
                            }

                            // The cast assumes every element bound here is a TextFamilyElement;
                            // any other kind throws ClassCastException. _content is assigned
                            // before contentChanged so that the recalculation sees the new text.
                            TextFamilyElement textFamilyElement = (TextFamilyElement) element;
                            element._content = dialogContent;
                            textFamilyElement.contentChanged();
                            resetTextByRecord(dialogContent, tv1);
                            DrawAreaYY.dragView.invalidate();
                        }
                    });
                }
            }
        });

        LinearLayout ll_content = baseLayoutYY.findViewById(R.id.ll_content);
        View llTextLayoutStyle = baseLayoutYY.findViewById(R.id.ll_parent_style);

        RadioGroup rg_text_layout = baseLayoutYY.findViewById(R.id.rg_text_layout);
        // Text tab shows the content block, style tab shows the style block, and the alignment tab
        // hides both.
        rg_text_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_text_layout_text) {
                    ll_content.setVisibility(View.VISIBLE);
                    llTextLayoutStyle.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_text_layout_style) {
                    ll_content.setVisibility(View.GONE);
                    llTextLayoutStyle.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rb_text_layout_alignment) {
                    ll_content.setVisibility(View.GONE);
                    llTextLayoutStyle.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Clicks on an unselected element are ignored; with no element bound this line throws a
        // NullPointerException.
        if (!element.isselected) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_text_direction_ltr:
            case R.id.iv_text_direction_hor:
            case R.id.iv_text_direction_ver:
                changeTextDirection(view);
                break;
            case R.id.iv_style_bold:
                // Toggles between 0 and 1, where any value other than 1 becomes 1: for example, 0
                // becomes 1 and the icon turns selected. The same pattern follows for italics,
                // underline and strike-through.
                element.fontBlod =  element.fontBlod == 1 ? 0 : 1;
                view.setSelected(element.fontBlod == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_italics:
                element.fontItalic = element.fontItalic == 1 ? 0 : 1;
                view.setSelected(element.fontItalic == 1);
                ((TextFamilyElement) element).fontItalicChanged();
                // Italics is the only toggle that also notifies the element through
                // fontItalicChanged before recording.
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_underline:
                element.fontUnderline = element.fontUnderline == 1 ? 0 : 1;
                view.setSelected(element.fontUnderline == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_delet_line:
                element.fontDelete = element.fontDelete == 1 ? 0 : 1;
                view.setSelected(element.fontDelete == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;
        }
    }

    /**
     * changeWordSpace applies the spacing; an undo record is added only when b is true, and
     * refreshPage runs in both cases.
     */
    private void resetWordSpace(float v, boolean b) {
        ((TextFamilyElement) element).changeWordSpace(v);
        if (b) {
            addOperateRecord();
        }
        refreshPage();
    }

    private void resetLineSpace(float v, boolean b) {
        // The row space is stored first because resetHeight recomputes the element's height from
        // it.
        element.textRowSpace = v;
        ((TextFamilyElement) element).resetHeight();
        if (b) {
            addOperateRecord();
        }
        refreshPage();
    }

    /**
     * Last size index chosen on the bar, kept in step with element.fontIndex.
     */
    private int fontSizeIndex;

    /**
     * The float from the bar is truncated to an index and compared with the current fontIndex to
     * choose the resize path. For example, with fontIndex 7 and value 5.0, 5 < 7 leads to
     * reduceTextSize. An equal index takes biggerTextSize. Unlike the spacing handlers, this one
     * only invalidates and does not call refreshPage.
     */
    private void resetFontSize(float newIndex, boolean b) {
        fontSizeIndex = (int) newIndex;
        if (fontSizeIndex < element.fontIndex) {
            element.fontIndex = fontSizeIndex;
            ((TextFamilyElement) element).reduceTextSize();
        } else {
            element.fontIndex = fontSizeIndex;
            ((TextFamilyElement) element).biggerTextSize();
        }
        if (b) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    private void setectFont() {
        // On selection the name and a typeface built from it are stored; the style is refreshed,
        // then height and width are recomputed, then the step is recorded and the label updated.
        SelectFontDialog multySelectFont = new SelectFontDialog(_context, new OnSelectFont() {
            @Override
            public void onSelectFont(Font font) {
                element.familyName = font.getName();
                element.typeface = FontUtil.createTypeface(element.familyName);
                ((TextFamilyElement) element).reflashTextStyle();
                ((TextFamilyElement) element).resetHeight();
                ((TextFamilyElement) element).tryResetWidth();
                addOperateRecord();
                tvFont.setText(element.familyName);
                refreshPage();
            }
        });

        // An empty family name is replaced on the element itself with the localized default font
        // name, so the dialog is given a real name to mark.
        if (Objects.equals(element.familyName, "")) {
            element.familyName = _context.getString(R.string.default_font);
        }
        multySelectFont.setUserFontName(element.familyName);
        new XPopup.Builder(_context).enableDrag(false).autoFocusEditText(false)
                .isDestroyOnDismiss(true).isViewMode(true)
                .asCustom(multySelectFont).show();
    }

    private DialogFontSelect fontSelect;

    private void changeTextDirection(View v) {
        // Clicking the direction that is already active does nothing and adds no undo record.
        if (v.isSelected()) {
            return;
        }
        // Exactly one direction icon stays selected: the one that was clicked.
        ivTextDirectionLtr.setSelected(v == ivTextDirectionLtr);
        ivTextDirectionHor.setSelected(v == ivTextDirectionHor);
        ivTextDirectionVer.setSelected(v == ivTextDirectionVer);

        // Icons map to directions as ltr 0, hor 1, ver 2, the same mapping that initTextDirection
        // reads back.
        if (ivTextDirectionLtr.isSelected()) {
            element.textDirection = 0;
        } else if (ivTextDirectionVer.isSelected()) {
            element.textDirection = 2;
        } else if (ivTextDirectionHor.isSelected()) {
            element.textDirection = 1;
        }
        ((TextFamilyElement) element).resetHeight();
        ((TextFamilyElement) element).tryResetWidth(false);
        // Height is reset before width, and the width reset is called with false, before the
        // change is recorded and drawn.
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }


    @Override
    public void bindElement(Element ele) {
        // The base class binds first; then the local element reference is set, which the listeners
        // and the anti-white guard rely on.
        super.bindElement(ele);
        element = ele;
        ((NewActivityYY) context).setVisibility(1);
        // For elements that are not TextFamilyElement, the panel widgets keep whatever the
        // previous element left in them.
        if (ele instanceof TextFamilyElement) {
            // textMode is used as a child position; a value outside the group's range makes
            // getChildAt return null and this line throw.
            radioTextMode.check(radioTextMode.getChildAt(ele.textMode).getId());
            textContent.setText(ele._content);
            fontSizeIndex = ele.fontIndex;
            initTextDirection();
            ivStyleBold.setSelected(ele.fontBlod == 1);
            ivStyleItalics.setSelected(ele.fontItalic == 1);
            ivStyleUnderline.setSelected(ele.fontUnderline == 1);
            ivStyleDeletLine.setSelected(ele.fontDelete == 1);
            // Line spacing runs from 0 to 5 in steps of 0.1, shown with one decimal.
            seekLineSpace.initViewData(context.getString(R.string.text_set4), 0f, 5f, ele.textRowSpace, 0.1f, "0.0");
            seekWordSpace.initViewData(context.getString(R.string.text_set5), 0, 5, ele.textCellSpace, 0.1f, "0.0");
            // The size bar runs from 0 to the last index of GlobalYY.fontSize in steps of 1, so
            // its value is always a whole index into the size arrays.
            seekFontSize.initViewData(context.getString(R.string.fint_size_lable), 0f, GlobalYY.fontSize.length - 1, fontSizeIndex, 1f, "#.#");
            // The typeface is rebuilt from the stored family name on every bind rather than
            // reused.
            ele.typeface = FontUtil.createTypeface(ele.familyName);
            tvFont.setText(ele.familyName);
            // Called after element is assigned, so any resulting listener call hits the equality
            // guard.
            switchAntWhite.setChecked(ele.isAntiWhite);
        }
    }

    /**
     * An unknown direction leaves currentSelectedV null, so all three icons end up deselected.
     */
    private void initTextDirection() {
        int direction = element.textDirection;
        ImageView currentSelectedV = null;
        switch (direction) {
            case 0:
                currentSelectedV = ivTextDirectionLtr;
                break;
            case 1:
                currentSelectedV = ivTextDirectionHor;
                break;
            case 2:
                currentSelectedV = ivTextDirectionVer;
                break;
        }
        ivTextDirectionHor.setSelected(ivTextDirectionHor == currentSelectedV);
        ivTextDirectionLtr.setSelected(ivTextDirectionLtr == currentSelectedV);
        ivTextDirectionVer.setSelected(ivTextDirectionVer == currentSelectedV);
    }

}
