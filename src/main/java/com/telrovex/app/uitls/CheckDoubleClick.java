/*
 * Detects repeated taps. isDoubleClick remembers the last tap of each view in that view's tag,
 * keyed by its id, while both DClick overloads share one static timestamp across all callers.
 */
package com.telrovex.app.uitls;

import android.view.View;

import java.util.Calendar;

/**
 * 是否 双击
 *
 */
public class CheckDoubleClick {
	
	private static final String TAG="timec";
	
	private static long timeLast;

	private static int timeInterval = 100;  //间隔时间 毫秒
	
	private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
	
	
	
	public static boolean isDoubleClick(View view) {
        boolean flag=false;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        
        // The first tap finds no tag, so lastClickTime is 0 and the result is false; taps under
        // 1000 ms apart return true, and every call, including one that returns true, restarts the
        // window.
        Object tag = view.getTag(view.getId());
        long lastClickTime = 0L;
        if (tag != null) {
			lastClickTime = (long) tag;
		}
        if(currentTime - lastClickTime< FAST_CLICK_DELAY_TIME){
            flag=true;
        }
        
        view.setTag(view.getId(), currentTime);
        
        return flag;
    }
	
	
	/**
	 * 是否双击
	 * @param view 按钮
	 * @return 结果
	 */
	public static boolean DClick(View view){
		boolean designButton=false;

		long time=System.currentTimeMillis();
		
		// With the 100 ms default, a tap at 1050 that follows one at 1000 counts as a double
		// click.
		if(time-timeLast<=timeInterval){

			designButton=true;
		}
		
		
		timeLast=time;
		
		return designButton;
	}
	
	/**
	 * 是否双击
	 * @return 结果
	 */
	public static boolean DClick(int times){
		boolean designButton=false;
		
		long time=System.currentTimeMillis();
		
		if(time-timeLast<=times){

			designButton=true;
		}
		
		
		timeLast=time;
		
		return designButton;
	}

}
