/*
 * A ViewPager that takes over a touch gesture from its children once the finger has moved clearly
 * sideways. The touch-down position is stored. Each later move is compared against it, and
 * anything not intercepted falls back to the normal ViewPager decision.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 横向滑动明显时拦截触摸事件
 */
public class SlidingViewPager extends ViewPager {

    private int mTouchSlop;
    private float mLastDownX;
    private float mLastDownY;

    public SlidingViewPager(Context context) {
        super(context);
        init();
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Paging slop is the platform's distance, in pixels for this display, a finger must move
        // before it counts as a page swipe.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownX = ev.getX();
                mLastDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Offsets are measured from the touch-down point, not from the previous move.
                float dx = currentX - mLastDownX;
                float dy = currentY - mLastDownY;
                float dxAbs = Math.abs(dx);
                float dyAbs = Math.abs(dy);
                // Horizontal movement must pass the slop and be more than twice the vertical: dx
                // 30 with dy 10 gives 15 > 10 and is taken, while dy 20 is not. Returning true
                // sends the rest of the gesture to the pager instead of the child.
                if (dxAbs > mTouchSlop && dxAbs * 0.5f > dyAbs) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
