/*
 * Shows a screen of label-paper templates: a list of template classifications fetched from the
 * server and a paged list of public templates for the selected classification. At startup a
 * progress dialog is shown and the classifications are requested. On success the first leaf
 * classification becomes templateClassId, which feeds refreshListData. refreshListData resets
 * page_no to 1, clears the template list and fetches page 1; load-more raises page_no and fetches
 * the next page, and responses for a classification other than templateClassId are dropped.
 * Tapping a template fetches its details and opens TemplateDetailsActivity, handing over the JSON
 * through a static field.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityTagPaperBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.adapter.OneClassTemplateAdapter;
import com.telrovex.app.module.home.adapter.TagPaperAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.module.template.fragment.TemplateFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标签纸界面
 */
public class TagPaperActivity extends VBBaseActivity<ActivityTagPaperBinding> {

    /**
     * Shown by tagPaperAdapter when a template response leaves the list empty, or when the
     * classification response is empty.
     */
    private View emptyView;
    /**
     * Shared dialog shown in initView and dismissed only by the classification callbacks;
     * requestTemplateDetails uses its own local dialog instead.
     */
    NewProgressDialog progressDialog;
    private OneClassTemplateAdapter oneClassTemplateAdapter;
    /**
     * Initial backing list for the classification adapter; later data arrives through setNewData
     * rather than by editing this list.
     */
    private List<TemplateClassificationGet.DataBean> templateClassList = new ArrayList<>();
    private TagPaperAdapter tagPaperAdapter;

