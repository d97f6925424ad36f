package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.landicorp.android.scan.util.CommandExecution;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.Util;

import java.util.ArrayList;
import java.util.Map;

/** 
* @ClassName: ScanDecoder 
* @Description: 扫描解码接口类,各操作均转交给 ScanDecoder_internal 单例执行;另提供闪光灯、激光线及后置摄像头扫描模式的控制
*/
public class ScanDecoder {

	/**
	 * This is the value getVesion returns; it is public and not final, so callers can overwrite
	 * it.
	 */
	public static String version = "v1.2.7.0713"; // 版本号
	private static final String TAG = "ScanDecoder";
	
	/** 
	* @Title: ScanDecoder 
	* @Description: 无参构造函数
	*/
	public ScanDecoder(){}
	/** 
	* @Title: ScanDecoder 
	* @Description: 构造函数,参数未被使用
	* @param ctx
	*/
	public ScanDecoder(Context ctx)
	{
		
	}
	
	/** 
	* @Title: Create 
	* @Description: 初始化扫描库,此接口被调用一次,即应该调用一次 {@link #Destroy()}
	* @param type 当前的扫描模式，如 {@link #BACK_CAMERA_PAR_SCAN_MODE}
	* @param callBack 扫描结果返回接口回调函数
	* @return int 初始化结果
	* @see {@link #Create(int, ResultCallback, int)},{@link #Destroy()}
	*/
	public  int Create(int type, ResultCallback callBack){
		// Every ScanDecoder instance forwards to one shared ScanDecoder_internal singleton, so
		// Create and Destroy affect all instances.
		return ScanDecoder_internal.getInstance().Create(type, callBack);
	}
	/** 
	* @Title: Create 
	* @Description: 初始化扫描库,此接口被调用一次,即应该调用一次 {@link #Destroy()}
	* @param type 当前的扫描模式，如 {@link #BACK_CAMERA_PAR_SCAN_MODE}
	* @param callBack 扫描结果返回接口回调函数 
	* @param decoderId 使用的解码库ID
	* @return int 初始化结果
	* @see {@link #Create(int, ResultCallback)},{@link #Destroy()}
	*/
	public  int Create(int type, ResultCallback callBack, int decoderId) {
		return ScanDecoder_internal.getInstance().Create(type, callBack, decoderId);
	}
	/** 
	* @Title: Create 
	* @Description: 初始化扫描库,此接口被调用一次,即应该调用一次 {@link #Destroy()}
	* @param type 当前的扫描模式，如 {@link #BACK_CAMERA_PAR_SCAN_MODE}
	* @param callBack 扫描结果返回接口回调函数
	* @param bTryAllLibraries 在智能解码库中,是否尝试所有库;true 尝试所有库,false 仅使用有效库
	* @param canCloseLibraries 在智能解码库中,是否可以在解码过程中关闭不成功的库
	* @return int 初始化结果
	* @see {@link #Create(int, ResultCallback, int)},{@link #Create(int, ResultCallback)},{@link #Destroy()}
	*/
	public  int Create(int type, ResultCallback callBack, Boolean bTryAllLibraries, Boolean canCloseLibraries) {
		return ScanDecoder_internal.getInstance().Create(type, callBack, bTryAllLibraries, canCloseLibraries);
	}

	/** 
	* @Title: StartScanDecode 
	* @Description: 开始扫描解码函数
	* @return int 启动结果
	*/
	public  int startScanDecode(Activity act, Map<String,String> script, ArrayList<View> allViews) {
		return ScanDecoder_internal.getInstance().startScanDecode(act, script, allViews);
	}
	/** 
	* @Title: StartScanDecode 
	* @Description: 开始扫描解码函数,参见 {@link #startScanDecode(Activity, Map, ArrayList)}
	* @return int 启动结果
	* @see {@link #Destroy()}
	*/
	public  int startScanDecode(Activity act, Map<String,String> script) {
		return ScanDecoder_internal.getInstance().startScanDecode(act, script);
	}

	/** 
	* @Title: Destroy 
	* @Description: 释放扫描库,此接口被调用一次,即之前应该调用一次 {@link #Create(int, ResultCallback)}
	* @see {@link #Create(int, ResultCallback)},{@link #Create(int, ResultCallback, int)},{@link #Create(int, ResultCallback, Boolean, Boolean)}
	*/
	public  void Destroy() {
		// Should pair with exactly one earlier Create call, because the singleton state is shared.
		ScanDecoder_internal.getInstance().Destroy();
	}
	
	/** 
	* @Description: 获取扫描条码类型
	* @return 条码类型
	*/
	public  int getCodeType() {
		return ScanDecoder_internal.getInstance().getCodeType();
	}

	/** 
	* @Description: 获取扫描结果(数据)
	* @return 扫描结果(数据)
	*/
	public  byte[] getDecodeResultBytes() {	
		return ScanDecoder_internal.getInstance().getDecodeResultBytes();
	}

	/** 
	* @Description: 获取扫描结果(数据)长度
	* @return 扫描结果(数据)长度
	*/
	public  int getDecodeResultLength() {
		return ScanDecoder_internal.getInstance().getDecodeResultLength();
	}
	
	/** 
	* @Description: 获取扫描解码库ID
	* @return 扫描解码库ID
	*/
	public  int getDecodeLibID() {
		return ScanDecoder_internal.getInstance().getDecodeLibID();
	}
	
