/*
 * Exposes the message screen's list, pull-to-refresh container and included title as typed fields.
 * Both inflate overloads load activity_message and pass the result to bind, or a caller can call
 * bind directly on an existing view tree. bind finds every child before it calls the constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * 消息页面布局绑定类，对应 activity_message.xml
 * 包含消息列表、下拉刷新和标题
 */
public final class ActivityMessageBinding implements ViewBinding {
    /** 根视图 */
    @NonNull
    private final LinearLayoutCompat rootView;

    /** 消息列表视图，用于显示消息条目 */
    @NonNull
    public final RecyclerView rvMessage;

    /** 下拉刷新布局 */
    @NonNull
    public final SwipeRefreshLayout srlRefreshLayout;

    /** 标题视图绑定 */
    @NonNull
    public final IncludeBreakTitleBinding title;

    /**
     * 构造方法，初始化所有视图绑定
     */
    private ActivityMessageBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull RecyclerView rvMessage,
                                  @NonNull SwipeRefreshLayout srlRefreshLayout,
                                  @NonNull IncludeBreakTitleBinding title) {
        // Only bind calls this private constructor, and only after each lookup has returned a
        // view, so no field is left null.
        this.rootView = rootView;
        this.rvMessage = rvMessage;
        this.srlRefreshLayout = srlRefreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 通过布局填充器绑定布局
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局填充器绑定布局，并可选择是否附加到父视图
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind receives the
        // layout's own root rather than parent; if attachToParent is true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图并返回绑定对象
     */
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        // id always holds the resource of the lookup just tried, so the exception names the view
        // that failed; e.g. if rvMessage is found but srl_refresh_layout is not, id is
        // R.id.srl_refresh_layout when the throw is reached.
        int id;
        id = R.id.rvMessage;
        RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
        if (rvMessage != null) {
            id = R.id.srl_refresh_layout;
            SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshLayout != null) {
                id = R.id.title;
                View titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The title is an included layout, so its own binding is built from the found
                    // view.
                    IncludeBreakTitleBinding title = IncludeBreakTitleBinding.bind(titleView);

                    // The cast requires the layout root to be a LinearLayoutCompat; any other root
                    // type fails here with a ClassCastException.
                    return new ActivityMessageBinding((LinearLayoutCompat) rootView, rvMessage,
                            srlRefreshLayout, title);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
