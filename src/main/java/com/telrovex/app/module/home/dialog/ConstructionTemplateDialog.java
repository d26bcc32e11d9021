/*
 * Shows a bottom popup that lists the TextIndustryElement entries of the element list it was built
 * with, so the user can pick a text type for each. onCreate binds the view, then initView builds
 * the adapter and the back and save handlers, and then initData filters the elements into
 * scanModeElementList and records each element's textType in originalTextTypes at the same index.
 * Save copies the type shown in each row back into its element, back restores the recorded types,
 * and both then dismiss.
 */
package com.telrovex.app.module.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ConstructionTemplateDialogBinding;
import com.telrovex.app.module.home.adapter.ConstructionTemplateAdapter;
import com.telrovex.app.module.home.adapter.ConstructionTemplateViewHolder;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TextIndustryElement;

import java.util.ArrayList;
import java.util.List;

public class ConstructionTemplateDialog extends BottomPopupView
{
    private String TAG = "ConstructionTemplateDialog";
    private ConstructionTemplateDialogBinding binding;
    private FragmentActivity activity;
    public Gson gson;
    private ConstructionTemplateAdapter adapter;
    private View emptyView;
    /**
     * Kept by reference from the constructor and only read, when initData filters it.
     */
    private List<Element> elements;
    private List<TextIndustryElement> scanModeElementList;
    private List<String> originalTextTypes = new ArrayList<>();

    public ConstructionTemplateDialog(Context context, List<Element> elements)
    {
        super(context);
        this.elements = elements;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        binding = ConstructionTemplateDialogBinding.bind(getPopupImplView());
        // The cast requires the popup's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        activity = (FragmentActivity) getContext();
        gson = new Gson();
        // initView must run first, because it creates scanModeElementList and the adapter that
        // initData fills.
        initView();
        initData();
    }

    private void initView()
    {
        scanModeElementList = new ArrayList<>();
        binding.ivBack.setOnClickListener(v ->
        {
            // Back restores every text type to the value it had when the dialog opened.
            unSaveSelections();
            dismiss();
        });
        adapter = new ConstructionTemplateAdapter(R.layout.item_construction_template_dialog, activity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(adapter);
        binding.btnSave.setOnClickListener(v ->
        {
            for (int i = 0; i < adapter.getItemCount(); i++)
            {
                TextIndustryElement element = scanModeElementList.get(i);
                ConstructionTemplateViewHolder viewHolder = (ConstructionTemplateViewHolder) binding.rvContent.findViewHolderForAdapterPosition(i);
                // findViewHolderForAdapterPosition returns null for rows not currently laid out,
                // so those elements keep the textType they already had.
                if (viewHolder != null)
                {
                    TextView textView = viewHolder.getView(R.id.tv_select_type);
                    element.textType = adapter.findEnglishFromChinese(textView.getText().toString());
                }
            }
            dismiss();
        });
    }

    private void initData()
    {
        if (elements.size() > 0)
        {
            for (Element element : elements)
            {
                if (element instanceof TextIndustryElement)
                {
                    scanModeElementList.add((TextIndustryElement) element);
                    // Appending to both lists in the same step keeps originalTextTypes.get(i) as
                    // the starting type of scanModeElementList.get(i), which unSaveSelections
                    // relies on.
                    originalTextTypes.add(((TextIndustryElement) element).textType);
                }
            }
        }
        adapter.setNewData(scanModeElementList);
    }

    /**
     * 恢复打开时的类型
     */
    private void unSaveSelections()
    {
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            scanModeElementList.get(i).textType = originalTextTypes.get(i);
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.construction_template_dialog;
    }
}
