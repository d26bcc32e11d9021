/*
 * Holds the shared state and control flow for a label printer. PintLabel stores the job, wraps the
 * caller's listener so every status and completion call is posted to the main thread, and starts a
 * PrintThread that resets printer status, computes the total page count and calls the subclass's
 * printExcute. Subclasses send each page through sendLabelBytes. That method polls the printer
 * through setPrintStatusAndCallback before the first page and after the last one, and can wait on
 * PrinterInstance.dataSendCompletedLock until the transfer finishes. Cancel and stop calls raise
 * the volatile stopPrintNextPage flag and interrupt the thread. Connect callbacks query firmware
 * and cache data, and disconnect callbacks clear them.
 */
package com.telrovex.printer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.fastPrint.sdk.interfaces.IPrintCompletedCmdSupport;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.R;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.util.HashMap;
import java.util.List;

/**
 * Subclasses render bitmaps and implement sendPrintData and printExcute. Connection events reach
 * only the instance that getCurrentPrinter has registered with its dataSendUtil.
 */
public abstract class BasePrinter implements CommunicationCallback {
	private final String TAG = "BasePrinter";
	/**
	 * Created lazily by getCurrentPrinter from printerFactory and shared by all callers.
	 * resetCurrentPrinter unregisters it and builds a new one.
	 */
	private static BasePrinter currentPrinter;
	private static PrinterFactory printerFactory;
	protected float moveX;//打印X轴偏移
	protected float moveY;//打印Y轴偏移
	protected int gapSize; //夹缝间距
	protected float batteryVoltage = -1; // 电池电压
	protected int batteryPowerCurrentLevel;// 当前电量
	protected int batteryPowerMaxLevel; // 满电量

	protected int batteryInfoType = -1;// 电池信息类型

	protected PrintThread printThread; //print thread
	protected volatile Object printObject; //print object
	/**
	 * Reset by updatePrintProgress on every page. setPrintStatusAndCallback logs the time elapsed
	 * since then when the printer reports that output is done.
	 */
	private long printStartTime = 0;

	protected volatile String firmwareVersion; //固件版本
	/**
	 * Holds -1 until queryAutoOffTime gets a one-byte reply, and again after any other reply.
	 */
	protected volatile int autoOffTime = -1; //关机时间
	protected byte[] printerCacheSize;  //缓存大小
	protected byte finishOrder = 0;//结束指令
	/**
	 * 浓度
	 */
	protected int des = 0;
	/**
	 * 速度
	 */
	protected int speed = 0;

	protected List<Integer> dataPages;//标签打印张数数据
	protected int mCount;//标签打印份数
	protected HashMap<String, Object> elementContentMap;//打印内容缓存

	protected Context _context;

	protected int printOffset = 0;	//标签打印偏移
	/**保存蓝牙名称**/
	protected String bluetoothName;

	protected OnPrintStatusListener callback;//打印状态回调
	protected OnPrintStatusListener putyOnPrintStatusListener;

	protected PrinterInstance dataSendUtil = PrinterInstance.getInstance();
	protected OnFirmwareVersionReadyListener onFirmwareVersionReadyListener;

	protected Bitmap mBitmap;
	protected int pageValue;
	/**
	 * Static, so it is shared by every BasePrinter. The print thread sets it to pages times
	 * copies, for example 3 pages and 2 copies give 6.
	 */
	protected static int totalPrintCount = 1;//保存打印页数*打印份数

	/**
	 * Static and volatile. sendPrintData writes it and sendLabelBytes reads it to tell the last
	 * page from the others.
	 */
	protected static volatile int currentSeq = 1;//当前打印张数
	/**
	 * Written from whatever thread cancels and polled by the print thread between steps. Being
	 * volatile makes the write visible without locking.
	 */
	public volatile boolean stopPrintNextPage = false;
	protected Dialog _dialog;


	/**
	 * Every new printer sets the setIs6068DC flag on its dataSendUtil to false.
	 */
	public BasePrinter() {
		dataSendUtil.setIs6068DC(false);
	}

	public int getBatteryInfoType() {
		return batteryInfoType;
	}

	public int getBatteryPowerMaxLevel() {
		return batteryPowerMaxLevel;
	}

	public int getBatteryPowerCurrentLevel() {
		return batteryPowerCurrentLevel;
	}

