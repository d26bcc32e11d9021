/*
 * Loads one page of templates for a classification and publishes it as a PageResult that carries
 * either data or an error. The page size is fixed at 20. A short or null page marks the end so
 * that a paging list can stop asking for more. A server-side error description and a transport
 * failure message both go through the error constructor, so observers read data and errors from
 * one LiveData.
 */
package com.telrovex.app.module.a4print.fragment.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.a4print.bean.A4TemplateBean;
import com.telrovex.app.module.a4print.bean.PageResult;

import java.util.HashMap;
import java.util.List;

public class A4TemplateTypeViewModel extends ViewModel {

    private final MutableLiveData<PageResult<A4TemplateBean>> pageResult = new MutableLiveData<>();

    public MutableLiveData<PageResult<A4TemplateBean>> getTemplateList() {
        return pageResult;
    }

    /**
     * page is sent unchanged as page_no; whatever numbering the server expects must come from the
     * caller.
     */
    public void loadTemplateList(String tClassificationId, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "a4template.get");
        params.put("page_no", page + "");
        params.put("page_size", "20");
        params.put("tClassificationId", tClassificationId);
        HttpUtil.post(PrintApplication.getContext(), params, new HttpCallBack<List<A4TemplateBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<A4TemplateBean>> response) {
                if (response.isSuccess()) {
                    List<A4TemplateBean> result = response.getData();
                    // Must match the page_size of 20 above. For example, 20 items mean more may
                    // follow, and 7 items mean this is the last page. When the total is a multiple
                    // of 20, the next request returns an empty page (0 < 20), and that page ends
                    // paging.
                    boolean lastPage = result == null || result.size() < 20;
                    pageResult.setValue(new PageResult<>(result, lastPage));
                } else {
                    pageResult.setValue(new PageResult<>(response.getDesc()));
                }


            }

            @Override
            public void callBackWhenFail(String helpMessage) {
                pageResult.setValue(new PageResult<>(helpMessage));
            }
        });
    }
}
