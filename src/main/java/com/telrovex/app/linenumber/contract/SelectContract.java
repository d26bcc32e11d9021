package com.telrovex.app.linenumber.contract;

import com.computybase.base.BasePresenter;
import com.computybase.base.BaseView;

/**
 * Pairs an empty view interface with an abstract presenter typed on that view, both built on the
 * shared base classes.
 */
public interface SelectContract {
    interface View extends BaseView {


    }

    abstract class Presenter extends BasePresenter<View> {


    }
}
