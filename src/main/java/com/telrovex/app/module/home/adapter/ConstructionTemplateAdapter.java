/*
 * Lists text elements, each with a type chooser. A row shows the element's content and the display
 * label of its type, and tapping that label opens a popup of labels; the chosen label writes its
 * matching key back into the element. Labels and keys are the same ten pairs held in itemMapping,
 * and selectStringList sets the order the popup shows them in. The popup is built once per view
 * holder and kept there, and each position has its own view type, so a holder is reused only for
 * the same position.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.PaperTypePopup;
import com.telrovex.app.view.stv.core.TextIndustryElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstructionTemplateAdapter extends BaseQuickAdapter<TextIndustryElement, ConstructionTemplateViewHolder> {
    /**
     * Maps display label to element key; reverse lookups scan its entries.
     */
    private Map<String, String> itemMapping = new HashMap<>();
    private Context context;
    private List<String> selectStringList;

    public ConstructionTemplateAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        initView();
    }

    /**
     * Must run before any binding, since both lookups and the popup read these structures.
     */
    private void initView() {
        selectStringList = new ArrayList<>();
        selectStringList.add("名称");
        selectStringList.add("原产地");
        selectStringList.add("价格");
        selectStringList.add("规格型号");
        selectStringList.add("包装类型");
        selectStringList.add("产品系列");
        selectStringList.add("公司");
        selectStringList.add("品牌");
        selectStringList.add("到期日期");
        selectStringList.add("净含量");

        itemMapping.put("名称", "name");
        itemMapping.put("原产地", "originplace");
        itemMapping.put("价格", "price");
        itemMapping.put("规格型号", "type");
        itemMapping.put("包装类型", "packagetype");
        itemMapping.put("产品系列", "catena");
        itemMapping.put("公司", "company");
        itemMapping.put("品牌", "brand");
        itemMapping.put("到期日期", "expirationdate");
        itemMapping.put("净含量", "netcontent");
    }

    @Override
    protected ConstructionTemplateViewHolder createBaseViewHolder(View view) {
        return new ConstructionTemplateViewHolder(view);
    }

    /**
     * A linear scan over the values that returns null for an unknown key, which leaves the type
     * label empty.
     */
    private String findChineseFromEnglish(String englishKey) {
        for (Map.Entry<String, String> entry : itemMapping.entrySet()) {
            if (entry.getValue().equals(englishKey)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public String findEnglishFromChinese(String chineseValue) {
        for (Map.Entry<String, String> entry : itemMapping.entrySet()) {
            if (entry.getKey().equals(chineseValue)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    protected void convert(ConstructionTemplateViewHolder baseViewHolder, TextIndustryElement scanModeString) {
        TextView tv_scan_mode = baseViewHolder.getView(R.id.tv_scan_mode);
        TextView tv_select_type = baseViewHolder.getView(R.id.tv_select_type);

        tv_scan_mode.setText(scanModeString._content);
        // The tag is refreshed on every bind. The cached popup's callback reads it at selection
        // time, so it updates the element this row currently shows.
        tv_select_type.setTag(R.id.tv_select_type, scanModeString);
        // An absent or empty type shows a placeholder label instead of a lookup.
        if (scanModeString.textType == null || scanModeString.textType.equals("")){
            tv_select_type.setText("未知");
        }else {
            tv_select_type.setText(findChineseFromEnglish(scanModeString.textType));
        }

        tv_select_type.setOnClickListener(v -> {
            PaperTypePopup paperTypePopup = baseViewHolder.getPaperTypePopup();
            if (paperTypePopup == null) {
                paperTypePopup = new PaperTypePopup(context, selectStringList, 0,new PaperTypePopup.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(String item) {
                        tv_select_type.setText(item);
                        // A label missing from the mapping changes only the text and leaves
                        // textType as it was. The element is changed in place, with no rebind.
                        String englishValue = itemMapping.get(item);
                        if (englishValue != null) {
                            ((TextIndustryElement) tv_select_type.getTag(R.id.tv_select_type)).textType = englishValue;
                        }
                    }
                });
                baseViewHolder.setPaperTypePopup(paperTypePopup);
            }
            // The popup is anchored to the label, centred on it, and given the label's current
            // width.
            new XPopup.Builder(context)
                    .atView(tv_select_type)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .popupWidth(tv_select_type.getWidth())
                    .asCustom(paperTypePopup).show();
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position a distinct view type, so RecyclerView recycles a holder only for
        // the same position.
        return position;
    }
}
