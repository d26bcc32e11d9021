/*
 * Binds one question per row: an image loaded from HttpUtil.fileUrl joined with the stored path,
 * the remarks text, and a checkbox set from the QuestionItem flag. The checkbox is registered as a
 * child click target, so the parent adapter's child-click listener can record its new state.
 */
package com.telrovex.app.module.a4print.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.a4print.bean.QuestionItem;
import com.telrovex.app.uitls.GlideUtils;

import java.util.List;

public class WrongQuestionListItemAdapter extends BaseQuickAdapter<QuestionItem, BaseViewHolder> {
    private boolean isManage = false;

    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }

    public WrongQuestionListItemAdapter(int layoutResId, List<QuestionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionItem questionItem) {
        ImageView ivErrorQuestionImg = holder.getView(R.id.ivErrorQuestionImg);
        CheckBox cb_check_box_right = holder.getView(R.id.cb_check_box_right);
        if (questionItem.getQuestionItem().imagePaths != null) {
            GlideUtils.show(mContext, HttpUtil.fileUrl + questionItem.getQuestionItem().imagePaths, R.mipmap.ic_default_head, ivErrorQuestionImg);
        }
        holder.setText(R.id.tvErrorQuestionNote, questionItem.getQuestionItem().remarks);
        // The manage flag is the visibility here: the checkbox shows in manage mode and is removed
        // from the layout otherwise.
        holder.setGone(R.id.cb_check_box_right, isManage);
        cb_check_box_right.setChecked(questionItem.isChecked());
        holder.addOnClickListener(R.id.cb_check_box_right);
    }
}
