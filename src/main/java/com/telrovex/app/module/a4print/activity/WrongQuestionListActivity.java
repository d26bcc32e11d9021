/*
 * Shows the questions of one error book, whose name and id come from intent extras, grouped by
 * day; every resume reloads them from the server. queryErrorBookQuestion groups the response by
 * the first ten characters of updateTime and builds a new adapter, while queryErrorBook loads the
 * list of all books for the move dialog. Batch-manage mode shows checkboxes and a bottom bar; move
 * and delete send the checked question ids as a comma-joined string and reload on success. The
 * select-all checkbox and the adapter keep each other in sync by swapping listeners, so a state
 * set in code does not echo back.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityWrongQuestionListBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.WrongQuestionListAdapter;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.bean.ErrorBookGroup;
import com.telrovex.app.module.a4print.bean.Question;
import com.telrovex.app.module.a4print.bean.QuestionItem;
import com.telrovex.app.module.a4print.dialog.ChooseErrorBookDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CustomSlideAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题列表界面
 */
public class WrongQuestionListActivity extends VBBaseActivity<ActivityWrongQuestionListBinding> {
    /**
     * false means newest first, the same order getErrorBookGroups produces, so the first tap
     * switches to oldest first.
     */
    private boolean isAscending = false;
    private WrongQuestionListAdapter listAdapter;
    /**
     * Toggled by the batch-manage button and passed to the adapter to show or hide row checkboxes.
     */
    private boolean isManage=false;

    private String book_name;
    private long book_id;

    public boolean isAllChecked = false;
    private NewProgressDialog progressDialog;

    /**
     * Replaced as a whole by each successful question query; refreshData clears it first.
     */
    private List<Question> questionList = new ArrayList<>();
    /**
     * Empty until queryErrorBook succeeds; the move dialog receives whatever list this field holds
     * when it opens.
     */
    private List<ErrorBook> errorBookList = new ArrayList<>();

    @Override
    protected ActivityWrongQuestionListBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWrongQuestionListBinding.inflate(inflater);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        progressDialog = new NewProgressDialog(this, getString(R.string.loading));

        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // getExtras returns null when the intent has no extras, so this screen relies on the
        // caller always passing book_name and book_id.
        book_name=bundle.getString("book_name");
        // Without this extra, book id 0 is sent to the server.
        book_id=bundle.getLong("book_id",0);

