/*
 * Shows a bottom sheet for creating or editing an error book: a name of at most five characters
 * and one of fifteen subject icons in a five-column grid. When the item passed in is an ErrorBook,
 * its name and matching icon are preselected; otherwise the first icon is. onCreate must build the
 * icon list, then the adapter, then the listeners, because each step uses what the one before it
 * made. Save passes the chosen icon and the name to the listener.
 */
package com.telrovex.app.module.a4print.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ErrorBookDialogBinding;
import com.telrovex.app.module.a4print.adapter.SubjectIconAdapter;
import com.telrovex.app.module.a4print.bean.BaseItem;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.bean.SubjectIcon;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import java.util.ArrayList;
import java.util.List;

public class CreateErrorBookDialog extends BottomPopupView {
    private ErrorBookDialogBinding binding;
    private BaseItem item;
    private SubjectIconAdapter iconAdapter;
    private List<SubjectIcon> subjectIconList = new ArrayList<>();
    private OnCreateErrorBookListener onCreateErrorBookListener;
    /**
     * Index of the single selected icon in the grid; every selection change clears this index's
     * row before moving it.
     */
    int lastSelectedPosition = 0;

    public CreateErrorBookDialog(@NonNull Context context, BaseItem item, OnCreateErrorBookListener onCreateErrorBookListener) {
        super(context);
        this.item = item;
        this.onCreateErrorBookListener = onCreateErrorBookListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = ErrorBookDialogBinding.bind(getPopupImplView());
        initView();
        initRecyclerView();
        initListener();
    }

    private void initView() {
        for (int i = 0; i < 15; i++) {
            SubjectIcon subjectIcon = new SubjectIcon();
            subjectIcon.setId(i + 1);
            String resourceName = String.format("subject_icon_%02d", i + 1);
            // Icons are found by name at runtime, so i = 0 gives id 1 and the name
            // subject_icon_01. A name with no matching mipmap resource yields resource id 0.
            int resourceId = getContext().getResources().getIdentifier(resourceName, "mipmap", getContext().getPackageName());
            subjectIcon.setIconResourceId(resourceId);
            subjectIconList.add(subjectIcon);
        }

        if (item instanceof ErrorBook) {
            ErrorBook errorBook = (ErrorBook) item;
            binding.errorBookName.setText(errorBook.name);

            for (int i = 0; i < subjectIconList.size(); i++) {
                // With no icon id match, the loop leaves lastSelectedPosition at 0, the first
                // icon.
                if (errorBook.iconId == subjectIconList.get(i).getId()) {
                    lastSelectedPosition = i;
                    break;
                }
            }
        }
    }

    private void initListener() {
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        binding.errorBookName.addTextChangedListener(new TextChangeListener(binding.errorBookName) {
            @Override
            public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
                if (s.length() > 5) {
                    TubeToast.show(getContext().getString(R.string.char_count_exceeded));
                    // setText fires this listener again with five characters, which takes the else
                    // branch and sets the counter to 5/5.
                    editText.setText(s.subSequence(0, 5));
                    editText.setSelection(5);
                } else {
                    binding.errorBookNameCount.setText(s.length() + "/5");
                }

            }
        });

        // 选择默认icon
        iconAdapter.getData().get(lastSelectedPosition).setSelected(true);
        // Marks the preselected icon and redraws its row; this needs the adapter created in
        // initRecyclerView.
        iconAdapter.notifyItemChanged(lastSelectedPosition);

        iconAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SubjectIcon> data = iconAdapter.getData();
            // Tapping the icon that is already selected does nothing. Otherwise the old row is
            // cleared and the new one is set, and both rows are redrawn so that exactly one stays
            // marked.
            if (lastSelectedPosition == position) {
                return;
            }
            data.get(lastSelectedPosition).setSelected(false);
            iconAdapter.notifyItemChanged(lastSelectedPosition);

            data.get(position).setSelected(true);
            iconAdapter.notifyItemChanged(position);

            lastSelectedPosition = position;
        });
        binding.tvSave.setOnClickListener(v -> {
            if (binding.errorBookName.getText().toString().length()==0) {
                TubeToast.show(getContext().getString(R.string.error_not_null));
                return;
            }

            if (onCreateErrorBookListener != null) {
                // Passes the icon at lastSelectedPosition and the current name. The sheet closes
                // only inside this check, so with no listener it stays open.
                onCreateErrorBookListener.onCreateOrEditEBook((lastSelectedPosition == 0) ? iconAdapter.getItem(0) : iconAdapter.getItem(lastSelectedPosition), binding.errorBookName.getText().toString());
                dismiss();
            }

        });
    }

    private void initRecyclerView() {
        iconAdapter = new SubjectIconAdapter();
        // Five columns lay out the fifteen icons in three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);

        binding.rvRecyclerView.setLayoutManager(gridLayoutManager);
        binding.rvRecyclerView.setAdapter(iconAdapter);
        iconAdapter.setNewData(subjectIconList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.error_book_dialog;
    }

    public interface OnCreateErrorBookListener {
        void onCreateOrEditEBook(SubjectIcon subjectIcon, String name);
    }
}
