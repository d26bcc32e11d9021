/*
 * Shows the user's feedback replies in a paged list, loading ten items per request from the
 * feedback.answer.get method. initListener sets up the adapter and the load-more and
 * pull-to-refresh hooks, then asks for page 1. Both hooks go through getProblemResponse, which
 * appends results and decides whether more pages remain. page_no is the shared cursor: load-more
 * advances it before a request, refresh resets it to 1, and a failed later page steps it back so
 * that page is asked for again.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityMessageBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.my.adapter.MessageAdapter;
import com.telrovex.app.module.my.bean.ProblemBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的消息
 */
public class MessageActivity extends VBBaseActivity<ActivityMessageBinding> {


    private View emptyView;
    private MessageAdapter messageAdapter;
    /**
     * Next page to request, counted from 1.
     */
    private int page_no = 1;
    NewProgressDialog progressDialog;

    @Override
    protected void initView(Bundle onSaveInstance) {
        setOnClickListener(binding.title.ivBack);
    }

    @Override
    protected void initListener() {
        binding.title.tvBreakTitle.setText(R.string.problem_response);
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        // Attached to the adapter only when the list is still empty after a response.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        // Both callBackWhenSuccess and callBackWhenFail dismiss this dialog.
        progressDialog.show();
        messageAdapter = new MessageAdapter(R.layout.list_message_item);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvMessage.setAdapter(messageAdapter);
        getProblemResponse(page_no);
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull-to-refresh spinner so it does not show alongside the load-more
                // footer; when offline, paging ends without a request.
                binding.srlRefreshLayout.setRefreshing(false);
                if (HttpUtil.isNetworkConnected(getActivity())) {
                    page_no++;
                    getProblemResponse(page_no);
                } else {
                    messageAdapter.loadMoreEnd();
                }
            }
        }, binding.rvMessage);

        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops all loaded rows and disables load-more while page 1 is fetched;
                // the success callback turns load-more back on.
                page_no = 1;
                if (messageAdapter != null) {
                    messageAdapter.getData().clear();
                    messageAdapter.notifyDataSetChanged();
                    messageAdapter.setEnableLoadMore(false);
                    binding.srlRefreshLayout.setRefreshing(true);
                    getProblemResponse(page_no);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Posts the session id, the page number and a fixed page size of 10; the callbacks below
     * update the adapter and the paging state from the reply.
     */
    private void getProblemResponse(int pageno) {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", SharePreUtil.getSessionId());
        params.put("page_no", String.valueOf(pageno));
        params.put("page_size", "10");
        params.put("method", "feedback.answer.get");
        HttpUtil.post(getActivity(), params, new HttpCallBack<List<ProblemBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<ProblemBean>> response) {
                progressDialog.dismiss();
                if (!HttpUtil.isNetworkConnected(getActivity())) messageAdapter.loadMoreEnd();
                if (binding.srlRefreshLayout != null)
                    binding.srlRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    List<ProblemBean> data = response.getData();
                    if (null != data && data.size() > 0) {
                        messageAdapter.addData(data);
                    }
                    // More pages remain only if this page had rows and fewer rows are loaded than
                    // the server's total: with a total of 25, pages of 10, 10 and 5 bring the
                    // count to 10, 20 and 25, so the third reply ends paging.
                    if (null != data && data.size() > 0 && messageAdapter.getData().size() < response.getTotal()) {
                        messageAdapter.loadMoreComplete();
                        messageAdapter.setEnableLoadMore(true);
                    } else {
                        messageAdapter.loadMoreEnd();
                        messageAdapter.setEnableLoadMore(true);
                    }

                } else {
                    ReturnCodeUtils.show(getActivity());
                    // Steps the cursor back so the next load-more retries the same page: if page 3
                    // fails, page_no returns to 2 and the next load-more asks for 3 again. The
                    // equality check skips this when a refresh has already reset the cursor, and
                    // page 1 is never stepped back.
                    if (pageno > 1 && page_no == pageno) page_no--;
                    messageAdapter.loadMoreComplete();
                    messageAdapter.setEnableLoadMore(true);
                }
                List<ProblemBean> data = messageAdapter.getData();
                if (data.size() == 0) {
                    messageAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                if (binding.srlRefreshLayout != null)
                    binding.srlRefreshLayout.setRefreshing(false);
                // Same rollback as in the unsuccessful-response branch; the failure message is
                // then shown as a toast.
                if (pageno > 1 && page_no == pageno) page_no--;
                messageAdapter.loadMoreComplete();
                List<ProblemBean> data = messageAdapter.getData();
                if (data.size() == 0) {
                    messageAdapter.setEmptyView(emptyView);
                }
                TubeToast.show(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivityMessageBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMessageBinding.inflate(layoutInflater);
    }
}