	public void setOnFirmwareVersionReadyListener(OnFirmwareVersionReadyListener onFirmwareVersionReadyListener) {
		this.onFirmwareVersionReadyListener = onFirmwareVersionReadyListener;
	}
	public static void setPrinterFactory(PrinterFactory factory) {
		printerFactory = factory;
	}
	public void setFinishOrder(byte finishOrder) {
		this.finishOrder = finishOrder;
	}
	/**
	 * Bound to the main looper. Dialog text updates and all listener calls go through it, because
	 * Android views must be touched on the UI thread.
	 */
	protected Handler refreshUI = new Handler(Looper.getMainLooper());

	/**
	 * Progress shows as "current/total", for example "2/6". The dialog lookup runs inside the
	 * posted Runnable, and a missing messageTextView is skipped quietly.
	 */
	protected void updatePrintProgress(int current, int total) {
		printStartTime = System.currentTimeMillis();
		LogUtils.i("" + current + "/" + total);
		if (_dialog != null) {
			refreshUI.post(new Runnable() {
				@Override
				public void run() {
					String message = current + "/" + total;
					TextView messageTextView = (TextView) _dialog.findViewById(R.id.messageTextView);
					if (messageTextView != null) {
						messageTextView.setText(message);
					}
				}
			});
		}
	}
	public void setMoveValue(float moveX, float moveY) {
		this.moveX = moveX;
		this.moveY = moveY;
	}
	public void setGapSize(int gapSize) {
		this.gapSize = gapSize;
	}
	public PrintThread getPrintThread() {
		return printThread;
	}
	/**
	 * Must be called with a non-null listener and page list, since the print thread and the posted
	 * callbacks dereference them. Each call replaces the previous job's state and starts a new
	 * PrintThread. It does not stop a thread that is already running.
	 */
	public void PintLabel(final Context context, final int printOffset, final Object printObject, final HashMap<String, Object> elementContentMap, final List<Integer> pages, int count,
						  final int des, final int speed, final boolean isCancel, final Dialog dialog, String bluetoothName, OnPrintStatusListener onPrintStatusListener) {
		this.stopPrintNextPage = false;
		this.elementContentMap = elementContentMap;
		this.printObject = printObject;
		this._dialog = dialog;
		_context = context;
		this.putyOnPrintStatusListener = onPrintStatusListener;
		// A copy count of zero or below is treated as one copy.
		mCount = count <= 0 ? 1 : count;
		this.des = des;
		this.speed = speed;
		this.dataPages = pages;
		this.printOffset = printOffset;
		this.bluetoothName = bluetoothName;
		// Resetting to DATA_SEND_BEFORE makes the first sendLabelBytes call send
		// setPrintParameters once.
		dataSendStatus = DATA_SEND_BEFORE;
		// Wraps the caller's listener so the print thread can report status without touching the
		// UI thread itself.
		callback = new OnPrintStatusListener() {

			@Override
			public void onPrintStatusChanged(final PrintStatus printStatus) {
				refreshUI.post(new Runnable() {
					@Override
					public void run() {
						LogUtils.d("PrintStatus", "printStatus:" + String.valueOf(printStatus));
						putyOnPrintStatusListener.onPrintStatusChanged(printStatus);
					}
				});
			}

			@Override
			public void onPrintCompleted(final boolean isSuccess) {
				refreshUI.post(new Runnable() {
					@Override
					public void run() {
						putyOnPrintStatusListener.onPrintCompleted(isSuccess);
					}
				});
			}
		};
		// Everything below runs on the print thread, in order: an optional page advance, a status
		// reset, the page total, checkVersion, then printExcute.
		printThread = new PrintThread(new Runnable() {
			@Override
			public void run() {
				LogUtils.i("print start printOffset:" + printOffset);

				if (dataSendUtil != null) {
					// The page advance is only considered when an offset is given and the job is
					// not a cancel.
					if (printOffset > 0 && !isCancel) {
						String bluetoothNameA = bluetoothName.toUpperCase();
						if (!bluetoothNameA.startsWith("") && !bluetoothNameA.startsWith("") && !bluetoothNameA.startsWith("") &&
								!bluetoothNameA.startsWith("") && !bluetoothNameA.startsWith("") && !bluetoothNameA.startsWith("")) {
							dataSendUtil.goToTheNextPageEsc();
						}
					}
				}
				// Cleared again here because a stop issued between PintLabel and this point would
				// otherwise leave the flag raised.
				stopPrintNextPage = false;
				dataSendUtil.resetPrintStatus();
				// dataPages must be non-null here, or this line throws on the print thread.
				totalPrintCount = dataPages.size() * mCount;

				checkVersion();
				printExcute();
			}
		});
		printThread.start();
	}
	/**
	 * Empty hook that runs just before printExcute. Subclasses may override it.
	 */
	protected void checkVersion(){

	}


