/*
 * View binding for the print history layout. The inflate overloads build the view tree, and bind
 * looks up five required children under the root, failing with the missing view's resource name if
 * any is absent. The resulting object holds final references to those children and to the root, so
 * callers read its fields instead of repeating findViewById.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

/**
 * The Class FragmentPrintHistoryBinding.
 */
public final class FragmentPrintHistoryBinding implements ViewBinding {

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentPrintHistoryBinding(

            @NonNull LinearLayout rootView,
            @NonNull ShapeButton btnDelete,

            @NonNull CheckBox cbCheckBox,

            @NonNull RelativeLayout rlEditList,

            @NonNull RecyclerView rvRecyclerView,

            @NonNull SwipeRefreshLayout srlRefreshLayout
    ) {
        this.rootView = rootView;

        this.btnDelete = btnDelete;

        this.cbCheckBox = cbCheckBox;

        this.rlEditList = rlEditList;

        this.rvRecyclerView = rvRecyclerView;

        this.srlRefreshLayout = srlRefreshLayout;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and its layout parameters
        // are not resolved against a parent.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {

        // Always passes false here and attaches afterwards with addView, so parent must be
        // non-null whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_print_history, parent, false);


        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentPrintHistoryBinding bind(@NonNull View rootView) {


        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. For example, if btn_delete is found but cb_check_box is absent, the message names
        // cb_check_box and the later views are never looked up.
        missingId:
        {

            id = R.id.btn_delete;
            ShapeButton btnDelete = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.cb_check_box;
            CheckBox cbCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }
            id = R.id.rl_edit_list;
            RelativeLayout rlEditList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlEditList == null) {
                break missingId;
            }
            id = R.id.rv_recycler_view;
            RecyclerView rvRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecyclerView == null) {
                break missingId;
            }
            id = R.id.srl_refresh_layout;
            SwipeRefreshLayout srlRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentPrintHistoryBinding((LinearLayout) rootView, btnDelete, cbCheckBox, rlEditList, rvRecyclerView, srlRefreshLayout
            );
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnDelete;

    @NonNull
    public final CheckBox cbCheckBox;

    @NonNull
    public final RelativeLayout rlEditList;

    @NonNull
    public final RecyclerView rvRecyclerView;

    @NonNull
    public final SwipeRefreshLayout srlRefreshLayout;

}
