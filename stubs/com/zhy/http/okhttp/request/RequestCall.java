// Stand-in for okhttputils 2.6.x (not served by any registry): sends a built request through the shared OkHttpClient,
// parses the answer on OkHttp's worker thread and hands the outcome to the callback on the main looper.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** Builds the okhttp request; may throw for an invalid url. */
    public interface RequestFactory {
        Request create();
    }

    private final int id;
    private final RequestFactory factory;

    public RequestCall(int id, RequestFactory factory) {
        this.id = id;
        this.factory = factory;
    }

    public static HttpUrl parseUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        return parsed;
    }

    public static Request.Builder newRequest(HttpUrl url, Object tag, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) builder.tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) builder.addHeader(e.getKey(), e.getValue());
        }
        return builder;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Request request;
        try {
            // The request, url check included, is built only here, so a null or invalid url
            // reaches callback.onError on the main thread; okhttputils throws
            // IllegalArgumentException for a null url from build() instead.
            request = factory.create();
        } catch (RuntimeException e) {
            utils.deliver(() -> callback.onError(null, e, id));
            return;
        }
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.deliver(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        IOException e = new IOException("Canceled!");
                        utils.deliver(() -> callback.onError(call, e, id));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is : " + response.code());
                        utils.deliver(() -> callback.onError(call, e, id));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.deliver(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.deliver(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
