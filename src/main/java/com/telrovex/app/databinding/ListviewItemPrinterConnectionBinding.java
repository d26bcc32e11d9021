/*
 * Gives typed access to the three children of the listview_item_printer_connection layout, two
 * TextViews and an ImageView under a FrameLayout root. inflate builds the view tree and delegates
 * to bind. bind finds blueName, iv_machine and tv_rssi in turn and constructs the binding only if
 * all three exist; otherwise it throws with the missing id's resource name.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * ListviewItemPrinterConnectionBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定
 * listview_item_printer_connection.xml 布局中的视图。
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
public final class ListviewItemPrinterConnectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView blueName;

    @NonNull
    public final ImageView ivMachine;

    @NonNull
    public final TextView tvRssi;

    private ListviewItemPrinterConnectionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView blueName, @NonNull ImageView ivMachine, @NonNull TextView tvRssi) {
        this.rootView = rootView;
        this.blueName = blueName;
        this.ivMachine = ivMachine;
        this.tvRssi = tvRssi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout_ attributes produce no layout params, and the
        // row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the row itself for bind, while the parent still shapes
        // its layout params.
        View root = inflater.inflate(R.layout.listview_item_printer_connection, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemPrinterConnectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress, so after a break it names the first absent child in
        // the order blueName, iv_machine, tv_rssi.
        missingId: {
            id = R.id.blueName;
            TextView blueName = ViewBindings.findChildViewById(rootView, id);
            if (blueName == null) {
                break missingId;
            }

            id = R.id.iv_machine;
            ImageView ivMachine = ViewBindings.findChildViewById(rootView, id);
            if (ivMachine == null) {
                break missingId;
            }

            id = R.id.tv_rssi;
            TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvRssi == null) {
                break missingId;
            }

            // The layout root has to be a FrameLayout for this cast to succeed.
            return new ListviewItemPrinterConnectionBinding((FrameLayout) rootView, blueName,
                    ivMachine, tvRssi);
        }
        // Example: blueName and iv_machine present but tv_rssi absent leaves id at R.id.tv_rssi,
        // giving a message ending in :id/tv_rssi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
