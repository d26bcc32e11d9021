/*
 * Logs each HTTP call passing through an OkHttp client as two Logger debug blocks, one for the
 * request before it is sent and one for the response after it returns. intercept logs the request,
 * hands it down the chain, then returns whatever logForResponse gives back. Bodies are printed
 * only when isText accepts their media type, and response bodies only when showResponse is set.
 * Exceptions thrown while logging are swallowed, so a logging failure does not fail the call.
 */
package com.telrovex.app.intercepter;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class PutyLoggerInterceptor implements Interceptor {


    /**
     * Tag used when the constructor gets a null or empty tag.
     */
    public static final String TAG = "PutyLog";

    private boolean showResponse;
    private String tag;

    /**
     * Response bodies are not logged with this constructor, because it passes showResponse as
     * false.
     */
    public PutyLoggerInterceptor(String tag) {
        this(tag, false);
    }

    public PutyLoggerInterceptor(String tag, boolean showResponse) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        this.showResponse = showResponse;
        this.tag = tag;
    }


    /**
     * The request is logged before proceed, so it still appears if the call then throws.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        logForRequest(request);
        Response response = chain.proceed(request);
        return logForResponse(response);
    }

    private Response logForResponse(Response response) {
        try {
            //===>response log
            StringBuilder stringBuilder = new StringBuilder("\n========response'log=======");
            Response.Builder builder = response.newBuilder();
            Response clone = builder.build();
            stringBuilder.append("\nurl : ").append(clone.request().url());
            stringBuilder.append("\ncode : ").append(clone.code());
            stringBuilder.append("\nprotocol : ").append(clone.protocol());
            if (!TextUtils.isEmpty(clone.message()))
                stringBuilder.append("\nmessage : ").append(clone.message());

            // Without showResponse, a body or a content type, the block holds only url, code,
            // protocol and message.
            if (showResponse) {
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {

                        stringBuilder.append("\nresponseBody's contentType : ").append(mediaType.toString());
                        // Non-text bodies such as images or multipart uploads are never read, and
                        // only a placeholder line is logged.
                        if (isText(mediaType)) {
                            String resp = body.string();
                            try {
                                // If Logger.json throws, the raw text goes into the summary block
                                // instead.
                                Logger.json(resp);
                            } catch (Exception ignored) {
                                stringBuilder.append("\nresponseBody's content : ").append(resp);
                            }

                            // body.string() consumes the stream, so the text is wrapped in a new
                            // body of the same media type and the response is rebuilt around it.
                            // Returning the old response would give the caller an already-read
                            // body.
                            body = ResponseBody.create(mediaType, resp);
                            response = response.newBuilder().body(body).build();
                        } else {
                            stringBuilder.append("\nresponseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }

            }
            stringBuilder.append("\n========response'log=======end");

            Logger.d(stringBuilder.toString());

        } catch (Exception e) {
        }

        // If anything above threw, the response is returned as it stood at that point.
        return response;
    }

    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            //===>request log
            StringBuilder stringBuilder = new StringBuilder("\n========request'log=======");
            stringBuilder.append("\nmethod : ").append(request.method());
            stringBuilder.append("\nurl : ").append(url);
            if (headers != null && headers.size() > 0) {
                stringBuilder.append("\n").append("headers : ").append(headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    stringBuilder.append("\nrequestBody's contentType : ").append(mediaType.toString());
                    if (isText(mediaType)) {
                        stringBuilder.append("\nrequestBody's content : ").append(bodyToString(request));
                    } else {
                        stringBuilder.append("\nrequestBody's content : maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            stringBuilder.append("\n========request'log=======end");
            Logger.d(stringBuilder.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Accepts type text or one of the listed subtypes, so text/plain and application/json count
     * while image/png and multipart/form-data do not.
     */
    private boolean isText(MediaType mediaType) {
        return (mediaType.type() != null && mediaType.type().equals("text"))
                || (mediaType.subtype() != null &&
                (mediaType.subtype().equals("json") ||
                        mediaType.subtype().equals("xml") ||
                        mediaType.subtype().equals("html") ||
                        mediaType.subtype().equals("webviewhtml") ||
                        mediaType.subtype().equals("x-www-form-urlencoded")
                ));
    }

    /**
     * Writes the body into an in-memory okio Buffer and decodes it as UTF-8. An IOException is
     * logged and replaced by a fixed message, so the request block is still printed.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            Logger.e(e.getMessage());
            return "something error when show requestBody.";
        }
    }

}
