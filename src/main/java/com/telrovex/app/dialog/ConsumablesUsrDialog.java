/*
 * Shows a centered popup for one consumable: its image loaded from the photo base URL plus the
 * given path, its name, a button whose label the caller supplies, and a length tip shown or hidden
 * by a flag. onCreate binds the layout from getImplLayoutId before filling the views and attaching
 * the listeners. The close and use buttons each call the matching OnClickBtn method and then
 * dismiss the popup.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.databinding.LayoutConsumablesPopupBinding;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

public class ConsumablesUsrDialog extends CenterPopupView {
    private LayoutConsumablesPopupBinding binding;
    private OnClickBtn onClickBtn;
    private String ConsumablesName;
    private String ConsumablesImages;
    private boolean tipLength;
    private String btnContent;

    public ConsumablesUsrDialog(Context context,String ConsumablesName,String ConsumablesImages,boolean tipLength, String btnContent,OnClickBtn onClickBtn) {
        super(context);
        this.onClickBtn = onClickBtn;
        this.ConsumablesName = ConsumablesName;
        this.ConsumablesImages = ConsumablesImages;
        this.tipLength = tipLength;
        this.btnContent = btnContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = LayoutConsumablesPopupBinding.bind(getPopupImplView());
        initView();
        initListener();
    }

    private void initView() {
        // ConsumablesImages is appended to HttpUtil.httpsUrlPhoto, so it must be a path relative
        // to that base.
        GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + ConsumablesImages, binding.ivConsumable);
        binding.ConsumablesName.setText(ConsumablesName);
        binding.btnUse.setText(btnContent);

        if (tipLength){
            binding.lengthTip.setVisibility(VISIBLE);
        }else {
            binding.lengthTip.setVisibility(GONE);
        }

        // Only these two themes get a custom button background; under any other theme the layout's
        // own background stays.
        if (SharePreUtil.getTheme() == R.style.AppTheme){
            binding.btnUse.setBackground(getResources().getDrawable(R.drawable.bg_blue_fillet_10));
        }else if (SharePreUtil.getTheme() == R.style.Q1Theme){
            binding.btnUse.setBackground(getResources().getDrawable(R.drawable.bg_btn_pink_bg));
        }

    }

    private void initListener() {
        binding.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback neither button dismisses the popup, since dismiss runs
                // inside this check.
                if (onClickBtn != null){
                    onClickBtn.OnClickCancel();
                    dismiss();
                }
            }
        });

        binding.btnUse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null){
                    onClickBtn.OnClickUsr();
                    dismiss();
                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_consumables_popup;
    }

    /**
     * Supplied by the caller: OnClickCancel follows the close button and OnClickUsr the use
     * button, each just before the popup dismisses.
     */
    public interface OnClickBtn{
        void OnClickCancel();
        void OnClickUsr();
    }
}
