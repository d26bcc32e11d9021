// Stand-in for Tencent TAISDK (proprietary service SDK, not served): a failed request.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
