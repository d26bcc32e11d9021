/*
 * Each load rebuilds the whole list. getTemplateData clears the adapter, puts an empty placeholder
 * bean at index 0, then appends the first page of server templates. The item listener depends on
 * that layout: position 0 goes to newLabelTemplate, and any other position to
 * PrintAndSaveJumpUtils.updateTemplate. initData loads once, and the refresh listener from
 * initViews reloads on pull. Load-more is off, so at most 20 server templates ever show.
 * newLabelTemplate chooses the attribute editor from the saved theme.
 */
package com.telrovex.app.module.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentHomeMyBinding;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tf980s.activity.TFPrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.PrintAndSaveJumpUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "My" page of the old home: a "new label" tile first, then the signed-in user's cloud templates
 * of the current series. A pull reloads the list; a tap opens the template in the theme's editor.
 */
public class HomeMyFragment extends VBBaseFragment<FragmentHomeMyBinding> {

    private HomeMyAdapter mAdapter;

    @Override
    protected FragmentHomeMyBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeMyBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_my;
    }

    @Override
    protected void initViews() {
        // Two columns, staggered so that tiles of different heights pack without gaps.
        binding.rvRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new HomeMyAdapter(getLifecycleActivity());
        binding.rvRecyclerView.setAdapter(mAdapter);
        // Load-more is off because getTemplateData always asks for page 1 only.
        binding.srlSmartRefreshLayout.setEnableLoadMore(false);
        binding.srlSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getTemplateData());
        mAdapter.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                if (position == 0) {
                    newLabelTemplate();
                } else {
                    // Adapter positions index the adapter's own list directly. That works because
                    // the placeholder is element 0 of that same list. For example, tapping tile 3
                    // opens the third server template.
                    PrintAndSaveJumpUtils.updateTemplate(true, getLifecycleActivity(), mAdapter.getDataList().get(position), false);
                }
            }

            @Override
            public void onItemLongClik(View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        getTemplateData();
    }

    /**
     * Position 0 of the adapter is the "new" tile, so its list always starts with an empty bean.
     * Without a session only that tile shows.
     */
    private void getTemplateData() {
        // The placeholder is cleared and re-added before the request. A refresh therefore never
        // duplicates templates, and a signed-out or failed load still leaves the "new" tile in
        // place.
        mAdapter.getDataList().clear();
        mAdapter.addDataList(new TemplateGet.DataBean());
        mAdapter.notifyDataSetChanged();
        // With no session there is nothing to fetch. Finishing the refresh stops a pull that may
        // be in progress.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            binding.srlSmartRefreshLayout.finishRefresh();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        // distinguish and is_public are fixed values. series ties the list to the series saved in
        // preferences, so a series change shows up only after the next load.
        params.put("distinguish", "1");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("page_no", "1");
        // Together with page_no 1, this caps the list at 20 templates plus the placeholder, 21
        // tiles in all.
        params.put("page_size", "20");
        params.put("is_public", "0");
        // The reply is parsed as the tube subclass whatever the theme. Every tile after the
        // placeholder is therefore a TubeTemplateInfoBean.
        HttpUtil.post(getLifecycleActivity(), params, new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                // Skips all view and adapter work if the fragment has no binding when the reply
                // arrives.
                if (binding == null) {
                    return;
                }
                binding.srlSmartRefreshLayout.finishRefresh();
                // A server-side failure or null data leaves only the placeholder and shows no
                // message. A transport failure, handled below, shows a toast.
                if (response.isSuccess() && response.getData() != null) {
                    // The copy widens the element type for the adapter. The ArrayList copy
                    // constructor copies references, so the items are the same parsed objects.
                    mAdapter.addDataList(new ArrayList<TemplateGet.DataBean>(response.getData()));
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // The spinner is stopped only while a binding exists, but the error toast is shown
                // either way.
                if (binding != null) {
                    binding.srlSmartRefreshLayout.finishRefresh();
                }
                TubeToast.show(error);
            }
        });
    }

    private void newLabelTemplate() {
        Intent intent;
        // The saved theme selects the editor. Each editor reads its own extra names: "action" for
        // two of them, and "Action" plus "TemplateAttributeStatus" 0 for the tube and TF980S
        // editors. The keys must therefore stay paired with their target classes.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(getContext(), TemplateAttributeActivity.class);
            intent.putExtra("action", 1);
        } else if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            intent = new Intent(getContext(), TubePrinterTemplateAttributeActivity.class);
            intent.putExtra("TemplateAttributeStatus", 0);
            intent.putExtra("Action", 1);
        } else if (SharePreUtil.getTheme() == R.style.TF980SMachineTheme) {
            intent = new Intent(getContext(), TFPrinterTemplateAttributeActivity.class);
            intent.putExtra("TemplateAttributeStatus", 0);
            intent.putExtra("Action", 1);
        } else {
            // Any theme not matched above opens this editor.
            intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
            intent.putExtra("action", 1);
        }
        startActivity(intent);
    }
}
