/*
 * Lays out one wrong question for printing, with its book name, today's date and the question
 * image, and sends it to the A4 print screen. A three-way segment control (small, standard, big)
 * sets the header and date text to 10, 12 or 15 sp. When print is tapped, the question layout is
 * drawn into a bitmap, saved as a JPEG in the cache, and its path is passed to PrintA4Activity in
 * a one-element list.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityWrongQuestionContentBinding;
import com.telrovex.app.module.a4print.bean.Question;
import com.telrovex.app.module.a4print.view.SegmentControlView;
import com.telrovex.app.uitls.GlideUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WrongQuestionContentActivity extends VBBaseActivity<ActivityWrongQuestionContentBinding> {


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.includeBreakTitle.tvBreakTitle.setText(R.string.content_generation);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.segmentControlViewDensity.setSegments(getString(R.string.small), getString(R.string.standard), getString(R.string.big));
        // Selecting index 1 is posted so it runs after the control is laid out; 12 sp below
        // matches that default.
        binding.segmentControlViewDensity.post(() -> {
            // 设置默认选中索引
            binding.segmentControlViewDensity.setSelectedIndex(1);
        });

        binding.tvErrorBookName.setTextSize(12f);
        binding.tvErrorPrintTime.setTextSize(12f);
    }

    @Override
    protected void initData() {
        // Reads the question and book name passed by the calling screen; the image is loaded only
        // when both the question and its image path are present.
        Question question = getIntent().getParcelableExtra("questionItem");
        String errorBookName = getIntent().getStringExtra("errorBookName");
        binding.tvErrorBookName.setText(errorBookName);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = formatter.format(new Date());
        // The date is formatted as yyyy-MM-dd in the device locale and placed after the print-time
        // label.
        binding.tvErrorPrintTime.setText(getString(R.string.print_time) + currentDate);
        if (question != null && question.imagePaths != null) {
            // The stored path is relative, so the server file base URL is put in front of it.
            GlideUtils.show(getActivity(), HttpUtil.fileUrl+question.imagePaths, R.mipmap.ic_default_head, binding.ivQuestionImg);
        }
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(v->{
            finish();
        });

        binding.segmentControlViewDensity.setOnSegmentSelectedListener(new SegmentControlView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int index, String text) {
                // Index 0 sets 10 sp, 1 sets 12 sp and 2 sets 15 sp; any other index changes
                // nothing.
                switch (index){
                    case 0:
                        //头部文字
                        binding.tvErrorBookName.setTextSize(10f);
                        //底部日期文字
                        binding.tvErrorPrintTime.setTextSize(10f);
                        break;
                    case 1:
                        binding.tvErrorBookName.setTextSize(12f);
                        binding.tvErrorPrintTime.setTextSize(12f);
                        break;
                    case 2:
                        binding.tvErrorBookName.setTextSize(15f);
                        binding.tvErrorPrintTime.setTextSize(15f);
                        break;

                }
            }
        });

         binding.printLabel.setOnClickListener(v->{
             ArrayList<String> imagePaths = new ArrayList<>();
             View rootLayout = binding.llQuestion;
             Bitmap bitmap = generateBitmapFromLayout(rootLayout);

             // 将 Bitmap 保存为缓存文件
             File cacheFile = new File(getCacheDir(), "preview_" + System.currentTimeMillis() + ".jpg");
             try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                 bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                 fos.flush();
                 // The path is added only after the write succeeds; after an IOException the list
                 // is empty but the print screen still opens.
                 imagePaths.add(cacheFile.getAbsolutePath());
             } catch (IOException e) {
                 e.printStackTrace();
             }

             // 打开打印页面
             Intent printIntent = new Intent(this, PrintA4Activity.class);
             printIntent.putStringArrayListExtra("image_paths", imagePaths);
             startActivity(printIntent);
         });
    }

    @Override
    protected ActivityWrongQuestionContentBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWrongQuestionContentBinding.inflate(layoutInflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the bold title text each time the screen resumes.
        if (binding!=null&& binding.includeBreakTitle!=null){

        binding.includeBreakTitle.tvBreakTitle.setText(R.string.content_generation);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    // 生成布局的 Bitmap
    private Bitmap generateBitmapFromLayout(View view) {
        // 测量视图的实际大小
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 如果视图尚未绘制，使用屏幕宽度作为默认宽度
        int measuredWidth = view.getMeasuredWidth();
        // A width of 0 means the view has not been laid out yet, so the screen width is used and
        // the view is measured again.
        if (measuredWidth == 0) {
            measuredWidth = getResources().getDisplayMetrics().widthPixels;
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        // The height is measured UNSPECIFIED, so the bitmap holds the full content height even
        // past the screen; at 1080 by 2000 pixels, ARGB_8888 takes 1080 × 2000 × 4 = 8,640,000
        // bytes.
        int measuredHeight = view.getMeasuredHeight();
        // Laying out at the measured size before drawing makes the children draw at their final
        // positions.
        view.layout(0, 0, measuredWidth, measuredHeight);

        // 创建 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }
}
