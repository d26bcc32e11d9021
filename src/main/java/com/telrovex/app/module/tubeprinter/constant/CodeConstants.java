/*
 * Integer codes that tag requests for printer choice, location service, template editing, image
 * recognition, scanning, and picking an Excel file or logo image; no two values here repeat.
 */
package com.telrovex.app.module.tubeprinter.constant;

/**
 *  请求 resultCode 常量类
 */
public class CodeConstants {
    //选择打印机
    public static final int CHOOSE_PRINTER_REQUEST_CODE = 602;
    //打开位置权限服务
    public static final int OPEN_LOCATION_SERVICE_REQUEST_CODE = 603;
    //编辑模板属性
    public static final int EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE = 600;
    //图像识别二维码
    public static final int OR_ORC_CODE_REQUEST_CODE = 9954;
    /**
     * Each recognition kind has a pair of codes, the content variant one above its plain code, as
     * here 9954 then 9955.
     */
    public static final int OR_ORC_CONTENT_CODE_REQUEST_CODE = 9955;
    //图像识别条形码
    public static final int BAR_ORC_CODE_REQUEST_CODE = 9956;
    public static final int BAR_ORC_CONTENT_CODE_REQUEST_CODE = 9957;
    //图像识别表格
    public static final int TABLE_ORC_CODE_REQUEST_CODE = 9958;
    public static final int TABLE_ORC_CONTENT_CODE_REQUEST_CODE = 9959;
    //图像识别文本
    public static final int TEXT_ORC_CODE_REQUEST_CODE = 9952;
    /**
     * The text pair takes 9952 and 9953, below the QR pair, so the recognition codes fill 9952
     * through 9959 with no gap.
     */
    public static final int TEXT_ORC_CONTENT_CODE_REQUEST_CODE = 9953;
    //扫描识别
    public static final int SCAN_RECOGNITION_REQUEST_CODE = 9634;
    //二维码 扫码
    public static final int QR_SCAN_CODE_REQUEST_CODE = 9961;
    //文本 扫码
    public static final int TEXT_SCAN_CODE_REQUEST_CODE = 9960;
    //条形码 扫码
    public static final int BAR_SCAN_CODE_REQUEST_CODE = 9962;
    //表格 扫码
    public static final int TABLE_SCAN_CODE_REQUEST_CODE = 9963;
    /**
     * The two file-picking codes sit at 2424 and 2425, apart from the 96xx and 99xx groups above.
     */
    public static final int  CHOOSE_LOCAL_EXCEL_REQUEST_CODE = 2424;
    public static final int  CHOOSE_LOGO_IMAGE_REQUEST_CODE = 2425;
}
