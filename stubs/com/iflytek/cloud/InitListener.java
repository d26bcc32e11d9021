// Stand-in for iFlytek MSC (proprietary, not on any registry): engine start-up result (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
