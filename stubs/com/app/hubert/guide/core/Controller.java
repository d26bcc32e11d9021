// Stand-in for NewbieGuide 2.4 (JitPack only): puts the guide's pages one after another over the activity window.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    /**
     * Every page uses this one colour, whereas NewbieGuide lets each page set its own background
     * colour.
     */
    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final Activity mActivity;
    private final List<GuidePage> mPages;
    private final OnGuideChangedListener mListener;
    private GuideLayout mGuideLayout;
    private int mCurrent = -1;

    public Controller(Activity activity, List<GuidePage> pages, OnGuideChangedListener listener) {
        mActivity = activity;
        mPages = new ArrayList<>(pages);
        mListener = listener;
    }

    public void show() {
        if (mGuideLayout != null || mActivity == null || mActivity.isFinishing() || mPages.isEmpty()) {
            return;
        }
        mGuideLayout = new GuideLayout(mActivity);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mGuideLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onShowed(this);
        }
        showPage(0);
    }

    /** Takes the whole guide away, whatever page is showing. */
    public void remove() {
        if (mGuideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mGuideLayout.getParent();
        if (parent != null) {
            parent.removeView(mGuideLayout);
        }
        mGuideLayout = null;
        if (mListener != null) {
            mListener.onRemoved(this);
        }
    }

    private void showNext() {
        if (mCurrent + 1 < mPages.size()) {
            showPage(mCurrent + 1);
        } else {
            remove();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPage(int index) {
        if (mGuideLayout == null) {
            return;
        }
        mCurrent = index;
        GuidePage page = mPages.get(index);
        mGuideLayout.removeAllViews();
        mGuideLayout.mHighLights = page.getHighLights();
        // The layer always takes the touches, so the screen below cannot be used during the guide.
        mGuideLayout.setOnClickListener(page.isEverywhereCancelable() ? v -> showNext() : null);
        mGuideLayout.setClickable(true);
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(mActivity).inflate(page.getLayoutRes(), mGuideLayout, false);
            mGuideLayout.addView(view);
            for (int id : page.getClickToNextIds()) {
                View next = view.findViewById(id);
                if (next != null) {
                    next.setOnClickListener(v -> showNext());
                }
            }
            OnLayoutInflatedListener listener = page.getOnLayoutInflatedListener();
            if (listener != null) {
                listener.onLayoutInflated(view, this);
            }
        }
        mGuideLayout.invalidate();
    }

    /** Darkens the window except around the highlighted views. */
    private static final class GuideLayout extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int[] mOwnLocation = new int[2];
        private final int[] mViewLocation = new int[2];
        private List<View> mHighLights = new ArrayList<>();

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(BACKGROUND_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationOnScreen(mOwnLocation);
            for (View view : mHighLights) {
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    continue;
                }
                view.getLocationOnScreen(mViewLocation);
                float left = mViewLocation[0] - mOwnLocation[0];
                float top = mViewLocation[1] - mOwnLocation[1];
                mPath.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
