/*
 * Runs one shared barcode-scanning session on top of the camera manager and the native decoder.
 * One of the init overloads must succeed first: it sets which code families are enabled, opens a
 * camera, reads the native library version to pick beep and code settings, and starts the decoder.
 * After that, startScan or startScan_laser fills the scan preferences, opens the camera driver and
 * creates a handler on the main looper. The handler calls back into decodeSuccessful_Callback,
 * which stores the result and passes the text to the ResultCallback. stopScan drops the handler,
 * and exit releases the camera and the decoder and clears the inited flag.
 */
package com.landicorp.android.scan.scanDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.decode.CaptureActivityHandler;
import com.landicorp.android.scan.decode.Result;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.Util;

import java.io.IOException;

/**
 * @hide
 */

public class ScanModule_internal
{
	
	private static final String	TAG					= "ScanDecoder_" + "ScanModule_internal";

	/**
	 * Lazily created single instance shared by every caller of getInstance.
	 */
	private static ScanModule_internal mScanModule_internal = null;
	
	private nativeMethod mNativeMethod = null;
	
	/**
	 * Set only after the decoder starts and default codes are enabled. It blocks a second init,
	 * and it gates startScan_internal, stopScan and exit.
	 */
	private boolean inited = false;
	
	/*
	 * 扫描结果处理接口
	 */
	private ScanDecoder.ResultCallback mResultCallback = null;
	
	/*
	 * 前置还是后置摄像头
	 */
	private int mCameraID = 1;
	
	/*
	 * 找到的条码类型
	 */
	protected int mCodeType = -1;
	
	/*
	 * 解码结果
	 */
	private byte[] mDecodeResultBytes = null;
	
	/*
	 * 解码结果长度
	 */
	private int mDecodeLength = 0;
	
	/*
	 * capture activity的handler
	 */
	private CaptureActivityHandler mCaptureActivityHandler;
	
	/**
	 * Logs whether the instance was created or reused, then returns the shared instance.
	 */
	protected static ScanModule_internal getInstance()
	{
		if (mScanModule_internal == null)
		{
			Log.i(TAG, Util.getMethodLine() + "mScanModule_internal=null, create it");
			mScanModule_internal = new ScanModule_internal();
		} 
		else
		{
			Log.i(TAG, Util.getMethodLine() + "mScanModule_internal exist, use it");
		}
		
		return mScanModule_internal;
	}
	
