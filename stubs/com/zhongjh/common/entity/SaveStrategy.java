// Stand-in for AlbumCameraRecorderX (JitPack only): where the camera would save its files. The stand-in only
// offers the album, whose picks are copied to the app's cache, so nothing reads it.
package com.zhongjh.common.entity;

public class SaveStrategy {

    public SaveStrategy(boolean isPublic, String authority, String directory) {
    }
}
