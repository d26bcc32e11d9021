// Stand-in for RecyclerViewDivider 3.x (not served by any registry): collects the divider colour and size.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class DividerBuilder {

    private final Context mContext;
    private int mColor = Color.LTGRAY;
    private int mSizePx = 1;

    public DividerBuilder(Context context) {
        mContext = context;
    }

    public DividerBuilder color(int color) {
        mColor = color;
        return this;
    }

    /** sizeUnit is one of TypedValue's COMPLEX_UNIT_* values, for example 1 for dp. */
    public DividerBuilder size(int size, int sizeUnit) {
        mSizePx = Math.max(1, Math.round(TypedValue.applyDimension(sizeUnit, size,
                mContext.getResources().getDisplayMetrics())));
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(mColor, mSizePx);
    }
}
