/*
 * Loads the template classification tree for the current series and turns the chosen part of it
 * into one swipeable tab per child classification. initData starts the request, and the success
 * callback filters the top-level groups by the saved personal selection. It then stores the
 * filtered id set back and passes the flattened children to initTabLayout, which builds a
 * TemplateListFragment for each tab. The request is tagged with the class name so onDestroy can
 * cancel it. The search icon opens SearchLabelActivity.
 */
package com.telrovex.app.module.template.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.NoScrollViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateFragment extends BaseFragment {

    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_template;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        getTemplateClassification();
    }

    /**
     * Each child item gets one tab whose title is its classification name. The whole child item is
     * serialized to JSON with gson and handed to its TemplateListFragment under the "data"
     * argument. A null or empty list returns before touching the tab layout, so any existing tabs
     * stay as they were.
     */
    private void initTabLayout(ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> data) {
        if (data == null)
            return;

        ArrayList<TemplateListFragment> fragmentsList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            TemplateClassificationGet.DataBean.ChildrenBeanX classificationItem = data.get(i);
            titleList.add(classificationItem.getClassification_name());
            TemplateListFragment lf = new TemplateListFragment();
            Bundle bundle = new Bundle();
            String jsonClassificationItem = gson.toJson(classificationItem);
            bundle.putString("data", jsonClassificationItem);
            lf.setArguments(bundle);
            fragmentsList.add(lf);
        }

        if (titleList.isEmpty())
            return;
        // The raw ArrayList cast is needed because Java generics do not treat an
        // ArrayList<TemplateListFragment> as a list of the tab layout's fragment type.
        stTabLayout.setViewPager(vpViewPager, titleList.toArray(new String[titleList.size()]), getActivity(), (ArrayList) fragmentsList);
    }

    void getTemplateClassification() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "template.classification.get");
        // The series id goes both into the request and into the cache key, so each series is
        // cached under its own key.
        paramsMap.put("series",String.valueOf(SharePreUtil.getSeriesId()));

        // The tag passed here is the same class name that onDestroy cancels, so a request still in
        // flight is dropped when the fragment is destroyed.
        HttpUtil.post(getLifecycleActivity(), TemplateFragment.class.getName(), true, false, CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), paramsMap, "", new HttpCallBack<List<TemplateClassificationGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateClassificationGet.DataBean>> response) {

                if (response.isSuccess()) {
                    List<TemplateClassificationGet.DataBean> data = response.getData();

                    // A failed, null or empty response leaves the tabs and the saved selection
                    // unchanged.
                    if (data == null || data.size() <= 0) return;

                    ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> allClassificationData = new ArrayList<>();

                    Set<String> personalClassification = SharePreUtil.getPersonalClassification();

                    // With a saved selection, only the groups whose ids are in it contribute
                    // children. For example, with saved {a, x} and groups a and b returned, only
                    // a's children become tabs.
                    if (personalClassification != null && personalClassification.size() > 0) {
                        Set<String> personalClassification1 = new HashSet<>();

                        for (int i = 0; i < data.size(); i++) {
                            if (personalClassification.contains(data.get(i).getClassification_id())) {
                                allClassificationData.addAll(data.get(i).getChildren());
                                personalClassification1.add(data.get(i).getClassification_id());
                            }
                        }

                        // Only the ids that still matched are written back, so in that example the
                        // saved set becomes {a} and the stale x is dropped.
                        SharePreUtil.setPersonalClassification(personalClassification1);

                    } else {
                        if (personalClassification == null) {
                            personalClassification = new HashSet<>();
                        }

                        Set<String> personalClassification1 = new HashSet<>();

                        for (int i = 0; i < data.size(); i++) {
                            allClassificationData.addAll(data.get(i).getChildren());
                            personalClassification1.add(data.get(i).getClassification_id());
                            personalClassification.add(data.get(i).getClassification_id());
                        }

                        // With no saved selection, every group's children are shown and every
                        // returned group id becomes the saved selection.
                        SharePreUtil.setPersonalClassification(personalClassification1);

                    }
                    initTabLayout(allClassificationData);

                }
            }

            @Override
            public void callBackWhenFail(String error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(TemplateFragment.class.getName());
    }

    @OnClick(R.id.iv_search_template)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_template:
                Intent intent = new Intent(getLifecycleActivity(), SearchLabelActivity.class);
                // The value 1 for search_label_type selects the template search mode in
                // SearchLabelActivity.
                intent.putExtra("search_label_type", 1);
                startActivity(intent);
                break;
        }
    }
}
