// Stand-in for the com.computybase MVP base library (private, not on any registry): holds the attached view.
package com.computybase.base;

public abstract class BasePresenter<V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
