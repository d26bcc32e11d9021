// Stand-in for okhttputils 2.6.x (not served by any registry): the response body decoded as a Bitmap.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        Bitmap bitmap = body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
        // Undecodable bodies reach onError here; okhttputils hands null to onResponse.
        if (bitmap == null) throw new IOException("response is not a decodable image: " + response.request().url());
        return bitmap;
    }
}
