/*
 * Wraps the listview_item_new_home layout, a FrameLayout root with one ImageView and one TextView,
 * giving callers direct field access to both children. Both inflate overloads funnel into bind,
 * which resolves each child by id under the root and only then calls the private constructor, so a
 * binding exists only when every child was found.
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
 * ListviewItemNewHomeBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定 listview_item_new_home.xml 布局中的视图。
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
public final class ListviewItemNewHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPrimaryClassificationImg;

    @NonNull
    public final TextView ivPrimaryClassificationName;

    private ListviewItemNewHomeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivPrimaryClassificationImg,
            @NonNull TextView ivPrimaryClassificationName) {
        this.rootView = rootView;
        this.ivPrimaryClassificationImg = ivPrimaryClassificationImg;
        this.ivPrimaryClassificationName = ivPrimaryClassificationName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes produce no layout params and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params come from the root's XML attributes, but attach is
        // false so inflate returns the row itself rather than the parent, which bind needs as its
        // root.
        View root = inflater.inflate(R.layout.listview_item_new_home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemNewHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so a break out of this block leaves it holding the
        // id of the child that was not found.
        missingId: {
            id = R.id.iv_primary_classification_img;
            ImageView ivPrimaryClassificationImg = ViewBindings.findChildViewById(rootView, id);
            if (ivPrimaryClassificationImg == null) {
                break missingId;
            }

            id = R.id.iv_primary_classification_name;
            TextView ivPrimaryClassificationName = ViewBindings.findChildViewById(rootView, id);
            if (ivPrimaryClassificationName == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root class throws ClassCastException here.
            return new ListviewItemNewHomeBinding((FrameLayout) rootView, ivPrimaryClassificationImg,
                    ivPrimaryClassificationName);
        }
        // Example: image found but name view absent leaves id at
        // R.id.iv_primary_classification_name, so the message ends in
        // :id/iv_primary_classification_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
