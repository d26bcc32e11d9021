package com.telrovex.sdk.constant;

/**
 * These are final constants, so they can be used as switch case labels.
 */
public class Print {
    public static final int PRINT_STATUS = 1;//Read printer status 读打印机状态
    public static final int PRINT_ERROR_STATUS = 2;//Read printer error status 读打印机错误状态
    public static final int GET_RIBBON_USAGE_STATUS = 3;//Obtain ribbon usage status 获取色带使用情况
    public static final int PRINT_CACHE_STATUE = 4;//Read printer cache status 读打印机缓存状态
}
