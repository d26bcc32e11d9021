/*
 * Flag values for template visibility and open mode, page-count limits, orientation, and the upper
 * bounds for word and line spacing.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class TubeConstants {
    //模板属性-公开
    public static final int TEMPLATE_PUBLIC = 1;
    //模板属性-私有
    public static final int TEMPLATE_PRIVATE = 0;
    //模板打开属性-编辑
    public static final int TEMPLATE_ATTRIBUTE_EDIT = 1;
    //模板打开属性-新增
    public static final int TEMPLATE_ATTRIBUTE_CREATE = 0;
    //页选择
    public static final int PAGE_COUNT = 120;
    /**
     * A smaller page limit than the general 120.
     */
    public static final int TF980S_PAGE_COUNT = 10;


    //垂直
    public static final int VERTICAL=1;
    //水平
    public static final int HORIZONTAL=0;

    //最大限制间距
    public static int WORD_SPACE_MAX = 5;
    /**
     * Unlike the constants above, the two spacing limits are not final and can be reassigned at
     * runtime.
     */
    public static int LINE_SPACE_MAX = 5;
}
