// Stand-in for the com.computybase MVP base library (private, not on any registry): inflates getLayoutId(), creates
// the presenter and view, attaches them, then calls init(); detaches on destroy.
package com.computybase.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P presenter;
    protected V view;

    public abstract P createPresenter();

    public abstract V createView();

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        view = createView();
        if (presenter != null && view != null) presenter.attachView(view);
        init();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
