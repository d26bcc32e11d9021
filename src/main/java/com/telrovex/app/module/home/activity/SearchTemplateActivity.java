/*
 * Runs a template search screen for one of three template categories, chosen by the
 * "fragmentPosition" extra. The screen first lists saved search history; submitting a query or
 * tapping a history entry replaces it with a paged results list that loads more pages as the user
 * scrolls. For the private category, page 1 also lists locally cached templates whose name
 * contains the query, and without a session id the search stops there. Tapping a result fetches
 * that template's details and opens TemplateDetailsActivity. The methods share page_no, searchData
 * and searchTemplateAdapter; each new search builds a fresh adapter, so replies to an older search
 * can be recognised and dropped.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.databinding.ActivitySearchTemplateBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.home.adapter.RecordAdapter;
import com.telrovex.app.module.home.adapter.SearchTemplateAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.NetWorkUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTemplateActivity extends VBBaseActivity<ActivitySearchTemplateBinding> {
    public Gson gson =  new Gson();
    private RecordAdapter recordAdapter;
    private SearchTemplateAdapter searchTemplateAdapter;
    /**
     * Backing list handed to RecordAdapter for the history view; initData refills the adapter from
     * the stored history.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Category from the intent: 0 private (the default), 1 industry, 2 label paper, going by the
     * titles set below. It picks the history store, the request parameters and the detail screen's
     * actionType.
     */
    private int searchLabelType;
    /**
     * One-based page of the current search. refreshListData resets it to 1, load-more raises it,
     * and a failed request rolls it back.
     */
    private int page_no = 1;
    private int pageSize = 10;
    /**
     * Last submitted query; load-more reuses it so later pages match page 1 even if the input box
     * has changed.
     */
    String searchData = "";
    /**
     * Cached private templates, filled only for category 0, that getTemplateData filters by name
     * on page 1.
     */
    private final List<LabelTemplateModel> labelTemplateModels = new ArrayList<>();


    @Override
    protected ActivitySearchTemplateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySearchTemplateBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        searchLabelType = intent.getIntExtra("fragmentPosition", 0);
        // The cached JSON is parsed once here, and blank entries are skipped, so each later search
        // only filters labelTemplateModels.
        if(searchLabelType ==0) {
            ArrayList templateDataList = TemplateCache.getTemplateDataList();
            for (int i = 0; i < templateDataList.size(); i++) {
                if (!TextUtils.isEmpty(((String) templateDataList.get(i)))) {
                    labelTemplateModels.add(gson.fromJson((String) templateDataList.get(i), LabelTemplateModel.class));
                }
            }
        }

        // Any value other than 0, 1 or 2 leaves the title as it is in the layout.
        switch (searchLabelType) {
            case 0:
                binding.title.tvBreakTitle.setText(R.string.private_templates);
                break;
            case 1:
                binding.title.tvBreakTitle.setText(R.string.industry_template);
                break;
            case 2:
                binding.title.tvBreakTitle.setText(R.string.label_paper);
                break;
        }
        initEditText();
        // initData calls recordAdapter, so the adapter must be created here before any call to
        // initData.
        initRecordRecyclerView();

        binding.TemplateNameOrSize.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The network check comes before the action id check, so any editor action while
                // offline shows the toast and is consumed.
                if (!NetUtils.isNetworkConnected(getActivity())) {
                    TubeToast.show(getString(R.string.please_check_the_network_and_try_again));
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData = binding.TemplateNameOrSize.getText().toString().trim();
                    binding.layoutNoResults.setVisibility(View.GONE);
                    // An empty query runs no search, but the empty text is still handed to
                    // addSearchQuery and the history list is reloaded.
                    if(!TextUtils.isEmpty(searchData)) {
                        // Order matters: refreshListData resets page_no and clears the old
                        // adapter, then a new adapter replaces it. Callbacks still pending for the
                        // old one then fail the identity check in getTemplateData.
                        refreshListData();
                        initTemplateRecyclerView();
                        getTemplateData(page_no, searchData);
                    }
                    SharePreUtil.addSearchQuery(getActivity(), searchData,searchLabelType);
                    initData();
                    InputUtil.hideKeyboard(binding.TemplateNameOrSize);
                }
                return true;
            }
        });

    }


    /**
     * Switches the screen from history to results and creates a new adapter each time. Its
     * identity marks which search a reply belongs to.
     */
    private void initTemplateRecyclerView() {
        binding.historyRecord.setVisibility(View.GONE);
        binding.rvSearchHistory.setVisibility(View.GONE);
        binding.rvSearchResults.setVisibility(View.VISIBLE);

        searchTemplateAdapter = new SearchTemplateAdapter(this, searchLabelType);
        searchTemplateAdapter.setEnableLoadMore(true);
        binding.rvSearchResults.setAdapter(searchTemplateAdapter);

        searchTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, paging just ends and page_no is not raised, so no page is skipped.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    searchTemplateAdapter.loadMoreEnd();
                    return;
                }
                // The page is raised before the request; both failure paths set it back to the
                // requested page minus one.
                page_no++;
                getTemplateData(page_no, searchData);
                SharePreUtil.addSearchQuery(getActivity(), searchData,searchLabelType);
            }
        }, binding.rvSearchResults);


        searchTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean item = searchTemplateAdapter.getItem(position);
                requestTemplateDetails(item);
            }
        });
    }


    private void initRecordRecyclerView() {
        recordAdapter = new RecordAdapter(R.layout.listview_record_list, data);
        binding.rvSearchHistory.setAdapter(recordAdapter);

        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the tapped entry as the query and puts the caret after the text. While
                // offline the box is still filled, but nothing is searched.
                searchData = recordAdapter.getData().get(position);
                binding.TemplateNameOrSize.setText(searchData);
                binding.TemplateNameOrSize.setSelection(binding.TemplateNameOrSize.getText().length());
                if (!NetUtils.isNetworkConnected(getActivity())) {
                    TubeToast.show(getString(R.string.please_check_the_network_and_try_again));
                } else {
                    refreshListData();
                    initTemplateRecyclerView();
                    getTemplateData(page_no, searchData);
                }
            }
        });
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry from the visible list and then from the stored history, which
                // is the tag history for category 2 and the general history otherwise.
                if (view.getId() == R.id.deleteRecord) {
                    String s = recordAdapter.getData().get(position);
                    recordAdapter.remove(position);
                    List<String> data;
                    if(searchLabelType == 2){
                        data = SharePreUtil.getTagSearchHistory(getActivity());
                    } else {
                        data = SharePreUtil.getSearchHistory(getActivity());
                    }
                    // List.remove(Object) drops only the first equal string, so one duplicate
                    // stays stored if the history held two.
                    data .remove(s);
                    if(searchLabelType == 2){
                        SharePreUtil.saveTagSearchHistory(getActivity(), data);
                    }else {
                        SharePreUtil.saveSearchHistory(getActivity(), data);
                    }
                }
            }
        });

    }

    @Override
    protected void initListener() {
        setOnClickListener(binding.cancellation,binding.ivDelete,binding.blackHome,binding.title.ivBack);
    }


    /**
     * Keeps the clear button in step with the input: hidden when the box is empty, shown
     * otherwise.
     */
    private void initEditText() {
        binding.TemplateNameOrSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.TemplateNameOrSize.getText())) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Focuses the search box and asks for the soft keyboard when the screen opens.
        binding.TemplateNameOrSize.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Reloads stored history into recordAdapter, from the tag history for category 2 and the
     * general history otherwise. Clearing first prevents duplicate rows when it runs again after a
     * search.
     */
    @Override
    protected void initData() {
        List<String> data;
        if(searchLabelType == 2){
            data = SharePreUtil.getTagSearchHistory(getActivity());
        }else {
            data = SharePreUtil.getSearchHistory(getActivity());
        }
        recordAdapter.getData().clear();
        recordAdapter.addData(data);
    }


    /**
     * The page_no and searchData parameters shadow the fields. The callbacks use these captured
     * values, so rollback and the paging test refer to the page actually requested.
     */
    void getTemplateData(final int page_no, final String searchData) {
        // Offline, only a toast is shown; the method still goes on and sends the request.
        if (!NetWorkUtils.isNetworkConnected(getActivity()))
            TubeToast.show(R.string.please_check_the_network_and_try_again);
        if(searchLabelType == 0 ){
            // Local matches are added only on page 1, so loading later pages never repeats them.
            // String.contains is case-sensitive, and an empty query would match every cached
            // template.
            if (labelTemplateModels != null&&page_no==1) {
                for (int i = 0; i < labelTemplateModels.size(); i++) {
                    LabelTemplateModel labelTemplateModel = labelTemplateModels.get(i);
                    if (labelTemplateModel.getTemplate_name()!= null) {
                        if(labelTemplateModel.getTemplate_name().contains(searchData)){
                            // Copies the cached template into the same bean the server returns,
                            // numbers turned into strings, and flags it as local so the adapter
                            // can tell it apart.
                            TemplateGet.DataBean data = new TemplateGet.DataBean();
                            data.setTemplateVersion(labelTemplateModel.getTemplateVersion());
                            data.setTemplate_id(labelTemplateModel.getLid());
                            data.setContent(labelTemplateModel.getContent());
                            data.setTemplate_name(labelTemplateModel.getTemplate_name());
                            data.setBackground_image(labelTemplateModel.getBackground_image());
                            data.setWidth( String.valueOf(labelTemplateModel.getWidth()));
                            data.setHeight(String.valueOf(labelTemplateModel.getHeight()));
                            data.setOffset_x(labelTemplateModel.offsetX);
                            data.setOffset_y(labelTemplateModel.offsetY);
                            data.setPreview_image(labelTemplateModel.getPreview_image());
                            data.setPrint_direction(labelTemplateModel.getPrint_direction());
                            data.setPrint_concentration(String.valueOf(labelTemplateModel.getPrintDestiny()));
                            data.setPrint_speed(String.valueOf(labelTemplateModel.getPrintSpeed()));
                            data.setPaper_type(String.valueOf(labelTemplateModel.getPaper_type()));
                            data.setTailDirection(String.valueOf(labelTemplateModel.getTailDirection()));
                            data.setTailLength(String.valueOf(labelTemplateModel.getTailLength()));
                            data.setCableLabel(labelTemplateModel.getCableLabel());
                            data.setAdaptationModel(String.valueOf(labelTemplateModel.getAdaptation_model()));
                            data.setLocal(true);
                            data.setBase64(labelTemplateModel.getBase64());
                            data.settExcelState(labelTemplateModel.gettExcelState());
                            data.settExcelContent(labelTemplateModel.gettExcelContent());
                            data.settExcelName(labelTemplateModel.gettExcelName());
                            searchTemplateAdapter.addData(data);
                        }
                    }
                }
                searchTemplateAdapter.notifyDataSetChanged();
            }
            // Without a session id, the private search ends with the local matches: paging stops
            // and the empty-results view shows if nothing matched.
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                searchTemplateAdapter.loadMoreEnd();
                if (searchTemplateAdapter != null && searchTemplateAdapter.getData().size() <= 0) {
                    TubeToast.show(getString(R.string.no_more_data_yet));
                    binding.layoutNoResults.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("distinguish","1" );
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("page_no", page_no + "");
        params.put("page_size", pageSize + "");
        params.put("template_name",searchData);

        // Category 1 asks for public templates with classificationType 2, category 2 for public
        // ones with classificationType 1, and category 0 for private ones.
        if(searchLabelType == 1){
            params.put("is_public", "1");
            params.put("classificationType","2" );
        } else if(searchLabelType == 2){
            params.put("is_public", "1");
            params.put("classificationType","1" );
        }else {
            params.put("is_public", "0" );
        }

        // Records which adapter this request belongs to, so a reply that arrives after a newer
        // search began is ignored.
        final SearchTemplateAdapter adapter = searchTemplateAdapter;
        HttpUtil.post(getActivity(), "searchFor", params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponse) {
                if (adapter != searchTemplateAdapter) return;
                LogUtils.e("用户搜索的内容  "+searchData+"  搜索的类型   "+searchLabelType+","+  searchTemplateAdapter.getData().size());
                if (simpleResponse.isSuccess()) {
                    // If the user cleared the box while the request was pending, the page is
                    // discarded, but paging state is still updated below.
                    if(!TextUtils.isEmpty(binding.TemplateNameOrSize.getText().toString().trim())){
                        searchTemplateAdapter.addData(simpleResponse.getData());
                    }
                    // Paging continues while the pages fetched cover fewer items than the server
                    // total. With a total of 23 and pages of 10, load-more ends after page 3.
                    // Local matches added on page 1 do not count towards the total.
                    if(searchTemplateAdapter.getData().size()>0&&
                            (page_no * pageSize < simpleResponse.getTotal())) {
                        searchTemplateAdapter.loadMoreComplete();
                    } else {
                        searchTemplateAdapter.loadMoreEnd();
                    }
                } else {
                    // Only the industry category shows the server's error code and message; the
                    // others just mark load-more as failed.
                    if(searchLabelType == 1){
                        ReturnCodeUtils.show(getActivity(),simpleResponse.getCode(),simpleResponse.getDesc());
                    }
                    // Rolls back so the next load-more asks for the same page again. After a
                    // failed page 1, page_no becomes 0 and the next load-more requests page 1.
                    SearchTemplateActivity.this.page_no = page_no - 1;
                    searchTemplateAdapter.loadMoreFail();
                }
                // This runs after both success and error replies, so an empty adapter always ends
                // with the no-results view and toast.
                if (searchTemplateAdapter != null && searchTemplateAdapter.getData().size() <= 0) {
                    TubeToast.show(getString(R.string.no_more_data_yet));
                    binding.layoutNoResults.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void callBackWhenFail(String message) {
                if (adapter != searchTemplateAdapter) return;
                // Same rollback as the error reply. loadMoreFail is called after loadMoreComplete,
                // so the footer is left in the failed state, from which the user can retry.
                SearchTemplateActivity.this.page_no = page_no - 1;
                if (searchTemplateAdapter != null) {
                    searchTemplateAdapter.loadMoreComplete();
                    searchTemplateAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Prepares for a new search: page 1, an emptied old adapter and no further load-more on it.
     * The null check covers the first search, before any adapter exists.
     */
    public void refreshListData() {
        page_no = 1;
        if (searchTemplateAdapter != null) {
            searchTemplateAdapter.getData().clear();
            searchTemplateAdapter.notifyDataSetChanged();
            searchTemplateAdapter.loadMoreEnd();
        }
    }
    /**
     * 请求模板详情数据
     *
     */
    private void requestTemplateDetails(TemplateGet.DataBean item) {
        // The dialog is dismissed in both callbacks, including a success reply that carries no
        // usable data.
        NewProgressDialog progressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        progressDialog.show();

            HashMap<String, String> params = new HashMap<>();
            params.put("method", "templateTube.get");
            // Categories 1 and 2 look up public templates with their matching classificationType;
            // category 0 sends no classificationType.
            if(searchLabelType !=0){
                params.put("is_public", "1");
            }else{
                params.put("is_public", "0");
            }
            params.put("template_id", item.getTemplate_id());
            params.put("typeId", "1");
            if(searchLabelType == 1){
                params.put("classificationType", "2");
            } else if(searchLabelType == 2){
                params.put("classificationType", "1");
            }

            // The cache key includes the template id, so each template's details are cached on
            // their own.
            String cacheKey = CacheKey.TEMPLATE_GET_DETAILS + item.getTemplate_id();
            HttpUtil.post(getActivity(), null, true, true, cacheKey, params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {

                @Override
                public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> simpleResponse) {
                    if (simpleResponse.isSuccess()) {
                        List<TubeTemplateInfoBean> dataBeanList = simpleResponse.getData();
                        // Only the first returned template is used, and it is passed as JSON
                        // through the static TemplateDetailsActivity.templateData rather than in
                        // the intent. An empty list just closes the dialog.
                        if (ListUtil.isNotEmpty(dataBeanList)) {
                            Intent intent = new Intent(SearchTemplateActivity.this, TemplateDetailsActivity.class);
                            // The detail screen receives the same category code that shaped this
                            // search.
                            intent.putExtra("actionType",searchLabelType);
                            TemplateDetailsActivity.templateData = gson.toJson(dataBeanList.get(0));
                            startActivity(intent);
                        }
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void callBackWhenFail(String message) {
                    LogUtils.i("callBackWhenFail:" + message);
                    TubeToast.show(message);
                    progressDialog.dismiss();
                }
            });
        }

    /**
     * Back, cancel and home all close the screen; the delete icon clears the query.
     */
    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.iv_back:
         case R.id.cancellation:
         case R.id.blackHome:
             finish();
             break;
         case R.id.iv_delete:
             // Clearing the text also fires afterTextChanged, which hides the button as well, so
             // the next line repeats that.
             binding.TemplateNameOrSize.setText("");
             binding.ivDelete.setVisibility(View.GONE);
             break;
     }
    }
}