	/**
	 * 
	* @Description: 相机扫描模式参数
	*/
	// 拍照模式
	public static final int BACK_CAMERA_PAR_PHOTO_MODE = 0;
	// 扫描模式
	public static final int BACK_CAMERA_PAR_SCAN_MODE = 1;
	
	/**
	* @Description 使用蜂鸣器
	* @param isBeep True:使用蜂鸣器，False：不使用蜂鸣器
	*/
	public void enableBeep(boolean isBeep)
	{
		ScanDecoder_internal.getInstance().enableBeep(isBeep);
	}

	/** 
	* @ClassName: ResultCallback 
	* @Description: 解码库返回结果回调函数,在此接口中获取扫描结果{@link ResultCallback#onResult(String)},比如结果超时等事件{@link #onTimeout()}或用户取消{@link #onCancel()}
	*/
	public interface ResultCallback{
		public void onResult(String s);
		public void onCancel();
		public void onTimeout();
	}
	
	/**
	 * @return the version
	 */
	public static String getVesion() {
		return version;
	}
	
	/*
	 * 闪光灯参数
	 */
	public final static int FLASH_LIGHT_DEFAULT = -1;
	/**
	 * These flash values are meant to be read through the PAR_FLASH_LIGHT key, not through
	 * setLedFlash.
	 */
	public final static int FLASH_LIGHT_DISABLE = 0;
	public final static int FLASH_LIGHT_ENABLE = 1;
	public final static String PAR_FLASH_LIGHT = "PAR_FLASH_LIGHT"; 

	public int setLedFlash(boolean openFlash) {
		int ret = 0;
		int len;
		byte[] write = new byte[5];
		
		// New Java arrays are already zero-filled; this loop only makes the zero bytes explicit.
		for (int i = 0; i < write.length; i++) {
			write[i] = 0;
		}

		if (openFlash)
			write[0] = '1';
		else write[0] = '0';
		// Writes the single character '1' or '0'; the rest of the zeroed buffer is never sent.
		len = FileUtils.writeFile("/sys/kernel/debug/ledflash", write, 1, false);
		// A length of 0 or less means the write failed, and the method then returns -1 instead of
		// 0.
		if (len <= 0) {
			Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/sys/kernel/debug/ledflash) failed!");
			ret = -1;
		} else
			Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/sys/kernel/debug/ledflash) successful!");
		return ret;
	}

	public final static String PAR_SCAN_TIMEOUT = "PAR_SCAN_TIMEOUT";
	public int setLaserLine(boolean isOpen) {
		int ret = 0;
		int len;
		byte[] write = new byte[5];

		for (int i = 0; i < write.length; i++) {
			write[i] = 0;
		}

		if (isOpen)
		{
			// The flag must be set before start(), or the new thread could see false and exit at
			// once.
			bLaserLineOn = true;
			if (laserLineThread == null || !laserLineThread.isAlive()) {
				laserLineThread = new LaserLine();
				laserLineThread.start();
			}
		}
		else
		{
			// Clearing the flag ends any running LaserLine thread; the '0' written below then
			// turns the line off.
			bLaserLineOn = false;
			write[0] = '0';
		}
		// Only the first byte of the buffer is written (length 1); any result of 0 or less returns
		// -1.
		len = FileUtils.writeFile("/proc/redled", write, 1, false);
		if (len <= 0) {
			Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/proc/redled) failed!");
			ret = -1;
		} else
			Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/proc/redled) successful!");
		return ret;
	}
	
	public static final int CAMERA_ID_BACK = 0;
	public static final int CAMERA_ID_FRONT = 1;
	
	private volatile boolean bLaserLineOn = false;
	private LaserLine laserLineThread = null;
	
	// 激光线闪烁线程: 每60ms切换一次,直到关闭或写入失败
	private class LaserLine extends Thread {
		public void run() {
			int len;
			byte[] write = new byte[5];
			
			// The blink loop runs while bLaserLineOn is true and stops at the next check once
			// setLaserLine(false) clears it, or at once if either sysfs write fails.
			while(bLaserLineOn)
			{
				write[0] = '1';
				len = FileUtils.writeFile("/proc/redled", write, 1, false);
				if (len <= 0) {
					Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/proc/redled) failed!");
					break;
				} 
				
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					// An interrupt does not stop the thread; only the flag or a failed write ends
					// the loop.
					e.printStackTrace();
				}
				
				// One on/off cycle is two 60 ms sleeps, so the laser blinks about every 120 ms
				// (roughly 8 Hz).
				write[0] = '0';
				len = FileUtils.writeFile("/proc/redled", write, 1, false);
				if (len <= 0) {
					Log.i(TAG, Util.getMethodLine() + "len=" + len +", writeFile (/proc/redled) failed!");
					break;
				}
				
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
		}
	}
	public static int setBackCameraScanPar(int par) {
		Log.i(TAG, Util.getMethodLine() + "par=" + par);
		CommandExecution.CommandResult result  = null;
		// Any value other than BACK_CAMERA_PAR_SCAN_MODE, including BACK_CAMERA_PAR_PHOTO_MODE,
		// sets the property to 0.
		if (par == BACK_CAMERA_PAR_SCAN_MODE)
			result = CommandExecution.execCommand(
					"setprop persist.camera.scan.enable 1", false);
		else
			result = CommandExecution.execCommand(
					"setprop persist.camera.scan.enable 0", false);
		Log.i(TAG, Util.getMethodLine() + "CommandResult:result=" + result.result + ",successMsg=" + result.successMsg + ",errorMsg=" + result.errorMsg);
		// Always returns 0; the command outcome is only logged above.
		return 0;
	}
}
