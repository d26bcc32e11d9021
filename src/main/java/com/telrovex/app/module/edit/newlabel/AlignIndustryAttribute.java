/*
 * Wires the alignment panel's buttons to the static DrawArea.labelView, passing each button's tag
 * parsed as an integer. Align buttons call alignViews, then redraw and refreshImage. Move buttons
 * call moveViews once per tap. A long press repeats moveViews on a Handler until the finger lifts
 * or the touch is cancelled, then calls addRecord once. bindElement asks the activity to show this
 * panel.
 */
package com.telrovex.app.module.edit.newlabel;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrAlignBinding;
import com.telrovex.app.module.edit.activity.NewActivity;

public class AlignIndustryAttribute {

    protected NewActivity activity;

    protected LayoutAttrAlignBinding binding;

    /**
     * Handler() uses the looper of the thread that constructs this object; the repeating move runs
     * there.
     */
    private final Handler handler = new Handler();
    /**
     * The repeating move task of the current long press; each new long press replaces it.
     */
    private Runnable moveRunnable;

    public AlignIndustryAttribute(NewActivity activity, View view) {
        this.activity = activity;
        this.binding = LayoutAttrAlignBinding.bind(view);
        initViews();
        initListener();
    }

    private void initViews() {
    }

    private void initListener(){
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button's tag must hold an integer string; a missing or non-numeric tag
                // throws when tapped.
                int tag = Integer.parseInt(v.getTag().toString());
                DrawArea.labelView.alignViews(tag);
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        }, binding.imgAlignRight, binding.imgAlignHorizontalCenter, binding.imgAlignLeft, binding.imgAlignHorizontalAverage,
        binding.imgAlignTop, binding.imgAlignVerticalCenter, binding.imgAlignBottom, binding.imgAlignVerticalAverage);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = Integer.parseInt(v.getTag().toString());
                // A single tap moves and redraws, without calling addRecord.
                DrawArea.labelView.moveViews(tag);
                DrawArea.labelView.invalidate();
            }
        }, binding.imgMoveLeft, binding.imgMoveTop, binding.imgMoveRight, binding.imgMoveBottom);


        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int tag = Integer.parseInt(v.getTag().toString());
                startMovingTask(tag);
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        }, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopMovingTask();
                }
                // Returning false lets the view's own click and long-click handling still receive
                // every event.
                return false;
            }

        }, binding.imgMoveLeft, binding.imgMoveTop, binding.imgMoveRight, binding.imgMoveBottom);
    }

    public void bindElement(){
        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
    }


    private void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    private void setOnLongClickListener(View.OnLongClickListener longClickListener, View.OnTouchListener touchListener, View... views) {
        for (View view : views) {
            view.setOnLongClickListener(longClickListener);
            view.setOnTouchListener(touchListener);
        }
    }

    private void setOnTouchListener(View.OnTouchListener listener, View... views) {
        for (View view : views) {
            view.setOnTouchListener(listener);
        }
    }


    /**
     * The runnable reposts itself with zero delay, so moves run back to back on the looper until
     * stopMovingTask removes it.
     */
    private void startMovingTask(final int direction) {
        moveRunnable = new Runnable() {
            @Override
            public void run() {
                DrawArea.labelView.moveViews(direction);
                DrawArea.labelView.invalidate();
                handler.postDelayed(this, 0);
            }
        };
        handler.post(moveRunnable);
    }

    private void stopMovingTask() {
        // Removing the callbacks ends the repeat, and the whole long-press move is followed by one
        // addRecord call.
        handler.removeCallbacks(moveRunnable);
        DrawArea.labelView.addRecord();
    }

}
