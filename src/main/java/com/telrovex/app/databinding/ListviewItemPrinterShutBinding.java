package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * ListviewItemPrinterShutBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定
 * listview_item_printer_shut.xml 布局中的视图。
 * <p>
 * 该类实现了 ViewBinding 接口，提供了对布局中视图组件的直接访问，避免了繁琐的 findViewById 调用。
 * 主要功能包括：
 * - 绑定布局：将 XML 布局文件绑定到对应的 Java 类中
 * - 提供视图访问：通过公共字段直接访问布局中的各个视图组件
 * - 生命周期管理：提供视图的根容器获取方法
 *
 * @see ViewBinding
 * @see androidx.viewbinding.ViewBindings
 */
public final class ListviewItemPrinterShutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView shutText;

    private ListviewItemPrinterShutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView shutText) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.shutText = shutText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemPrinterShutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates listview_item_printer_shut and binds it. parent may be null only while
     * attachToParent is false.
     */
    @NonNull
    public static ListviewItemPrinterShutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row root. Attaching, if
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.listview_item_printer_shut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemPrinterShutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // iv_check is checked before shut_text. If both are missing, only iv_check is named in the
        // exception.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.shut_text;
            TextView shutText = ViewBindings.findChildViewById(rootView, id);
            if (shutText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ListviewItemPrinterShutBinding((LinearLayout) rootView, ivCheck, shutText);
        }
        // The numeric ID is resolved to its resource name so the message shows which required view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
