/*
 * Shows a two-level picker of template classifications in a partial-shadow popup and reports the
 * chosen classification id and name through OnSelectTwoTemplate. onCreate binds the layout, seeds
 * both lists with local "All" entries, starts the classification request, and wires two
 * RecyclerViews whose adapters are built over templateClassList and twoTemplateClassList. Tapping
 * a first-level row rebuilds the second-level list from that row's first child. Tapping a
 * second-level row reports a result and dismisses. Index 0 of each list always holds a local "All"
 * entry, and the click handlers rely on that.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.AllCategoriesDialogBinding;
import com.telrovex.app.module.history.adapter.FirstLevelTemplateAdapter;
import com.telrovex.app.module.history.adapter.SecondLevelTemplateAdapter;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.module.template.fragment.TemplateFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCategoriesDialog extends PartShadowPopupView {

    private AllCategoriesDialogBinding binding;

    private FirstLevelTemplateAdapter firstLevelTemplateAdapter;

    private SecondLevelTemplateAdapter secondLevelTemplateAdapter;

    /**
     * Top-level rows. Index 0 is the local "All" entry from initializeTemplateData, and server
     * rows are appended after it.
     */
    private List<TemplateClassificationGet.DataBean> templateClassList = new ArrayList<>();

    /**
     * Rows of the second-level list. Index 0 is always firstSubCategory, whose parent_id is
     * rewritten on each first-level click.
     */
    private List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> twoTemplateClassList = new ArrayList<>();

    /**
     * Local "All" entry kept at the head of the second-level list. Its empty classification_id
     * marks it, and its parent_id carries the id reported when it is picked.
     */
    private TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean firstSubCategory;

    private OnSelectTwoTemplate onSelectTwoTemplate;

    /**
     * Position of the last tapped first-level row. It starts at 0, the local "All" row, and is
     * read when a second-level "All" entry is picked.
     */
    private int index;

    NewProgressDialog progressDialog;

    /**
     * The id passed to this callback is empty when the local "All" path is picked.
     */
    public interface OnSelectTwoTemplate {
        void OnSelectTwoTemplate(String classificationId, String classificationName);
    }

    public AllCategoriesDialog(@NonNull Context context,
                               OnSelectTwoTemplate onSelectTwoTemplate) {
        super(context);
        this.onSelectTwoTemplate = onSelectTwoTemplate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the layout inflated from getImplLayoutId. This must run before initViews, which
        // reads binding.
        binding = AllCategoriesDialogBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    private void initViews() {

        // Seeds both lists before the adapters are built, so they show the "All" entries even when
        // no request is made.
        initializeTemplateData();

        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        // Without a network this returns at once, and the popup shows only the local "All" rows.
        getTemplateClassification();

        firstLevelTemplateAdapter = new FirstLevelTemplateAdapter(templateClassList);
        binding.rvTemplateOneClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateOneClass.setAdapter(firstLevelTemplateAdapter);
        firstLevelTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("AdapterClick", "Item clicked at position: " + position);
                // Rebuilds the second list from scratch: the shared "All" entry goes first, then
                // the tapped row's grandchildren.
                twoTemplateClassList.clear();
                twoTemplateClassList.add(firstSubCategory);
                // Stores the tapped position in the adapter and redraws every row, not only the
                // tapped one.
                firstLevelTemplateAdapter.position = position;
                firstLevelTemplateAdapter.notifyDataSetChanged();

                TemplateClassificationGet.DataBean oneDataBean = firstLevelTemplateAdapter.getItem(position);
                List<TemplateClassificationGet.DataBean.ChildrenBeanX> childrenDataList = oneDataBean.getChildren();
                index = position;
                // Only the first child of the tapped row is read. Row 0 is skipped when appending,
                // because its only grandchild is firstSubCategory itself and would appear twice.
                // Its child's id is "", so parent_id stays empty for it.
                if (childrenDataList != null && !childrenDataList.isEmpty()) {
                    if (position != 0) {
                        twoTemplateClassList.addAll(childrenDataList.get(0).getChildren());
                    }
                    twoTemplateClassList.get(0).setParent_id(childrenDataList.get(0).getClassification_id());
                    secondLevelTemplateAdapter.notifyDataSetChanged();
                } else {
                    twoTemplateClassList.get(0).setParent_id(oneDataBean.getClassification_id());
                    secondLevelTemplateAdapter.notifyDataSetChanged();
                }
            }
        });

        secondLevelTemplateAdapter = new SecondLevelTemplateAdapter(twoTemplateClassList);
        binding.rvTemplateTwoClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateTwoClass.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), Color.parseColor("#FFE5E5E5")));
        binding.rvTemplateTwoClass.setAdapter(secondLevelTemplateAdapter);
        secondLevelTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the picked id and parent id in the adapter and redraws before the result
                // is reported.
                secondLevelTemplateAdapter.setClassificationId(secondLevelTemplateAdapter.getItem(position).getClassification_id());
                secondLevelTemplateAdapter.setParentClassificationId(secondLevelTemplateAdapter.getItem(position).getParent_id());
                secondLevelTemplateAdapter.notifyDataSetChanged();
                if (onSelectTwoTemplate != null) {
                    // An empty id marks the "All" entry. It reports its parent_id together with
                    // the name of the first child of the top-level entry at index, or of that
                    // entry itself when it has no children. For the local
                    // top-level "All", parent_id is also "", so the caller receives an empty id
                    // and the localized "all" name.
                    if (!secondLevelTemplateAdapter.getItem(position).getClassification_id().isEmpty()) {
                        onSelectTwoTemplate.OnSelectTwoTemplate(
                                secondLevelTemplateAdapter.getItem(position).getClassification_id(),
                                secondLevelTemplateAdapter.getItem(position).getClassification_name()
                        );
                    } else {
                        List<TemplateClassificationGet.DataBean.ChildrenBeanX> indexChildren = firstLevelTemplateAdapter.getItem(index).getChildren();
                        onSelectTwoTemplate.OnSelectTwoTemplate(
                                secondLevelTemplateAdapter.getItem(position).getParent_id(),
                                indexChildren != null && !indexChildren.isEmpty()
                                        ? indexChildren.get(0).getClassification_name()
                                        : firstLevelTemplateAdapter.getItem(index).getClassification_name()
                        );
                    }

                }
                // Dismisses after any pick, even when no listener is set.
                dismiss();
            }
        });
        // With false, the BaseQuickAdapter item animation is not limited to the first time a row
        // is shown.
        secondLevelTemplateAdapter.isFirstOnly(false);
    }

    /**
     * Builds the local "All" chain: a top-level entry holding one child, which holds
     * firstSubCategory. Every id, parent_id and path is empty, and the click handlers treat an
     * empty id as the "All" marker.
     */
    private void initializeTemplateData() {
        TemplateClassificationGet.DataBean allCategories = new TemplateClassificationGet.DataBean();
        allCategories.setClassification_id("");
        allCategories.setClassification_name(getActivity().getString(R.string.all));
        allCategories.setParent_id("");
        allCategories.setClPath("");
        allCategories.setChildren(new ArrayList<>());

        firstSubCategory = new TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean();
        firstSubCategory.setClassification_id("");
        firstSubCategory.setClassification_name(getActivity().getString(R.string.all));
        firstSubCategory.setParent_id("");
        firstSubCategory.setClPath("");

        TemplateClassificationGet.DataBean.ChildrenBeanX secondSubCategory = new TemplateClassificationGet.DataBean.ChildrenBeanX();
        secondSubCategory.setClassification_id("");
        secondSubCategory.setClassification_name(getActivity().getString(R.string.all));
        secondSubCategory.setParent_id("");
        secondSubCategory.setClPath("");
        secondSubCategory.setChildren(new ArrayList<>());

        allCategories.getChildren().add(secondSubCategory);
        secondSubCategory.getChildren().add(firstSubCategory);

        templateClassList.add(allCategories);
        twoTemplateClassList.add(firstSubCategory);
    }

    /**
     * Loads the classification tree for the stored series id. On success, server rows follow the
     * local "All" row; on failure, the progress dialog closes and a message is shown.
     */
    private void getTemplateClassification() {
        // With no network the progress dialog is never shown and the lists keep only their "All"
        // entries.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            Toaster.show(R.string.please_check_the_network_and_try_again);
            return;
        }
        progressDialog.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "template.classification.get");
        paramsMap.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        paramsMap.put("classification_type_id", "2");
        // The cache key includes the series id, so each series is cached under its own key.
        HttpUtil.post(getActivity(), TemplateFragment.class.getName(), true, false, CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), paramsMap,
                "", new HttpCallBack<List<TemplateClassificationGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateClassificationGet.DataBean>> simpleResponse) {
                        progressDialog.dismiss();
                        if (simpleResponse.isSuccess()) {
                            // addAll appends, so row 0 stays the local "All" entry.
                            templateClassList.addAll(simpleResponse.getData());
                            if (templateClassList != null && templateClassList.size() > 0) {
                                // Each pass does the same work. It marks the local "All" row's
                                // child as expanded and reloads both adapters, the second with
                                // that child's children: the list holding only firstSubCategory.
                                for (int i = 0; i < templateClassList.size(); i++) {
                                    templateClassList.get(0).getChildren().get(0).setExpand(true);
                                    firstLevelTemplateAdapter.replaceData(templateClassList);
                                    secondLevelTemplateAdapter.replaceData(templateClassList.get(0).getChildren().get(0).getChildren());
                                }
                            }
                        } else {
                            // A non-success response leaves both lists unchanged.
                            ReturnCodeUtils.show(getActivity());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String errorMsg) {
                        // A transport failure closes the progress dialog and shows errorMsg as a
                        // toast.
                        progressDialog.dismiss();
                        TubeToast.show(errorMsg);
                    }
                });
    }

    private void initListener() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.all_categories_dialog;
    }
}
