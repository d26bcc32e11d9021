/*
 * Activity base for ButterKnife screens. onCreate applies the stored theme and creates the Gson
 * before handing over to BaseActivity. The overridden setContentView() inflates getLayoutResID()
 * and binds the views.
 */
package com.telrovex.app.base.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * Base of the screens whose views are bound by ButterKnife: the layout comes from
 * getLayoutResID() and the stored product-line theme is applied before it is inflated.
 */
public abstract class BKBaseActivity extends BaseActivity {

    public Gson gson;

    protected abstract int getLayoutResID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be in place before the window and the layout are created.
        setTheme();
        // Assigned before super.onCreate, so it is already set if BaseActivity.onCreate calls into
        // subclass code.
        gson = new Gson();
        super.onCreate(savedInstanceState);
    }

    /**
     * Applies the theme stored for the chosen series. Screens with a theme of their own override
     * this with an empty body.
     */
    protected void setTheme() {
        // Calls Activity.setTheme(int) with the stored style id; the no-argument method is this
        // class's own hook.
        setTheme(SharePreUtil.getTheme());
    }

    @Override
    protected void setContentView() {
        setContentView(getLayoutResID());
        // Must follow setContentView, since ButterKnife looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Gives every view the same listener; null views are skipped.
     */
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
