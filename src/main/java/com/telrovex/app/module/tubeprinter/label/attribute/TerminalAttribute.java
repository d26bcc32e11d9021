/*
 * Connects one terminal-strip label element to its attribute panel. bindElement copies the
 * element's fields into radio groups, seekbars, a switch and a per-cell list. The listeners set up
 * in initListener write each user edit back to the element. Almost every edit follows the same
 * path: change the element, call element.init(), record the change through addOperateRecord, then
 * invalidate DrawAreaYY.dragView. Edits that change cell widths or the cell count also call
 * updateLabelWidthByContent. The per-cell list reads from itemBeans, so itemAdapter must exist
 * before bindElement runs. The constructor creates it through initListener.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTerminalBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.adapter.TerminalCellAdapter;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv2.HVScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性配置——接线端子
 */
public class TerminalAttribute extends BaseTubeAttribute<TerminalTubeElement> implements View.OnClickListener {

    /**
     * Generated view binding for the panel; every control the listeners touch is reached through
     * it.
     */
    public LayoutAttrTerminalBinding binding;
    /**
     * Created in initListener and fed by itemBeans; updateShowAllCellContent needs it to be
     * non-null.
     */
    private TerminalCellAdapter itemAdapter;
    /**
     * Backing list handed to itemAdapter. It holds the element's own TerminalCellBean objects, so
     * a change made through the adapter's data changes the element's cells.
     */
    private List<TerminalCellBean> itemBeans = new ArrayList<>();
    public ExcelOption<TerminalTubeElement> excelOption;
    private TypefaceOption<TerminalTubeElement> typefaceOption;

