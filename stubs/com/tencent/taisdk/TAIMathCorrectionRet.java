// Stand-in for Tencent TAISDK (proprietary service SDK, not served): the corrected formulas of a picture.
package com.tencent.taisdk;

import java.util.ArrayList;
import java.util.List;

public class TAIMathCorrectionRet {
    public List<TAIMathCorrectionItem> items = new ArrayList<>();
}