	/**
	 * Returns 0 on success, 2 if already initialised, 3 if the camera fails to open, 4 or 5 for
	 * native init codes 4 or 20, 1 for other native failures, and 6 if default codes cannot be
	 * enabled.
	 */
	private int init_internal(int camera_id, ScanDecoder.ResultCallback callback)
	{
		int ret = 0;
		Log.i(TAG, Util.getMethodLine() + "ScanModule Version=" + ScanDecoder.version);
		Log.i(TAG, Util.getMethodLine() + "ScanModule init");
		if (inited)
		{
			Log.i(TAG, Util.getMethodLine() + "you has inited once");
			return 2;
		}
		mCameraID = camera_id;
		mResultCallback = callback;
		
		/*
		 * 初始化摄像头
		 */
		int cameraNum = 0;
		// For the front camera, the physical camera number comes from the first byte of a file,
		// read as an ASCII digit. For any other id, cameraNum stays 0.
		if (mCameraID == 1)
		{
			Log.i(TAG, Util.getMethodLine() + "open front camera");
			
			byte[] buffer = new byte[10];
			for (int i = 0; i < buffer.length; i++)
			{
				buffer[i] = 0;
			}
			
			int len = FileUtils.readFile("/usr/sysdata/roprvpara/scanmodule_id", buffer, buffer.length);
			if (len <= 0)
			{
				cameraNum = 1;
				Log.i(TAG, Util.getMethodLine() + "len=" + len + ", set frontCameraID to default " + cameraNum);
			}
			else 
			{
				// Example: a first byte of '2' (0x32) minus 0x30 gives camera number 2.
				cameraNum = buffer[0] - 0x30;
				Log.i(TAG, Util.getMethodLine() + "len=" + len + ", set frontCameraID to " + cameraNum);
			}	
		}
		else
		{
			Log.i(TAG, Util.getMethodLine() + "open back camera");
			ScanDecoder.setBackCameraScanPar(1);
		}
		try
		{
			// Both a nonzero return and an IOException lead to return code 3.
			ret = CameraManager.openCamera(cameraNum);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			ret = 1;
		}
		if (ret != 0)
		{
			Log.i(TAG, Util.getMethodLine() + "open camera failed");
			return 3;
		}
		
		// 最大解码次数设置
		ScanDecoderParameter.setMaxDecodeCounts(55);
		
		/*
		 * 初始化解码
		 */
		mNativeMethod = nativeMethod.getInstance();
		int jniLibVer = 0;
		// A native library without GetJniLibVersion throws UnsatisfiedLinkError. It is treated as
		// version 0, so every older-library branch below is taken.
		try {
			jniLibVer = mNativeMethod.GetJniLibVersion(0);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetJniLibVersion");
			jniLibVer = 0;
		}
		Log.i(TAG, Util.getMethodLine() + "jniLibVer=" + jniLibVer);
		ScanDecoderParameter.setJniLibVersion(jniLibVer);
		
		// Libraries older than 1130225 get beep mode argument 1, the same value enableBeep uses to
		// disable the beep. Newer ones get 0.
		if (jniLibVer < 1130225)
		{
			ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(1));
		}
		else
		{
			ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(0));
		}
		if (jniLibVer < 1210614)
		{
			ScanDecoderParameter.EnableCodeOrder();
		}
		ret = mNativeMethod.InitDecoder(0, ScanDecoderParameter.getMaxDecodeCounts(), null);
		Log.i(TAG, Util.getMethodLine() + "NativeInitDecoder ret=" + ret);
		// The camera opened above is closed before returning, so a failed init does not leave it
		// held.
		if (ret != 0)
		{
			CaptureActivity.closeCamera();
			
			if (ret == 4)
			{
				Log.i(TAG, Util.getMethodLine() + "activate license failed");
				ret = 4;
			}
			else if (ret == 20)
			{
				Log.i(TAG, Util.getMethodLine() + "can not find correct decode lib");
				ret = 5;
			}
			else
			{
				Log.i(TAG, Util.getMethodLine() + "mNativeMethod.InitDecoder failed");
				ret = 1;
			}
			return ret;
		}
		else
		{
			// Only libraries at 1210614 or newer enable default codes here. Older ones had
			// EnableCodeOrder called before InitDecoder.
			if (jniLibVer >= 1210614)
			{
				int enableDefaultCodeRet = ScanDecoderParameter.enableDefaultCode();
				if (enableDefaultCodeRet != 0){
					Log.i(TAG, Util.getMethodLine() + "ScanDecoderParameter.enableDefaultCode failed");
					/*
					 * 禁用之前代码区域属性
					 */
					try
					{
						Thread.sleep(50);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// Undoes everything done so far in the same order as exit, but inited stays
					// false, so init may be retried.
					CameraManager.closeDriver();
					CameraManager.exit();
					int r = DecodeProperty.resetAllProperty();
					if (r != 0)
					{
						Log.i(TAG, Util.getMethodLine() + "exit disableAll failed");
						Log.e(TAG, "resetAllProperty ret=" + r);
					}
					mNativeMethod.ExitDecoder(0);
					return 6;
				}
			}
			inited = true;
		}
		
		return ret;
	}
	
	/**
	 * Uses the front-camera path with the default code set.
	 */
	protected synchronized int init(ScanDecoder.ResultCallback callback)
	{
		ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		
		return init_internal(1, callback);
	}
	
	protected synchronized int init(int camera_id, ScanDecoder.ResultCallback callback)
	{
		ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		
		return init_internal(camera_id, callback);
	}
	
	/**
	 * Only one flag true selects 1D-only or 2D-only. Both true or both false selects the default
	 * set. Both flags are unboxed, so neither may be null.
	 */
	protected synchronized int init(ScanDecoder.ResultCallback callback, Boolean enable_1d, Boolean enable_2d)
	{	
		Log.i(TAG, Util.getMethodLine() + "init(ResultCallback cb, char enable_1d, char enable_2d) begin");
		Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d + ",enable_2d=" + enable_2d);
		
		if (enable_1d && !enable_2d)
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
		}
		else if(!enable_1d && enable_2d)
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
		}
		else
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		}
		
		return init_internal(1, callback);
	}
	
	/**
	 * Same flag mapping as the overload above, but with an explicit camera id.
	 */
	protected synchronized int init(int camera_id, ScanDecoder.ResultCallback callback, Boolean enable_1d, Boolean enable_2d)
	{
		Log.i(TAG, Util.getMethodLine() + "init(ResultCallback cb, char enable_1d, char enable_2d) begin");
		Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d + ",enable_2d=" + enable_2d);
		
		if (enable_1d && !enable_2d)
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
		}
		else if(!enable_1d && enable_2d)
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
		}
		else
		{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		}
		
		return init_internal(camera_id, callback);
	}
	
	/**
	 * Returns 1 if not initialised and 2 if the camera driver cannot be opened. The preferences
	 * are written before CameraManager.init, so they are in place when the driver is opened.
	 */
	protected synchronized int startScan_internal(Context context)
	{
		int ret = 0;
		Log.i(TAG, Util.getMethodLine() + "ScanModule startScan_internal");
		
		if (!inited)
		{
			Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
			return 1;
		}
		
		PreferencesManager.setFrontFaceCamera(true);
		PreferencesManager.setTestMode(false);
		PreferencesManager.setShouldPlayBeep(false);
		PreferencesManager.setShouldVibrate(false);
		// Continuous scan is off here, so decodeSuccessful_Callback takes its single-result branch
		// unless this preference is changed later.
		PreferencesManager.setContinuousScan(false);
		PreferencesManager.setFlashLight(false);
		PreferencesManager.setUseGifPicture(false);
		PreferencesManager.setNoPreview(true);
		PreferencesManager.setOnlyPreview(false);
		PreferencesManager.setShowResult(false);
		PreferencesManager.setSaveBitmapJustOnce(false);
		PreferencesManager.setSaveBitmapContinuous(false);
		PreferencesManager.setSaveBitmapOnSuccessful(false);
		// The front path uses a 640x480 preview, and other camera ids use 1280x720. Both use fixed
		// focus.
		if (mCameraID == 1)
		{
			PreferencesManager.setFrontCameraPreviewSize("640x480");
			PreferencesManager.setFocusMode("fixed");
		}
		else
		{
			PreferencesManager.setFrontCameraPreviewSize("1280x720");
			PreferencesManager.setFocusMode("fixed");
		}
		PreferencesManager.setBackCameraPreviewSize("1280x720");
		PreferencesManager.setPreviewCutSize("640x480");
		PreferencesManager.setExposureCompensationIndex("0");
		PreferencesManager.setScanModuleMode(true);
		
		CameraManager.init(context);
		// Clears the previous result's type, so getCodeType reads -1 until a new decode succeeds.
		mCodeType = -1;
		try
		{
			CameraManager.get().openDriver(null);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			return 2;
		} 
		catch (RuntimeException e)
		{
			e.printStackTrace();
			return 2;
		}
		
		// An existing handler is reused, so a second start without stopScan does not create
		// another.
		if (mCaptureActivityHandler == null)
		{
			mCaptureActivityHandler = new CaptureActivityHandler(this, Looper.getMainLooper());
		}
		
		return ret;
	}
	
	protected synchronized int startScan(Context context)
	{
		int ret = 0;
		
		Log.i(TAG, Util.getMethodLine() + "ScanModule startScan");		
		
		PreferencesManager.setLaserLineDecodeFlag(false);
		ret = startScan_internal(context);
		
		return ret;
	}
	
	/**
	 * If the start fails, the laser flag is cleared again so a later startScan is not left in
	 * laser mode.
	 */
	protected synchronized int startScan_laser(Context context)
	{
		int ret = 0;
		
		Log.i(TAG, Util.getMethodLine() + "ScanModule startScan_laser");
		
		
		PreferencesManager.setLaserLineDecodeFlag(true);
		ret = startScan_internal(context);
		if (ret != 0)
		{
			PreferencesManager.setLaserLineDecodeFlag(false);
		}
		
		return ret;
	}
	
	/**
	 * Returns 1 if not initialised, otherwise 0. The camera driver stays open; only exit closes
	 * it.
	 */
	protected synchronized int stopScan()
	{
		int ret = 0;
		Log.i(TAG, Util.getMethodLine() + "ScanModule stopScan");
		if (!inited)
		{
			Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
			return 1;
		}
		if (mCaptureActivityHandler != null)
		{
			// After this the handler is null, so getHandler returns null and
			// restartPreviewAfterDelay does nothing.
			mCaptureActivityHandler.quitSynchronously();
			mCaptureActivityHandler = null;
		}
		
		PreferencesManager.setLaserLineDecodeFlag(false);
		
		return ret;
	}

	protected synchronized void exit()
	{
		Log.i(TAG, Util.getMethodLine() + "ScanModule exit");
		if (!inited)
		{
			Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
			inited = false;
			return;
		}
		// Order: stop the scan, pause 50 ms, close the camera driver, reset decode properties,
		// then exit the native decoder.
		stopScan();
		
		/*
		 * 禁用之前代码区域属性
		 */
		try
		{
			Thread.sleep(50);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		CameraManager.closeDriver();
		CameraManager.exit();
		int ret = DecodeProperty.resetAllProperty();
		if (ret != 0)
		{
			Log.i(TAG, Util.getMethodLine() + "exit disableAll failed");
			Log.e(TAG, "resetAllProperty ret=" + ret);
		}
		mNativeMethod.ExitDecoder(0);
		
		// Camera id 0 restores the back-camera scan setting to 0, after init_internal set it to 1.
		if (mCameraID == 0)
		{
			ScanDecoder.setBackCameraScanPar(0);
		}
				
		PreferencesManager.setLaserLineDecodeFlag(false);
		inited = false;
	}
	
	/**
	 * Getter for the capture activity handler.
	 * 
	 * @return A reference to the capture activity handler.
	 */
	public Handler getHandler()
	{
		return mCaptureActivityHandler;
	}
	
	/**
	 * Queues a restart_preview message on the capture handler. It does nothing when no handler
	 * exists.
	 */
	private void restartPreviewAfterDelay(long delayMS)
	{
		if (mCaptureActivityHandler != null)
		{
			mCaptureActivityHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
	}
	
	/**
	 * 回调, 解码成功
	 */
	public void decodeSuccessful_Callback(Result result, int x, int y, int width, int height, int format)
	{	
		Log.i(TAG, Util.getMethodLine() + "decodeSuccessful_Callback");
		
		// Libraries older than 1140511 do not provide a code type, so -2 is stored in its place.
		if (ScanDecoderParameter.getJniLibVersion() < 1140511)
		{
			mCodeType = -2;
		}
		else
		{
			mCodeType = result.getCodeType();
		}

		mDecodeLength = result.getmDecodeLenght();
		mDecodeResultBytes = result.getmBarcodeBytes();

		// In continuous mode the preview restarts at once and the callback is not called.
		// Otherwise the handler is stopped first, and then the text is delivered once.
		if (PreferencesManager.getContinuousScan())
		{
			restartPreviewAfterDelay(0);
		}
		else
		{
			if (mCaptureActivityHandler != null)
			{
				mCaptureActivityHandler.quitSynchronously();
				mCaptureActivityHandler = null;
			}
			if (mResultCallback != null)
				mResultCallback.onResult(result.getmBarcodeText());
		}
		
	}
	/**
	 * Only logs; the location and length arguments are not used.
	 */
	public void displayDecodeResult(Boolean result, byte[] barcodeLocations,  int width, int height, int x, int y, int pointDetect, int decodeLen, int codeType)
	{
		Log.i(TAG, Util.getMethodLine() + "displayDecodeResult");
	}
	public void displayPreveiwCounts(int count)
	{
		Log.i(TAG, Util.getMethodLine() + "displayPreveiwCounts");
	}
	
	protected int getCodeType()
	{
		return mCodeType;
	}
	
	/**
	 * Holds the bytes from the last successful decode. It keeps the same value across new scan
	 * starts until another decode succeeds.
	 */
	protected byte[] getDecodeResultBytes()
	{
		return mDecodeResultBytes;
	}
	
	protected int getDecodeResultLength()
	{
		return mDecodeLength;
	}
	
	/**
	 * Takes effect through ScanDecoderParameter's beep mode. It uses argument 1 to disable and 0
	 * to enable, matching init_internal's version-based choice.
	 */
	protected void enableBeep(boolean enable) {
		nativeMethod instance = nativeMethod.getInstance();
		if (!enable) {
			Log.i(TAG, Util.getMethodLine() + "disable beep");
			ScanDecoderParameter.setBeepMode(instance.GetBeepMode(1));
		}else {
			Log.i(TAG, Util.getMethodLine() + "enable beep");
			ScanDecoderParameter.setBeepMode(instance.GetBeepMode(0));
		}
	}
}
