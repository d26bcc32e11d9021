// Stand-in for Tencent TAISDK (proprietary service SDK, not served): one corrected formula and where it is.
package com.tencent.taisdk;

import android.graphics.Rect;

public class TAIMathCorrectionItem {
    public boolean result;
    public Rect rect;
}
