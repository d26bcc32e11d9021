/*
 * Shows a live camera preview on a TextureView driven by CameraHelper. The shutter button calls
 * takePic, the switch button calls exchangeCamera, and onDestroy releases the helper's thread.
 */
package com.telrovex.app.module.a4print.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityCameraBinding;
import com.telrovex.app.module.a4print.utils.CameraHelper;

public class CameraActivity extends VBBaseActivity<ActivityCameraBinding> {
    private TextureView textureView;
    private CameraHelper cameraHelper;

    private ImageView image;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // TextureView only renders in a hardware-accelerated window, so acceleration is forced on
        // here.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        textureView = binding.texture;
        this.cameraHelper = new CameraHelper(this, textureView);
        binding.btnTakePic.setOnClickListener(v -> {
            cameraHelper.takePic();
        });

        binding.ivExchange.setOnClickListener(v -> {
            cameraHelper.exchangeCamera();

        });

    }

    @Override
    protected ActivityCameraBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityCameraBinding.inflate(layoutInflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists once initView has run, and its thread is released after the base class
        // teardown.
        cameraHelper.releaseThread();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


}
