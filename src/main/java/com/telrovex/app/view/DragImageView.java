/*
 * A vertical layout stacks a frame holding the background and the piece over a 0..1000 slider.
 * setUp stores the bitmaps and the piece height. layoutBlock scales the piece to the background's
 * on-screen size, and moveBlock turns slider progress into a horizontal translation. Progress is
 * converted back to background pixels only when the user lets go; ok, fail and reset then change
 * the slider.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Slide-puzzle captcha: the background picture with the puzzle piece at height y, and a slider
 * below that moves the piece sideways. Releasing the slider reports how far the piece moved, in
 * pixels of the background picture.
 */
public class DragImageView extends LinearLayout {
    /**
     * Progress 0..1000 maps linearly onto the free horizontal travel of the piece.
     */
    private static final int SLIDER_MAX = 1000;

    private final ImageView ivBackground;
    private final ImageView ivBlock;
    private final SeekBar seekBar;
    private Bitmap background, block;
    /**
     * The top of the piece in background pixels. layoutBlock turns it into screen pixels.
     */
    private float blockY;
    private DragListenner dragListenner;

    public interface DragListenner {
        void onDrag(double sliderXMoved);
    }

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        ivBackground = new ImageView(context);
        ivBackground.setAdjustViewBounds(true);
        // FIT_XY together with adjustViewBounds keeps the view at the picture's aspect ratio, so
        // one scale factor, view width divided by bitmap width, holds for both axes.
        ivBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.addView(ivBackground, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivBlock = new ImageView(context);
        ivBlock.setScaleType(ImageView.ScaleType.FIT_XY);
        // The piece starts at 0 x 0 until layoutBlock knows the scale. It sits at the frame's top
        // left, so topMargin and translationX are what place it.
        frame.addView(ivBlock, new FrameLayout.LayoutParams(0, 0));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(SLIDER_MAX);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ivBackground.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The piece is resized only when the background's width changes, because the scale
                // depends on that width alone.
                if (right - left != oldRight - oldLeft) {
                    layoutBlock();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for progress changes made in code, so setProgress in setUp and
                // reset moves the piece as well.
                moveBlock();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dragListenner != null && background != null && block != null) {
                    double range = background.getWidth() - block.getWidth();
                    // Example: a 300 px background, a 60 px piece and release at progress 500 give
                    // (300 - 60) * 500 / 1000 = 120.0 background pixels.
                    dragListenner.onDrag(range * seekBar.getProgress() / SLIDER_MAX);
                }
            }
        });
    }

    /**
     * Shows a new puzzle: the background, the piece and the piece's top in background pixels.
     */
    public void setUp(Bitmap background, Bitmap block, float y) {
        this.background = background;
        this.block = block;
        this.blockY = y;
        ivBackground.setImageBitmap(background);
        ivBlock.setImageBitmap(block);
        // Progress is reset before layoutBlock, so a new puzzle always starts with the piece at
        // the left edge.
        seekBar.setProgress(0);
        layoutBlock();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    /**
     * Enables (true) or locks (false) the slider.
     */
    public void setSBUnMove(boolean move) {
        seekBar.setEnabled(move);
    }

    /**
     * The piece fits: the slider stays locked where it is.
     */
    public void ok() {
        seekBar.setEnabled(false);
    }

    /**
     * The piece did not fit: it goes back to the start.
     */
    public void fail() {
        reset();
    }

    public void reset() {
        seekBar.setProgress(0);
        seekBar.setEnabled(true);
        moveBlock();
    }

    /**
     * Zero means no picture yet, or no layout yet while ivBackground is still 0 wide. Callers then
     * do nothing.
     */
    private float getImageScale() {
        if (background == null || background.getWidth() == 0) {
            return 0;
        }
        return ivBackground.getWidth() / (float) background.getWidth();
    }

    private void layoutBlock() {
        float scale = getImageScale();
        if (block == null || scale == 0) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivBlock.getLayoutParams();
        // Example: a 60 x 60 piece at y = 100 over a 300 px background shown 600 px wide (scale 2)
        // becomes 120 x 120 with a top margin of 200.
        lp.width = Math.round(block.getWidth() * scale);
        lp.height = Math.round(block.getHeight() * scale);
        lp.topMargin = Math.round(blockY * scale);
        ivBlock.setLayoutParams(lp);
        moveBlock();
    }

    private void moveBlock() {
        float scale = getImageScale();
        if (block == null || scale == 0) {
            ivBlock.setTranslationX(0);
            return;
        }
        // The travel is the background width minus the piece width, so at progress 1000 the
        // piece's right edge meets the picture's right edge.
        float range = (background.getWidth() - block.getWidth()) * scale;
        ivBlock.setTranslationX(range * seekBar.getProgress() / SLIDER_MAX);
    }
}
