/*
 * Activity base for ViewBinding screens. The overridden setContentView() builds the binding from
 * onCreateViewBinding and shows its root. setOnClickListener registers this activity as the
 * listener for the given ids.
 */
package com.telrovex.app.base.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens built on a generated ViewBinding. The binding is created in onCreate, before
 * initView runs, and every view passed to setOnClickListener reports to onClick.
 */
public abstract class VBBaseActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB binding;

    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    @Override
    protected void setContentView() {
        // The binding is stored before it is shown, so binding is non-null from here on.
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Ids that are not in the layout are skipped.
     */
    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to handle the registered ids.
     */
    @Override
    public void onClick(View view) {

    }
}
