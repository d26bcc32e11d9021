/*
 * View binding for the save-template layout, whose only required child is one RecyclerView.
 * inflate creates the tree, and bind finds that view and pairs it with the LinearLayoutCompat
 * root.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * The Class FragmentSaveTemplateBinding.
 */
public final class FragmentSaveTemplateBinding implements ViewBinding {

    private FragmentSaveTemplateBinding(

            @NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;

        this.recyclerView = recyclerView;

    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {

        View root = inflater.inflate(R.layout.fragment_save_template, parent, false);


        // Inflation never attaches, so a true attachToParent with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentSaveTemplateBinding bind(@NonNull View rootView) {


        int id;
        // With a single lookup, a break can only mean the recyclerView id was not found under the
        // root.
        missingId:
        {

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new FragmentSaveTemplateBinding((LinearLayoutCompat) rootView, recyclerView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returned by getRoot; its type is LinearLayoutCompat so callers need no cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

}
