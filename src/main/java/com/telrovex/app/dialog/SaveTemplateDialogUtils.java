/*
 * Builds a three-button modal dialog from the constructor arguments and shows it at once, with no
 * separate show call. Each button dismisses the dialog and then reports its number (1, 2 or 3) to
 * the caller's listener. Callers tell the choices apart by that number alone.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.AppUtil;

public class SaveTemplateDialogUtils {
    private final MyDialog dialog;


    /**
     * A null or empty title, message or button text leaves the layout's default text in place.
     * Touching outside does not cancel the dialog, so the buttons are the close path wired here.
     */
    public SaveTemplateDialogUtils(Context context,String title, String messege,
                                   String btnText1,
                                   String btnText2, final String btnText3,
                                   final OnClickListener listener) {
        // 1.得到LayoutInflater
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_save_template, null);
        // 2.得到自定义dialog样式
        this.dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        // 是否能取消
        this.dialog.setCanceledOnTouchOutside(false);

         TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
         TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
         TextView btn_01 = (TextView) view.findViewById(R.id.tv_button1);
         TextView btn_02 = (TextView) view.findViewById(R.id.tv_button2);
         TextView btn_03 = (TextView) view.findViewById(R.id.tv_button3);



        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(messege)) {
            tv_message.setText(messege);
        }
        if (!TextUtils.isEmpty(btnText1)) {
            btn_01.setText(btnText1);
        }
        if (!TextUtils.isEmpty(btnText2)) {
            btn_02.setText(btnText2);
        }
        if (!TextUtils.isEmpty(btnText3)) {
            btn_03.setText(btnText3);
        }

        // Only the first two buttons are recoloured, with one fixed colour when
        // AppUtil.isSpecialMachineTheme() is true and another otherwise. The third button keeps
        // its layout colour.
        if (AppUtil.isSpecialMachineTheme()) {
            btn_01.setTextColor(Color.parseColor("#3d68e8"));
            btn_02.setTextColor(Color.parseColor("#3d68e8"));
        }else {
            btn_01.setTextColor(Color.parseColor("#F06AA8"));
            btn_02.setTextColor(Color.parseColor("#F06AA8"));
        }

        // 为按钮绑定事件
        btn_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(1);
                }
            }
        });
        btn_02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(2);
                }
            }
        });
        btn_03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(3);
                }
            }
        });

        // 显示该dialog
        dialog.show();
    }

    /**
     * 创建点击事件接口
     *
     */
    public interface OnClickListener {
        /**
         * type is 1, 2 or 3, matching tv_button1, tv_button2 and tv_button3.
         */
        void onClickListener(int type);
    }


}
