/*
 * Shows wrong questions grouped by date, and each group row hosts its own nested list driven by a
 * WrongQuestionListItemAdapter. Selection lives in the QuestionItem objects, so select-all,
 * checkbox clicks and taps in manage mode all write the same flags that getCheckedQuestions later
 * collects. After each change, notifyCheckStateChanged works out whether every question is checked
 * and reports that to the listener. Outside manage mode a tap opens WrongQuestionUpdateActivity
 * for that question instead.
 */
package com.telrovex.app.module.a4print.adapter;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.activity.WrongQuestionListActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionUpdateActivity;
import com.telrovex.app.module.a4print.bean.ErrorBookGroup;
import com.telrovex.app.module.a4print.bean.QuestionItem;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionListAdapter extends BaseQuickAdapter<ErrorBookGroup, BaseViewHolder> {
    private WrongQuestionListActivity activity;
    /**
     * This flag reaches a nested adapter only when its group row is bound, so the caller must
     * refresh this adapter after changing it.
     */
    private boolean isManage;
    /**
     * Sent as an intent extra when a question is opened, and stays null until it is set.
     */
    private String errorBookName;

    private OnCheckStateChangeListener checkStateChangeListener;

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateChangeListener = listener;
    }

    public WrongQuestionListAdapter(WrongQuestionListActivity activity) {
        super(R.layout.error_question_list);
        this.activity = activity;
    }

    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }

    public void setErrorBookName(String name) {
        this.errorBookName = name;
    }

    /**
     * Sets the flag on every question in every group, then rebinds all rows so the nested lists
     * redraw from it.
     */
    public void setAllChecked(boolean isChecked) {
        for (ErrorBookGroup group : getData()) {
            for (QuestionItem question : group.getQuestions()) {
                question.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
        // 状态改变时通知回调
        notifyCheckStateChanged();
    }

    /**
     * Groups and questions are walked in list order, so the result follows display order and is
     * empty when nothing is checked.
     */
    public List<QuestionItem> getCheckedQuestions() {
        List<QuestionItem> checked = new ArrayList<>();
        for (ErrorBookGroup group : getData()) {
            for (QuestionItem question : group.getQuestions()) {
                if (question.isChecked()) {
                    checked.add(question);
                }
            }
        }
        return checked;
    }


    @Override
    protected void convert(BaseViewHolder holder, ErrorBookGroup errorQuestionGroup) {
        holder.setText(R.id.tvErrorQuestionDate, errorQuestionGroup.getDate());
        RecyclerView rvErrorQuestionList = holder.getView(R.id.rvErrorQuestionList);
        // A new layout manager and item adapter are created on every bind, so the QuestionItem
        // flags are the only selection state that outlives a rebind.
        rvErrorQuestionList.setLayoutManager(new LinearLayoutManager(mContext));
        rvErrorQuestionList.setNestedScrollingEnabled(false);
        WrongQuestionListItemAdapter itemAdapter = new WrongQuestionListItemAdapter(R.layout.error_question_item, errorQuestionGroup.getQuestions());
        itemAdapter.setIsManage(isManage);
        rvErrorQuestionList.setAdapter(itemAdapter);
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cb_check_box_right) {
                // The clicked view is the checkbox itself, already toggled by the click, so its
                // current value is copied into the model.
                CheckBox ivCheckBoxRight = view.findViewById(R.id.cb_check_box_right);
                errorQuestionGroup.getQuestions().get(position).setChecked(ivCheckBoxRight.isChecked());
                // 关键：子项状态改变时通知回调
                notifyCheckStateChanged();
            }
        });
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionItem questionItem = errorQuestionGroup.getQuestions().get(position);
            if (!isManage) {
                Intent intent = new Intent(mContext, WrongQuestionUpdateActivity.class);
                intent.putExtra("questionItem", questionItem.getQuestionItem());
                intent.putExtra("errorBookName", errorBookName);
                activity.startActivity(intent);
            } else {
                // 切换选中状态
                questionItem.setChecked(!questionItem.isChecked());
                // Only the tapped row is rebound, so its checkbox redraws from the flipped flag.
                itemAdapter.notifyItemChanged(position);
                // 关键：子项状态改变时通知回调
                notifyCheckStateChanged();
            }
        });
    }

    /**
     * Stops at the first unchecked question, and reports true when there are no groups or no
     * questions.
     */
    private void notifyCheckStateChanged() {
        // 检查是否全部选中
        boolean allChecked = true;
        for (ErrorBookGroup group : getData()) {
            for (QuestionItem question : group.getQuestions()) {
                if (!question.isChecked()) {
                    allChecked = false;
                    break;
                }
            }
            if (!allChecked) break;
        }
        if (checkStateChangeListener != null) {
            checkStateChangeListener.onCheckStateChanged(allChecked);
        }
    }

    public interface OnCheckStateChangeListener {
        void onCheckStateChanged(boolean isAllChecked);
    }
}
