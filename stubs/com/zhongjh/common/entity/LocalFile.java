// Stand-in for AlbumCameraRecorderX (JitPack only): one picked file, copied into the app's cache.
package com.zhongjh.common.entity;

public class LocalFile {

    private final String mPath;
    private final String mMimeType;

    public LocalFile(String path, String mimeType) {
        mPath = path;
        mMimeType = mimeType;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isImage() {
        return mMimeType != null && mMimeType.startsWith("image/");
    }
}
