/*
 * Shows the image given by the image_uri extra as the background of a DoodleView and lets the user
 * draw on it, pick one of five brush sizes, and undo or redo strokes. Each size button calls
 * setBrushSizeSelection together with setPaintSize, which keeps the checked button and the paint
 * width in step; the screen starts on the second size, 12. Confirming flattens the drawing to a
 * bitmap and writes it as a PNG into the cache directory. It then returns the file's absolute path
 * as doodle_path with RESULT_OK, or RESULT_CANCELED if the write fails.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityDoodleBinding;
import com.telrovex.app.module.a4print.view.DoodleView;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DoodleViewActivity extends VBBaseActivity<ActivityDoodleBinding> {

    private DoodleView doodleView;

    @Override
    protected ActivityDoodleBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDoodleBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String imageUri = getIntent().getStringExtra("image_uri");
        // With no image_uri extra, setup stops here and doodleView is left unassigned.
        if (imageUri == null) {
            return;
        }
        doodleView = binding.doodleView;
        // 显示背景图
        Uri parse = Uri.parse(imageUri);
        // Only the path part of the URI is passed to decodeFile, so the extra must name a readable
        // local file.
        Bitmap bitmap = BitmapFactory.decodeFile(parse.getPath());
        doodleView.setBackgroundBitmap(bitmap);
        setBrushSizeSelection(R.id.rl_select_brush_size2);
        doodleView.setPaintSize(12f);
    }

    @Override
    protected void initListener() {
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });
        binding.ivSelect.setOnClickListener(view -> {
            saveAndReturn();
        });
        binding.rbSelectBrushSize1.setOnClickListener(v -> {
            setBrushSizeSelection(R.id.rl_select_brush_size1);
            doodleView.setPaintSize(10f);
        });
        binding.rbSelectBrushSize2.setOnClickListener(v -> {
            setBrushSizeSelection(R.id.rl_select_brush_size2);
            doodleView.setPaintSize(12f);
        });
        binding.rbSelectBrushSize3.setOnClickListener(v -> {
            setBrushSizeSelection(R.id.rl_select_brush_size3);
            doodleView.setPaintSize(18f);
        });
        binding.rbSelectBrushSize4.setOnClickListener(v -> {
            setBrushSizeSelection(R.id.rl_select_brush_size4);
            doodleView.setPaintSize(22f);
        });
        binding.rbSelectBrushSize5.setOnClickListener(v -> {
            setBrushSizeSelection(R.id.rl_select_brush_size5);
            doodleView.setPaintSize(26f);
        });
        binding.rlRevoke.setOnClickListener(v -> {
            doodleView.undo();
        });
        binding.rlRestore.setOnClickListener(v -> {
            doodleView.redo();
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Checks only the button whose container id equals index; an unknown id leaves all five
     * unchecked.
     */
    private void setBrushSizeSelection(int index) {
        binding.rbSelectBrushSize1.setChecked(index == R.id.rl_select_brush_size1);
        binding.rbSelectBrushSize2.setChecked(index == R.id.rl_select_brush_size2);
        binding.rbSelectBrushSize3.setChecked(index == R.id.rl_select_brush_size3);
        binding.rbSelectBrushSize4.setChecked(index == R.id.rl_select_brush_size4);
        binding.rbSelectBrushSize5.setChecked(index == R.id.rl_select_brush_size5);
    }

    private void saveAndReturn() {
        Bitmap bitmap = doodleView.saveToBitmap();
        // The timestamp gives each save its own file in the cache directory.
        File file = new File(getCacheDir(), "doodle_result_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // 返回涂鸦后的图片路径
            Intent intent = new Intent();
            intent.putExtra("doodle_path", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
        } catch (IOException e) {
            LogUtils.e(e);
            setResult(RESULT_CANCELED);
        }
        // Finishes after either outcome, so the caller receives whichever result was set above.
        finish();
    }
}
