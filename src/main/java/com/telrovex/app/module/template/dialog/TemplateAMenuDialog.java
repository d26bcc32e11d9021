/*
 * A full-screen dialog, anchored at the bottom, where the user ticks top-level classifications and
 * confirms to receive all of their child entries. Tapping a row toggles its index in the adapter's
 * position set. Confirming gathers the children and ids of the ticked entries, saves the ids to
 * preferences and hands the children to the listener. Closing instead restores the ticks from the
 * saved ids, so unconfirmed toggles are discarded.
 */
package com.telrovex.app.module.template.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.template.adapter.TemplateAMenuAdapter;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 模板菜单弹窗
 */
public class TemplateAMenuDialog extends AlertDialog implements View.OnClickListener {

    private View rootview;
    RecyclerView rvRecyclerView;
    public TemplateAMenuAdapter templateAMenuAdapter;
    public TemplateAMenuDialogInterface mListener;

    public TemplateAMenuDialog(Context context, TemplateAMenuDialogInterface listener) {
        super(context, R.style.myDialog);
        mListener = listener;
        // Inflated in the constructor so that setData and the adapter work before the dialog is
        // shown; onCreate later installs this same view.
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_template_a_menu, null, false);
        rvRecyclerView = rootview.findViewById(R.id.rv_recycler_view);
        rootview.findViewById(R.id.tv_shut_down).setOnClickListener(this);
        rootview.findViewById(R.id.tv_sure).setOnClickListener(this);
        rootview.findViewById(R.id.rl_template).setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 0, DpUtil.dip2px(getContext(), 1.0F), 0xFFDDDDDD));

        templateAMenuAdapter = new TemplateAMenuAdapter(getContext());
        rvRecyclerView.setAdapter(templateAMenuAdapter);
        templateAMenuAdapter.setItemClikListener(new TemplateAMenuAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int pos) {
                // The int is boxed to Integer, so contains and remove match the stored element.
                // The whole list is then redrawn so the tapped row's mark updates.
                if (templateAMenuAdapter.positionSet.contains(pos)) {
                    //存在,则移除
                    templateAMenuAdapter.positionSet.remove(pos);
                } else {
                    templateAMenuAdapter.positionSet.add(pos);
                }
                templateAMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClik(View v, int pos) {

            }
        });
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates the entries. A null argument
     * only triggers a redraw.
     */
    public void setData(List<TemplateClassificationGet.DataBean> data) {
        if (data != null) {
            templateAMenuAdapter.getDataList().addAll(data);
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCancelable(true); //设置窗口是否可以由用户手动取消
        setCanceledOnTouchOutside(false);//设置点触窗口外边是否可取消,默认为true
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The backdrop layout and the close button both drop unconfirmed toggles by reloading
            // the saved selection before dismissing.
            case R.id.rl_template:
            case R.id.tv_shut_down: {
                fallbackStatus();
                dismiss();
                break;
            }
            case R.id.tv_sure: {
                if (mListener != null) {
                    // The set's iteration order is not defined, so the children of the ticked
                    // entries are concatenated in no fixed order. For example, ticking rows 0 and
                    // 2 yields row 0's and row 2's children in either order.
                    ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> list = new ArrayList<>();
                    HashSet<String> set = new HashSet<>();
                    for (Integer pos : templateAMenuAdapter.positionSet) {
                        list.addAll(templateAMenuAdapter.getDataList().get(pos).getChildren());
                        set.add(templateAMenuAdapter.getDataList().get(pos).getClassification_id());
                    }
                    //保存到本地
                    SharePreUtil.setPersonalClassification(set);
                    mListener.onItemClick(list);
                }
                // Dismisses even when no listener is set, but in that case nothing is saved.
                dismiss();
                break;
            }
        }
    }

    void fallbackStatus() {
        //还原选中的菜单
        Set<String> personalClassification = SharePreUtil.getPersonalClassification();
        // Clearing first drops any tick whose id is not saved. With no saved set at all, every
        // tick is cleared.
        templateAMenuAdapter.positionSet.clear();
        for (int i = 0; i < templateAMenuAdapter.getItemCount(); i++) {
            // Matching by classification id maps the saved choices back to whichever index each
            // entry now has in the list.
            if (personalClassification != null && personalClassification.contains(templateAMenuAdapter.getDataList().get(i).getClassification_id())) {
                templateAMenuAdapter.positionSet.add(i);
            }
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 打开弹窗的方法
     */
    public void showDialog() {
        // Returns early so an already open dialog is not shown or resized again.
        if (isShowing()) {
            return;
        }
        //全屏，处理半屏弹窗
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        show();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are set after show() so they apply on top of the layout the dialog sets
        // while showing. Zero decor padding lets the content reach the screen edges.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * 弹窗中的点击事件接口
     */
    public interface TemplateAMenuDialogInterface {

        // 列表项点击事件
        void onItemClick(ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> dataList);

    }

}
