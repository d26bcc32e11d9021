// Stand-in for Tencent TAISDK (proprietary service SDK, not served). The correction runs in Tencent's cloud, which
// is not reachable here: every request is answered on the main thread with a TAIError "service not available"
// (or one naming the missing picture).
package com.tencent.taisdk;

import android.os.Handler;
import android.os.Looper;

public class TAIMathCorrection {
    private static final int ERROR_PARAM = 1;
    private static final int ERROR_SERVICE_UNAVAILABLE = 2;

    public void mathCorrection(TAIMathCorrectionParam param, final TAIMathCorrectionCallback callback) {
        final TAIError error = param == null || param.imageData == null || param.imageData.length == 0
                ? new TAIError(ERROR_PARAM, "no image data")
                : new TAIError(ERROR_SERVICE_UNAVAILABLE, "math correction service not available");
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
