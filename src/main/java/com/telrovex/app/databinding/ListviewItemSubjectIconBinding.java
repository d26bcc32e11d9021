package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * ListviewItemSubjectIconBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定
 * listview_item_subject_icon.xml 布局中的视图。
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
public final class ListviewItemSubjectIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView imageView;

    private ListviewItemSubjectIconBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemSubjectIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates listview_item_subject_icon and binds it. A null parent is allowed only with
     * attachToParent false.
     */
    @NonNull
    public static ListviewItemSubjectIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the LinearLayoutCompat root because false is passed. bind depends
        // on receiving that root, not parent.
        View root = inflater.inflate(R.layout.listview_item_subject_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemSubjectIconBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only imageView is required. If it is absent, id still holds R.id.imageView and the
        // message names it.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat. A plain LinearLayout root would throw
            // ClassCastException here.
            return new ListviewItemSubjectIconBinding((LinearLayoutCompat) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
