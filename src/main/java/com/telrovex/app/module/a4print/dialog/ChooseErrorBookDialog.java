/*
 * Shows a bottom sheet listing error books in a vertical list with one selectable row, and
 * preselects the book whose name equals the name passed in. Tapping a row moves the selection.
 * Confirm hands the selected book to the listener and closes the sheet, while cancel only closes
 * it. initRecyclerView runs before initListener because the listener setup needs the adapter.
 */
package com.telrovex.app.module.a4print.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ChooseErrorBookDialogBinding;
import com.telrovex.app.module.a4print.adapter.ChooseErrorBookAdapter;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.List;

public class ChooseErrorBookDialog extends BottomPopupView {
    private ChooseErrorBookDialogBinding binding;
    private OnChooseErrorBookListener mListener;
    private List<ErrorBook> errorBookList;
    private ChooseErrorBookAdapter errorBookAdapter;
    private String bookName;

    public ChooseErrorBookDialog(@NonNull Context context, String selectedBookName, List<ErrorBook> errorBookList, OnChooseErrorBookListener listener) {
        super(context);
        bookName = selectedBookName;
        this.errorBookList = errorBookList;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = ChooseErrorBookDialogBinding.bind(getPopupImplView());
        initView();
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        errorBookAdapter = new ChooseErrorBookAdapter(errorBookList);
        binding.rvBook.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvBook.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DpUtil.dip2px(getActivity(), 1), 0xFFe5e5e5));
        binding.rvBook.setAdapter(errorBookAdapter);
        // The loop stops at the first book whose name matches, so with duplicate names the
        // earliest one is selected. With no match, the adapter keeps its own default selection.
        // selectedBookName must not be null, since equals is called on it.
        for (int i = 0; i < errorBookList.size(); i++) {
            if (bookName.equals(errorBookList.get(i).name)) {
                errorBookAdapter.setSelectedPosition(i);
                break;
            }
        }

    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // Reads the adapter's current selected position, so the book passed on is the last
                // row tapped or the preselected one.
                mListener.onChooseErrorBook(errorBookAdapter.getItem(errorBookAdapter.getSelectedPosition()));
            }
            dismiss();
        });
        errorBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            errorBookAdapter.setSelectedPosition(position);
            // Redraws every row so that both the old and the new selected row update.
            errorBookAdapter.notifyDataSetChanged();
        });
    }

    private void initView() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.choose_error_book_dialog;
    }

    public interface OnChooseErrorBookListener {
        void onChooseErrorBook(ErrorBook errorBook);
    }
}
