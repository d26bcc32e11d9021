/*
 * View binding for the public logo layout. bind checks for two recycler views and a refresh layout
 * under the root and wraps them, together with the root, in one object. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * The Class FragmentPublicLogoBinding.
 */
public final class FragmentPublicLogoBinding implements ViewBinding {

    /**
     * rootView and fragmentPublic receive the same view from bind, so both fields point at one
     * LinearLayout.
     */
    private FragmentPublicLogoBinding(

            @NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentPublic,

            @NonNull RecyclerView rvLogo,

            @NonNull RecyclerView rvLogoTwoClass,

            @NonNull SwipeRefreshLayout srlRefreshLayout
    ) {
        this.rootView = rootView;
        this.fragmentPublic = fragmentPublic;

        this.rvLogo = rvLogo;

        this.rvLogoTwoClass = rvLogoTwoClass;

        this.srlRefreshLayout = srlRefreshLayout;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentPublicLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentPublicLogoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {

        // Attachment is done by hand after inflation, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_public_logo, parent, false);


        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentPublicLogoBinding bind(@NonNull View rootView) {




        int id;
        // As in the other lookups, id always names the last view searched, so a break reports
        // exactly the first missing one. The searches run in the order rvLogo, rvLogoTwoClass,
        // srl_refresh_layout.
        missingId:
        {
            // The root itself serves as fragmentPublic with no lookup, so it can never be the
            // missing view. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout fragmentPublic = (LinearLayout) rootView;
            id = R.id.rvLogo;
            RecyclerView rvLogo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLogo == null) {
                break missingId;
            }
            id = R.id.rvLogoTwoClass;
            RecyclerView rvLogoTwoClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLogoTwoClass == null) {
                break missingId;
            }
            id = R.id.srl_refresh_layout;
            SwipeRefreshLayout srlRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            return new FragmentPublicLogoBinding((LinearLayout) rootView, fragmentPublic, rvLogo, rvLogoTwoClass, srlRefreshLayout
            );
        }
        // Reached only through a break. For example, when rvLogo and rvLogoTwoClass are found but
        // the refresh layout is absent, the exception carries the srl_refresh_layout resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentPublic;

    @NonNull
    public final RecyclerView rvLogo;

    @NonNull
    public final RecyclerView rvLogoTwoClass;

    @NonNull
    public final SwipeRefreshLayout srlRefreshLayout;

}
