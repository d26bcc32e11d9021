/*
 * Scrolls a single child in two directions by drag and fling. Measurement leaves the child
 * unbounded, the range getters compare its laid-out size with the padded viewport, and the
 * overridden scrollTo clamps every position to that range; scrollBy, smoothScrollTo and the
 * OverScroller animation all pass through that clamp. onInterceptTouchEvent decides when a gesture
 * becomes a scroll and takes it from the child. onTouchEvent then moves the content, tracks
 * velocity and starts a fling on release, and computeScroll steps the animation one frame at a
 * time.
 */
package com.telrovex.app.view.stv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A FrameLayout that scrolls its content both horizontally and vertically (drag and fling). The
 * child is measured unbounded in both directions; scroll positions stay within the child's size.
 */
public class HVScrollView extends FrameLayout {
    /**
     * Runs both the smoothScrollTo and the fling animations; computeScroll reads its position on
     * each frame.
     */
    private final OverScroller scroller;
    /**
     * The distance in pixels a finger must move before a touch counts as a scroll, scaled for
     * screen density.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Created on the first touch event and recycled when the gesture ends, so it only ever holds
     * the current gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * The last finger position, from which the next scroll step is measured; it is reset whenever
     * a step is applied so that no motion is counted twice.
     */
    private float lastX, lastY;
    /**
     * Shared by both touch methods: once it is true, onInterceptTouchEvent keeps taking the
     * gesture from the child and onTouchEvent scrolls.
     */
    private boolean dragging;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the child take its full desired size in both directions, which is what
        // makes it larger than the view and so scrollable.
        child.measure(unspecified, unspecified);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // The margins are passed as the size, but in UNSPECIFIED mode that size is only a hint and
        // does not limit the child.
        int widthSpec = MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private int getScrollRangeX() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Example: a child 1000 px wide in a 400 px view with 20 px of padding on each side gives
        // 1000 - 360 = 640; a child narrower than the viewport gives 0.
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getScrollRangeY() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path ends here, including View.scrollBy and the animation steps, so
        // positions on both axes are held to the range 0 to the maximum.
        super.scrollTo(Math.max(0, Math.min(x, getScrollRangeX())), Math.max(0, Math.min(y, getScrollRangeY())));
    }

    public void smoothScrollTo(int x, int y) {
        int targetX = Math.max(0, Math.min(x, getScrollRangeX()));
        int targetY = Math.max(0, Math.min(y, getScrollRangeY()));
        // Stops any running fling or scroll so that the new one starts from the current position.
        scroller.abortAnimation();
        // The deltas are computed from clamped targets, so the animation never heads outside the
        // range.
        scroller.startScroll(getScrollX(), getScrollY(), targetX - getScrollX(), targetY - getScrollY());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called during drawing; until the scroller finishes, each call applies its next position
        // and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A touch that lands on a moving fling is taken at once, as a catch that stops the
                // content, instead of going to the child.
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Crossing the slop on either axis starts a drag; the stored point moves to the
                // current one so that the first scroll step does not jump by the slop distance.
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent and sends the child a
        // cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The deltas run opposite to the finger: a finger moving 20 px left gives dx = 20
                // and reveals content further to the right.
                int dx = (int) (lastX - ev.getX());
                int dy = (int) (lastY - ev.getY());
                // When no child takes the touch, events arrive here without passing through
                // interception, so the slop test is repeated here.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(dx, dy);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    // The velocities are negated for the same reason as the drag deltas, and the
                    // fling is bounded to the range 0 to the maximum on each axis.
                    scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, getScrollRangeX(), 0, getScrollRangeY());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached after a lift as well as a cancel; the tracker is recycled so that the
                // next gesture starts a fresh one.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Always consuming the event keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
