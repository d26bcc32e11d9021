/*
 * Carries one event between parts of the app, keyed either by an integer code from the CODE_
 * constants or by a string type from the string constants. Each event has optional message, result
 * and payload fields. createMessage builds type-keyed events and leaves code at 0. The public
 * constructors build code-keyed events, with type defaulting to an empty string. All fields are
 * public and mutable.
 */
package com.telrovex.app.uitls;

public class EventMessage {
    /**
     * Integer codes for code-keyed events. The values are all distinct, and none is 0, the value
     * code keeps when only a type is set.
     */
    public static final int CODE_PRINT_SET_SHUTTIME = 2;   //关闭打印设置开关时间
    public static final int CODE_QUERY_CONSUMABLES_INFO = 3;   //查询耗材信息
    public static final int CODE_FIRMWARE_UPGRADE_SUCESS = 5;   //升级固件成功
    public static final int CODE_LABEL_HEIGHT_CHANGED = 6;   //识别标签高度之后改变
    public static final int CODE_DOWNLOAD_FONT_PROGRESS = 7;   //下载字体进度改变
    public static final int CODE_DOWNLOAD_FONT_COMPLETED = 9;   //下载字体完成
    public static final int CODE_NET_CONNECT_STATE = 8;   //网络连接状态
    public static final int CODE_USE_CONSUMABLE_TEMPLATE = 10;   //使用耗材模板
    public static final int WEI_XIN_CODE = 11;   //导入清单
    public static final int CODE_SET_CONNECT = 12;
    public static final int SUCCESS_CODE = 1;
    /**
     * String keys for type-keyed events; each value equals its constant name.
     */
    public static final String BLUETOOTH_CONNECTION_DISCONNECTED = "BLUETOOTH_CONNECTION_DISCONNECTED";
    public static final String DELETE_TIME_ELEMENT="DELETE_TIME_ELEMENT";
    public static final String RECOGNIZED_LABEL_HEIGHT="RECOGNIZED_LABEL_HEIGHT";
    public static final String REFRESH_PERSONAL_TEMPLATE_LIST="REFRESH_PERSONAL_TEMPLATE_LIST";//刷新我的模板列表
    public static final String JUMP_TO_TEMPLATE_HISTORY="JUMP_TO_TEMPLATE_HISTORY";//跳转到模板库页面
    public static final String BLUETOOTH_STATUS_CHANGE="BLUETOOTH_STATUS_CHANGE";
    public static final String CHANGE_SERIES="CHANGE_SERIES";
    public static final String PRINT_SAVE_GUIDE="PRINT_SAVE_GUIDE";
    public static final String UPLOAD_LOCAL_TEMPLATE_SUCCEEDED="UPLOAD_LOCAL_TEMPLATE_SUCCEEDED";
    public static final String REFRESH_LOGIN_STATUS="REFRESH_LOGIN_STATUS";
    public static final String IMPORT_EXCEL_FROM_QQ_WECHAT="IMPORT_EXCEL_FROM_QQ_WECHAT";
    public static final String CLEAR_CHECK_STATE_ACTION = "CLEAR_CHECK_STATE_ACTION";

    /**
     * Stays 0 for events built by createMessage.
     */
    public int code = 0;
    public String msg;

    /**
     * Code-keyed events get an empty string here, not null.
     */
    public String type = "";
    public String result;
    public Object object;


    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object object)
    {
        this.code = code;
        this.object = object;
    }

    /**
     * Private so the only way to build an event without a code is createMessage.
     */
    private EventMessage(){
    }

    public static EventMessage createMessage(String type,Object object){
        EventMessage message = new EventMessage();
        message.object = object;
        message.type = type;
        return message;
    }

    public EventMessage(int code, String type, String msg, String result, Object object) {
        this.code = code;
        this.msg = msg;
        this.type = type;
        this.result = result;
        this.object = object;
    }

    /**
     * Leaves object null; the five-argument form attaches a payload.
     */
    public EventMessage(int code, String type, String msg, String result) {
        this.result = result;
        this.type = type;
        this.code = code;
        this.msg = msg;
    }
}