    /**
     * Both option helpers are built from the same binding before the listeners are wired.
     * initListener has to run before any bindElement call because it creates itemAdapter.
     */
    public TerminalAttribute(TubeTFBaseActivity activity, View view) {
        super(activity);
        binding = LayoutAttrTerminalBinding.bind(view);
        // The Excel option and the per-cell RecyclerView share the layoutAttrExcel sub-layout;
        // rvTerminalContent is reached through it.
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, null);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initView();
        initListener();
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    @Override
    public void bindElement(TerminalTubeElement element) {
        // Returns early when the same entity is already bound and the panel is showing, so the
        // controls are not reset and the programmatic checks below do not fire their listeners
        // again. Dereferences element.entityId, so the argument must be non-null.
        if (this.element != null && this.element.entityId.equals(element.entityId) && activity.getTerminalAttributeLayout().getVisibility() == View.VISIBLE) {
            return;
        }
        super.bindElement(element);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // Checking the Setting tab fires the rgSettingOptions listener, which shows only
        // layoutSetting. If it is already checked, the tab shown stays as it is.
        binding.rdbSetting.setChecked(true);

        // Only 0 means horizontal; any other textDirection value shows as vertical. Checking a
        // button fires the direction listener, which records only if the value differs.
        if (element.textDirection == 0) {
            binding.rdbHorizontal.setChecked(true);
        } else {
            binding.rdbVertical.setChecked(true);
        }
        // Shows the element's cell count, which the count buttons and the count dialog keep in
        // step.
        binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));

        // The 2 and 30 here match the clamps that the per-cell width buttons and the typed-width
        // dialog apply.
        binding.seekbarTerminalWidth.initViewData(activity.getString(R.string.terminal_width), 2f, 30f, element.getCellWidth(), 1f, "0");
        binding.seekbarTerminalHeight.initViewData(activity.getString(R.string.terminal_height), 2f, 10f, element.getCellHeight(), 1f, "0");

        // A dividerType other than 0, 1 or 2 leaves the group's current check unchanged.
        if (element.dividerType == 0) {
            binding.rdbDividerNo.setChecked(true);
        } else if (element.dividerType == 1) {
            binding.rdbDividerSolid.setChecked(true);
        } else if (element.dividerType == 2) {
            binding.rdbDividerDashed.setChecked(true);
        }
        // Only borderType 1 turns the switch on. The switch listener compares before writing, so
        // matching the stored value records nothing.
        binding.switchBorder.setChecked(element.borderType == 1);
        // Refills the list for the newly bound element before the panel is shown.
        updateShowAllCellContent();

        // The spacing values are floats assigned straight to textCellSpace and textRowSpace,
        // whereas the width and height listeners cast the seekbar value to int.
        binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0, 5f, element.textCellSpace, 0.1f, "0.0");
        binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0, 5f, element.textRowSpace, 0.1f, "0.0");

        // Asks the activity to show the panel with id layoutTerminalAttribute, the visibility that
        // the early-return check at the top tests.
        activity.setAttributeLayoutVisibility(R.id.layoutTerminalAttribute);

        // Done last. showRadioButtonId's check fires the rgTerminal listener, which writes the
        // style back and records it.
        showRadioButtonId(element.terminalStyleType);

    }

    /**
     * Rebuilds the visible rows as the first getCellCount() beans of terminalCellBeans. With a
     * count of 3 and 5 beans, 3 rows are shown. With a count of 5 and only 3 beans, all 3 are
     * shown. notifyDataSetChanged is needed because the list is changed in place.
     */
    public void updateShowAllCellContent() {
        itemBeans.clear();
        if (element.getCellCount() < element.terminalCellBeans.size()) {
            for (int i = 0; i < element.getCellCount(); i++) {
                itemBeans.add(element.terminalCellBeans.get(i));
            }
        } else {
            itemBeans.addAll(element.terminalCellBeans);
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initView() {

    }

    private void initListener() {

        ((DefaultItemAnimator) binding.layoutAttrExcel.rvTerminalContent.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter receives the itemBeans list itself, which is why clearing and refilling it
        // in updateShowAllCellContent changes what is shown.
        itemAdapter = new TerminalCellAdapter(activity, R.layout.item_terminal, itemBeans);
        binding.layoutAttrExcel.rvTerminalContent.setAdapter(itemAdapter);
        binding.layoutAttrExcel.rvTerminalContent.setLayoutManager(new LinearLayoutManager(activity));
        // Handles three child views per row: the content text opens an edit dialog, the minus/plus
        // icons step that cell's width, and the width text opens a numeric dialog.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.tvContent:
                        // Captured before the dialog opens so onConfirm can tell whether anything
                        // changed.
                        String content = itemAdapter.getData().get(position).getContent();
                        InputConfirmDialog dialog = new InputConfirmDialog(activity, R.string.please_input_content, content, 50, 1, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Returns without recording when nothing changed: both empty (for
                                // example null content and "" typed), or equal text such as "A"
                                // and "A". Clearing a non-empty content still goes through and
                                // stores the empty text.
                                if ((TextUtils.isEmpty(text) && TextUtils.isEmpty(content)) || (!TextUtils.isEmpty(text) && text.equals(content))) {
                                    return;
                                }
                                // Writes into the shared bean, so the element.init() call that
                                // follows sees the new text. Only this row is refreshed because no
                                // other row changes.
                                itemAdapter.getData().get(position).setContent(text);
                                itemAdapter.notifyItemChanged(position);
                                element.init();
                                addOperateRecord();
                                DrawAreaYY.dragView.invalidate();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // Allows multi-line cell content in this dialog; the width and count
                        // dialogs keep their default.
                        dialog.setInputSingleLine(false);
                        new XPopup.Builder(activity)
                                .autoOpenSoftInput(true)
                                .asCustom(dialog)
                                .show();
                        break;
                    case R.id.imgWidthSub:
                        // Steps the width down with a floor of 2. Width 5 becomes 4; width 2 goes
                        // to 1 and is clamped back to 2, which is still applied and recorded.
                        int widthSub = itemAdapter.getData().get(position).getWidth();
                        widthSub--;
                        if (widthSub < 2) {
                            widthSub = 2;
                        }
                        element.setCellWidthByPosition(position, widthSub);
                        itemAdapter.notifyItemChanged(position);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                        // A cell width change alters the element's overall width, so the label
                        // width is recalculated after the redraw. The height and spacing handlers
                        // do not do this.
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                        break;
                    case R.id.imgWidthAdd:
                        // Steps the width up with a ceiling of 30. Width 29 becomes 30; width 30
                        // stays 30.
                        int widthAdd = itemAdapter.getData().get(position).getWidth();
                        widthAdd++;
                        if (widthAdd > 30) {
                            widthAdd = 30;
                        }
                        element.setCellWidthByPosition(position, widthAdd);
                        itemAdapter.notifyItemChanged(position);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                        break;
                    case R.id.tvWidth:
                        // The width shown when the dialog opened; a confirm with this same value
                        // is ignored.
                        final int width = itemAdapter.getData().get(position).getWidth();
                        new XPopup.Builder(activity)
                                .autoOpenSoftInput(true)
                                .asCustom(new InputConfirmDialog(activity, R.string.please_input_terminal_cell_width, width + "", 2, 2, new InputConfirmDialog.OnInputListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        if (TextUtils.isEmpty(text)) {
                                            TubeToast.show(R.string.terminal_cell_width_not_empty);
                                            return;
                                        }
                                        // Checks run in order: empty text shows a toast, the
                                        // unchanged value returns silently, and a value below 2 or
                                        // above 30 shows a toast with the limit appended. Entering
                                        // 31, for example, shows the over-limit message followed
                                        // by 30.
                                        int _width = Integer.parseInt(text);
                                        if (_width == width) {
                                            return;
                                        }
                                        if (_width < 2) {
                                            TubeToast.show(activity.getString(R.string.terminal_cell_width_less) + 2);
                                            return;
                                        }
                                        if (_width > 30) {
                                            TubeToast.show(activity.getString(R.string.terminal_cell_width_pass) + 30);
                                            return;
                                        }
                                        // By this point the text is non-empty and differs from the
                                        // old width, so this branch applies the new value.
                                        if (!TextUtils.isEmpty(text) && Integer.parseInt(text) != width) {
                                            element.setCellWidthByPosition(position, _width);
                                            itemAdapter.notifyItemChanged(position);
                                            element.init();
                                            addOperateRecord();
                                            DrawAreaYY.dragView.invalidate();
                                            DrawAreaYY.dragView.updateLabelWidthByContent();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }))
                                .show();
                        break;
                }
            }
        });

        // Maps each tab radio to its layout id. An unmatched id leaves resId at 0, and showTabView
        // then hides all four layouts.
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int resId = 0;
                switch (checkedId) {
                    case R.id.rdbSetting:
                        resId = R.id.layoutSetting;
                        break;
                    case R.id.rdbContent:
                        resId = R.id.layoutContent;
                        break;
                    case R.id.rdbTypeface:
                        resId = R.id.layoutTypeface;
                        break;
                    case R.id.rdbSpacing:
                        resId = R.id.layoutSpacing;
                        break;
                }
                showTabView(resId);
            }
        });

        binding.rgTerminalDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Horizontal is 0 and vertical is 1. The value is written and recorded only when
                // it differs from the element's.
                int direction = 0;
                switch (checkedId) {
                    case R.id.rdbHorizontal:
                        direction = 0;
                        break;
                    case R.id.rdbVertical:
                        direction = 1;
                        break;
                }
                if (element.textDirection != direction) {
                    element.textDirection = direction;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        // All three count controls are routed to onClick, which switches on the view id.
        binding.imgTerminalNumberSub.setOnClickListener(this);
        binding.imgTerminalNumberAdd.setOnClickListener(this);
        binding.tvTerminalNumber.setOnClickListener(this);

        // Redraws on every seekbar move but records only when isChangingStop is true, so one drag
        // produces one record. The whole list is refreshed because this is an element-wide width.
        binding.seekbarTerminalWidth.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                element.setCellWidth((int) value);
                itemAdapter.notifyDataSetChanged();
                element.init();
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });
        // The height path refreshes no rows and does not update the label width, unlike the width
        // seekbar.
        binding.seekbarTerminalHeight.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                element.setCellHeight((int) value);
                element.init();
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.rgDivider.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts at 1 (solid), so an unmatched id would set a solid divider. The value is
                // recorded only if it differs.
                int type = 1;
                switch (checkedId) {
                    case R.id.rdbDividerNo:
                        type = 0;
                        break;
                    case R.id.rdbDividerSolid:
                        type = 1;
                        break;
                    case R.id.rdbDividerDashed:
                        type = 2;
                        break;
                }
                if (element.dividerType != type) {
                    element.dividerType = type;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        binding.switchBorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares the switch state as 1/0 with borderType first, so setting the switch to
                // the stored value records nothing.
                if (element.borderType != (isChecked ? 1 : 0)) {
                    element.borderType = isChecked ? 1 : 0;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        // Word and line spacing follow the same pattern as the size seekbars: redraw on each move,
        // record only on stop.
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                element.textCellSpace = value;
                element.init();
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                element.textRowSpace = value;
                element.init();
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });

        // Maps the five style radios to 0–4. An unmatched id leaves terminalStyleType unchanged
        // but still reinitialises, records and redraws.
        binding.rgTerminal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rgTerminalStyle01:
                        element.terminalStyleType = 0;
                        break;
                    case R.id.rgTerminalStyle02:
                        element.terminalStyleType = 1;
                        break;
                    case R.id.rgTerminalStyle03:
                        element.terminalStyleType = 2;
                        break;
                    case R.id.rgTerminalStyle04:
                        element.terminalStyleType = 3;
                        break;
                    case R.id.rgTerminalStyle05:
                        element.terminalStyleType = 4;
                        break;
                }
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    /**
     * Shows the layout whose id matches and hides the other three; at most one layout ends up
     * visible.
     */
    private void showTabView(int id) {
        for (View view : new View[]{binding.layoutSetting, binding.layoutContent, binding.layoutTypeface, binding.layoutSpacing}) {
            if (view.getId() == id) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Since default sits above case 0, any style outside 0–4 shows the first style button.
     */
    private void showRadioButtonId(int styleType) {
        switch (styleType) {
            default:
            case 0:
                binding.rgTerminal.check(R.id.rgTerminalStyle01);
                break;
            case 1:
                binding.rgTerminal.check(R.id.rgTerminalStyle02);
                break;
            case 2:
                binding.rgTerminal.check(R.id.rgTerminalStyle03);
                break;
            case 3:
                binding.rgTerminal.check(R.id.rgTerminalStyle04);
                break;
            case 4:
                binding.rgTerminal.check(R.id.rgTerminalStyle05);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the count controls do nothing unless the bound element is selected.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgTerminalNumberSub:
                // The count range is 1 to 80. Pressing minus at 1 shows the under-limit toast with
                // 1 appended and changes nothing.
                if (element.getCellCount() > 1) {
                    element.setCellCount(element.getCellCount() - 1);
                    binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                    // The count changed, so the visible rows are rebuilt from the beans before the
                    // element is reinitialised.
                    updateShowAllCellContent();
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.updateLabelWidthByContent();
                } else {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_less) + 1);
                }
                break;
            case R.id.imgTerminalNumberAdd:
                // Adding stops at 80. Going from 79 to 80 is allowed, and pressing again at 80
                // shows the over-limit toast with 80 appended.
                if (element.getCellCount() < 80) {
                    element.setCellCount(element.getCellCount() + 1);
                    binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                    updateShowAllCellContent();
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.updateLabelWidthByContent();
                    HVScrollView mScrollView = activity._drawArea.hvScrollView;
                    // Scrolls the draw area horizontally to the element's right edge, left +
                    // width. The value is read when the delayed runnable runs 150 ms later, not
                    // when the click happens.
                    mScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            float contentBoxLastPosition = element.left + element.width;
                            mScrollView.smoothScrollTo((int) contentBoxLastPosition, mScrollView.getScrollY());
                        }
                    }, 150);
                } else {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_pass) + 80);
                }
                break;
            case R.id.tvTerminalNumber:
                // Used only to prefill the dialog; onConfirm compares against the element's count
                // at confirm time instead.
                final int count = element.getCellCount();
                new XPopup.Builder(activity)
                        .autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(activity, R.string.please_input_terminal_cell_count, count + "", 2, 2, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String text) {
                                if (TextUtils.isEmpty(text)) {
                                    TubeToast.show(R.string.terminal_cell_count_not_empty);
                                    return;
                                }
                                // Checks run in order: empty shows a toast, the same count returns
                                // silently, and a value below 1 or above 80 shows a toast with the
                                // limit. For example, 0 shows the under-limit message followed by
                                // 1.
                                int _count = Integer.parseInt(text);
                                if (element.getCellCount() == _count) {
                                    return;
                                }
                                if (_count < 1) {
                                    TubeToast.show(activity.getString(R.string.terminal_cell_count_less) + 1);
                                    return;
                                }
                                if (_count > 80) {
                                    TubeToast.show(activity.getString(R.string.terminal_cell_count_pass) + 80);
                                    return;
                                }
                                element.setCellCount(_count);
                                binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                                updateShowAllCellContent();
                                element.init();
                                addOperateRecord();
                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.updateLabelWidthByContent();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * Forwards to the activity's operation record and skips the call when there is no activity.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

}
