// Stand-in for NewbieGuide 2.4 (JitPack only): collects the pages of a guide and shows it over the activity.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {

        private final Fragment mFragment;
        private final List<GuidePage> mPages = new ArrayList<>();
        private OnGuideChangedListener mOnGuideChangedListener;

        private Builder(Fragment fragment) {
            mFragment = fragment;
        }

        /** Names the guide; whether it was shown before is left to the caller. */
        public Builder setLabel(String label) {
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            mOnGuideChangedListener = listener;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(mFragment.getActivity(), mPages, mOnGuideChangedListener);
            controller.show();
            return controller;
        }
    }
}
