/*
 * Shows a bottom sheet of time prefixes, four built-in labels followed by user prefixes loaded
 * through SharePreUtil, with rows to pick, add, rename and delete. onCreate binds the layout,
 * fills the list and marks the entry matching the incoming prefix, attaches the listeners and then
 * styles the add row for the current theme. itemList backs the adapter and every handler; each
 * add, rename or delete saves the whole list through SharePreUtil and refreshes the adapter. The
 * add row is hidden while the stored prefix list holds three or more entries and shown again when
 * a delete brings it below three.
 */
package com.telrovex.app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomPrefixBinding;
import com.telrovex.app.module.edit.adapter.AddPrefixAdapter;
import com.telrovex.app.module.edit.bean.PrefixBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class PrefixBottomDialog extends BottomPopupView {
    private DialogBottomPrefixBinding binding;
    private OnSelectPrefix onSelectPrefix;
    /**
     * Prefix passed in by the caller; null leaves the entries' initial selection flags as built,
     * and an empty string selects the first entry.
     */
    private String timePrefix;
    private AddPrefixAdapter addPrefixAdapter;
    /**
     * The one list behind the adapter; handlers change it in place and then notify the adapter.
     */
    List<PrefixBean> itemList = new ArrayList<>();

    public interface OnSelectPrefix {
        void selectPrefix(String prefix);
    }

    public PrefixBottomDialog(@NonNull Context context, String timePrefix, OnSelectPrefix onSelectPrefix) {
        super(context);
        this.timePrefix = timePrefix;
        this.onSelectPrefix = onSelectPrefix;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_prefix;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before initViews and initListener, which both reach views through
        // it.
        binding = DialogBottomPrefixBinding.bind(getPopupImplView());
        initViews();
        initListener();
        if (AppUtil.isSpecialMachineTheme()) {
            binding.rlAddPrefix.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
            binding.tvAdd.setTextColor(getActivity().getColor(R.color.theme));
            Drawable drawable = getResources().getDrawable(R.mipmap.add_prefix_icon);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAdd.setCompoundDrawables(drawable, null, null, null);
        } else {
            binding.rlAddPrefix.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
            binding.tvAdd.setTextColor(getActivity().getColor(R.color.theme_yy));
            Drawable drawable = getResources().getDrawable(R.mipmap.add_prefix_yy_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAdd.setCompoundDrawables(drawable, null, null, null);

        }
    }

    private void initViews() {
        itemList.add(new PrefixBean(getActivity().getString(R.string.no_prefix), true, false));
        itemList.add(new PrefixBean(getActivity().getString(R.string.production_data), true, false));
        itemList.add(new PrefixBean(getActivity().getString(R.string.date_issued), true, false));
        itemList.add(new PrefixBean(getActivity().getString(R.string.make_data), true, false));
        // Stored prefixes come after the four built-in entries, so the first stored prefix sits at
        // adapter position 4.
        itemList.addAll(SharePreUtil.getPrefixBean());
        if (SharePreUtil.getPrefixBean().size() >= 3) {
            binding.rlAddPrefix.setVisibility(View.GONE);
        }
        addPrefixAdapter = new AddPrefixAdapter(R.layout.item_prefix_list, itemList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(addPrefixAdapter);
        if (timePrefix != null) {
            int index = 0;
            // Searches by name; a prefix equal to the third entry's name stops the loop at index
            // 2, while a name no entry has runs index up to itemList.size().
            if (!"".equals(timePrefix)) {
                for (index = 0; index < itemList.size(); index++) {
                    String name = itemList.get(index).getName();
                    if (timePrefix.equals(name)) {
                        break;
                    }
                }
                // not found: select nothing
                if (index >= itemList.size()) {
                    index = -1;
                }
            }

            for (PrefixBean item : itemList) {
                item.setSelected(false);
            }
            // Every flag was cleared first, so at most one entry ends up selected, and none when
            // the name was not found.
            if (index != -1) {
                itemList.get(index).setSelected(true);
            }
        }
    }

    private void initListener() {
        binding.ivCloseWindow.setOnClickListener(v -> dismiss());
        binding.rlAddPrefix.setOnClickListener(v -> {
            new TagAttributeInputDialog(getContext(), getActivity().getString(R.string.addition),
                    "", 65536, "", 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onInputDialogComfirm(String text) {
                    // Empty input adds nothing; a new prefix is appended at the end of itemList
                    // and the whole list is saved.
                    if (text.equals("")) return;
                    itemList.add(new PrefixBean(text, false, false));
                    SharePreUtil.savePrefixBean(itemList);
                    addPrefixAdapter.notifyDataSetChanged();
                    if (SharePreUtil.getPrefixBean().size() >= 3) {
                        binding.rlAddPrefix.setVisibility(View.GONE);
                    }
                }
            });
        });
        addPrefixAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivEditPrefix:
                        new TagAttributeInputDialog(getContext(), getActivity().getString(R.string.addition),
                                "", 65536, addPrefixAdapter.getItem(position).getName(), 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String text) {
                                if (text.equals("")) return;
                                for (int i = 0; i < itemList.size(); i++) {
                                    // Rows are found by comparing names with the tapped row's name
                                    // before the new text is written, and the tapped row is itself
                                    // one of the matches.
                                    if (itemList.get(i).getName().equals(addPrefixAdapter.getItem(position).getName())) {
                                        itemList.get(i).setName(text);
                                    }
                                }
                                SharePreUtil.savePrefixBean(itemList);
                                addPrefixAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.ivDeletePrefix:
                        PrefixBean prefixBean = addPrefixAdapter.getItem(position);
                        // Removes by object, then notifies; with six rows and position 4 deleted,
                        // five remain and the range call rebinds 5 - 4 = 1 row from position 4, so
                        // rows that moved up get their new positions.
                        itemList.remove(prefixBean);
                        SharePreUtil.savePrefixBean(itemList);
                        addPrefixAdapter.notifyItemRemoved(position);
                        addPrefixAdapter.notifyItemRangeChanged(position, itemList.size() - position);
                        if (SharePreUtil.getPrefixBean().size() < 3) {
                            binding.rlAddPrefix.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        addPrefixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps a single selection; the
                // full refresh redraws both the old and the new row.
                for (PrefixBean item : itemList) {
                    item.setSelected(false);
                }
                itemList.get(position).setSelected(true);
                addPrefixAdapter.notifyDataSetChanged();
                if (onSelectPrefix != null) {
                    // A pick reports the name but does not dismiss the sheet.
                    onSelectPrefix.selectPrefix(itemList.get(position).getName());
                }
            }
        });
    }



}
