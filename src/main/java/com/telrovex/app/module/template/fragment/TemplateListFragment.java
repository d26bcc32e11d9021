/*
 * Shows a paged, pull-to-refresh list of public templates for one classification. initViews reads
 * the classification value from the arguments, sets up the list and loads page 1.
 * getPublicTemplateList is the single loader used for the first load, pull-to-refresh, load-more
 * and refreshListData, and its callbacks update the adapter, the spinner and the load-more state.
 * The shared page_no field tracks the page being shown. Tapping a row fetches that template's
 * details and opens TemplateDetailsActivity.
 */
package com.telrovex.app.module.template.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.template.adapter.TemplateAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class TemplateListFragment extends BaseFragment {
    private static final String TAG = "TL";
    @BindView(R.id.rv_template_recycler_view)
    RecyclerView rvTemplateRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;

    /**
     * Holds the string passed under the "data" argument. It is sent as classification_id and is
     * also part of the request tag and the cache key.
     */
    private String classification_id;

    /**
     * When this is greater than zero, the list request adds a machine_id filter; at zero or below
     * the filter is left out.
     */
    private int machineId;
    private TemplateAdapter templateAdapter;
    /**
     * The last page requested. It is reset to 1 by refresh, raised by load-more, and rolled back
     * when that page fails.
     */
    int page_no = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_template_list;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        classification_id = bundle.getString("data");
        machineId = bundle.getInt("machineId");
        // With an empty value the list is never built, so templateAdapter stays null and
        // refreshListData does nothing.
        if (!TextUtils.isEmpty(classification_id)) {

            initTemplateRecyclerView();
            srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id,machineId,page_no);

        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Switches the machine filter and reloads from page 1. It only acts once the adapter exists,
     * which is after initViews has built the list.
     */
    public void refreshListData(int machineId) {

        this.machineId = machineId;
        page_no = 1;
        if (templateAdapter != null) {
            templateAdapter.getData().clear();
            templateAdapter.notifyDataSetChanged();
            srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id,this.machineId,page_no);
        }
    }

    private void initTemplateRecyclerView() {
        rvTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        //设置分割线
        rvTemplateRecyclerView.addItemDecoration(new RecycleViewDivider(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getLifecycleActivity(), 1), 0xfff0f0f0));

        templateAdapter = new TemplateAdapter(getLifecycleActivity());
        rvTemplateRecyclerView.setAdapter(templateAdapter);

        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    final TemplateGet.DataBean dataBean = templateAdapter.getItem(position);
                    requestTemplateDetails(dataBean);
                } catch (Exception e) {
                    LogUtils.e(TAG, "e:" + e);
                }
            }
        });

        templateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The swipe spinner is hidden so it does not show alongside the load-more footer.
                // When there is no network, the footer ends instead and page_no is not advanced.
                srlRefreshLayout.setRefreshing(false);
                if (HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    page_no++;
                    getPublicTemplateList(classification_id,machineId,page_no);
                } else {
                    templateAdapter.loadMoreEnd();
                }
            }
        }, rvTemplateRecyclerView);

        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_no = 1;
                templateAdapter.getData().clear();
                templateAdapter.notifyDataSetChanged();
                // Load-more is disabled while the cleared list reloads page 1, so a scroll cannot
                // request page 2 in the meantime. The success callback turns it back on.
                templateAdapter.setEnableLoadMore(false);
                getPublicTemplateList(classification_id,machineId,page_no);
            }
        });

    }

    private void requestTemplateDetails(TemplateGet.DataBean templateGetItem) {
        // The progress dialog is dismissed on both the success and the failure path, including
        // when the data is empty.
        final NewProgressDialog progressDialog = new NewProgressDialog(getLifecycleActivity(),getString(R.string.Tryingtoload));
        progressDialog.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "templateTube.get");
        paramsMap.put("is_public", "1");
        paramsMap.put("template_id", templateGetItem.getTemplate_id());

        String key = CacheKey.TEMPLATE_GET_DETAILS + templateGetItem.getTemplate_id();
        HttpUtil.post(getLifecycleActivity(), null, true, true, key, paramsMap, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {

                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> data = response.getData();
                    if (ListUtil.isNotEmpty(data)) {
                        // Only the first returned item is used. It reaches TemplateDetailsActivity
                        // through a static field rather than an intent extra, so the field must be
                        // set before startActivity.
                        TubeTemplateInfoBean tubeTemplateInfoBean = data.get(0);
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        TemplateDetailsActivity.templateData = gson.toJson(tubeTemplateInfoBean);
                        startActivity(intent);
                    }
                }
                progressDialog.dismiss();

            }

            @Override
            public void callBackWhenFail(String error) {
                LogUtils.i("callBackWhenFail:" + error);
                TubeToast.show(error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the intent for the label editor from a template item. Numeric text fields are parsed
     * after a fallback to "0", and the template content and Excel content are handed over through
     * static fields of NewActivityYY and NewActivity.
     */
    void updateTemplate(TemplateGet.DataBean item) {
        if (item == null)
            return;
        LogUtils.i("TemplateListFragments dataBean:" + item);
        Intent intent = new Intent(getContext(), NewActivityYY.class);
        intent.putExtra("lid", "new_puty" + System.currentTimeMillis());
        intent.putExtra("templateNameString", item.getTemplate_name());
        NewActivityYY.templateData = item.getContent();

        String w = item.getWidth();
        // Any width that StringUtils.isInteger rejects, empty text included, becomes "0" so that
        // the Float parse below cannot throw. The same rule is applied to height, print direction,
        // paper type, adaptation model, tail direction and tail length.
        if (TextUtils.isEmpty(w) || !StringUtils.isInteger(w)) {
            w = "0";
        }

        String h = item.getHeight();
        if (TextUtils.isEmpty(h) || !StringUtils.isInteger(h)) {
            h = "0";
        }

        // Outside the Q1 and YY themes, width and height are passed as int. For example, "30" is
        // passed as 30. Those two themes receive them as Float (30.0) together with the alignment,
        // fixed-length and blank-area extras.
        if (SharePreUtil.getTheme() != R.style.Q1Theme && SharePreUtil.getTheme() != R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(w).intValue());
            intent.putExtra("templateHeightInt", Float.valueOf(h).intValue());
        } else {
            intent.putExtra("templateWidthInt", Float.valueOf(w));
            intent.putExtra("templateHeightInt", Float.valueOf(h));
            intent.putExtra("alignment", item.getAlignment());
            intent.putExtra("fixedLength", item.getFixedLength());
            intent.putExtra("blankArea", item.getBlankArea());
        }

        String printDirectInt = item.getPrint_direction();
        if (TextUtils.isEmpty(printDirectInt) || !StringUtils.isInteger(printDirectInt)) {
            printDirectInt = "0";
        }
        intent.putExtra("printDirectInt", Integer.valueOf(printDirectInt));

        String pageTypeInt = item.getPaper_type();
        if (TextUtils.isEmpty(pageTypeInt) || !StringUtils.isInteger(pageTypeInt)) {
            pageTypeInt = "0";
        }
        intent.putExtra("pageTypeInt", Integer.valueOf(pageTypeInt));

        String arrayModel = item.getAdaptationModel();

        if (TextUtils.isEmpty(arrayModel) || !StringUtils.isInteger(arrayModel)) {
            arrayModel = "0";
        }
        // An item with no array model gets a one-element array built from the adaptation model, so
        // "7" becomes {7}. This changes the item itself.
        if (item.getArrayModel() == null || item.getArrayModel().length <= 0) {
            item.setArrayModel(new int[]{Integer.valueOf(arrayModel)});
        }

        intent.putExtra("arrayModel", item.getArrayModel());
        intent.putExtra("series", item.getSeries());
        intent.putExtra("alignment", item.getAlignment());
        intent.putExtra("isCableLabelInt", item.getCableLabel());


        String tailDirection = item.getTailDirection();

        if (TextUtils.isEmpty(tailDirection) || !StringUtils.isInteger(tailDirection)) {
            tailDirection = "0";
        }
        intent.putExtra("tailDirectionInt", Integer.valueOf(tailDirection));


        String taiLength = item.getTailLength();
        if (TextUtils.isEmpty(taiLength) || !StringUtils.isInteger(taiLength)) {
            taiLength = "0";
        }
        intent.putExtra("tailLengthDouble", Double.valueOf(taiLength));


        intent.putExtra("offsetX", item.getOffset_x());
        intent.putExtra("offsetY", item.getOffset_y());

        intent.putExtra("printDestiny", item.getPrint_concentration());
        intent.putExtra("printSpeed", item.getPrint_speed());


        intent.putExtra("tExcelState", item.gettExcelState());
        intent.putExtra("tExcelName", item.gettExcelName());
        NewActivity.tExcelContent = item.gettExcelContent();
        intent.putExtra("mirrorLabelType", item.getMirrorLabelType());
        intent.putExtra("isRFID", item.getRfidMode());
        intent.putExtra("dataSource", item.getRfidDataMode());
        intent.putExtra("rfidContent", item.getRfidContent());
        intent.putExtra("diBian", item.getRfidDataStep());
        intent.putExtra("isShowPrintPage", false);

        intent.putExtra("excelSourceColIndex", item.getRfidDataSourceColIndex());
        intent.putExtra("background_image", item.getBackground_image());
        startActivity(intent);

    }

    //get public template list
    void getPublicTemplateList(String classification_id,int machineId,int page_no) {
        // Loads one page of 20 public templates for the given classification and series, adding
        // the machine filter when machineId is greater than 0. The page_no parameter shadows the
        // field. The callbacks compare the two to tell whether this response is still for the
        // latest page requested.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "templateTube.get");
        paramsMap.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        if(machineId>0){
            paramsMap.put("machine_id",""+machineId);
        }
        paramsMap.put("is_public", "1");
        paramsMap.put("classification_id", classification_id);
        paramsMap.put("page_no", "" + page_no);
        paramsMap.put("distinguish", "1");
        paramsMap.put("page_size", "20");


        // The request is tagged with "publicTemplate" plus the classification. The cache key is
        // built from the classification and the series id.
        HttpUtil.post(getLifecycleActivity(), "publicTemplate"+classification_id, true, false, CacheKey.TEMPLATE_GET_PUBLIC_LIST + classification_id + "series" + SharePreUtil.getSeriesId(), paramsMap, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {

                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    templateAdapter.loadMoreEnd();
                }
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccess()) {
                    if (ListUtil.isNotEmpty(response.getData())) {
                        templateAdapter.addData(response.getData());
                    }

                    // Load-more stays open only while fewer rows are shown than the reported
                    // total. For example, with a total of 45, after page 2 there are 40 rows, so
                    // load-more completes. After page 3 there are 45 rows, so load-more ends. An
                    // empty list also ends it.
                    if (templateAdapter.getData().size() > 0 && templateAdapter.getData().size() < response.getTotal()) {
                        templateAdapter.loadMoreComplete();
                        templateAdapter.setEnableLoadMore(true);
                    } else {
                        templateAdapter.loadMoreEnd();
                        templateAdapter.setEnableLoadMore(true);
                    }

                } else {
                    ReturnCodeUtils.show(getLifecycleActivity(), response.getCode(), response.getDesc());
                    // The page number is rolled back only if no newer request has moved it. For
                    // example, if page 3 fails while the field is still 3, it returns to 2 and the
                    // next scroll retries page 3. If a refresh has already reset it to 1, it is
                    // left alone.
                    if (page_no > 1 && TemplateListFragment.this.page_no == page_no) TemplateListFragment.this.page_no--;
                    templateAdapter.loadMoreComplete();
                    templateAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }
                if (page_no > 1 && TemplateListFragment.this.page_no == page_no) TemplateListFragment.this.page_no--;
                templateAdapter.loadMoreComplete();
                TubeToast.show(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the view is destroyed so the RecyclerView no longer holds
        // it.
        if (rvTemplateRecyclerView != null) {
            rvTemplateRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }


}
