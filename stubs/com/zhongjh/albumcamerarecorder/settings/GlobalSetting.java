// Stand-in for AlbumCameraRecorderX (JitPack only): settings of one pick, started by forResult.
package com.zhongjh.albumcamerarecorder.settings;

import android.content.Intent;

import com.zhongjh.albumcamerarecorder.AlbumPickActivity;
import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Only the album is offered, through the system picker, so camera, storage, engine, editing and
 * album-list settings are accepted without effect. The types chosen and the number of images
 * allowed are applied.
 */
public final class GlobalSetting {

    private final MultiMediaSetting mMultiMediaSetting;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    GlobalSetting(MultiMediaSetting multiMediaSetting, Set<MimeType> mimeTypes) {
        mMultiMediaSetting = multiMediaSetting;
        mMimeTypes = mimeTypes;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        return this;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * maxSelectable caps all types together (null for no common cap); the image cap less the
     * images already held is how many images may be picked.
     */
    public GlobalSetting maxSelectablePerMediaType(Integer maxSelectable, int maxImageSelectable,
                                                   int maxVideoSelectable, int maxAudioSelectable,
                                                   int alreadyImageCount, int alreadyVideoCount,
                                                   int alreadyAudioCount) {
        int images = maxImageSelectable - alreadyImageCount;
        if (maxSelectable != null) {
            images = Math.min(images, maxSelectable - alreadyImageCount - alreadyVideoCount - alreadyAudioCount);
        }
        mMaxSelectable = Math.max(images, 0);
        return this;
    }

    public GlobalSetting defaultPosition(int position) {
        return this;
    }

    public GlobalSetting isImageEdit(boolean imageEdit) {
        return this;
    }

    public GlobalSetting isAddAlbum(boolean photo, boolean video, boolean audio) {
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (MimeType mimeType : mMimeTypes) {
            mimeTypes.add(mimeType.getMimeTypeName());
        }
        Intent intent = new Intent(mMultiMediaSetting.getActivity(), AlbumPickActivity.class)
                .putStringArrayListExtra(AlbumPickActivity.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(AlbumPickActivity.EXTRA_MAX_SELECTABLE, mMaxSelectable);
        mMultiMediaSetting.startForResult(intent, requestCode);
    }
}
