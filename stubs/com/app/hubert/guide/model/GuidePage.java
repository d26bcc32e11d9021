// Stand-in for NewbieGuide 2.4 (JitPack only): one page of a guide, a layout over a darkened screen with holes
// around the highlighted views.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> mHighLights = new ArrayList<>();
    private int mLayoutRes;
    private int[] mClickToNextIds = new int[0];
    private boolean mEverywhereCancelable = true;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The shape is ignored and every hole is the view's bounding rectangle; NewbieGuide cuts the
     * hole in the shape it is given.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        if (view != null) {
            mHighLights.add(view);
        }
        return this;
    }

    /** A tap on any of the views with the given ids goes on to the next page. */
    public GuidePage setLayoutRes(int layoutRes, int... clickToNextIds) {
        mLayoutRes = layoutRes;
        mClickToNextIds = clickToNextIds;
        return this;
    }

    /** When true (the default) a tap anywhere goes on to the next page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    public List<View> getHighLights() {
        return mHighLights;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public int[] getClickToNextIds() {
        return mClickToNextIds;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }
}
