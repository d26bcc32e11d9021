package com.telrovex.fastPrint.sdk.interfaces;

/**
 * <b>项目名：</b> fastPrint<br>
 * <b>类名：</b> IPrintCompletedCmdSupport<br>
 * <b>描述：</b> 有回传任务打印完成包，如有此标签就查询打印状态不能取下打印完成包 <br>
 */

public interface IPrintCompletedCmdSupport {
}
