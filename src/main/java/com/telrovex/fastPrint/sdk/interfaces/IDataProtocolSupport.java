/*
 * Lets an implementer report which protocol it uses, as one of the two code constants.
 */
package com.telrovex.fastPrint.sdk.interfaces;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>IDataProtocolSupport<br>
 * <b>描述：</b>数据协议支持<br>
 * <br>
 */

public interface IDataProtocolSupport {
    int FAST_PRINT_PROTOCOL = 1;
    int TF980S_PRINT_PROTOCOL = 2;
    int getDataProtocol();
}
