/*
 * Frame layout that turns two-finger pinches into scale-factor callbacks. Any event with more than
 * one pointer is intercepted from the children, so it reaches this container's onTouchEvent, which
 * passes every event to a ScaleGestureDetector. On each scale step, the detector's factor is
 * handed to the listener, if one has been set.
 */
package com.telrovex.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class IndustryLabelViewContainer extends FrameLayout {

    private ScaleGestureDetector scaleGestureListener;
    public interface OnDoubleFingerScaleListener {
        void onScale(float scaleFactor);
    }

    /**
     * May be null. Pinch steps are then still consumed but not reported.
     */
    private OnDoubleFingerScaleListener onDoubleFingerScaleListener;

    public void setOnDoubleFingerScaleListener(OnDoubleFingerScaleListener listener) {
        this.onDoubleFingerScaleListener = listener;
    }

    public IndustryLabelViewContainer(Context context) {
        super(context);
        init(context);
    }

    public IndustryLabelViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndustryLabelViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleGestureListener = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                if(onDoubleFingerScaleListener!=null){
                    // getScaleFactor is the ratio relative to the previous scale event, not to the
                    // start of the pinch. For example, 1.05 means 5% larger since the last step.
                    onDoubleFingerScaleListener.onScale(detector.getScaleFactor());
                }
                // Returning true tells the detector the step was handled, so the next factor is
                // measured from this point.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a second finger is down, interception takes the gesture away from the children so
        // it cannot be split between them and the detector.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureListener.onTouchEvent(event);
        super.onTouchEvent(event);
        // Always returns true so the container keeps receiving the rest of the gesture after
        // ACTION_DOWN; otherwise later pointer moves would never reach the detector.
        return true;
    }
}
