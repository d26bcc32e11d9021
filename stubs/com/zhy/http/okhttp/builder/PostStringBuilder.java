// Stand-in for okhttputils 2.6.x (not served by any registry): POST of a string body with a media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content = "";
    private MediaType mediaType = TEXT_PLAIN;

    public PostStringBuilder content(String content) {
        // Null content becomes an empty body here; okhttputils throws IllegalArgumentException for
        // it at build.
        this.content = content != null ? content : "";
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType != null ? mediaType : TEXT_PLAIN;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(id, () -> RequestCall.newRequest(RequestCall.parseUrl(url), tag, headers)
                .post(RequestBody.create(content, mediaType)).build());
    }
}
