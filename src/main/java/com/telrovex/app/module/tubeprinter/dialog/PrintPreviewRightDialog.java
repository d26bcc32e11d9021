/*
 * A right-side drawer that lists the label paragraphs loaded from LabelDbManager and lets the user
 * select, drag to reorder, add, copy or delete them. The in-memory beans list is shared with the
 * adapter and refilled in place by refreshData. The checked entry is tracked by selectedBean and
 * selectedPosition. Selection changes are sent to the host activity through
 * selectedLabelByPreviewDialog with a 1-based position. Reorder, copy and delete mark the
 * activity's template as changed. The view work only happens once the popup is created: onCreate
 * builds the adapter, then wires listeners, then loads data.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogRightPrintPreviewBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.adapter.PrintPreviewAdapter;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.view.stv.core.Element;

import java.util.ArrayList;
import java.util.List;

public class PrintPreviewRightDialog extends DrawerPopupView implements View.OnClickListener {

    private DialogRightPrintPreviewBinding binding;
    private PrintPreviewAdapter adapter;
    private List<PrintPreviewBean> beans;
    private PrintPreviewBean selectedBean;
    /**
     * Zero-based index of the checked entry in beans. The activity is always told this value plus
     * one.
     */
    private int selectedPosition;
    private OnSelectedListener onSelectedListener;
    private TubeTFBaseActivity activity;
    /**
     * startPosition and endPosition hold the adapter positions where a drag began and ended.
     * moveSort compares them.
     */
    private int startPosition;
    private int endPosition;
    /**
     * Chooses the title prefix in updateTitle. Only 1 to 4 map to a string; any other value leaves
     * the prefix empty.
     */
    private int ConsumableTypeId;

    public void setConsumableTypeId(int consumableTypeId) {
        ConsumableTypeId = consumableTypeId;
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public PrintPreviewRightDialog(Context context, OnSelectedListener onSelectedListener) {
        super(context);
        beans = new ArrayList<>();
        // The context must be a TubeTFBaseActivity, otherwise this cast throws ClassCastException.
        activity = (TubeTFBaseActivity) context;
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view the popup inflated from getImplLayoutId.
        binding = DialogRightPrintPreviewBinding.bind(getPopupImplView());
        initViews();
        initListener();
        refreshData();
    }

    private void initViews() {
        // Sizes the barHeight spacer to the status bar height so the drawer content starts below
        // it.
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.barHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.barHeight.setLayoutParams(layoutParams);
        adapter = new PrintPreviewAdapter(getContext(), R.layout.item_dialog_right_print_preview, beans);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        adapter.enableDragItem(helper);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // A 60 ms vibration gives feedback when a drag starts.
                VibrateUtils.vibrate(60L);
                startPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                endPosition = pos;
                moveSort();
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    private void moveSort() {
        // A drop at its start position writes nothing and keeps the current order.
        if (startPosition == endPosition)
            return;
        // Persists the move, reloads the list in its new order, then looks up the selected label
        // by id to recompute its index. Example: the selected label is dragged from 0 to 2, so
        // after the reload it is found at i = 2, selectedPosition becomes 2, and the activity is
        // given 3.
        LabelDbManager.sortByPosition(startPosition, endPosition);
        refreshData();
        updatePreviewItemById(selectedBean.getLabelId());
        activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
        activity.getLabelTemplateInfoBean().setChanged(true);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected row only shows a toast.
                if (selectedPosition == position) {
                    TubeToast.show(getContext().getString(R.string.select_same_data));
                    return;
                }
                // The old row is unchecked and rebound before the new one is checked, so only
                // those two rows redraw.
                selectedBean.setChecked(false);
                adapter.notifyItemChanged(selectedPosition);
                selectedBean = beans.get(position);
                selectedBean.setChecked(true);
                selectedPosition = position;
                adapter.notifyItemChanged(selectedPosition);
                // The activity receives a 1-based position, while onSelectedListener receives the
                // 0-based adapter position.
                activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(position);
                }
            }
        });
        binding.imgBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
    }

    public void refreshData() {
        // Before the popup is created, binding and adapter are still null, so the refresh is
        // skipped.
        if (isCreated) {
            beans.clear();
            // The list object the adapter holds is cleared and refilled rather than replaced, so
            // the adapter sees the new rows.
            List<PrintPreviewBean> list = LabelDbManager.queryPrintPreviewData();
            beans.addAll(list);
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    private void updateTitle() {
        StringBuilder titleBuilder = new StringBuilder();
        String dataTypeName = "";
        switch (ConsumableTypeId) {
            case 1:
                dataTypeName = getResources().getString(R.string.drivepipe);
                break;
            case 2:
                dataTypeName = getResources().getString(R.string.sticker);
                break;
            case 3:
                dataTypeName = getResources().getString(R.string.heat_shrinkable_tube);
                break;
            case 4:
                dataTypeName = getResources().getString(R.string.flag_bar);
                break;
            default:
                break;
        }
        // Example: ConsumableTypeId 2 with three beans gives the sticker string, then "/", then
        // the total string, "3" and the part string.
        String total = getResources().getString(R.string.total) + beans.size() + getResources().getString(R.string.part);
        titleBuilder.append(dataTypeName).append("/").append(total);
        binding.tvTitle.setText(titleBuilder.toString());
    }

    public void updatePreviewItemById(String labelId) {
        // Fetches the stored row and copies its width, height, repeat count and preview image onto
        // the in-memory bean with the same label id. It also checks that bean, makes it the
        // selection and scrolls it into view. The loop stops at the first match.
        PrintPreviewBean previewBean = LabelDbManager.queryPrintPreviewBeanById(labelId);
        if (previewBean != null) {
            for (int i = 0; i < beans.size(); i++) {
                PrintPreviewBean bean = beans.get(i);
                if (bean.getLabelId().equals(previewBean.getLabelId())) {
                    bean.setWidth(previewBean.getWidth());
                    bean.setHeight(previewBean.getHeight());
                    bean.setRepeatCount(previewBean.getRepeatCount());
                    bean.setPreviewImageUrl(previewBean.getPreviewImageUrl());
                    bean.setChecked(true);
                    selectedBean = bean;
                    selectedPosition = i;
                    adapter.notifyItemChanged(i);
                    binding.recyclerView.scrollToPosition(i);
                    break;
                }
            }
        } else {
            // When the id is not found, only a debug toast is shown and the selection stays as it
            // was.
            TubeToast.debugShow("预览界面update方法查询为null");
        }
    }

    /**
     * Reloads every row, then selects the given label through updatePreviewItemById.
     */
    private void addAndRefreshPreviewItem(String labelId) {
        refreshData();
        updatePreviewItemById(labelId);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_right_print_preview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                dismiss();
                break;
            case R.id.btnAdd:
                // Nothing is refreshed unless the activity reports that the add succeeded. The
                // reload is then posted 500 ms later on the button, and it selects the label the
                // activity currently holds.
                if (activity.addLabelByPreviewDialog()) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            updatePreviewItemById(activity.getLabel().LabelId);
                            TubeToast.show(R.string.add_paragraph);
                        }
                    }, 500);
                }
                break;
            case R.id.btnCopy:
                // Copying is refused when the current label has serialNumber 1 or contains any
                // element of type 14.
                if (activity.getLabel().serialNumber == 1) {
                    TubeToast.show(R.string.contains_serial_number_not_copy);
                    return;
                }
                List<Element> elements = activity.getLabel().elements;
                if (elements != null) {
                    for (int i = 0; i < elements.size(); i++) {
                        Element element = elements.get(i);
                        // type 14 is a terminal element
                        if (element.type == 14) {
                            TubeToast.show(R.string.contains_terminal_not_copy);
                            return;
                        }
                    }
                }
                // The copy result arrives through the callback. On success the template is marked
                // changed, the list is reloaded and the activity's current label is selected;
                // onError does nothing.
                activity.copyLabelByPreviewDialog(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        activity.getLabelTemplateInfoBean().setChanged(true);
                        refreshData();
                        updatePreviewItemById(activity.getLabel().LabelId);
                        TubeToast.show(R.string.copy_paragraph);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.btnDelete:
                // At least one paragraph must remain, so deletion is only offered when more than
                // one entry is present, and only after confirmation.
                if (beans.size() > 1) {
                    DialogUtils.showConfirmDialog(getContext(), R.string.sure_delete_paragraph, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            deleteParagraph();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    TubeToast.show(R.string.must_keep_one_paragraph);
                }
                break;
            default:
                break;
        }
    }

    private void deleteParagraph() {
        // If the database delete succeeds, the bean is removed from the local list without
        // reloading it from the database.
        if (LabelDbManager.deleteById(selectedBean.getLabelId())) {
            activity.getLabelTemplateInfoBean().setChanged(true);
            beans.remove(selectedBean);
            // Keeps the selection on the same index, or clamps it to the new last index. Example:
            // with A, B, C, deleting C at 2 leaves size 2, so 2 >= 2 and B at 1 is selected.
            // Deleting A at 0 keeps index 0, which is now B.
            if (selectedPosition >= beans.size()) {
                selectedPosition = beans.size() - 1;
                selectedBean = beans.get(selectedPosition);
            } else {
                selectedBean = beans.get(selectedPosition);
            }
            selectedBean.setChecked(true);
            // A full rebind is used because every row after the removed one shifts position.
            adapter.notifyDataSetChanged();
            updateTitle();
            activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
            TubeToast.show(R.string.deleted_paragraph);
        } else {
            TubeToast.debugShow("删除失败");
        }
    }
}
