/*
 * Runs on a decode thread's looper. Message 105 carries a camera frame, with the bytes in obj, the
 * width in arg1 and the height in arg2, and message 106 quits that looper. Each frame is either
 * only counted in preview-only mode or decoded natively, and laser-line mode decodes a 40-column
 * strip with a full-frame 2D retry. Results go to the ScanModule_internal handler in scan-module
 * mode or to the CaptureActivity handler otherwise. They arrive as message 103 carrying the Result
 * on success or 104 on failure, each with running counters in a Bundle.
 */
package com.landicorp.android.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.PreferencesManager;
import com.landicorp.android.scan.scanDecoder.ScanDecoderParameter;
import com.landicorp.android.scan.scanDecoder.ScanModule_internal;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.PlanarYUVLuminanceSource;
import com.landicorp.android.scan.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DecodeHandler extends Handler {
	private static final String TAG = "ScanDecoder_DecodeHandler";
	
	private CaptureActivity activity = null;
	private ScanModule_internal mScanModule = null;
	/**
	 * Static flag shared across instances: true while decode works on a frame, and cleared before
	 * the outcome is reported.
	 */
	public static boolean decodingState;
	
	/**
	 * Running totals for this handler. Success and fail counts rise only when a target handler
	 * exists, while preview_counts rises for every frame.
	 */
	private int success_counts = 0;
	private int fail_counts = 0;
	private int preview_counts = 0;
	private int jni_cost_time = 0;
	
	private List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	private nativeMethod mNativeMethod = null;
	
	private PlanarYUVLuminanceSource planar;
	
	/**
	 * Used for activity mode; mScanModule stays null in this instance.
	 */
	DecodeHandler(CaptureActivity activity) {
		LogUtils.i(TAG, Util.getMethodLine() + "DecodeHandler create");
		this.activity = activity;
		planar = new PlanarYUVLuminanceSource();
		success_counts = 0;
		fail_counts = 0;
		preview_counts = 0;
		jni_cost_time = 0;
		mNativeMethod = nativeMethod.getInstance();
		
		if(PreferencesManager.getOnlyPreview())
			LogUtils.d(TAG, "only preview");
	}
	
	/**
	 * Scan-module counterpart; activity stays null, so this instance matches the scan-module
	 * branch that decode picks from PreferencesManager.
	 */
	DecodeHandler(ScanModule_internal scanModule) {
		LogUtils.i(TAG, Util.getMethodLine() + "DecodeHandler create");
		this.mScanModule = scanModule;
		planar = new PlanarYUVLuminanceSource();
		success_counts = 0;
		fail_counts = 0;
		preview_counts = 0;
		jni_cost_time = 0;
		mNativeMethod = nativeMethod.getInstance();
		
		if(PreferencesManager.getOnlyPreview())
			LogUtils.d(TAG, "only preview");
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 105:
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case 106:
				LogUtils.i(TAG, Util.getMethodLine() + "handleMessage--MSG_ID_QUIT");
				if(PreferencesManager.getOnlyPreview())
					LogUtils.d(TAG, "only preview");
				
				LogUtils.i(TAG, Util.getMethodLine() + "begin Looper.myLooper().quit()");
				// Quits the looper of the thread handling this message, so it takes effect on the
				// decode thread, and messages still queued behind it are not delivered.
				Looper.myLooper().quit();
				break;
		}
	}
	
	/**
	 * The target handler is chosen per frame from the scan-module preference, so the matching
	 * constructor must have been used.
	 */
	private void decode(byte[] data, int width, int height) {
		preview_counts++;
		decodingState = true;
		
		Handler p_handler = null;
		if(PreferencesManager.getScanModuleMode()) {
			p_handler = mScanModule.getHandler();
		}
		else {
			p_handler = activity.getHandler();
		}
		
		// Preview-only frames skip native decoding and report message 104 without a frame object.
		// The success, fail and time counts are zero, and the preview count is current.
		if(PreferencesManager.getOnlyPreview()) {
			LogUtils.d(TAG, "only preview");
			if (p_handler != null) {
				Message message = Message.obtain(p_handler, 104);
				Bundle bundle_counts = new Bundle();
				bundle_counts.putInt("KEY_SUCCESS_COUNTS", 0);
				bundle_counts.putInt("KEY_FAIL_COUNTS", 0);
				bundle_counts.putInt("KEY_PREVIEW_COUNTS", preview_counts);
				bundle_counts.putInt("KEY_JNI_COST_TIME", 0);
				message.setData(bundle_counts);
				message.sendToTarget();
			}
			decodingState = false;
		}
		else {
			LogUtils.d(TAG, "begin decode");
			
			boolean laserMode = false;
			if(PreferencesManager.getLaserLineDecodeFlag()) {
				Log.i(TAG, Util.getMethodLine() +"is LaserLine Decode");
				laserMode = true;
			
			}
			else {
				Log.i(TAG, Util.getMethodLine() +"normal Decode");
			}
			
			int decodeWidth = 0;
			byte[] decodeData = null;
			// Example: a width of 640 gives a middleX of 320, a start of 300 and an end of 339, so
			// 40 columns are copied per row and decodeData holds 40 × height bytes. data must hold
			// at least width × height luminance bytes, and width must be at least 40.
			if(laserMode) {
				decodeWidth = 40;				
				int decodeHeight = height;
				
				int middleX = width/2;
				// take a strip of decodeWidth columns centred on the frame
				int decodeWidthStart = middleX - decodeWidth/2;
				int decodeWidthEnd = middleX + decodeWidth/2 - 1;
				
				int pos = 0;
				
				Log.i(TAG, Util.getMethodLine() +"decodeWidth=" + decodeWidth + ",decodeHeight=" + decodeHeight
						+ ",decodeWidthStart=" + decodeWidthStart + ",decodeWidthEnd=" + decodeWidthEnd);
				decodeData = new byte[decodeWidth*decodeHeight];
				
				for(int i=0; i<decodeHeight; i++) {
					for(int j=decodeWidthStart; j<=decodeWidthEnd; j++) {
						decodeData[pos++] = data[i*width+j];
					}
				}
				
			}
			else {
				decodeWidth = width;
				decodeData = data;
			}
			
			// Copies exactly decodeWidth × height bytes of the strip or the full frame before any
			// decode, so frames that later fail are saved too.
			if(PreferencesManager.getSaveBitmapContinuous()) {
				byte[] valArray = new byte[decodeWidth*height];
				for(int i=0; i<valArray.length; i++) {
					valArray[i] = decodeData[i];
				}
				
				String fileName = "decodeImageConti_" + decodeWidth + "x" + height;
				LogUtils.w(TAG + Util.getMethodLine(), "save image to /tmp/" + fileName);
				FileUtils.saveRawImg_absulutePath(valArray, "/tmp", fileName, decodeWidth, height, decodeWidth*height);
			}
			
			Result result = null;
			long jni_start = System.currentTimeMillis();
			// Laser mode tries 1D on the strip and then 2D on the whole frame. The native code
			// order stays set to whichever order was applied last.
			if(PreferencesManager.getLaserLineDecodeFlag()) {
				Log.i(TAG, Util.getMethodLine() +"decode 1d first");
				mNativeMethod.EnableCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
				result = mNativeMethod.Decode(0, decodeData, decodeWidth, height, 1);
				
				if(result == null) {
					Log.i(TAG, Util.getMethodLine() +"decode 1d failed, now decode 2d");
					mNativeMethod.EnableCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
					
					// The 2D retry uses the full frame, not the strip, so on success rawImg and
					// its dimensions below describe the full frame.
					result = mNativeMethod.Decode(0, data, width, height, 1);
					if(result != null) {
						decodeData = data;
						decodeWidth = width;
					}
				}
			}
			else {
				result = mNativeMethod.Decode(0, decodeData, decodeWidth, height, 1);
			}
			long jni_end = System.currentTimeMillis();
			
			// Only single-shot scanning sets the activity's static decodeSucceed flag; continuous
			// scanning leaves it as it is.
			if(result!=null) {
				if(!PreferencesManager.getContinuousScan()) {
					CaptureActivity.decodeSucceed = true;
					LogUtils.d(TAG + Util.getMethodLine(), "CaptureActivity.decodeSucceed = true");
				}
			}
			// Covers only the native decode calls, including both attempts in laser mode.
			jni_cost_time = (int)(jni_end - jni_start);
			LogUtils.w(TAG + Util.getMethodLine() + "Time", "jniCostTime =" + jni_cost_time + " ms");
			decodingState = false;
			if (result!=null) {
				LogUtils.w(TAG + Util.getMethodLine() + "Time", "decode successful");
				if (p_handler != null) {
					success_counts++;
					
					PreferencesManager.getSaveBitmapJustOnce();
					
					if(PreferencesManager.getSaveBitmapOnSuccessful()) {
						byte[] valArray = new byte[decodeWidth*height];
						for(int i=0; i<valArray.length; i++) {
							valArray[i] = decodeData[i];
						}
							
						String fileName = "decodeImageSuccess_" + decodeWidth + "x" + height;
						LogUtils.w(TAG + Util.getMethodLine(), "save image to /tmp/" + fileName);
						FileUtils.saveRawImg_absulutePath(valArray, "/tmp", fileName, decodeWidth, height, decodeWidth*height);
					}
					
					// Attaches the image that was actually decoded, strip or full frame, together
					// with its own width and height.
					result.setRawImg(decodeData);
					result.setRawImgWidth(decodeWidth);
					result.setRawImgHeight(height);
					
					Message message = Message.obtain(p_handler, 103, result);
					Bundle bundle_counts = new Bundle();
					bundle_counts.putInt("KEY_SUCCESS_COUNTS", success_counts);
					bundle_counts.putInt("KEY_FAIL_COUNTS", fail_counts);
					bundle_counts.putInt("KEY_PREVIEW_COUNTS", preview_counts);
					bundle_counts.putInt("KEY_JNI_COST_TIME", jni_cost_time);
					message.setData(bundle_counts);
					message.sendToTarget();
				}
			} 
			else {
				LogUtils.w(TAG + Util.getMethodLine() + "Time", "decode failed!!!!!");
				if (p_handler != null) {
					fail_counts++;
					// On failure the decode buffer travels as obj. Its dimensions go in the bundle
					// because a laser strip is narrower than the preview frame.
					Message message = Message.obtain(p_handler, 104, decodeData);
					Bundle bundle_counts = new Bundle();
					bundle_counts.putInt("KEY_SUCCESS_COUNTS", success_counts);
					bundle_counts.putInt("KEY_FAIL_COUNTS", fail_counts);
					bundle_counts.putInt("KEY_PREVIEW_COUNTS", preview_counts);
					bundle_counts.putInt("KEY_JNI_COST_TIME", jni_cost_time);
					bundle_counts.putInt("KEY_IMG_WIDTH", decodeWidth);
					bundle_counts.putInt("KEY_IMG_HEIGHT", height);
					message.setData(bundle_counts);
					message.sendToTarget();
				}
			}
		}
	}
	
	private Rect getInPreviewRect() {
		return CameraManager.get().getFramingRectInPreview();
	 }
}