	public void setStopPrintNextPage(boolean stopPrintNextPage) {
		this.stopPrintNextPage = stopPrintNextPage;
	}

	/**
	 * Dismisses the dialog on the calling thread, then stops the worker the same way stopPrintTask
	 * does.
	 */
	public void cancelPrintTask() {
		LogUtils.i("cancel print task");
		if (_dialog != null) {
			_dialog.dismiss();
		}
		stopPrintTask();
	}
	/**
	 * The interrupt wakes a print thread that is waiting on dataSendCompletedLock in
	 * sendLabelBytes. That method then sees stopPrintNextPage and returns.
	 */
	public void stopPrintTask() {
		stopPrintNextPage = true;
		PrintThread thread = getPrintThread();
		if (thread != null) {
			thread.setStop(true);
			thread.interrupt();
		}
	}
	/**
	 * Reads the field into a local once, so that a concurrent PintLabel replacing printThread
	 * cannot change it between the checks.
	 */
	protected boolean isPrinting() {
		PrintThread printThread = this.printThread;
		if (printThread != null && printThread.isAlive() && !printThread.isInterrupted() && !stopPrintNextPage) {
			return true;
		}
		return false;
	}
	//获取当前打印机
	public static BasePrinter getCurrentPrinter() {
		// Returns null, and registers nothing, while no factory has been set.
		if (currentPrinter == null) {
			if (printerFactory == null) {
				LogUtils.i("printerFactory=null");
				return null;
			}
			currentPrinter = printerFactory.createPrinter();
			// Registration is what routes sppConnected, wifiConnected and the disconnect callbacks
			// to this instance.
			currentPrinter.dataSendUtil.addPutySppCallbacksImp(currentPrinter);//注册
			LogUtils.i("printer name:" + currentPrinter.getClass().getSimpleName());
		}
		return currentPrinter;
	}

	/**
	 * 打印完成
	 *
	 * @param isSuccess
	 */
	protected void printComplete(boolean isSuccess) {
		// The listener call is posted to the main thread, so the listener must still be set when
		// the Runnable runs.
		if (_dialog != null) {
			_dialog.dismiss();
		}
		refreshUI.post(new Runnable() {
			@Override
			public void run() {
				putyOnPrintStatusListener.onPrintCompleted(isSuccess);
			}
		});
	}
	/**
	 * Unregisters first, so the old printer stops getting connection callbacks, then builds and
	 * registers a new one.
	 */
	public static BasePrinter resetCurrentPrinter() {
		if (currentPrinter != null) {
			currentPrinter.dataSendUtil.removePutySppCallbacksImp(currentPrinter);//取消注册
			currentPrinter = null;
		}
		return getCurrentPrinter();
	}
	/**
	 * 发送打印内容
	 */
	protected void sendPrintData(int currentSeq) {
		// Writes the static sequence number. Progress is pushed here only for the first page;
		// sendLabelBytes reports every later page.
		this.currentSeq = currentSeq;
		if (this.currentSeq == 1) {
			updatePrintProgress(this.currentSeq, totalPrintCount);
		}
		sendPrintData();
	}

	/**
	 * Raising stopPrintNextPage makes setPrintStatusAndCallback and sendLabelBytes return early.
	 * mCount is zeroed only while dataSendUtil is present.
	 */
	public void resetPrintStatus() {
		LogUtils.i("reset print status");
		stopPrintNextPage = true;
		if (dataSendUtil != null) {
			dataSendUtil.resetPrintStatus();
			mCount = 0;
		}
	}
	public void stopPrint() {
		LogUtils.i("stop print");
		cancelPrintTask();
	}

	/**
	 * A negative density or speed skips its command. isDelay selects a delay argument of 2000
	 * instead of 0.
	 */
	protected void setDesityAndSpeed(boolean isDelay) {
		if (des >= 0) {
			sendBytesData(new byte[]{}, isDelay ? 2000 : 0);
		}
		if (speed >= 0) {
			sendBytesData(new byte[]{}, isDelay ? 2000 : 0);
		}
	}

