package com.telrovex.fastPrint.sdk.interfaces;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>ITimeShutdownSupport<br>
 * <b>描述：</b>自动关机功能<br>
 * <br>
 */

public interface ITimeShutdownSupport {
}