        binding.tvBreakTitle.setText(book_name);


    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivSort.setOnClickListener(v -> {
            isAscending = !isAscending;
            sortGroupedList();
        });
        //批量管理
        binding.ivBatchManage.setOnClickListener(v -> {
            // listAdapter is created only after the first successful question load, so taps before
            // that do nothing.
            if (listAdapter == null) return;
            isManage=!isManage;
            // In manage mode the title shows the batch-manage label; leaving it restores the book
            // name.
            binding.tvBreakTitle.setText(isManage ? getString(R.string.batch_manage) : book_name);
            listAdapter.setIsManage(isManage);
            // A full refresh is needed because every row must show or hide its checkbox.
            listAdapter.notifyDataSetChanged();
            binding.rlErrorManage.setVisibility(isManage ? View.VISIBLE : View.GONE);
        });
        //移动
        binding.ivMove.setOnClickListener(v -> {
            ChooseErrorBookDialog dialog = new ChooseErrorBookDialog(this, book_name,errorBookList, book -> {
                List<QuestionItem> questionItems = listAdapter.getCheckedQuestions();
                List<Integer> integers = new ArrayList<>();
                for (QuestionItem questionItem : questionItems) {
                    // Only items marked checked contribute ids; the chosen book from the dialog
                    // becomes the move target.
                    if (questionItem.isChecked()) {
                        integers.add(questionItem.getQuestionItem().id);
                    }
                }
                moveQuestionToBook(integers, book);
            });
            // The popup cannot be dragged or closed by a touch outside it, so the user leaves only
            // through the dialog itself.
            new XPopup.Builder(WrongQuestionListActivity.this)
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .isViewMode(true)
                    .customAnimator(new CustomSlideAnimator())
                    .asCustom(dialog)
                    .show();
        });
        //删除
        binding.ivDelete.setOnClickListener(v -> {
            new ShowConfirmDialog(WrongQuestionListActivity.this, "", "", getString(R.string.you_sure_del), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    List<QuestionItem> questionItems = listAdapter.getCheckedQuestions();
                    List<Integer> integers = new ArrayList<>();
                    for (QuestionItem questionItem : questionItems) {
                        // Every item from getCheckedQuestions is used here without a second
                        // isChecked filter.
                        integers.add(questionItem.getQuestionItem().id);
                    }
                    deleteQuestion(integers);
                }
            });

        });


        binding.cbCheckBox.setOnCheckedChangeListener(null);
        binding.cbCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user tap, so setChecked calls from code do not select
            // or clear every row.
            if (buttonView.isPressed()) {
                listAdapter.setAllChecked(isChecked);
            }
        });
    }

    @Override
    protected void initData() {

    }



    private void sortGroupedList() {
        if (listAdapter == null) return;
        // Dates are compared as plain strings: with isAscending true, date1.compareTo(date2) puts
        // the smaller string first.
        Collections.sort(listAdapter.getData(), (group1, group2) -> {
            String date1 = group1.getDate();
            String date2 = group2.getDate();
            return isAscending ? date1.compareTo(date2) : date2.compareTo(date1);
        });
        // The sorted list is passed back in so the adapter redraws in the new order.
        listAdapter.setNewData(listAdapter.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both queries run on every resume, so returning from another screen reloads the books and
        // the questions.
        queryErrorBook();
        queryErrorBookQuestion();
        binding.rlErrorManage.setVisibility(View.GONE);
    }

    protected void refreshData(){
        // Used after a move or delete; only the questions are reloaded, not the book list.
        questionList.clear();
        queryErrorBookQuestion();
        binding.rlErrorManage.setVisibility(View.GONE);
    }


    private List<ErrorBookGroup> getErrorBookGroups(List<Question> questions) {
        // 创建一个 Map 来保存每天的题目
        Map<String, List<QuestionItem>> dailyQuestions = new LinkedHashMap<>();

        // 分组每天的题目
        for (Question question : questions) {
            // The first ten characters of updateTime are the group key, so questions whose
            // prefixes match share one day group.
            String date = question.updateTime.substring(0, 10); // 获取日期部分
            // The LinkedHashMap keeps first-seen order, but the keys are re-sorted below anyway.
            if (!dailyQuestions.containsKey(date)) {
                dailyQuestions.put(date, new ArrayList<>());
            }
            // Each question is wrapped unchecked, so every reload clears earlier selections.
            dailyQuestions.get(date).add(new QuestionItem(false,question));
        }

        // 获取所有日期并按从最新到最旧排序
        List<String> sortedDates = new ArrayList<>(dailyQuestions.keySet());
        // Reverse string order: for keys A < B, group B comes before group A.
        Collections.sort(sortedDates, Collections.reverseOrder());

        // 创建 ErrorBookGroup 列表
        List<ErrorBookGroup> errorBookGroups = new ArrayList<>();
        for (String date : sortedDates) {
            errorBookGroups.add(new ErrorBookGroup(date, dailyQuestions.get(date)));
        }

        return errorBookGroups;
    }

    private void initRecyclerView(List<ErrorBookGroup> errorBookGroups) {
        // A new adapter is built on every successful load and replaces the previous one.
        listAdapter = new WrongQuestionListAdapter(this);
        binding.rvWrongQuestionList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.rvWrongQuestionList.setAdapter(listAdapter);
        listAdapter.setNewData(errorBookGroups);
        listAdapter.setErrorBookName(book_name);
        // The checkbox listener is detached while the adapter's all-checked state is copied in,
        // then attached again, so the copy does not call setAllChecked.
        listAdapter.setOnCheckStateChangeListener(isAllChecked -> {
            binding.cbCheckBox.setOnCheckedChangeListener(null);
            binding.cbCheckBox.setChecked(isAllChecked);
            binding.cbCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    listAdapter.setAllChecked(isChecked);
                }
            });
        });
    }



    /**
     * 错题本列表
     */
    private void queryErrorBook() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestionBook.get");
        HttpUtil.post(getActivity(), params, new HttpCallBack<List<ErrorBook>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<ErrorBook>> simpleResponse) {
                // This also dismisses the progress dialog that queryErrorBookQuestion shows, since
                // both run together on resume.
                progressDialog.dismiss();
                if (simpleResponse.isSuccess()) {
                    // The book list changes only on success; otherwise the move dialog keeps the
                    // earlier list.
                    errorBookList = simpleResponse.getData();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                TubeToast.show(errorMsg);
            }
        });
    }

    /**
     * 查询错题本题目
     */
    private void queryErrorBookQuestion() {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestion.get");
        // The book id is sent as its decimal string.
        params.put("bookId", book_id + "");
        HttpUtil.post(getActivity(), params, new HttpCallBack<List<Question>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<Question>> simpleResponse) {
                progressDialog.dismiss();
                // When data is null the old list and adapter stay in place.
                if (simpleResponse.getData() != null) {
                    questionList = simpleResponse.getData();
                    List<ErrorBookGroup> errorBookGroups = getErrorBookGroups(questionList);
                    initRecyclerView(errorBookGroups);
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                progressDialog.dismiss();
                TubeToast.show(errorMsg);
            }
        });
    }



    /**
     * 移动错题到另一个错题本
     */
    private void moveQuestionToBook(List<Integer> questionIds, ErrorBook note) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestion.move");
        params.put("bookId",note.id+"");
        // Ids are sent comma-joined: ids 3, 7 and 9 become "3,7,9".
        params.put("ids", TextUtils.join(",",questionIds));
        HttpUtil.post(getActivity(), params, new HttpCallBack<SimpleResponse>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> simpleResponse) {
                if (simpleResponse.isSuccess()) {
                    TubeToast.show(getString(R.string.move_success));
                    refreshData();
                } else if (simpleResponse.getCode().equals("-550002")){
                    TubeToast.show(simpleResponse.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                TubeToast.show(errorMsg);
            }
        });
    }

    /**
     * 删除错题
     */
    private void deleteQuestion(List<Integer> questionIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestion.delete");
        // Same comma-joined id format as the move request; on success the list reloads and the
        // manage bar is hidden.
        params.put("ids", TextUtils.join(",",questionIds));
        HttpUtil.post(getActivity(), params, new HttpCallBack<SimpleResponse>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> simpleResponse) {
                if (simpleResponse.isSuccess()) {
                    TubeToast.show(getString(R.string.successfully_deleted));
                    refreshData();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                TubeToast.show(errorMsg);
            }
        });
    }




}
