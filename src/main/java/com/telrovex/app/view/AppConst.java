/*
 * Shared constant tag strings, plus a static logging flag and text height that any code can
 * change.
 */
package com.telrovex.app.view;

public class AppConst {

	public static final String TAG = "get";
	public static final String fontTAG = "font";
	public static final String templeteTAG = "net";

	public static boolean logFlag = false;
	/**
	 * Zero until some code assigns it.
	 */
	public static int textHeight;

}
