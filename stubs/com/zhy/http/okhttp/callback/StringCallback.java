// Stand-in for okhttputils 2.6.x (not served by any registry): the response body as text.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        return body != null ? body.string() : "";
    }
}
