/*
 * Loads the chosen machine's manual in two steps. refreshData posts video.get for the machine, and
 * on success showImage has Glide download the picture to a file and hands that file to the zooming
 * image view. initData starts this with the saved machine id, and refreshData is public so that a
 * machine change can reload it. Both steps check binding first, since either may run when no view
 * exists.
 */
package com.telrovex.app.module.my.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentHardwareInstructionsBinding;
import com.telrovex.app.module.my.bean.GetVideo;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 硬件说明: the hardware manual of the chosen machine, one long picture that can be zoomed. It is
 * the first entry of video.get with v_type 1 (hardware), read like the software tutorials.
 */
public class HardwareInstructionsFragment extends VBBaseFragment<FragmentHardwareInstructionsBinding> {

    @Override
    protected FragmentHardwareInstructionsBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHardwareInstructionsBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_hardware_instructions;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // The saved id is a string and must hold an integer, or valueOf throws.
        refreshData(Integer.valueOf(SharePreUtil.getMachineId()));
    }

    /**
     * Shows the manual of the machine with this model index; the old picture goes at once, so a
     * machine without a manual shows nothing.
     */
    public void refreshData(int machine_id) {
        // Without a binding there is no view to show into, so nothing is requested.
        if (binding == null) {
            return;
        }
        // Clears the current picture at once, so a failed or empty reply leaves the view blank
        // rather than showing the previous machine's manual.
        binding.ivImg.recycle();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "video.get");
        params.put("machine_id", machine_id + "");
        params.put("v_type", "1");
        HttpUtil.post(getLifecycleActivity(), params, "", new HttpCallBack<List<GetVideo.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetVideo.DataBean>> response) {
                // An unsuccessful or empty reply does nothing more and leaves the view cleared;
                // only the first entry is ever used.
                if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
                    GetVideo.DataBean bean = response.getData().get(0);
                    // A non-empty videoAddress is used as it is. Otherwise the statics path is
                    // joined to HttpUtil.fileUrl, so an empty address and path p give fileUrl
                    // followed by p.
                    showImage(!TextUtils.isEmpty(bean.getVideoAddress()) ? bean.getVideoAddress() : HttpUtil.fileUrl + bean.getVideo_url());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                TubeToast.show(error);
            }
        });
    }

    /**
     * The picture is fetched to a file first, so the view can decode it in tiles at full size.
     */
    private void showImage(String url) {
        // Glide.with(this) needs an attached fragment, and a reply can arrive after the fragment
        // has left its activity.
        if (getLifecycleActivity() == null) {
            return;
        }
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The download can finish after the view is gone, so the binding is checked again.
                if (binding != null) {
                    binding.ivImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