    /**
     * Currently selected classification id. An empty string means none is chosen yet, which lets
     * the classification callback pick a default; it is also compared against each page response
     * to discard stale results.
     */
    private String templateClassId = "";
    /**
     * 1-based number of the last requested page; the failure paths step it back so the same page
     * is requested again.
     */
    private int page_no = 1;
    /**
     * Sent as "typeId" in both the list request and the detail request.
     */
    private String typeId = "1";
    /**
     * Lets only the first classification response fill and expand the classification list; later
     * responses still trigger a template reload.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void initData() {
    }

    /**
     * The adapters are created before initIndustryTemplateRecyclerView runs, because it attaches
     * listeners to both of them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.tvBreakTitle.setText(R.string.label_paper);
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        // This dialog is dismissed when the classification request returns.
        progressDialog.show();
        // templateClassId is updated before the reload so that the stale-response check in
        // getPublicTemplateList accepts the new pages.
        oneClassTemplateAdapter = new OneClassTemplateAdapter(R.layout.item_home_template_one_class, templateClassList, new OneClassTemplateAdapter.OnTemplateSelectedListener() {
            @Override
            public void onTemplateSelected(String telClassId) {
                templateClassId = telClassId;
                // 刷新当前分类列表数据
                refreshListData(templateClassId);
            }
        });
        binding.rvTemplateOneClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateOneClass.setAdapter(oneClassTemplateAdapter);
        // Starts empty; pages are appended by getPublicTemplateList.
        tagPaperAdapter = new TagPaperAdapter(R.layout.item_home_template, new ArrayList<>());
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplate.setAdapter(tagPaperAdapter);
        binding.srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));

        // The request is asynchronous, so the listeners set up on the next line are in place
        // before any data arrives.
        getTemplateClassification();
        initIndustryTemplateRecyclerView();
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view->finish());
        // The scan screen opens only when every requested camera permission is granted, and it is
        // started with type 0.
        binding.scanMode.setOnClickListener(view->{
            PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all){
                        Intent intent = new Intent(getActivity(), ScanCodeModelingActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
            });
        });
        initSearchEditText();
    }

    /**
     * 初始化搜索点击事件
     */
    private void initSearchEditText() {
        // Opens the search screen on finger-up with fragmentPosition 2; returning false leaves the
        // touch to the edit text's own handling.
        binding.editTextSelect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(TagPaperActivity.this, SearchTemplateActivity.class);
                    intent.putExtra("fragmentPosition", 2);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    // 行业模板分类第一级，选择事件
    private void initIndustryTemplateRecyclerView() {
        oneClassTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layoutTitle:
                        // Tapping a group title toggles whether that classification group is
                        // expanded.
                        oneClassTemplateAdapter.switchItemExpandStatus(position);
                        break;
                }
            }
        });
        tagPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failing item lookup or cast is only logged, so the tap then does nothing.
                try {
                    TemplateGet.DataBean data = (TemplateGet.DataBean) tagPaperAdapter.getItem(position);
                    requestTemplateDetails(data);
                } catch (Exception e) {
                    LogUtils.e("TemplateFragment","e:" + e);
                }
            }
        });
        // 分页加载
        tagPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull-to-refresh spinner so it does not run at the same time as the
                // load-more footer.
                binding.srlRefreshLayout.setRefreshing(false);
                //判断是够有网络
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    tagPaperAdapter.loadMoreEnd();
                    return;
                }
                // page_no is raised before the request, and the failure paths lower it again. For
                // example, if page 2 fails, page_no returns to 1 and the next load-more asks for
                // page 2 again.
                page_no++;
                getPublicTemplateList(templateClassId, 0, page_no);
            }
        }, binding.rvTemplate);

        // Pull-to-refresh reloads page 1 of the current classification.
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData(templateClassId);
            }
        });
        binding.rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("yk", "onScrollStateChanged: " + newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Fetches the full record for one public template, cached per template id. The first element
     * of the response is serialised to JSON and placed in the static
     * TemplateDetailsActivity.templateData before that screen starts, so the detail screen reads
     * it from there rather than from Intent extras.
     */
    private void requestTemplateDetails(TemplateGet.DataBean data) {
        NewProgressDialog progressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("is_public", "1");
        params.put("template_id", data.getTemplate_id());
        params.put("typeId", typeId);
        params.put("classificationType", "1");
        String cacheKey = CacheKey.TEMPLATE_GET_DETAILS + data.getTemplate_id();
        Gson gson = new Gson();
        HttpUtil.post(getActivity(), null, true, true, cacheKey, params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    if (ListUtil.isNotEmpty(response.getData())) {
                        TemplateGet.DataBean dataBean = response.getData().get(0);
                        Intent intent = new Intent(TagPaperActivity.this, TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        TemplateDetailsActivity.templateData = gson.toJson(dataBean);
                        startActivity(intent);
                    }
                }
                // Dismissed whatever the outcome; an unsuccessful or empty response simply opens
                // nothing.
                progressDialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                TubeToast.show(msg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Requests the template classification tree for the current series id, with the response
     * cached under a key that includes that series id.
     */
    private void getTemplateClassification() {
        HashMap params = new HashMap();
        params.put("method", "template.classification.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        LogUtils.i("TemplateFragment", "series:" + SharePreUtil.getSeriesId());
        HttpUtil.post(getActivity(), TemplateFragment.class.getName(), true, false, CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TemplateClassificationGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateClassificationGet.DataBean>> response) {
                // The refresh spinner is stopped here only under the special machine theme.
                if (AppUtil.isSpecialMachineTheme()) {
                    if (binding.srlRefreshLayout != null)
                        binding.srlRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccess()) {
                    progressDialog.dismiss();
                    List<TemplateClassificationGet.DataBean> data = response.getData();
                    if (data != null && data.size() > 0) {
                        // Expands the first child of the first group before handing the data to
                        // the adapter, on the first successful load only.
                        if (isFirstLoad) {
                            data.get(0).getChildren().get(0).setExpand(true);
                            oneClassTemplateAdapter.setNewData(data);
                            isFirstLoad = false;
                        }
                        //控制默认第一个分类
                        if ("".equals(templateClassId)) {
                            templateClassId = data.get(0).getChildren().get(0).getChildren().get(0).getClassification_id();
                        }
                        refreshListData(templateClassId);
                    } else {
                        // An empty result clears both lists and shows the empty view on the
                        // template list.
                        oneClassTemplateAdapter.setNewData(new ArrayList<>());
                        if (tagPaperAdapter != null) {
                            tagPaperAdapter.setNewData(new ArrayList<>());
                            tagPaperAdapter.setEmptyView(emptyView);
                        }
                    }
                } else {
                    progressDialog.dismiss();
                    // A response that arrives but is not successful is reported through
                    // ReturnCodeUtils instead of a toast.
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
                if (AppUtil.isSpecialMachineTheme()) {
                    if (binding.srlRefreshLayout != null)
                        binding.srlRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 刷新分类数据
     *
     * @param classification_id classification_id
     */
    private void refreshListData(String classification_id) {
        // Resets paging to page 1 and empties the list. Load-more is disabled while page 1 is in
        // flight, so the empty list cannot trigger a page-2 request; the response callback turns
        // it back on.
        page_no = 1;
        if (null != tagPaperAdapter) {
            tagPaperAdapter.getData().clear();
            tagPaperAdapter.notifyDataSetChanged();
            tagPaperAdapter.setEnableLoadMore(false);
            binding.srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id, 0, page_no);
        }
    }

    @Override
    protected ActivityTagPaperBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTagPaperBinding.inflate(layoutInflater);
    }

    /**
     * Requests one page of public templates for a classification. machineId is added only when it
     * is above 0, and every call in this file passes 0. Both the request tag and the cache key
     * include the classification id, and the cache key also includes the series id.
     */
    private void getPublicTemplateList(String classification_id, int machineId, int page_no) {
        HashMap params = new HashMap<String, String>();
        params.put("method", "templateTube.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        if (machineId > 0) {
            params.put("machine_id", machineId + "");
        }
        params.put("is_public", "1");
        params.put("classification_id", classification_id);
        params.put("classificationType", "1");
        params.put("typeId", typeId);
        params.put("page_no", page_no + "");
        params.put("distinguish", "1");
        // Pages hold 20 items. With a total of 45, the pages bring the list to 20, 40 and then 45,
        // and loading ends after the third page.
        params.put("page_size", "20");
        HttpUtil.post(getActivity(), "publicTemplate" + classification_id, true, false,
                CacheKey.TEMPLATE_GET_PUBLIC_LIST + classification_id + "series" + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {

                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                        // A response for a category that is no longer selected is ignored.
                        if (!TextUtils.equals(classification_id, templateClassId))
                            return;
                        // While offline, the load-more footer is switched to its finished state
                        // even though the response is still used.
                        if (!HttpUtil.isNetworkConnected(getActivity()))
                            tagPaperAdapter.loadMoreEnd();
                        if (binding.srlRefreshLayout != null)
                            binding.srlRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            List<TubeTemplateInfoBean> templateGet = response.getData();
                            tagPaperAdapter.addData(templateGet);
                            // More pages remain while the list is non-empty and shorter than the
                            // server total. For example, 20 items of 45 calls loadMoreComplete,
                            // while 0 of 0 or 45 of 45 calls loadMoreEnd. Both branches re-enable
                            // load-more after refreshListData turned it off.
                            if (tagPaperAdapter.getData().size() > 0
                                    && tagPaperAdapter.getData().size() < response.getTotal()) {
                                tagPaperAdapter.loadMoreComplete();
                                tagPaperAdapter.setEnableLoadMore(true);
                            } else {
                                tagPaperAdapter.loadMoreEnd();
                                tagPaperAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                            // Steps page_no back only for a page after the first, and only if no
                            // newer page has been requested since. For example, a failed page 3
                            // puts page_no back to 2.
                            if (page_no > 1 && TagPaperActivity.this.page_no == page_no) TagPaperActivity.this.page_no--;
                            tagPaperAdapter.loadMoreComplete();
                            tagPaperAdapter.setEnableLoadMore(true);
                        }
                        // Covers both an empty first page and a failed first page.
                        if (tagPaperAdapter.getData().size() == 0) {
                            tagPaperAdapter.setEmptyView(emptyView);
                        }
                    }

                    // Unlike the success path, this callback has no classification check, so a
                    // failure for an earlier classification still updates the spinner, the list
                    // state and page_no.
                    @Override
                    public void callBackWhenFail(String msg) {
                        if (binding.srlRefreshLayout != null)
                            binding.srlRefreshLayout.setRefreshing(false);
                        if (page_no > 1 && TagPaperActivity.this.page_no == page_no) TagPaperActivity.this.page_no--;
                        tagPaperAdapter.loadMoreComplete();
                        if (tagPaperAdapter.getData().size() == 0)
                            tagPaperAdapter.setEmptyView(emptyView);
                        TubeToast.show(msg);
                    }
                });
    }
}
