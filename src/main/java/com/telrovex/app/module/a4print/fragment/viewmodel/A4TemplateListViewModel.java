/*
 * Fetches the template classifications for one classification type from the server and publishes
 * them to observers through LiveData. loadTabTitles sends the method name, the stored language and
 * the type to HttpUtil. A successful response replaces the list; an unsuccessful response or a
 * failure leaves the previous value, so observers get no update.
 */
package com.telrovex.app.module.a4print.fragment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.a4print.bean.A4TemplateClassification;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.HashMap;
import java.util.List;

public class A4TemplateListViewModel extends ViewModel {
    private final MutableLiveData<List<A4TemplateClassification>> mClassification = new MutableLiveData<>();

    /**
     * Handed out as read-only LiveData, so only this view model can change the value.
     */
    public LiveData<List<A4TemplateClassification>> getClassification() {
        return mClassification;
    }

    public void loadTabTitles(int classificationType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "a4templateClassification.get");
        params.put("language", SharePreUtil.getLanguage());
        // The params map holds strings, so the int is sent as text; for example, type 2 becomes
        // "2".
        params.put("clClassificationType", classificationType + "");
        HttpUtil.post(PrintApplication.getContext(), params, new HttpCallBack<List<A4TemplateClassification>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<A4TemplateClassification>> response) {
                if (response.isSuccess()) {
                    List<A4TemplateClassification> list = response.getData();
                    // setValue is only allowed on the main thread, so this relies on HttpUtil
                    // calling back there.
                    mClassification.setValue(list);
                }
            }

            // Network failures emit nothing.
            @Override
            public void callBackWhenFail(String helpMessage) {

            }
        });
    }
}
