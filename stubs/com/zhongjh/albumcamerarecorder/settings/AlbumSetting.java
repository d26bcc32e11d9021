// Stand-in for AlbumCameraRecorderX (JitPack only): album options. The system picker does the picking, so the
// counting badge and original-image options have nothing to change; the choice of types comes from
// MultiMediaSetting.choose.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class AlbumSetting {

    public AlbumSetting(boolean mediaTypeExclusive) {
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        return this;
    }

    public AlbumSetting countable(boolean countable) {
        return this;
    }

    public AlbumSetting originalEnable(boolean enable) {
        return this;
    }

    public AlbumSetting maxOriginalSize(int sizeMb) {
        return this;
    }
}
