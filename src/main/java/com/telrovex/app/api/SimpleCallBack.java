/*
 * Turns an OkHttpUtils reply into a SimpleResponse whose data is parsed as the Type given at
 * construction, which HttpUtil takes from HttpCallBack.getBeanType. The top-level code, total and
 * desc are always read, but data only when the response reports success. SimpleCallBackImpl has
 * empty callbacks so that HttpUtil can use the string parser alone on cached text.
 */
package com.telrovex.app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.sdk.utils.LogUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class SimpleCallBack<T> extends Callback<SimpleResponse<T>> {

    public static class SimpleCallBackImpl<T> extends SimpleCallBack<T> {
        public SimpleCallBackImpl(Type className){
            super(className);
        }
        @Override
        public void onError(Call arg0, Exception arg1, int arg2) {
        }
        @Override
        public void onResponse(SimpleResponse<T> arg0, int arg1) {
        }
    }


    private Type className;

    public SimpleCallBack(Type type) {
        className = type;
    }

    @Override
    public SimpleResponse<T> parseNetworkResponse(Response response, int arg1)
            throws Exception {

        // The body is read once as text. A null or empty body yields a built reply with code
        // -1000000 and an empty-data description instead of throwing.
        ResponseBody body = response.body();
        if (body != null){
            String string = body.string();
            if (!TextUtils.isEmpty(string))
                return parseNetworkResponse(string);

        }
        SimpleResponse<T> errorResponse = new SimpleResponse<T>();
        errorResponse.setCode("-1000000");
        errorResponse.setDesc("返回数据为空");
        return errorResponse;
    }

    public SimpleResponse<T> parseNetworkResponse(String responseString) {
        JSONObject jObject = JSON.parseObject(responseString);
        SimpleResponse<T> response = new SimpleResponse<T>();
        response.setCode(jObject.getString("code"));
        response.setTotal(jObject.getIntValue("total"));
        response.setDesc(jObject.getString("desc"));

        // isSuccess uses the code just set, so data stays null for non-success replies even when
        // the JSON has it.
        if (response.isSuccess()) {
            String dataString = jObject.getString("data");
            if (!TextUtils.isEmpty(dataString)) {
                // If data fails to parse as className, the error goes to the local log and
                // BuglyLog and the response is still returned with data null, so listeners see
                // success with no data.
                try {
                    T data = JSON.parseObject(dataString, className);
                    response.setData(data);
                } catch (Exception e) {
                    LogUtils.e(e);
                    BuglyLog.e("http", "json解析异常:" + e.getMessage());
                }
            }
        }
        return response;
    }

}
