// Stand-in for Android-PickerView wheelview 4.1.x (not served by any registry): a vertical wheel of text items that
// is dragged or flung and always comes to rest with one item in the middle band.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * Items are shown with toString(); Integer items are shown with two digits at least. The
 * listener hears of the item the wheel rests on after a drag, fling or tap, not of
 * setCurrentItem.
 */
public class WheelView extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SETTLE = 2;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private float mLineSpacingMultiplier = 1.6f;
    private int mVisibleCount = 7;
    private boolean mCyclic = true;
    private String mLabel;
    private boolean mCenterLabel = true;

    /** Position in items; the item at the middle is round(mPosition). */
    private float mPosition;
    private int mReportedItem;
    private int mState = STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // This stub reads only the standard View attributes, while the library also reads its own
        // wheel attributes from the layout, such as text colors, text size and line spacing.
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xFFA8A8A8);
        mCenterPaint.setColor(0xFF2A2A2A);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        mAdapter = adapter;
        mPosition = getCurrentItem();
        mReportedItem = (int) mPosition;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        mPosition = currentItem;
        mPosition = getCurrentItem();
        mReportedItem = (int) mPosition;
        invalidate();
    }

    /** The item in the middle band, or 0 when the wheel is empty. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int item = Math.round(mPosition);
        return mCyclic ? Math.floorMod(item, count) : Math.max(0, Math.min(count - 1, item));
    }

    /** size is in dp. */
    public void setTextSize(float size) {
        // This stub applies any size, zero or negative too, while the library ignores a size that
        // is not above zero.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // This stub keeps only a lower bound, while the library also caps the multiplier at 4 and
        // ignores a value of 0.
        mLineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
        invalidate();
    }

    /** An even count is raised by one so that one item sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        mVisibleCount = Math.max(1, visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        mPosition = getCurrentItem();
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** When true the label is drawn once beside the middle item, otherwise after every item. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mOuterPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Without font metrics (no text rendering) the text size stands in for the text height.
        return (textHeight > 0 ? textHeight : mCenterPaint.getTextSize()) * mLineSpacingMultiplier;
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        // A null item is drawn as the text null in this stub, while the library draws an empty
        // string.
        String text = item instanceof Integer ? String.format(Locale.getDefault(), "%02d", item) : String.valueOf(item);
        return !mCenterLabel && mLabel != null ? text + mLabel : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, mCenterPaint.measureText(text(i)));
        }
        if (mCenterLabel && mLabel != null) {
            width += 2 * mCenterPaint.measureText(mLabel);
        }
        int desiredWidth = Math.round(width) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = Math.round(itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mDividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = (int) Math.ceil(centerY / itemHeight);
        int middle = Math.round(mPosition);
        for (int i = middle - half; i <= middle + half; i++) {
            if (!mCyclic && (i < 0 || i >= count)) {
                continue;
            }
            // This stub draws items flat and fades them by distance, while the library projects
            // them onto a turning drum, so outer items are also squeezed.
            float distance = Math.abs(i - mPosition);
            float y = centerY + (i - mPosition) * itemHeight;
            if (i == middle) {
                canvas.drawText(text(Math.floorMod(i, count)), centerX, y + baselineShift, mCenterPaint);
            } else {
                mOuterPaint.setAlpha(Math.round(255 * Math.max(0.2f, 1f - distance / (mVisibleCount / 2f + 1))));
                canvas.drawText(text(Math.floorMod(i, count)), centerX, y + baselineShift, mOuterPaint);
            }
        }
        if (mCenterLabel && mLabel != null && !mLabel.isEmpty()) {
            float textWidth = mCenterPaint.measureText(text(getCurrentItem()));
            float labelWidth = mCenterPaint.measureText(mLabel);
            canvas.drawText(mLabel, centerX + textWidth / 2f + labelWidth * 0.75f, centerY + baselineShift, mCenterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mState = STATE_IDLE;
                mLastY = mDownY = event.getY();
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragged |= Math.abs(event.getY() - mDownY) > mTouchSlop;
                mPosition = clamp(mPosition + (mLastY - event.getY()) / itemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!mDragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on an item above or below the middle turns the wheel to it.
                    settleAt(Math.round(mPosition) + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = mCyclic ? Integer.MAX_VALUE / 2 : Math.round((count() - 1) * itemHeight);
                    mScroller.fling(0, Math.round(mPosition * itemHeight), 0, Math.round(-velocity), 0, 0, min, max);
                    mState = STATE_FLING;
                    postInvalidateOnAnimation();
                } else {
                    settleAt(Math.round(mPosition));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        float itemHeight = itemHeight();
        if (mScroller.computeScrollOffset()) {
            mPosition = clamp(mScroller.getCurrY() / itemHeight);
            postInvalidateOnAnimation();
        } else if (mState == STATE_FLING) {
            settleAt(Math.round(mPosition));
        } else if (mState == STATE_SETTLE) {
            mState = STATE_IDLE;
            mPosition = getCurrentItem();
            int item = (int) mPosition;
            // This stub reports only a changed item, and at once, while the library reports the
            // current item after every stop, after a short delay.
            if (item != mReportedItem) {
                mReportedItem = item;
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(item);
                }
            }
            invalidate();
        }
    }

    private void settleAt(int target) {
        float itemHeight = itemHeight();
        target = Math.round(clamp(target));
        int from = Math.round(mPosition * itemHeight);
        mScroller.startScroll(0, from, 0, Math.round(target * itemHeight) - from, 250);
        mState = STATE_SETTLE;
        postInvalidateOnAnimation();
    }

    private float clamp(float position) {
        return mCyclic ? position : Math.max(0, Math.min(count() - 1, position));
    }
}
