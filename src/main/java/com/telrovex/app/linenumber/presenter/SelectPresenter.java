/*
 * Concrete presenter for the select contract that creates its own SelectModel and keeps the passed
 * Context when constructed, and defines no further methods.
 */
package com.telrovex.app.linenumber.presenter;

import android.content.Context;

import com.telrovex.app.linenumber.contract.SelectContract;
import com.telrovex.app.linenumber.model.SelectModel;

public class SelectPresenter extends SelectContract.Presenter {
    private Context context;
    private SelectModel model;

    public SelectPresenter(Context mContext) {
        this.model = new SelectModel();
        this.context = mContext;
    }





}
