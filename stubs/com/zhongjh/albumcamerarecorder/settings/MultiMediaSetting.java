// Stand-in for AlbumCameraRecorderX (JitPack only): entry point of the picker and reader of its result.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhongjh.albumcamerarecorder.AlbumPickActivity;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.Set;

public final class MultiMediaSetting {

    private final Activity mActivity;
    private final Fragment mFragment;

    private MultiMediaSetting(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static MultiMediaSetting from(Fragment fragment) {
        return new MultiMediaSetting(fragment.getActivity(), fragment);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(this, mimeTypes);
    }

    /** The picked files, in the order picked; empty when nothing came back. */
    public static ArrayList<LocalFile> obtainLocalFileResult(Intent data) {
        ArrayList<LocalFile> files = new ArrayList<>();
        if (data == null) {
            return files;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(AlbumPickActivity.EXTRA_RESULT_PATHS);
        ArrayList<String> mimeTypes = data.getStringArrayListExtra(AlbumPickActivity.EXTRA_RESULT_MIME_TYPES);
        if (paths == null || mimeTypes == null) {
            return files;
        }
        for (int i = 0; i < paths.size() && i < mimeTypes.size(); i++) {
            files.add(new LocalFile(paths.get(i), mimeTypes.get(i)));
        }
        return files;
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    Activity getActivity() {
        return mActivity;
    }
}
