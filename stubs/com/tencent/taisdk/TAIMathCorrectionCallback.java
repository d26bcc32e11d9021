// Stand-in for Tencent TAISDK (proprietary service SDK, not served): correction callbacks.
package com.tencent.taisdk;

public interface TAIMathCorrectionCallback {
    void onSuccess(TAIMathCorrectionRet result);

    void onError(TAIError error);
}
