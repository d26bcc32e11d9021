/*
 * Image-printing entry screen with two buttons that open an image picker and forward the chosen
 * paths either to the single-label editor or to the batch editor. printType records which button
 * started the picker, and onActivityResult uses it to choose the target screen. The activity saves
 * printType in onSaveInstanceState and reads it back in initView, so the choice survives if the
 * activity is recreated while the picker is open. moduleType is read from the launching intent and
 * passed through unchanged.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityImagePrintBinding;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePrintActivity extends VBBaseActivity<ActivityImagePrintBinding> {

    /**
     * 1 means single edit and 2 means batch; 0 until a button is pressed.
     */
    private int printType;

    private int moduleType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.includeBreakTitle.tvBreakTitle.setText(R.string.image_printing);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Defaults to 2 when the launching intent carries no "module_type".
        moduleType = getIntent().getIntExtra("module_type", 2);
        if (savedInstanceState != null) {
            printType = savedInstanceState.getInt("print_type", printType);
        }
        // Under the tattoo machine theme, batch printing is hidden, so only printType 1 can be
        // chosen.
        if (SharePreUtil.getTheme() == R.style.TattooMachineTheme) {
            binding.rlBulkPrint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(v -> finish());
        binding.rlImageEdit.setOnClickListener(v -> {
            printType = 1;
            ImageSelectUtils.selectImage(this, 9, 1, 1);
        });
        binding.rlBulkPrint.setOnClickListener(v -> {
            printType = 2;
            ImageSelectUtils.selectImage(this, 9, 1, 2);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityImagePrintBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityImagePrintBinding.inflate(layoutInflater);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("print_type", printType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results reach this path; cancelled or other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            ArrayList<String> imagePaths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // Takes the compressed file if there is one, otherwise the cropped file, otherwise
                // the original path.
                String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                imagePaths.add(path);
            }

            switch (printType) {
                case 1:
                    Intent intent = new Intent(this, A4PrintLabelEditActivity.class); // 使用当前 Activity 作为上下文
                    intent.putStringArrayListExtra("image_paths", imagePaths);
                    intent.putExtra("module_type", moduleType);
                    startActivity(intent);
                    break;
                case 2:
                    Intent batchIntent = new Intent(this, A4PrintBatchEditActivity.class);
                    batchIntent.putStringArrayListExtra("image_paths", imagePaths);
                    batchIntent.putExtra("module_type", moduleType);
                    startActivity(batchIntent);
                    break;
                default:
                    // A picker result with printType still 0 ends here and the activity crashes.
                    throw new IllegalArgumentException("Invalid printType: " + printType);
            }
        }
    }
}
