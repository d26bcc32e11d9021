/*
 * Shows a pop-up list of folder names anchored to a target view and reports which row was tapped.
 * The constructor only stores the folders and the selected index. The list and its adapter are
 * built in onCreate, and after that setSelectedPosition pushes the selection to the adapter right
 * away. A tap reports the position, marks that row selected and dismisses.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.module.history.adapter.MoveFolderAdapter;
import com.telrovex.app.module.history.bean.FolderListResponse;

import java.util.ArrayList;
import java.util.List;

public class FolderPopup extends AttachPopupView {

    private List<FolderListResponse> data = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Row index highlighted in the adapter; the constructor seeds it from its folderId argument as
     * is.
     */
    private int selectedPosition;
    private MoveFolderAdapter moveFolderAdapter;
    private OnLabelClickListener onLabelClickListener;


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Before onCreate the adapter does not exist yet, so the value is only stored and applied
        // later by the refreshData call in onCreate.
        if (isCreated) {
            refreshData();
        }
    }

    public FolderPopup(@NonNull Context context, List<FolderListResponse> data, int folderId,
                       OnLabelClickListener onLabelClickListener) {
        super(context);
        this.data = data;
        this.selectedPosition = folderId;
        setSelectedPosition(selectedPosition);
        this.onLabelClickListener = onLabelClickListener;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        // Order matters: initViews creates the adapter that initListener and refreshData both use.
        refreshData();
    }

    private void refreshData() {
        moveFolderAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // The animation follows where the pop-up sits: shown above its target it scrolls in from
        // the bottom, below it from the top.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.folder_popup_list;
    }

    private void initViews() {
        List<String> data = new ArrayList<>();
        // The field is reached through FolderPopup.this because the local list shadows it. The
        // adapter receives names only, so a row position maps back to the folder list by index.
        for (FolderListResponse item : FolderPopup.this.data) {
            data.add(item.getFolderName());
        }
        moveFolderAdapter = new MoveFolderAdapter(R.layout.item_save_folder, data);
        recyclerView.setAdapter(moveFolderAdapter);
    }

    private void initListener() {

        moveFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(position);
                }
                moveFolderAdapter.setSelectedPosition(position);
                dismiss();
            }

        });
    }


    public interface OnLabelClickListener {
        void onLabelClick(int position);
    }
}
