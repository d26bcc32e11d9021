/*
 * Drives the attribute panel for a text element on the tube label. bindElement loads the element's
 * direction, highlight and spacing values into the widgets, and the listeners set up in
 * initListener write user changes back to the same element. After each write the listener
 * recomputes the element's size, re-inits it, records an undo step through the activity and
 * redraws the shared drag view. Font-size changes come back through onChanged and refresh the
 * typeface option.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTextBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.listener.FontSizeChange;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

public class TextAttribute extends BaseTubeAttribute<TextTubeElement> implements View.OnClickListener , FontSizeChange {

    public LayoutAttrTextBinding binding;

    private TypefaceOption<TextTubeElement> typefaceOption;
    public ExcelOption<TextTubeElement> excelOption;

    public TextAttribute(TubeTFBaseActivity activity, View rootView) {
        super(activity);
        binding = LayoutAttrTextBinding.bind(rootView);

        // The Excel option gets null as its third argument; the typeface option is given only the
        // activity and its layout.
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, null);

        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initView();
        initListener();
    }

    @Override
    public void bindElement(TextTubeElement el) {
        // Rebinding the element that is already bound, while the text attribute layout is visible,
        // returns early so the current tab and widget state stay as they are.
        if(this.element!=null && this.element.entityId.equals(el.entityId) && activity.getTextAttributeLayout().getVisibility() == View.VISIBLE ){
            return;
        }
        super.bindElement(el);
        // Registers this panel so onChanged hears font-size changes from the element.
        el.setFontSizeChange(this);
        excelOption.bindElement(el);
        typefaceOption.bindElement(el);

        // Checking Edit fires the rgSettingOptions listener when the check changes, which shows
        // layoutContent and hides the other tabs.
        binding.rdbEdit.setChecked(true);

        // 0: normal, 1: horizontal, 2: vertical
        if (el.textDirection == 0) {
            binding.rdbDirectionNormal.setChecked(true);
        } else if (el.textDirection == 1) {
            binding.rdbDirectionHorizontal.setChecked(true);
        } else if (el.textDirection == 2) {
            binding.rdbDirectionVertical.setChecked(true);
        }

        // The radio and switch listeners compare against the element's current value first, so
        // seeding them here with that same value records no change.
        binding.switchHighlight.setChecked(el.isAntiWhite);

        // Both seekbars are seeded from the element's stored word and line spacing.
        binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0f, 5f, el.textCellSpace, 0.1f, "0.0");
        binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0f, 5f, el.textRowSpace, 0.1f, "0.0");

        activity.setAttributeLayoutVisibility(R.id.layoutTextAttribute);
    }

    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched id leaves tabId at 0, and showTabView then hides every tab.
                int tabId = 0;
                switch (checkedId) {
                    case R.id.rdbEdit:
                        tabId = R.id.layoutContent;
                        break;
                    case R.id.rdbTypeface:
                        tabId = R.id.layoutTypeface;
                        break;
                    case R.id.rdbStyle:
                        tabId = R.id.layoutStyle;
                        break;
                    case R.id.rdbSpacing:
                        tabId = R.id.layoutSpacing;
                        break;
                }
                showTabView(tabId);
            }
        });

        binding.rgDivider.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched id falls back to direction 1. For example, if textDirection is 0
                // and Vertical is picked, direction becomes 2 and the block below runs.
                int direction = 1;
                switch (checkedId) {
                    case R.id.rdbDirectionNormal:
                        direction = 0;
                        break;
                    case R.id.rdbDirectionHorizontal:
                        direction = 1;
                        break;
                    case R.id.rdbDirectionVertical:
                        direction = 2;
                        break;
                }
                LogUtils.i("element :" + element);
                if (element.textDirection != direction) {
                    element.textDirection = direction;
                    // Height and width are reset before init so the element is rebuilt with the
                    // new direction's geometry. The undo record and label-width update come after
                    // that.
                    element.resetHeight();
                    element.tryResetWidth(false);
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.updateLabelWidthByContent();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (element.isAntiWhite == isChecked) return;
                element.isAntiWhite = isChecked;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isStop) {
                element.changeWordSpace(progress);
                element.init();
                // isStop is true only when the drag ends, so a whole drag makes one undo record
                // instead of one per step.
                if (isStop) addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });

        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isStop) {
                // Line spacing changes only the height, so unlike word spacing no label-width
                // update follows.
                element.textRowSpace = progress;
                element.resetHeight();
                element.init();
                if (isStop) addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    private void showTabView(int tabId) {
        // Exactly the view whose id equals tabId is shown and the other three are set to GONE.
        View[] tabContentViews = new View[]{binding.layoutContent, binding.layoutStyle,
                binding.layoutTypeface, binding.layoutSpacing};

        for (int i = 0; i < tabContentViews.length; i++) {
            View view = tabContentViews[i];
            if (view.getId() == tabId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v){
        // Clicks are ignored unless the bound element is selected.
        if(element.isselected == false) return;
        int id = v.getId();
    }

    private void initView() {
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    protected void addOperateRecord(){
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    public void onChanged(Element el) {
        if(el==element){
            typefaceOption.updateFontSize();
        }
    }
}
