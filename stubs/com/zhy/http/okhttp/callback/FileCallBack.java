// Stand-in for okhttputils 2.6.x (not served by any registry): streams the response body into destFileDir/destFileName,
// reporting progress on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                // Progress goes out only when the body's length is known (above zero); okhttputils
                // reports it after every chunk even when the length is unknown.
                if (total > 0) {
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.getInstance().deliver(() -> inProgress(progress, total, id));
                }
            }
            os.flush();
        }
        return file;
    }
}
