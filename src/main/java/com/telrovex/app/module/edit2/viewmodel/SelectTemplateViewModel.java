/*
 * Loads label templates for a selection list and publishes each page through a LiveData that the
 * screen observes. Before any load, initializeParameters must hand over the adapter, the refresh
 * layout and the load-more callback, because the loading methods call them directly. Private
 * loading reads the locally cached templates on page 1, filters them by the current series and
 * sorts them newest first. For a logged-in user it then requests a server page and posts it with
 * the local templates in front; without a login only the local list is posted. Public loading
 * requests a server page alone. The isRequest flag is raised when a load starts and lowered on
 * each finishing path.
 */
package com.telrovex.app.module.edit2.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.edit2.adapter.SelectTemplateAdapter;
import com.telrovex.app.module.edit2.listener.LoadMoreCallback;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectTemplateViewModel extends ViewModel {
    private SelectTemplateAdapter selectTemplateAdapter;

    /**
     * Observed by the screen. Each post replaces the observed value rather than adding to it,
     * except through appendItems, which posts the accumulated currentItems.
     */
    private final MutableLiveData<List<TemplateGet.DataBean>> items = new MutableLiveData<>();
    private List<TemplateGet.DataBean> currentItems = new ArrayList<>(); // 当前累积的数据列表
    private LoadMoreCallback loadMoreCallback;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The pinned template that setDataBean keeps at the adapter's first row; only a bean with the
     * same template id replaces it.
     */
    private TemplateGet.DataBean dataBean;
    /**
     * Readable from outside. It is set true when a load starts and cleared by each success,
     * failure and offline path.
     */
    public boolean isRequest = false;

    public SelectTemplateViewModel() {
        super();
    }

    public LiveData<List<TemplateGet.DataBean>> getItems() {
        return items;
    }

    /**
     * Must run before any load, since both loaders and setDataBean use these references without
     * null checks, apart from the refresh layout inside the network callbacks.
     */
    public void initializeParameters(
            LoadMoreCallback loadMoreCallback,
            SwipeRefreshLayout swipeRefreshLayout,
            SelectTemplateAdapter selectTemplateAdapter) {
        this.loadMoreCallback = loadMoreCallback;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.selectTemplateAdapter = selectTemplateAdapter;
    }

    // Method to load more items and add them to the existing list
    public void appendItems(List<TemplateGet.DataBean> newItems) {
        currentItems.addAll(newItems); // 将新加载的数据添加到当前数据列表
        items.setValue(currentItems); // 更新 LiveData，通知观察者数据已更改
    }

    /*获取本地模板*/
    public List<TemplateGet.DataBean> getPrivateTemplateList(int pageNum, String width, String height) {
        isRequest = true;
        // Holds the filtered local templates. It stays empty for any page after the first, so
        // later pages show server data alone.
        ArrayList<TemplateGet.DataBean> assistList = new ArrayList<>();
        if (pageNum == 1) {
            ArrayList<String> templateDataList = TemplateCache.getTemplateDataList();
            if (templateDataList != null) {
                Gson gson = new Gson();
                for (int i = 0; i < templateDataList.size(); i++) {
                    // Each cached string is parsed as a LabelTemplateModel and copied field by
                    // field into a DataBean. Numeric fields become strings through String.valueOf,
                    // and setLocal(true) marks the bean as coming from the device.
                    LabelTemplateModel labelTemplateModel = gson.fromJson(templateDataList.get(i), LabelTemplateModel.class);
                    TemplateGet.DataBean dataBean = new TemplateGet.DataBean();
                    dataBean.setTemplate_id(labelTemplateModel.getLid());
                    dataBean.setContent(labelTemplateModel.getContent());
                    dataBean.setTemplate_name(labelTemplateModel.getTemplate_name());
                    dataBean.setBackground_image(labelTemplateModel.getBackground_image());
                    dataBean.setWidth(String.valueOf(labelTemplateModel.getWidth()));
                    dataBean.setHeight(String.valueOf(labelTemplateModel.getHeight()));
                    dataBean.setOffset_x(labelTemplateModel.offsetX);
                    dataBean.setOffset_y(labelTemplateModel.offsetY);
                    dataBean.setPreview_image(labelTemplateModel.getPreview_image());
                    dataBean.setPrint_direction(labelTemplateModel.getPrint_direction());
                    dataBean.setPrint_speed(String.valueOf(labelTemplateModel.getPrintSpeed()));
                    dataBean.setPrint_concentration(String.valueOf(labelTemplateModel.getPrintDestiny()));
                    dataBean.setPaper_type(String.valueOf(labelTemplateModel.getPaper_type()));
                    dataBean.setTailDirection(String.valueOf(labelTemplateModel.getTailDirection()));
                    dataBean.setTailLength(String.valueOf(labelTemplateModel.getTailLength()));
                    dataBean.setCableLabel(labelTemplateModel.getCableLabel());
                    dataBean.setAdaptationModel(String.valueOf(labelTemplateModel.getAdaptation_model()));
                    dataBean.setLocal(true);
                    dataBean.setBase64(labelTemplateModel.getBase64());
                    dataBean.setArrayModel(labelTemplateModel.getArrayModel());
                    dataBean.setMirrorLabelType(labelTemplateModel.getMirrorLabelType());
                    dataBean.setRfidMode(labelTemplateModel.getRfidMode());
                    dataBean.setRfidDataMode(labelTemplateModel.getRfidDataMode());
                    dataBean.setRfidContent(labelTemplateModel.getRfidContent());
                    dataBean.setRfidDataStep(labelTemplateModel.getRfidDataStep());
                    dataBean.setRfidDataSourceColName(labelTemplateModel.getRfidDataSourceColName());
                    dataBean.settExcelState(labelTemplateModel.gettExcelState());
                    dataBean.settExcelName(labelTemplateModel.gettExcelName());
                    dataBean.settExcelContent(labelTemplateModel.gettExcelContent());
                    dataBean.setRfidDataSourceColIndex(labelTemplateModel.getRfidDataSourceColIndex());
                    dataBean.setUpdateTime(labelTemplateModel.updateTime);
                    dataBean.setFixedLength(labelTemplateModel.fixedLength);
                    dataBean.setAlignment(labelTemplateModel.alignment);
                    dataBean.setSeries(labelTemplateModel.series);
                    // Keeps templates with no series, or whose comma-separated series list
                    // contains the current series id; for example, series "3,5" is kept when the
                    // current id is 5 and dropped when it is 4.
                    if (TextUtils.isEmpty(dataBean.getSeries()) || ArrayUtls.containsValue(dataBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                        assistList.add(dataBean);
                    }
                }
                // Sorts by update time in descending order, because o2 is compared to o1, so the
                // most recently updated template comes first.
                Collections.sort(assistList, new Comparator<TemplateGet.DataBean>() {
                    @Override
                    public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                        return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                    }
                });
            }
            selectTemplateAdapter.notifyDataSetChanged();
        }
        // The server request needs both a user id and a session id; if either is empty, the else
        // branch shows local templates only.
        if (!TextUtils.isEmpty(SharePreUtil.getUserId()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("method", "templateTube.get");
            params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
            params.put("page_no", String.valueOf(pageNum));
            params.put("page_size", "10");
            params.put("is_public", "0");
            params.put("t_height", height);
            params.put("t_width", width);
            // The first cache key varies by page and series, so page 2 under series 5 uses
            // TEMPLATE_GET_PRIVATE_LIST + "2series5"; the second key varies by series only.
            HttpUtil.post(
                    PrintApplication.getContext(),
                    CacheKey.TEMPLATE_GET_PRIVATE_LIST + pageNum + "series" + SharePreUtil.getSeriesId(), true, true,
                    CacheKey.TEMPLATE_GET_PRIVATE_LIST + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
                        @Override
                        public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponse) {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false); // 停止刷新动画
                            }
                            if (simpleResponse.isSuccess()) {
                                if (simpleResponse.getData() != null) {
                                    // Posts this page's list, led by the local templates on the
                                    // first page; it is not merged into currentItems.
                                    List<TemplateGet.DataBean> pageItems = simpleResponse.getData();
                                    // Only page 1 gets the local templates in front; with 3 local
                                    // and 10 server items, page 1 posts 13 and page 2 posts just
                                    // the 10 it received.
                                    if (pageNum == 1 && !assistList.isEmpty()) {
                                        pageItems = new ArrayList<>(assistList);
                                        pageItems.addAll(simpleResponse.getData());
                                    }
                                    items.setValue(pageItems);
                                } else {
                                    // A success without data ends paging, and on page 1 the local
                                    // templates are still posted by themselves.
                                    if (pageNum == 1 && !assistList.isEmpty()) {
                                        items.setValue(assistList);
                                    }
                                    selectTemplateAdapter.loadMoreEnd();
                                }
                            } else {
                                // A server-side error code is shown to the user and marks
                                // load-more as failed, leaving items unchanged.
                                ReturnCodeUtils.show(PrintApplication.getContext(), simpleResponse.getCode(), simpleResponse.getDesc());
                                selectTemplateAdapter.loadMoreFail();
                            }
                            isRequest = false;
                        }

                        @Override
                        public void callBackWhenFail(String str) {
                            // A transport failure shows its message and marks load-more as failed,
                            // like the error-code path above.
                            TubeToast.show(str);
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false); // 停止刷新动画
                            }
                            selectTemplateAdapter.loadMoreFail();
                            isRequest = false;
                        }
                    });
            // Returns right away, before the callback runs, so the caller gets the adapter's list
            // as it is now, not the page being requested.
            return selectTemplateAdapter.getData();
        } else {
            // Without a login, the stored bean goes through setDataBean; then the adapter's list
            // is cleared, only the local templates are posted, the refresh animation is stopped
            // and paging is ended.
            setDataBean(dataBean);
            selectTemplateAdapter.getData().clear();
            items.setValue(assistList);
            swipeRefreshLayout.setRefreshing(false); // 停止刷新动画
            selectTemplateAdapter.loadMoreEnd();
            isRequest = false;
            return selectTemplateAdapter.getData();
        }
    }

    /**
     * Re-pins a template at row 0 only when it has the same template id as the stored one; a
     * differing id, or a null stored bean, leaves everything unchanged. If row 0 already holds
     * that id it is removed first, so the template is not shown twice at the top.
     */
    public void setDataBean(TemplateGet.DataBean dataBean) {
        if (dataBean != null && this.dataBean != null && dataBean.getTemplate_id().equals(this.dataBean.getTemplate_id())) {
            if (selectTemplateAdapter.getItemCount() > 0 && selectTemplateAdapter.getItem(0).getTemplate_id().equals(dataBean.getTemplate_id())) {
                selectTemplateAdapter.remove(0);
            }
            this.dataBean = dataBean;
            selectTemplateAdapter.addData(0, dataBean);
            selectTemplateAdapter.notifyDataSetChanged();
        }
    }

    /*获取公共模板*/
    public void getPublicTemplateList(int pageNum, String width, String height) {
        // Public templates are requested under the fixed cache key "publicTemplate", which does
        // not vary by page, unlike the private list.
        isRequest = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("is_public", "1");
        params.put("page_no", String.valueOf(pageNum));
        params.put("page_size", "10");
        params.put("t_height", height);
        params.put("t_width", width);
        HttpUtil.post(PrintApplication.getContext(), "publicTemplate",
                true, false, CacheKey.TEMPLATE_GET_PUBLIC_LIST + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {

                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponse) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false); // 停止刷新动画
                        }
                        // Each successful page replaces items. An error code and a success without
                        // data both end paging through loadMoreCallback, with no message shown.
                        if (simpleResponse.isSuccess() && simpleResponse.getData() != null) {
                            items.setValue(simpleResponse.getData());
                        } else {
                            loadMoreCallback.onLoadMoreEnd();
                        }
                        isRequest = false;
                    }

                    @Override
                    public void callBackWhenFail(String str) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false); // 停止刷新动画
                        }
                        // Only a transport failure is reported as a failed load-more.
                        loadMoreCallback.onLoadMoreFail();
                        isRequest = false;
                    }
                });
    }
}
