/*
 * Holds app-wide static values that other code reads and writes: series id arrays, series display
 * names, their string resource ids, and mutable sizes and flags.
 */
package com.telrovex.app.base;

import com.telrovex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量类
 */
public class CConst {

    /**
     * 设备名称P900
     */
    public final static String DEVICE_NAME_P900 = "P900";


    public static int[] highSeriesIds = {6, 7, 23};
    /**
     * h is the same array object as highSeriesIds, so writing an element through either name
     * changes both.
     */
    public static int[] h = highSeriesIds;
    public static float lastWidth;
    public static float lastHeight;
    public static int tube = 3;
    public static int tf980s = 4;
    public static int A4 = 5;
    public static int TUBE_P900 = 15;


    public static int[] filterList = {9};


    public static List<Integer> serialIds = new ArrayList<>();

    /**
     * series and sid both have twelve entries, paired by position.
     */
    public static String[] series = {"PT-50系列", "PT-66系列", "PT-80系列", "RFID系列", "宽幅机系列", "210E系列", "Q1系列", "PT-801系列", "线号系列", "A4系列", "纹身系列", "系列"};
    public static int[] sid = {R.string.pt_50_series, R.string.pt_66_series, R.string.pt_80_series, R.string.rfid_series, R.string.wide_series, R.string.pt_210e_series, R.string.q1_series, R.string.pt801_series, R.string.wire_marker_machine_series, R.string.a4_series,R.string.tattoo_series, R.string.series_list_series};

    public static int a4_serial_id = 38;
    //纹身
    public static int tattoo_serial_id = 39;


    public static boolean ReplaceFlag = false;


}
