/*
 * Builds a horizontal segmented control: equal-width text segments over a thumb view that slides
 * to the chosen segment. setSegments rebuilds the segments and posts the selection of the first
 * one so it runs after layout. Taps go through selectSegment, which recolours the texts, animates
 * the thumb's x to the target and resizes it, and only then is the listener called. onLayout and
 * resetThumbPosition snap the thumb onto selectedIndex without animation.
 */
package com.telrovex.app.module.a4print.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrovex.app.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentControlView extends FrameLayout {
    private List<TextView> segmentViews = new ArrayList<>();
    private View thumbView;
    private LinearLayout segmentContainer;
    private int selectedIndex = 0;
    private int segmentCount = 0;
    private OnSegmentSelectedListener listener;
    
    public SegmentControlView(Context context) {
        super(context);
        init(context);
    }
    
    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    private void init(Context context) {
        // 设置背景
        setBackgroundResource(R.drawable.bg_segment_group);
        
        // 创建选中背景View
        thumbView = new View(context);
        thumbView.setBackgroundResource(R.drawable.bg_segment_thumb);
        // Added before the container, so the thumb is drawn underneath the segment texts.
        addView(thumbView);
        
        // 创建分段容器
        segmentContainer = new LinearLayout(context);
        segmentContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(segmentContainer);
    }
    
    public void setSegments(String... titles) {
        // Rebuilding resets the selection to index 0 without calling the listener.
        segmentViews.clear();
        segmentContainer.removeAllViews();
        segmentCount = titles.length;
        selectedIndex = 0;
        
        for (int i = 0; i < segmentCount; i++) {
            TextView segment = new TextView(getContext());
            segment.setText(titles[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setTextColor(Color.parseColor("#333333"));
            segment.setTextSize(14);
            segment.setTypeface(Typeface.DEFAULT_BOLD);
            
            // Zero width with weight 1 splits the row equally; three segments each get a third of
            // the width, less margins. The margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f
            );
            params.setMargins(4, 4, 4, 4);
            segment.setLayoutParams(params);
            
            final int index = i;
            // The listener is called after selectSegment, even when the tapped segment was already
            // selected.
            segment.setOnClickListener(v -> {
                selectSegment(index);
                if (listener != null) {
                    listener.onSegmentSelected(index, titles[index]);
                }
            });
            
            segmentViews.add(segment);
            segmentContainer.addView(segment);
        }
        
        // 延迟选择第一个分段，等待布局完成
        post(() -> selectSegment(0));
    }
    
    private void selectSegment(int index) {
        // Out-of-range indexes are ignored, and so is any call made before setSegments, since
        // segmentCount is then 0.
        if (index < 0 || index >= segmentCount) return;
        
        selectedIndex = index;
        
        // 更新所有分段的文字颜色
        for (int i = 0; i < segmentViews.size(); i++) {
            TextView segment = segmentViews.get(i);
            segment.setTextColor(i == index ? Color.BLACK : Color.parseColor("#666666"));
        }
        
        // 获取目标View
        View targetSegment = segmentViews.get(index);
        
        // 动画移动选中视图
        ValueAnimator animator = ValueAnimator.ofFloat(
            thumbView.getX(),
            targetSegment.getX()
        );
        // The thumb slides from its current x to the target's x over 200 ms. Its new width and
        // height, set below, apply at the next layout instead of animating.
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            thumbView.setX(value);
        });
        animator.start();
        
        // 调整选中视图的宽高
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbView.getLayoutParams();
        // Before the first layout these sizes are 0, so setSegments posts its first selection
        // instead of calling it directly.
        params.width = targetSegment.getWidth();
        params.height = targetSegment.getHeight();
        thumbView.setLayoutParams(params);
    }
    
    public void setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        this.listener = listener;
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        // 确保布局时选中视图位置正确
        if (segmentViews.size() > 0) {
            // Runs on every layout, so the thumb follows size changes. It sets y as well as x and
            // writes the size straight into the layout params without requesting another layout.
            View selectedSegment = segmentViews.get(selectedIndex);
            thumbView.setX(selectedSegment.getX());
            thumbView.setY(selectedSegment.getY());
            thumbView.getLayoutParams().width = selectedSegment.getWidth();
            thumbView.getLayoutParams().height = selectedSegment.getHeight();
        }
    }
    
    public void resetThumbPosition() {
        // Only x and width are snapped here; the thumb's y and height are left as they are.
        if (segmentViews.size() > 0 && thumbView != null) {
            View selectedSegment = segmentViews.get(selectedIndex);
            thumbView.setX(selectedSegment.getX());
            // 确保宽度也正确
            ViewGroup.LayoutParams params = thumbView.getLayoutParams();
            params.width = selectedSegment.getWidth();
            thumbView.setLayoutParams(params);
        }
    }
    
    /**
     * Takes the same path as a tap but does not call the listener.
     */
    public void setSelectedIndex(int index) {
        selectSegment(index);
    }
    
    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int position, String title);
    }
}
