// Stand-in for AlbumCameraRecorderX (JitPack only): camera options; the stand-in only offers the album.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class CameraSetting {

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        return this;
    }
}
