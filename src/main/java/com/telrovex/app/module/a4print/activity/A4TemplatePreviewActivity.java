/*
 * Shows a swipeable full-screen preview of template images whose paths arrive in the intent, with
 * a page counter. A download button saves the current page's image to the gallery, and a print
 * button opens PrintA4Activity for the current page. The ViewPager2 adapter owns the path list,
 * and both buttons read the path at the current item from it.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityA4TemplatePreviewBinding;
import com.telrovex.app.module.a4print.adapter.A4TemplatePreviewAdapter;
import com.telrovex.app.module.tubeprinter.utils.MediaUtils;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;

/**
 * 模板预览页面
 *
 */
public class A4TemplatePreviewActivity extends VBBaseActivity<ActivityA4TemplatePreviewBinding> {

    private A4TemplatePreviewAdapter mAdapter;

    private int module_type;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, R.color.black3);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ArrayList<String> images_path = getIntent().getStringArrayListExtra("images_path");
        // module_type defaults to 2 when the extra is absent and is only forwarded to the print
        // screen; position defaults to the first page.
        module_type = getIntent().getIntExtra("module_type", 2);
        int position = getIntent().getIntExtra("position", 0);
        mAdapter = new A4TemplatePreviewAdapter();
        mAdapter.setNewData(images_path);
        binding.viewPager.setAdapter(mAdapter);
        // The counter is one-based: opening at position 2 of 5 paths shows "3/5", and
        // onPageSelected below rewrites it the same way on every page change.
        binding.tvTemplateNum.setText(((position + 1) + "/" + images_path.size()));
        // Jumps to the requested page only after the adapter is set, so the pager has items to
        // select.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tvTemplateNum.setText(((position + 1) + "/" + images_path.size()));
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.btnDownload.setOnClickListener(view -> downloadImageToGallery(mAdapter.getItem(binding.viewPager.getCurrentItem())));
        binding.btnPrint.setOnClickListener(view -> {
            Intent intent = new Intent(this, PrintA4Activity.class);
            intent.putExtra("itemPath", mAdapter.getItem(binding.viewPager.getCurrentItem()));
            intent.putExtra("module_type", module_type);

            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the server address by prefixing the stored path with HttpUtil.fileUrl and decodes the
     * image as a Bitmap; only the ready callback saves anything.
     */
    private void downloadImageToGallery(String itemPath) {
        Glide.with(this)
                .asBitmap()
                .load(HttpUtil.fileUrl + itemPath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Saves through whichever activity FinishActivityManager reports as
                        // current, not necessarily this one.
                        MediaUtils.saveImageToGallery(FinishActivityManager.getManager().currentActivity(), resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    protected ActivityA4TemplatePreviewBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityA4TemplatePreviewBinding.inflate(layoutInflater);
    }
}