	/**
	 * 设置纸张类型
	 *
	 * @param paperType
	 */
	protected void setPaperType(int paperType, boolean isNeedDelayOneSecond) {
		sendBytesData(new byte[]{}, isNeedDelayOneSecond ? 2000 : 0);
	}
	//设置换页空白区域
	protected void setBlankAreaEsc(int labelNumSpacing) {
		// The spacing is sent as two bytes, low byte then high byte. For example 300 gives 300 %
		// 256 = 44, then 300 / 256 = 1.
		byte[] helloCmd = new byte[]{0x1d, 0x28, 0x4b, 0x04, 0x00, 0x39, 0x30, (byte) (labelNumSpacing % 256), (byte) (labelNumSpacing / 256)};
		sendBytesData(helloCmd);
	}

	/**
	 * The reply byte is read unsigned, so 0xFF gives 255, not -1.
	 */
	public void queryAutoOffTime() {
		byte[] data = sendBytesData(new byte[]{}, 1500);
		if (data != null && data.length == 1) {
			autoOffTime = data[0] & 0xFF;
		} else {
			autoOffTime = -1;
		}
	}

	public int getAutoOffTime() {
		return autoOffTime;
	}

	protected boolean canExcute() {
		return PrintUtils.canExcute();
	}
	/**
	 * 获得固件版本
	 */
	public void queryFirmwareVersion() {
		// A missing reply is stored as "" rather than null. The bytes are decoded with the
		// platform default charset, and the listener is told on the calling thread in both cases.
		byte[] byteBuffers = {};
		byte[] data = sendBytesData(byteBuffers, 1500);
		if (data == null) {
			firmwareVersion = "";
		} else {
			firmwareVersion = new String(data);
		}
		if (onFirmwareVersionReadyListener != null) {
			onFirmwareVersionReadyListener.onVersionReady(firmwareVersion);
		}
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}
	//缓存大小
	protected void queryDeviceCache() {
		// Stores the raw reply, which may be null. release sets it back to null on disconnect.
		byte[] data = sendBytesData(new byte[]{}, 2000);
		printerCacheSize = data;
	}
	/**
	 * 蓝牙连接成功回调
	 *
	 * @param address
	 */
	@Override
	public void sppConnected(String address) {
		// Acts only when the active mode is Bluetooth. The queries run on a new thread, off the
		// thread that delivers the callback.
		if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
			LogUtils.i("connected listener");
			new Thread(new Runnable() {
				@Override
				public void run() {
					queryAtConnected();
				}
			}).start();
		}
	}
	/**
	 * wifi连接成功回调
	 *
	 */
	@Override
	public void wifiConnected(String address) {
		// Same as sppConnected, but only when the active mode is WiFi.
		if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
			LogUtils.i("connected listener");
			new Thread(new Runnable() {
				@Override
				public void run() {
					queryAtConnected();
				}
			}).start();
		}
	}
	/**
	 * Firmware is queried before the cache, so firmwareVersion is already set, or "", when the
	 * cache query starts.
	 */
	protected void queryAtConnected() {
		queryFirmwareVersion();
		queryDeviceCache();
		LogUtils.i("firmwareVersion:" + firmwareVersion + " printer cache size:" + printerCacheSize);
	}

	public void setAutoOffTime(int autoOffTime){
		byte[] byteBuffers = new byte[]{};
		sendBytesData(byteBuffers);
	}

	/**
	 * A two-byte reply sets only the voltage. A five-byte reply also sets the type and the max and
	 * current levels. Any other reply resets voltage and type to -1, but keeps the old levels.
	 */
	public void getBatteryInfo(){
		byte[] infoData = dataSendUtil.getBatteryInfo();
		if(infoData != null && infoData.length == 2){
			// The two unsigned bytes are joined as text around a dot and then parsed. For example
			// {3, 7} gives "3.7", which parses to 3.7f.
			batteryVoltage = Float.parseFloat((infoData[0]&0xFF)+"."+ (infoData[1]&0xFF));
			batteryInfoType = -1;
		}else if(infoData != null && infoData.length == 5){
			batteryVoltage = Float.parseFloat((infoData[0]&0xFF)+"."+ (infoData[1]&0xFF));
			batteryInfoType = infoData[2]&0xFF;
			batteryPowerMaxLevel = infoData[3]&0xFF;
			batteryPowerCurrentLevel = infoData[4]&0xFF;
		}else{
			batteryVoltage = -1;
			batteryInfoType = -1;
		}
	}
	/**
	 * Maps 3.2 to 4.2 volts linearly onto 0 to 100, for example 3.7 V gives 50. Anything below
	 * 3.2, including the -1 sentinel, returns -1.
	 */
	public float getBatteryLevel(){
		if(batteryVoltage < 3.2f){
			return -1;
		}
		if(batteryVoltage >= 4.2f){
			// The clamp writes back to the field, so later reads see 4.2 until the next
			// getBatteryInfo call.
			batteryVoltage = 4.2f;
		}
		return (batteryVoltage - 3.2f)/(4.2f-3.2f) * 100;
	}

	/**
	 * 蓝牙断开回调
	 *
	 * @param address
	 */
	@Override
	public void sppDisconnected(String address) {
		// Releases only when the active mode is Bluetooth, so a Bluetooth drop during a WiFi
		// session keeps the cached data.
		if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
			release();
		}
	}
	/**
	 * wifi断开回调
	 *
	 */
	@Override
	public void wifiDisconnected(String address) {
		if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
			release();
		}
	}

	/**
	 * After this, getFirmwareVersion returns null until a new connection queries it again.
	 */
	protected void release() {
		firmwareVersion = null;
		printerCacheSize = null;
	}
	// 合并两个字节数组

	protected byte[] byteMerger(byte[] bt1, byte[] bt2) {
		// A null input counts as empty, so byteMerger(null, b) returns a copy of b.
		if (bt1 == null) {
			bt1 = new byte[0];
		}
		if (bt2 == null) {
			bt2 = new byte[0];
		}
		byte[] bt3 = new byte[bt1.length + bt2.length];
		System.arraycopy(bt1, 0, bt3, 0, bt1.length);
		System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
		return bt3;
	}
	//合并多个字节数组
	protected byte[] concatenateByteArrays(byte[]... arrays) {
		// Unlike byteMerger, every element must be non-null, or the length loop throws.
		int totalLength = 0;
		for (byte[] array : arrays) {
			totalLength += array.length;
		}
		byte[] result = new byte[totalLength];
		int currentIndex = 0;
		for (byte[] array : arrays) {
			System.arraycopy(array, 0, result, currentIndex, array.length);
			currentIndex += array.length;
		}
		return result;
	}

	//截取字节数组
	protected byte[] subByte(byte[] b, int off, int length) {
		// off + length must stay within b, or System.arraycopy throws IndexOutOfBoundsException.
		byte[] b1 = new byte[length];
		System.arraycopy(b, off, b1, 0, length);
		return b1;
	}
	/**
	 * Sends one page and reports it. Printer status is checked before each page and again after
	 * the last one. Any early return means the job was stopped, failed, paused or cancelled, and
	 * the per-page callback is then skipped.
	 */
	protected void sendLabelBytes(byte[] data, boolean isNeedDelayOneSecond) {
		PrintStatus printStatus = new PrintStatus();
		printStatus.printType = 0;
		printStatus.currentPrintingNumber = currentSeq;//当前打印页码
		// A true result means the printer reported an error, a pause or a cancel, or
		// stopPrintNextPage was raised. Nothing is sent in that case.
		if (setPrintStatusAndCallback(printStatus, isNeedDelayOneSecond, dataSendStatus, callback)) {
			LogUtils.d(TAG, "");
			return;
		}
		// Print parameters go out only before the first page of a job.
		if (dataSendStatus == DATA_SEND_BEFORE) {
			setPrintParameters();
		}
		int timeInterval = getTimeInterval();
		int packageSize = getPackageSize();
		// A package size of 0 means the whole page goes out in one piece. Together with a zero
		// interval, that is the only case that waits on the lock below.
		if (packageSize == 0) {
			packageSize = data.length;
		}
		long startTime = System.currentTimeMillis();
		updatePrintProgress(currentSeq, totalPrintCount);
		sendBytesData(data, timeInterval, packageSize);//发送对应打印内容数据

		// For example, with a total of 6, pages 1 to 5 set IN_PROGRESS and page 6 sets COMPLETED.
		if (currentSeq == totalPrintCount) {//当前打印页码和打印总页码相同则为结束
			dataSendStatus = DATA_SEND_COMPLETED;
		} else {
			dataSendStatus = DATA_SENDING_IN_PROGRESS;
		}
		//是否处于打印发送数据中的状态
		if (!dataSendUtil.isDataSendCompleted() && timeInterval == 0 && packageSize == data.length) {
			synchronized (PrinterInstance.dataSendCompletedLock) {//检查数据是否发送完成
				try {
					if (!dataSendUtil.isDataSendCompleted()) {
						LogUtils.i("等待数据发送完成-->dataSendCompletedLock.wait()");
						PrinterInstance.dataSendCompletedLock.wait();
					}
					// After the last page there is a 100 ms pause before status polling starts.
					if (dataSendStatus == DATA_SEND_COMPLETED) {
						Thread.sleep(100);
					}
				} catch (InterruptedException e) {
					// An interrupt without a stop request falls through, and the page is then
					// reported normally.
					if (stopPrintNextPage) {
						LogUtils.i("打印取消或者超时");
						return;
					}
				}
			}
		}

		long endTime = System.currentTimeMillis();

		LogUtils.d(TAG, "发送一张标签数据耗时：" + (endTime - startTime) + "");
		// Only the final page waits for the printer to report completion.
		if (dataSendStatus == DATA_SEND_COMPLETED) {//完成发送一连串的打印数据时候检查打印状态

			if (setPrintStatusAndCallback(printStatus, isNeedDelayOneSecond, dataSendStatus, callback)) {
				LogUtils.d(TAG, "");
				return;
			}
		}
		// Checks the thread's own interrupt flag too, since an interrupt outside the lock wait is
		// not caught anywhere else.
		if (stopPrintNextPage || Thread.currentThread().isInterrupted()) {
			LogUtils.d(TAG, "打印取消或者超时");
			return;
		}
		//每发送完后一张打印内容就回调打印状态
		if (callback != null) {
			callback.onPrintStatusChanged(printStatus);
		}
	}
	protected void sendBytesData(byte[] data) {
		dataSendUtil.sendBytesData(data);
	}

	protected byte[] sendBytesData(byte[] data, int delayTime) {
		return dataSendUtil.sendBytesData(data, delayTime);
	}

	protected void sendBytesDataNoDelay(byte[] data, int delayTime) {
		dataSendUtil.sendBytesDataNoDelay(data, delayTime);
	}

	protected void sendBytesDataByCmdId(byte cmdId, byte[] data, long delayTime) {
		dataSendUtil.sendBytesDataByCmdId(cmdId, data, delayTime);
	}

	/**
	 * The sleep runs first. If it is interrupted, the send is skipped and the interrupt is
	 * swallowed.
	 */
	protected void sendBytesDataByCmdIdDelay(byte cmdId, byte[] data, long delayTime,long sleepTime) {
		try {
			Thread.sleep(sleepTime);
			dataSendUtil.sendBytesDataByCmdId(cmdId, data, delayTime);
		} catch (InterruptedException e) {
			LogUtils.i("thread Interrupted");
		}
	}

	protected void sendBytesData(byte[] data, int timeInterval, int packageSize) {
		dataSendUtil.sendBytesData(data, timeInterval, packageSize);
	}

	protected void sendEndCmd() {
		dataSendUtil.sendEndCmd();
	}

	/**
	 * Zero means no pause between packages. Subclasses override it to pace the send.
	 */
	protected int getTimeInterval() {
		return 0;
	}

	protected float getPrintHeadDpi() {
		return 8;
	}
	/**
	 * Polls status while canExcute() allows. It returns true when the job must stop: on an error,
	 * a pause, a cancel or stopPrintNextPage. It returns false when printing may go on, or when
	 * canExcute() ends the loop. The bits are tested in a fixed order, so an error bit wins over
	 * the others.
	 */
	protected boolean setPrintStatusAndCallback(PrintStatus printStatus, boolean isNeedDelayOneSecond, int dataSendStatus, OnPrintStatusListener callback) {
		LogUtils.d(TAG, "setPrintStatusAndCallback()");
		while (canExcute()) {
			if (stopPrintNextPage) {
				LogUtils.d(TAG, "打印取消或者超时");
				return true;
			}
			//获得打印状态
			byte[] printState = getPrintStatus(1, isNeedDelayOneSecond);
			// An invalid or missing reply is polled again with no pause, other than the timeout
			// inside getPrintStatus.
			if (printState == null) {
				LogUtils.d(TAG, "");
				continue;
			}
			// Raises stopPrintNextPage before reporting the error, so later pages are not sent.
			if ((printState[0] & 0x10) == 0x10) {
				LogUtils.d(TAG, "打印发生错误，开始查询错误状态");
				byte[] errorStatus = getPrintStatus(2, isNeedDelayOneSecond);
				if (errorStatus == null) {
					LogUtils.d(TAG, "");
					continue;
				}
				stopPrintNextPage = true;
				setPrintErrorCallback(errorStatus, printStatus, isNeedDelayOneSecond, callback);
				return true;
			} else if ((printState[0] & 0x08) == 0x08) {//打印完成
				long endTime = System.currentTimeMillis();
				long time = endTime - printStartTime;
				LogUtils.d(TAG, "" + currentSeq + "" + time);
				printStatus.isOutPrintComplete = true;
				break;
			} else if ((printState[0] & 0x20) == 0x20) {//暂停打印
				LogUtils.d(TAG, "");
				printStatus.isSuspend = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				return true;
			} else if ((printState[0] & 0x40) == 0x40) {
				LogUtils.d(TAG, "");
				printStatus.isCancelPrinting = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				return true;
			} else if ((printState[0] & 0x04) == 0x04) {//正在打印输出中
				LogUtils.d(TAG, "正在接收打印收据中");
				if (dataSendStatus == DATA_SEND_COMPLETED) {
					if(this instanceof IPrintCompletedCmdSupport){
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}else{
						if (!executePrintOnPrinting(true)) {
							continue;
						}
					}

				} else {
					if (!executePrintOnPrinting(false)) {
						continue;
					}
				}
			} else {
				// A status that matches none of the bits goes to doOtherPrintStatus. The default
				// returns true and ends the loop.
				if (!doOtherPrintStatus(printState)) {
					LogUtils.d(TAG, "");
					continue;
				}
				LogUtils.d(TAG, "其他打印状态，跳出循环");
			}
			// Reached after the busy or other-status branches accept, and it ends polling with
			// false.
			break;
		}
		return false;
	}
	/**
	 * 获取打印状态
	 *
	 * @param instructions
	 * @param isNeedDelayOneSecond
	 * @return
	 */
	public byte[] getPrintStatus(int instructions, boolean isNeedDelayOneSecond, int timeout) {
		// The instruction goes in as the last byte. The surrounding bytes are fixed.
		byte[] bytes = new byte[]{0x10, 0x06, (byte) instructions};
		LogUtils.d(TAG, "instructions=" + instructions + "" + BytesUtils.bytes2HexString(bytes) + " hasGap=" + isNeedDelayOneSecond);
		byte[] response = sendBytesData(bytes, timeout);
		// An empty reply is treated like a timeout, and both give null.
		if (response == null || response.length <= 0) {
			return null;
		}
		LogUtils.d(TAG, "" + BytesUtils.bytes2BinaryString(response));
		// Instruction 1 needs a one-byte reply with bit 0 set and bit 1 clear. Anything else
		// returns null, and the caller then polls again.
		if (instructions == 0x01 && response.length == 1) {
			if ((response[0] & 0x01) == 0x01 && (response[0] & 0x02) == 0x00) {
				return response;
			}
		} else if (instructions == 0x02 && (response.length == 1 || response.length == 2)) {
			// For instruction 2, the flag only relaxes the check. With the flag, bit 1 may be set;
			// without it, bit 1 must be clear.
			if (isNeedDelayOneSecond) {
				if ((response[0] & 0x01) == 0x01) {
					return response;
				}
			} else {
				if ((response[0] & 0x01) == 0x01 && (response[0] & 0x02) == 0x00) {
					return response;
				}
			}
		}
		return null;
	}

	/**
	 * Uses a 2000 timeout.
	 */
	public byte[] getPrintStatus(int instructions, boolean isNeedDelayOneSecond) {
		return getPrintStatus(instructions, isNeedDelayOneSecond, 2000);
	}
	protected void setPrintErrorCallback(byte[] errorStatus, PrintStatus printStatus, boolean isNeedDelayOneSecond, OnPrintStatusListener callback) {
		// Only the first matching bit is reported, checked from 0x02 up to 0x80 in byte 0. Byte 1
		// is looked at only when none of those match and the reply has two bytes.
		if ((errorStatus[0] & 0x02) == 0x02) {
			printStatus.isNoGapDetected = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.i("未检测到缝隙");
		} else if ((errorStatus[0] & 0x04) == 0x04) {
			printStatus.isPaper = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		} else if ((errorStatus[0] & 0x08) == 0x08) {
			printStatus.isUpperCoverOpen = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		} else if ((errorStatus[0] & 0x10) == 0x10) {
			printStatus.isMovementType = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		} else if ((errorStatus[0] & 0x20) == 0x20) {
			printStatus.isPrintHeadOverheating = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		} else if ((errorStatus[0] & 0x40) == 0x40) {
			printStatus.isUnrecognizedCarbonTape = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "插入碳带不可识别");
		} else if ((errorStatus[0] & 0x80) == 0x80) {
			printStatus.isOutOfCarbonTape = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		} else if (errorStatus.length == 2) {
			if ((errorStatus[1] & 0x01) == 0x01) {
				printStatus.isWriteFailure = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			} else if ((errorStatus[1] & 0x02) == 0x02) {
				printStatus.isCutterError = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			} else if ((errorStatus[1] & 0x04) == 0x04) {
				printStatus.isStallError = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			} else if ((errorStatus[1] & 0x08) == 0x08) {
				printStatus.isLowBattery = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			} else if ((errorStatus[1] & 0x10) == 0x10) {
				printStatus.isNotDetected = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "未检测到标签");
			} else if ((errorStatus[1] & 0x20) == 0x20) {
				printStatus.isBatteryTemperatureAbnormal = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			} else if ((errorStatus[1] & 0x40) == 0x40) {
				printStatus.isBatteryLowVoltage = true;
				if (callback != null) {
					callback.onPrintStatusChanged(printStatus);
				}
				LogUtils.d(TAG, "");
			}
		} else {
			// A one-byte reply whose byte-0 bits match no case is reported as an unknown error.
			printStatus.isUnknownError = true;
			if (callback != null) {
				callback.onPrintStatusChanged(printStatus);
			}
			LogUtils.d(TAG, "");
		}
	}

	public int getLabelHeight() {
		return dataSendUtil.getLabelHeightPT210Esc();
	}

	protected void setPrintParameters() {

	}

	protected int getPackageSize() {
		return 0;
	}

	/**
	 * Called while the printer is busy. true accepts the state and ends polling; false polls
	 * again.
	 */
	protected boolean executePrintOnPrinting(boolean isPrintCompleted) {
		return true;
	}

	/**
	 * Called for a status byte that no fixed bit matches. true ends polling; false polls again.
	 */
	protected boolean doOtherPrintStatus(byte[] printState) {
		return true;
	}

	/**
	 * Rounds up to the next multiple of 8, for example 13 becomes 13 + (8 - 5) = 16. A multiple of
	 * 8 is returned unchanged.
	 */
	protected float supplement8Number(int length) {
		float rtn = length;
		if (length % 8 != 0) {
			rtn = 8 - length % 8;
			rtn = length + rtn;
		}
		return rtn;
	}

	public abstract Bitmap createPrintBitmap(Object printObject);

	public abstract Bitmap createPreviewBitmap(Object printObject);

	protected abstract void sendPrintData();

	protected abstract void printExcute();

	public interface OnFirmwareVersionReadyListener {
		void onVersionReady(String version);
	}
	
	/**
	 * Returns the same instance when there is no offset or no bitmap. Otherwise it draws onto a
	 * new white bitmap of the same size, so content shifted past an edge is cut off.
	 */
	protected Bitmap offsetBitmapContent(Bitmap originalBitmap, float moveX, float moveY) {
		if (originalBitmap != null && (moveX != 0 || moveY != 0)) {
			Bitmap dstBmp = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
			Canvas canvas = new Canvas(dstBmp);
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(originalBitmap, moveX, moveY, null);
			return dstBmp;
		} else {
			return originalBitmap;
		}
	}
	protected Bitmap createBitmap(Bitmap src, int dst_w,
								  int dst_h, int offset_x, int offset_y) {
		// The output is always ARGB_8888 with a white background. The source is drawn at the
		// offset and clipped to dst_w by dst_h.
		Bitmap output = Bitmap.createBitmap(dst_w, dst_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(src, offset_x, offset_y, null);
		return output;
	}
	/**
	 * dataSendStatus moves from BEFORE at job start, to IN_PROGRESS after each non-final page, to
	 * COMPLETED after the last page.
	 */
	protected final int DATA_SEND_BEFORE = 0;//数据发送之前
	protected final int DATA_SENDING_IN_PROGRESS = 1;//数据发送中
	protected final int DATA_SEND_COMPLETED = 2;//数据发送完成
	protected int dataSendStatus;




}
