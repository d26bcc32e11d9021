/*
 * Drives the table attribute panel. bindElement loads a TableTubeElement's counts, line width,
 * selection mode and cell values into the views, and registers for the element's cell-selection
 * callback. The listeners set up in the constructor write the user's changes back to the bound
 * element. Every change that alters the table calls init on the element to re-render it,
 * invalidates the shared DrawAreaYY.dragView and records an undo step through the activity.
 * Per-cell edits act on the cells listed in the element's callarray, so the content, typeface and
 * spacing views are rebound whenever the selection changes.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTableBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Attribute panel for tables. The table tab sets rows, columns, the cell selection mode and
 * merging; the style tab the line width; the content, typeface and spacing tabs work on the
 * selected cells. The panel follows the table's cell selection through its OnSelecting callback.
 */
public class TableAttribute extends BaseTubeAttribute<TableTubeElement> {

    public LayoutAttrTableBinding binding;
    public ExcelOption<TableTubeElement> excelOption;
    private final TypefaceOption<TableTubeElement> typefaceOption;

    public TableAttribute(TubeTFBaseActivity activity, View rootView) {
        super(activity);
        binding = LayoutAttrTableBinding.bind(rootView);
        // The option panels are built once here and are rebound to the current element on every
        // selection change in refreshCellViews.
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, null);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        // The listeners read the field element when an event arrives, so they follow whatever
        // table is bound later.
        initListener();
    }

    @Override
    public void bindElement(TableTubeElement el) {
        super.bindElement(el);
        // The element check drops callbacks from a table that was bound earlier and has since been
        // replaced in this panel.
        el.setOnSelecting(new TableTubeElement.OnSelecting() {
            @Override
            public void onSelecting(String callarray) {
                if (element == el) {
                    refreshCellViews();
                }
            }
        });
        // Checking the table tab fires the group listener only if it was not already checked, so
        // the tab is also shown directly below.
        binding.rdbTable.setChecked(true);
        showTabView(R.id.layoutTable);
        binding.tvRow.setText(String.valueOf(el.rowcount));
        binding.tvColum.setText(String.valueOf(el.cellcount));
        // The range is 0.3 to 3 in steps of 0.1, shown with one decimal; the value is the
        // element's strokeWidth in mm.
        binding.seekbarLineSize.initViewData(activity.getString(R.string.line_thickness), 0.3f, 3f, el.strokeWidth, 0.1f, "0.0");
        // Setting the radio here also fires its change listener; the isMunSelect guards in that
        // listener keep this from clearing the selection.
        if (el.isMunSelect == 0) {
            binding.rdbCellSingle.setChecked(true);
        } else {
            binding.rdbCellMultiple.setChecked(true);
        }
        refreshCellViews();
        activity.setAttributeLayoutVisibility(R.id.layoutTableAttribute);
    }

    /**
     * Shows the content, typeface, spacing and merge state of the selected cells.
     */
    private void refreshCellViews() {
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // The spacing sliders show the values stored for the top-left corner of the selection, as
        // returned by getSelectedPosition.
        String position = element.getSelectedPosition();
        binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0f, 5f, element.getWordSpace(position), 0.1f, "0.0");
        binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0f, 5f, element.getLineSpace(position), 0.1f, "0.0");
        // The merge button shows as selected only when cells are selected and all of them are
        // already merged, which is the state a click would split.
        binding.btnCellSplitMerge.setSelected(hasSelection() && TubeTableDrawUtil.currentSelectAllMerged(element));
    }

    private boolean hasSelection() {
        // Each selected cell is written "(row,col)", so a comma means at least one cell is
        // selected; a null or comma-free callarray means none.
        return element.callarray != null && element.callarray.contains(",");
    }

    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed below leaves tabId at 0, which hides every tab in showTabView.
                int tabId = 0;
                if (checkedId == R.id.rdbTable) {
                    tabId = R.id.layoutTable;
                } else if (checkedId == R.id.rdbFormat) {
                    tabId = R.id.layoutFormat;
                } else if (checkedId == R.id.rdbTypeface) {
                    tabId = R.id.layoutTypeface;
                } else if (checkedId == R.id.rdbStyle) {
                    tabId = R.id.layoutStyle;
                } else if (checkedId == R.id.rdbSpacing) {
                    tabId = R.id.layoutSpacing;
                }
                showTabView(tabId);
            }
        });

        // The row and column buttons go through changeTable, so a locked table is left unchanged
        // and each change is recorded.
        binding.imgRowAdd.setOnClickListener(v -> changeTable(() -> element.addRow()));
        binding.imgRowSub.setOnClickListener(v -> changeTable(() -> element.removeRow()));
        binding.imgColumAdd.setOnClickListener(v -> changeTable(() -> element.addColum()));
        binding.imgColumSub.setOnClickListener(v -> changeTable(() -> element.removeColum()));

        // The two mode buttons exclude each other even when they are not in one RadioGroup.
        binding.rdbCellSingle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.rdbCellMultiple.setChecked(false);
            }
            // Only a real switch into single mode clears the selection and re-renders the element
            // to drop the highlight; binding a table that is already in single mode passes the
            // guard untouched.
            if (isChecked && element != null && element.isMunSelect != 0) {
                element.isMunSelect = 0;
                element.callarray = "";
                element.init();
                DrawAreaYY.dragView.invalidate();
                refreshCellViews();
            }
        });
        binding.rdbCellMultiple.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.rdbCellSingle.setChecked(false);
            }
            // Switching to multi-select keeps the current selection, so more cells can be added to
            // it.
            if (isChecked && element != null && element.isMunSelect != 1) {
                element.isMunSelect = 1;
            }
        });

        binding.btnCellSplitMerge.setOnClickListener(v -> {
            // Merging and splitting need an unlocked table and at least one selected cell.
            if (element == null || element.isLock != 0 || !hasSelection()) {
                return;
            }
            // The button toggles: a selection that is fully merged is split, and any other
            // selection is merged.
            if (TubeTableDrawUtil.currentSelectAllMerged(element)) {
                TubeTableDrawUtil.splittable(element);
            } else {
                TubeTableDrawUtil.mergetable(element);
            }
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
            // Refreshing afterwards updates the button's selected state to the new merge state.
            refreshCellViews();
        });

        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStop) {
                element.strokeWidth = value;
                element.init();
                // The slider reports while dragging and once more on release; only the release
                // adds an undo record, so a whole drag is one step.
                if (isStop) addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStop) {
                // The word spacing slider writes textlinemap and the line spacing slider writes
                // textRowmap, both as text, for every selected cell.
                putForSelectedCells(element.textlinemap, String.valueOf(value), isStop);
            }
        });
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStop) {
                putForSelectedCells(element.textRowmap, String.valueOf(value), isStop);
            }
        });
    }

    /**
     * Applies a row or column change, keeps the counts shown and lets the label length follow.
     */
    private void changeTable(Runnable change) {
        if (element == null || element.isLock != 0) {
            return;
        }
        // The counts are read back after the change because addRow and the other calls do nothing
        // past their limits of 20 rows or columns and at least one.
        change.run();
        binding.tvRow.setText(String.valueOf(element.rowcount));
        binding.tvColum.setText(String.valueOf(element.cellcount));
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
        // The label width is updated after the redraw, since adding or removing a column changes
        // the table width.
        DrawAreaYY.dragView.updateLabelWidthByContent();
    }

    private void putForSelectedCells(ArrayMap<String, String> map, String value, boolean isStop) {
        if (element == null || !hasSelection()) {
            return;
        }
        // Example: "|(1,1)|(2,3)" splits into "", "(1,1)" and "(2,3)"; the leading empty piece has
        // no comma and is skipped, which leaves the keys "1,1" and "2,3".
        for (String cell : element.callarray.split("\\|")) {
            String key = cell.replace("(", "").replace(")", "");
            if (key.contains(",")) {
                map.put(key, value);
            }
        }
        element.init();
        if (isStop) addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    private void showTabView(int tabId) {
        // Exactly one of the five tab layouts is visible at a time, matched by its view id.
        View[] tabs = new View[]{binding.layoutTable, binding.layoutFormat, binding.layoutTypeface,
                binding.layoutStyle, binding.layoutSpacing};
        for (View tab : tabs) {
            tab.setVisibility(tab.getId() == tabId ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    private void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }
}
