// Stand-in for Tencent TAISDK (proprietary service SDK, not served): the picture to correct and the credentials.
package com.tencent.taisdk;

import android.content.Context;

public class TAIMathCorrectionParam {
    public Context context;
    public String appId;
    public String sessionId;
    public byte[] imageData;
    public String secretId;
    public String secretKey;
}
