/*
 * Holds the NewActivity that this package's view helpers share.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.module.edit.activity.NewActivity;

/**
 * Keeps the industry editor that the view helpers of a new label belong to.
 */
public class InitView {
    /**
     * Package-private; assigned only by the constructor.
     */
    NewActivity _context;

    public InitView(NewActivity mContext) {
        _context = mContext;
    }
}
