/*
 * Runs a camera barcode scan screen and reports its outcome to a static ResultCallback and as the
 * activity result. onCreate turns intent extras (test mode, timeout, flash light) into
 * preferences, initializes CameraManager and may start a timeout Timer. onResume calls doInit,
 * which reloads preferences, sets the layout and opens the camera once a preview surface exists,
 * creating the CaptureActivityHandler. Decoded results come back through
 * decodeSuccessful_Callback, which either restarts the preview in continuous mode or tears down
 * and exits. The success, back-key and timeout paths all run doUnInit under mInitLock and then
 * ExitCaptureActivity. Static fields such as instance, resultCb and continueResultArray share
 * state with code outside the activity.
 */
package com.landicorp.android.scan.scanDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.decode.CaptureActivityHandler;
import com.landicorp.android.scan.decode.DecodeHandler;
import com.landicorp.android.scan.decode.Result;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;
import com.landicorp.android.scanview.GifView;
import com.landicorp.android.scanview.ScanLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements SurfaceHolder.Callback so that when doInit runs before the preview surface exists,
 * surfaceCreated opens the camera later.
 */
@TargetApi(9)
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	private static final String TAG = "ScanDecoder_CaptureActivity";
		
	public final static int REQUEST_CODE_SCAN_DECODE = 1001;
	/**
	 * Extra key for the decoded text in the result Intent that ExitCaptureActivity builds on
	 * success.
	 */
	public final static String RESULT_CODE_SCAN_DECODE_TEXT = "scan decode result text";
	
	/**
	 * These codes select the branch in ExitCaptureActivity(int); CALLBACK_OK and CALLBACK_CANCELED
	 * have the same values as Activity.RESULT_OK (-1) and RESULT_CANCELED (0).
	 */
	public final static int CALLBACK_OK = -1;
	public final static int CALLBACK_CANCELED = 0;
	public final static int CALLBACK_TIMEOUT = 1;
	
	/**
	 * Created in initCamera and nulled in doUnInit only when quitSynchronously returns true; the
	 * preview restart and stop methods skip their messages while it is null.
	 */
	private CaptureActivityHandler mCaptureActivityHandler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; doInit reads it to choose between opening
	 * the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private TextView TextView_resultText;
	private BeepManager beepManager;
	private GifView gifView;
	/**
	 * In continuous mode each result is appended while the list holds at most 200 entries, so it
	 * tops out at 201; doInit clears it.
	 */
	public static List<String> continueResultArray = new ArrayList<String>();
	/**
	 * Milliseconds between the first and the latest result collected in continuous mode, e.g. 1500
	 * after results at t=0 and t=1500.
	 */
	public static long continueTimeMs = 0;
	public static boolean bContinuousScan = false;
	private long continueStartTime = 0;
	private long continueEndTime = 0;
	/**
	 * Copies of the last result's text and length, read by displayDecodeResult when it builds the
	 * result text.
	 */
	private String barcodeText = "";
	private int decodeLenght = 0;

	/**
	 * Timestamps for the frame-rate figure: start is taken when previewCounts is 1 and end on each
	 * later frame.
	 */
	private long start = 0;
	private long end = 0;
	
	/**
	 * Last decoded raw frame, kept only while the save-once preference is on; written under
	 * mBitmapLock and read by the save button.
	 */
	private byte[] mRawImg;
	private int mImgWidth, mImgHeight;
	private Lock mBitmapLock = null;
	/**
	 * Serializes doInit and doUnInit across the UI thread, the timeout Timer thread and the decode
	 * success path.
	 */
	private Lock mInitLock = new ReentrantLock();
	private Lock mResultCbLock = null;
	/**
	 * Set through the static setters; in developer test mode a result that differs from
	 * decodeResultCmpStr has its raw frame saved to /tmp and ends continuous scanning. onDestroy
	 * resets both.
	 */
	private static String decodeResultCmpStr = null;
	private static boolean bSaveImgCmpErr = false;
	/**
	 * Set by openCamera (index 0 gives false, any other index gives true) and written to the
	 * front-camera preference in onCreate.
	 */
	private static Boolean mFrontFaceCamera = false;
	public static ScanDecoder.ResultCallback resultCb = null;
	/**
	 * Static copies of the last result served by the static getters; doInit resets mCodeType to
	 * -1.
	 */
	private static byte[] mDecodeResultBytes = null;
	private static int mDecodeLength = 0;
	private static int mCodeType = -1;
	/**
	 * Reset to false in onCreate and onResume; the timeout and back-key paths skip their cancel or
	 * timeout exit while it is true.
	 */
	public static boolean decodeSucceed = false;
	public static boolean QuitWhenSucceed = false;
	/**
	 * When true, onResume and onPause call doInit and doUnInit themselves; when false, outside
	 * code is left to call them, e.g. through instance.
	 */
	public static boolean isInitSelf = true;
	/**
	 * Runs on the Timer thread. It tears down first, then, unless a decode succeeded, polls
	 * DecodeHandler.decodingState every 50 ms until any running decode ends.
	 */
	private class ScanTimeoutTask extends TimerTask{
		@Override
		public void run() {
			android.util.Log.i(TAG, "ScanTimeout, ScanTimeoutTask run, begin ExitCaptureActivity");
			mInitLock.lock();
			android.util.Log.d(TAG,Util.getMethodLine()+"onTimeout call doUnInit");
			doUnInit();
			mInitLock.unlock();
			if (!decodeSucceed) {
				while (DecodeHandler.decodingState == true) {
					try {
						android.util.Log.i(TAG,Util.getMethodLine()+"decoding...");
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (DecodeHandler.decodingState == false) {
						break;
					}
				}
				// Checked again after the wait so that a decode finishing during the polling is
				// not overridden by a timeout exit.
				if (!decodeSucceed) {
					ExitCaptureActivity(CALLBACK_TIMEOUT);
				}
			}
		}
	}	
	private Timer mScanTimeoutTimer = null;
	/**
	 * Milliseconds taken from PAR_SCAN_TIMEOUT; 0 means no timeout Timer is scheduled.
	 */
	private long mScanTimeout = 0;
	
	private ScanLayout mScanLayout;

	/**
	 * Resource ids are looked up by name at runtime in onCreate through GlobalState.getResId
	 * instead of through compiled R constants.
	 */
	private int menu_settings_id;
	private int btnReScan_id, btnSaveIMG_id;
	private int scan_decoder_setting_preference_id, scan_decoder_settings_id;
	private int scan_layout_id, result_view_id, button_view_id,
			result_text_id, capture_preview_id,
			gif_id, scan_raw_id;

	/**
	 * 1 writes flash on, 0 writes flash off, and the default -1 leaves the stored preference
	 * unchanged.
	 */
	private int mFlashLight = -1;
	/**
	 * Used to log the time from activity creation to the first displayed result.
	 */
	private long activityStartTime = 0;
	private long activityEndTime = 0;

	/**
	 * Everything here runs before super.onCreate; the content view is only set later, in doInit.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		android.util.Log.i(TAG, Util.getMethodLine()+"begin");
		activityStartTime = System.currentTimeMillis();
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before any content view is set, which holds because
		// setContentView is deferred to doInit.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		menu_settings_id = GlobalState.getResId(getApplicationContext(), "id", "menu_settings");
		btnReScan_id = GlobalState.getResId(getApplicationContext(), "id", "btnReScan");
		btnSaveIMG_id = GlobalState.getResId(getApplicationContext(), "id", "btnSaveIMG");
		scan_decoder_setting_preference_id = GlobalState.getResId(getApplicationContext(), "xml", "scan_decoder_setting_preference");
		scan_decoder_settings_id = GlobalState.getResId(getApplicationContext(), "menu", "scan_decoder_settings");
		scan_layout_id = GlobalState.getResId(getApplicationContext(), "layout","scan_layout");
		result_view_id = GlobalState.getResId(getApplicationContext(), "id","result_view");
		button_view_id = GlobalState.getResId(getApplicationContext(), "id","button_view");
		result_text_id = GlobalState.getResId(getApplicationContext(), "id","result_text");
		capture_preview_id = GlobalState.getResId(getApplicationContext(), "id","capture_preview");
		gif_id = GlobalState.getResId(getApplicationContext(), "id","gif");
		scan_raw_id = GlobalState.getResId(getApplicationContext(), "raw","scan");
		// Fills in any preference keys that are not yet stored from the XML defaults; existing
		// values are kept.
		PreferenceManager.setDefaultValues(this, scan_decoder_setting_preference_id, true);
		mScanLayout = (ScanLayout) findViewById(GlobalState.getResId(getApplicationContext(), "id", "scanLayout"));
		android.util.Log.i(TAG, Util.getMethodLine()+"mScanLayout="+
					mScanLayout+",id="+GlobalState.getResId(getApplicationContext(), "id", "scanLayout"));

		beepManager = new BeepManager(this);
		Intent intent = getIntent();
		// Any nonzero value turns test mode on, but only the value 1 shows the settings menu; e.g.
		// 2 enables test mode with no menu.
		iDevelopTest = intent.getIntExtra("PAR_DEVELOP_TEST", 0);
		android.util.Log.i(TAG, Util.getMethodLine() + ",iDevelopTest="+iDevelopTest);
		if (iDevelopTest == 0) {
			PreferencesManager.writeTestMode2XML(this, false);
		} else {
			PreferencesManager.writeTestMode2XML(this, true);
		}
		// Reset on every creation so that success and callback state from an earlier scan cannot
		// leak in.
		QuitWhenSucceed = false;
		decodeSucceed = false;
		isCbCalled = false;
		mScanTimeout = intent.getIntExtra("PAR_SCAN_TIMEOUT", 0);
		android.util.Log.i(TAG, Util.getMethodLine() + ",mScanTimeout="+mScanTimeout);
		mFlashLight = intent.getIntExtra("PAR_FLASH_LIGHT", -1);
		android.util.Log.i(TAG, Util.getMethodLine() + ",mFlashLight="+mFlashLight);
		if (mFlashLight == 1) {
			PreferencesManager.writeFlashLight2XML(this, true);
		} else if (mFlashLight == 0) {
			PreferencesManager.writeFlashLight2XML(this, false);
		}
		// Saves the camera choice made by an earlier openCamera so that readFrontFaceCameraFromXML
		// in doInit picks it up.
		PreferencesManager.writeFrontFaceCamera2XML(this, mFrontFaceCamera);
		CameraManager.init(getApplication(), this);
		hasSurface = false;
		// Any earlier Timer is cancelled before a new one is scheduled, so at most one timeout
		// task is pending; Timer.schedule takes the delay in milliseconds.
		if (0 != mScanTimeout) {
			if (null != mScanTimeoutTimer) {
				mScanTimeoutTimer.cancel();
				mScanTimeoutTimer = null;
			}
			mScanTimeoutTimer = new Timer();
			mScanTimeoutTimer.schedule(new ScanTimeoutTask(), mScanTimeout);
		}

		// mInitLock is already created at its declaration, so this branch normally just logs.
		if (mInitLock == null) {
			mInitLock = new ReentrantLock();
		} else {
			android.util.Log.i(TAG, Util.getMethodLine()+"mInitLock has been created");
		}
		if (mResultCbLock == null) {
			mResultCbLock = new ReentrantLock();
		} else {
			android.util.Log.i(TAG, Util.getMethodLine()+"mResultCbLock has been created");
		}
		// Static handle for outside code; onDestroy clears it.
		instance = this;
		super.onCreate(icicle);
	}

	public static CaptureActivity instance;
	/**
	 * True from the end of doInit until a complete doUnInit, so a second doUnInit (e.g. from the
	 * success path and then onPause) returns early.
	 */
	public boolean inited = false;

	private int iDevelopTest = 0;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		if (iDevelopTest == 1) {
			getMenuInflater().inflate(scan_decoder_settings_id, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The menu is cleared and inflated again on each preparation, so it only has items while
	 * iDevelopTest is 1.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		menu.clear();
		if (iDevelopTest == 1) {
			getMenuInflater().inflate(scan_decoder_settings_id, menu);
			ScanLayout.setRemoveViewFlag(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Fixed list of crop sizes offered on the settings screen.
	 */
	private CharSequence[] getSupportPreviewCutSizes(){
		final CharSequence[] sizes = { "640x480", "400x400" };
		return sizes;
	}
	
	/**
	 * Returns null when no crop size has been stored yet.
	 */
	private String getCurrentPreviewCutSize(){
		final String size = PreferenceManager.getDefaultSharedPreferences(this).getString("preview_cut_size", null);
		LogUtils.i(TAG, Util.getMethodLine() + "CurrentPreviewCutSize="+size);
		return size;
	}
	
	/**
	 * One "WxH" entry per preview size the open camera supports, e.g. "640x480"; returns null when
	 * no camera is open.
	 */
	private CharSequence[] getSupportPreviewSize(){
		CharSequence[] sizes = null;
		Camera camera = CameraManager.get().getCamera();
		if(camera != null)
		{	
			List<Size> tmpSizes =camera.getParameters().getSupportedPreviewSizes();
			sizes = new CharSequence[tmpSizes.size()];
			for (int i = 0; i < tmpSizes.size(); i++)
			{
				Size s = tmpSizes.get(i);
				sizes[i] = String.valueOf(s.width) + "x" + String.valueOf(s.height);
			}
		}
		else
		{
			LogUtils.e(TAG, Util.getMethodLine() + "camera=null");
		}

		return sizes;
	}

	/**
	 * Formats CameraManager's default preview size as "WxH", or returns null when it has none.
	 */
	private String getDefaultPreviewSize() {
		String size = null;
		Point point = CameraManager.get().getDefaultPreviewSize();
		if (point == null) {
			LogUtils.e(TAG, Util.getMethodLine() + "point=null");
		} else {
			size = String.valueOf(point.x) + "x" + String.valueOf(point.y);
		}
		return size;
	}

	/**
	 * Same as getDefaultPreviewSize but for CameraManager's best preview size.
	 */
	private String getBestPreviewSize() {
		String size = null;
		Point point = CameraManager.get().getBestPreviewSize();
		if (point == null) {
			LogUtils.e(TAG, Util.getMethodLine() + "point=null");
		} else {
			size = String.valueOf(point.x) + "x" + String.valueOf(point.y);
		}
		return size;
	}

	/**
	 * Copies the camera's supported focus mode names; returns null when no camera is open.
	 */
	private CharSequence[] getSupportFocusModes() {
		LogUtils.i(
				TAG,
				Util.getMethodLine() + "FOCUS_MODE_AUTO="
						+ Camera.Parameters.FOCUS_MODE_AUTO
						+ ",FOCUS_MODE_INFINITY="
						+ Camera.Parameters.FOCUS_MODE_INFINITY
						+ ",FOCUS_MODE_MACRO="
						+ Camera.Parameters.FOCUS_MODE_MACRO 
						+ ",FOCUS_MODE_FIXED="
						+ Camera.Parameters.FOCUS_MODE_FIXED
						+ ",FOCUS_MODE_EDOF="
						+ Camera.Parameters.FOCUS_MODE_EDOF
						+ ",FOCUS_MODE_CONTINUOUS_VIDEO="
						+ Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		CharSequence[] modes = null;
		Camera camera = CameraManager.get().getCamera();
		if (camera != null) {
			List<String> tmpModes = camera.getParameters().getSupportedFocusModes();
			modes = new CharSequence[tmpModes.size()];
			for (int i = 0; i < tmpModes.size(); i++) {
				modes[i] = tmpModes.get(i);
			}
		}
		else
		{
			LogUtils.e(TAG, Util.getMethodLine() + "camera=null");
		}

		return modes;
	}

	private String getCurrentFocusMode() {
		String mode = null;
		Camera camera = CameraManager.get().getCamera();
		if (camera != null) {
			mode = camera.getParameters().getFocusMode();
			LogUtils.i(TAG, Util.getMethodLine() + "CurrentFocusMode=" + mode);
		} else {
			LogUtils.e(TAG, Util.getMethodLine() + "camera=null");
		}
		return mode;
	}

	/**
	 * Lists every integer index from min to max inclusive, e.g. min -3 and max 3 give the seven
	 * strings "-3" to "3"; returns null when both bounds are 0 (no support) or no camera is open.
	 */
	private CharSequence[] getSupportExposureCompensationIndexs() {
		CharSequence[] values = null;
		Camera camera = CameraManager.get().getCamera();
		if (null != camera) {
			int i, index, min, max, current;
			float step;
			min = camera.getParameters().getMinExposureCompensation();
			max = camera.getParameters().getMaxExposureCompensation();
			step = camera.getParameters().getExposureCompensationStep();
			current = camera.getParameters().getExposureCompensation();
			LogUtils.i(TAG, Util.getMethodLine() + "CurrentExposureCompensationIndex="
					+ current + ",ExposureCompensationStep="
					+ step + ",MinExposureCompensationIndex=" 
					+ min +",MaxExposureCompensationIndex="
					+ max + ",CurrentExposureValue="
					+ step * current);

			if (max == 0 && min == 0) {
				LogUtils.i(TAG, Util.getMethodLine()+"phone not support Exposure Compensation");
			} else {
				values = new CharSequence[max - min + 1];
				for (i = min, index = 0; i <= max; i++, index++) {
					values[index] = Integer.toString(i);
				}
			}
		} else {
			LogUtils.e(TAG, Util.getMethodLine() + "camera=null");
		}
		return values;
	}

	/**
	 * Returns "0" when no camera is open.
	 */
	private String getCurrentExposureCompensationIndex() {
		int current = 0;
		Camera camera = CameraManager.get().getCamera();
		if (null != camera) {
			current = camera.getParameters().getExposureCompensation();
			LogUtils.i(TAG, Util.getMethodLine() + "CurrentExposureCompensationIndex="
					+ current);
		} else {
			LogUtils.e(TAG, Util.getMethodLine() + "camera=null");
		}
		return Integer.toString(current);
	}

 	/**
 	 * Opens SettingsActivity with the current camera's capabilities; the preview size extras use a
 	 * front_ or back_ key prefix depending on which camera the preference selects. Other items go
 	 * to the default handling.
 	 */
 	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		boolean bResult = false;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		if (item.getItemId() == menu_settings_id) {
			intent.setClassName(this, SettingsActivity.class.getName());
			if (PreferencesManager.getFrontFaceCamera() == true) {
				intent.putExtra("front_camera_support_preview_sizes",
						getSupportPreviewSize());
				intent.putExtra("front_camera_default_preview_size",
						getDefaultPreviewSize());
				intent.putExtra("front_camera_best_preview_size",
						getBestPreviewSize());
			} else {
				intent.putExtra("back_camera_support_preview_sizes",
						getSupportPreviewSize());
				intent.putExtra("back_camera_default_preview_size",
						getDefaultPreviewSize());
				intent.putExtra("back_camera_best_preview_size",
						getBestPreviewSize());
			}
			intent.putExtra("support_preview_cut_size", getSupportPreviewCutSizes());	
			intent.putExtra("current_preview_cut_size", getCurrentPreviewCutSize());
			intent.putExtra("support_focus_modes", getSupportFocusModes());
			intent.putExtra("current_focus_mode", getCurrentFocusMode());	
			intent.putExtra("support_ExposureCompensationIndexs",
					getSupportExposureCompensationIndexs());
			intent.putExtra("current_ExposureCompensationIndex",
					getCurrentExposureCompensationIndex());
			startActivity(intent);
			bResult = true;
		} else {
			bResult =  super.onOptionsItemSelected(item);
		}
		return bResult;
	}

	/**
	 * Resets the per-scan flags on every resume, then initializes under the lock unless outside
	 * code owns initialization.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		QuitWhenSucceed = false;
		decodeSucceed = false;
		isCbCalled = false;
		if (isInitSelf) {
			android.util.Log.i(TAG, Util.getMethodLine() + "isInitSelf=true, sdk doInit");
			mInitLock.lock();
			doInit();
			mInitLock.unlock();
		} else {
			android.util.Log.i(TAG, Util.getMethodLine() + "isInitSelf=false, user init it");
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
	}

	@Override
	protected void onStop() {
		super.onStop();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
	}
	
	/**
	 * Mirrors onResume: tears down under the lock when the activity initializes itself.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		if (isInitSelf) {
			android.util.Log.i(TAG, Util.getMethodLine() + "isInitSelf=true, sdk doUnInit");
			mInitLock.lock();
			doUnInit();
			mInitLock.unlock();
		} else {
			android.util.Log.i(TAG, Util.getMethodLine() + "isInitSelf=false, user uninit it");
		}
		ScanLayout.setRemoveViewFlag(true);
	}

	/**
	 * Cancelling the Timer here keeps the timeout task from firing after destruction; the static
	 * instance and compare settings are cleared so that they do not carry over to a later scan.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		beepManager.release();
		if (mScanTimeoutTimer != null) {
			mScanTimeoutTimer.cancel();
			mScanTimeoutTimer = null;
		}
		instance = null;
		ScanLayout.clearViewList();
		decodeResultCmpStr = null;
		bSaveImgCmpErr = false;
	}

	/**
	 * Back key: tears down, waits on the calling thread for a running decode, and returns true
	 * only when it finished the activity as cancelled. After a success it returns false, so the
	 * key gets default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		android.util.Log.i(TAG, Util.getMethodLine() + "begin");
		boolean bReturnValue = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			android.util.Log.i(TAG, Util.getMethodLine() + "KEYCODE_BACK");
			mInitLock.lock();
			android.util.Log.d(TAG, Util.getMethodLine() + "onCancel call doUnInit");
			doUnInit();
			mInitLock.unlock();
			if (!decodeSucceed) {
				while (DecodeHandler.decodingState) {
					try {
						android.util.Log.i(TAG, Util.getMethodLine() + "decoding...");
						Thread.sleep(50);
					} catch (InterruptedException e){
						e.printStackTrace();
					}
					if (!DecodeHandler.decodingState) {
						break;
					}
				}
				if (!decodeSucceed) {
					ExitCaptureActivity(CALLBACK_CANCELED);
					bReturnValue = true;
				}
			}
			break;
		default:
			bReturnValue = super.onKeyDown(keyCode, event);
			break;
		}
		return bReturnValue;
	}

	/**
	 * Sets the given result and finishes, doing nothing if the activity is already finishing.
	 */
	private synchronized void ExitCaptureActivity(int resultCode, Intent returnData) {
		if (isFinishing()) {
			android.util.Log.i(TAG, Util.getMethodLine()+"CaptureActivity is finishing, so do nothing");
		} else {
			setResult(resultCode, returnData);
			finish();
		}
	}

	private boolean isCbCalled = false;
	/**
	 * Synchronized so that the Timer thread and the UI thread cannot exit at the same time. The
	 * callback runs only if resultCb is set and isCbCalled is still false; the CALLBACK_OK branch
	 * reads decodeResult, which decodeSuccessful_Callback stores first.
	 */
	private synchronized void ExitCaptureActivity(int callbackCode) {
		Intent returnData = null;
		int resultCode = 0;
		if ((resultCb == null) || isCbCalled) {
			if (resultCb == null) {
				android.util.Log.i(TAG, Util.getMethodLine()+"resultCb=null, no callback called");
			}
			if(isCbCalled) {
				android.util.Log.i(TAG, Util.getMethodLine()+"isCbCalled=true, callback has been called");
			}
		} else {
			switch (callbackCode) {
			case CALLBACK_OK:
				resultCb.onResult(decodeResult.getmBarcodeText());
				isCbCalled = true;
				returnData = new Intent();
				returnData.putExtra(RESULT_CODE_SCAN_DECODE_TEXT, decodeResult.getmBarcodeText());
				resultCode = RESULT_OK;
				android.util.Log.d(TAG, Util.getMethodLine()+"resultCb.onResult called");
				break;
			case CALLBACK_CANCELED:
                resultCb.onCancel();
                isCbCalled = true;
                android.util.Log.d(TAG, Util.getMethodLine()+"resultCb.onCancel called");
                break;
			case CALLBACK_TIMEOUT:
				resultCb.onTimeout();
				isCbCalled = true;
				android.util.Log.d(TAG, Util.getMethodLine()+"resultCb.onTimeout called");
				break;
			default:
				android.util.Log.e(TAG, Util.getMethodLine()+"CALLBACK CODE error");
				break;
			}
		}
		// Built outside the callback branch so that a success returns the text with RESULT_OK even
		// when no callback is set; other codes leave resultCode 0 (RESULT_CANCELED) and a null
		// Intent.
		if (callbackCode == CALLBACK_OK) {
			returnData = new Intent();
			returnData.putExtra(RESULT_CODE_SCAN_DECODE_TEXT, decodeResult.getmBarcodeText());
			resultCode = RESULT_OK;
		}
		// Prevents a second setResult and finish when two exit paths race.
		if (isFinishing()) {
			android.util.Log.i(TAG, Util.getMethodLine()+"CaptureActivity is finishing, so do nothing");
		} else {
			setResult(resultCode, returnData);
			finish();
		}
	}

	/**
	 * Hides the button bar on rescan, except in continuous scanning or when saving a single frame
	 * is enabled.
	 */
	private void resetStatusView() {
		if (!bContinuousScan)
		{
			if (!PreferencesManager.getSaveBitmapJustOnce())
			{
				buttonView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Posts message 101 to CaptureActivityHandler after delayMS; the message is skipped when there
	 * is no handler, but the button bar is still reset.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (mCaptureActivityHandler != null) {
			mCaptureActivityHandler.sendEmptyMessageDelayed(101, delayMS);
		}
		resetStatusView();
	}

	/**
	 * Posts message 102 after delayMS, and does nothing when there is no handler.
	 */
	public void stopPreviewAfterDelay(long delayMS) {
		if (mCaptureActivityHandler != null) {
			mCaptureActivityHandler.sendEmptyMessageDelayed(102, delayMS);
		}
	}
	
    /**
     * Order matters: beep, store the result (displayDecodeResult reads barcodeText and
     * decodeLenght), display it, run the compare check, and only then either continue scanning or
     * exit.
     */
    public void decodeSuccessful_Callback(Result decodeResult, int previewCounts,
			int successCounts, int failCounts, int decodeTime, int scanAndDecodeTime) {
    	android.util.Log.i(TAG, Util.getMethodLine() + "decodeSuccessful_Callback");
		if (ScanDecoderParameter.getBeepMode() == 1) { 			
			LogUtils.i(TAG, Util.getMethodLine() +
					"BeepMode=USE_SPEAKER, so call beepManager.playBeepSoundAndVibrate()");
			beepManager.playBeepSoundAndVibrate();
		}
		this.decodeResult = decodeResult;
		barcodeText = decodeResult.getmBarcodeText();
		decodeLenght = decodeResult.getmDecodeLenght();
		// Below this JNI library version the code type is reported as -2 instead of the decoder's
		// value.
		if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
			mCodeType = -2;
		} else {
			mCodeType = decodeResult.getCodeType();
		}
		mDecodeLength = decodeResult.getmDecodeLenght();
		mDecodeResultBytes = decodeResult.getmBarcodeBytes();
		displayDecodeResult(true, decodeResult.getCodeType(),
				decodeResult.getRawImg(), decodeResult.getRawImgWidth(),
				decodeResult.getRawHeight(), previewCounts, successCounts,
				failCounts, decodeTime, scanAndDecodeTime);

		if ((iDevelopTest == 1) && (bSaveImgCmpErr == true)) {
			if ((decodeResultCmpStr == null)||(decodeResultCmpStr.equals("null"))) {
				android.util.Log.d(TAG + Util.getMethodLine(), "decodeResultCmpStr=null");
			} else {
				android.util.Log.d(TAG + Util.getMethodLine(), "decodeResultCmpStr=" + decodeResultCmpStr);
				if (!decodeResultCmpStr.equals(decodeResult.getmBarcodeText())) {
					String imgName = "decodeImageCmpError_" + decodeResult.getRawImgWidth() + "x" + decodeResult.getRawHeight();
					android.util.Log.d(TAG + Util.getMethodLine(), "save Cmp Error image to /tmp/" + imgName);
					// The size argument is width times height, e.g. 640x480 gives 307200.
					FileUtils.saveRawImg_absulutePath(decodeResult.getRawImg(), "/tmp", imgName,
							decodeResult.getRawImgWidth(), decodeResult.getRawHeight(),
							decodeResult.getRawImgWidth() * decodeResult.getRawHeight());
					// A mismatch ends continuous mode, so the branch below exits instead of
					// rescanning.
					bContinuousScan = false;
				}
			}
		}

		// Continuous mode records the text and restarts the preview at once, with no delay,
		// without leaving the activity.
		if (bContinuousScan) {
			android.util.Log.i(TAG, Util.getMethodLine() + "ContinuousScan mode, continue...");
			if (continueResultArray.size() <= 200) {
				continueResultArray.add(decodeResult.getmBarcodeText());
				if (continueResultArray.size() == 1) {
					continueStartTime = System.currentTimeMillis();
                }
				continueEndTime = System.currentTimeMillis();
				continueTimeMs = continueEndTime - continueStartTime;
			}
			restartPreviewAfterDelay(0L);
		} else {
			// In test mode with saving a single frame enabled, the activity stays open so that the
			// frame can be saved from the button bar.
			if (PreferencesManager.getTestMode() == true && PreferencesManager.getSaveBitmapJustOnce() == true)
			{
				android.util.Log.i(TAG, Util.getMethodLine()+"test mose and saveBitmap Button open...no exit activity");
			}
			else
			{
				// Teardown happens under the lock before the exit; QuitWhenSucceed is raised
				// before doUnInit runs.
				mInitLock.lock();
				android.util.Log.d(TAG, Util.getMethodLine()+"onResult call doUnInit");
				QuitWhenSucceed = true;
				doUnInit();
				mInitLock.unlock();
				ExitCaptureActivity(CALLBACK_OK);
			}
		}
	}
	
	/**
	 * The front camera is opened without a surface, so there is no preview. An IOException or
	 * RuntimeException from openDriver is printed and no handler is created, which leaves scanning
	 * idle.
	 */
	private void initCamera(SurfaceHolder surfaceHolder)
	{
		try {
			if (PreferencesManager.getFrontFaceCamera() == true)
			{
				android.util.Log.i(TAG,Util.getMethodLine()+"front camera no surfaceHolder,no preview");
				CameraManager.get().openDriver(null);
			}
			else
			{
				CameraManager.get().openDriver(surfaceHolder);
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
			return;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return;
		}
		if (mCaptureActivityHandler == null) {
			mCaptureActivityHandler = new CaptureActivityHandler(this);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	
	/**
	 * The hasSurface guard keeps a repeated surfaceCreated from opening the camera twice.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
	
	/**
	 * Returns null before the camera is opened or after a complete doUnInit.
	 */
	public Handler getHandler() {
		return mCaptureActivityHandler;
	}

	private View resultView;
	private View buttonView;
	Result decodeResult = null;
	
	/**
	 * Rescan restarts the preview. Save stops it and then writes the stored frame under the lock;
	 * the size passed is width times height.
	 */
	private Button.OnClickListener btnClick = new Button.OnClickListener() {
		public void onClick(View view) {
			if (view.getId() == btnReScan_id) {
				LogUtils.i(TAG, Util.getMethodLine()+"btnReScan");
				restartPreviewAfterDelay(0);
			} else if (view.getId() == btnSaveIMG_id) {
				LogUtils.i(TAG, Util.getMethodLine()+"btnSaveIMG");
				stopPreviewAfterDelay(0);
				mBitmapLock.lock();
				if (mRawImg != null) {
					FileUtils.saveRawImg(mRawImg, "JustOnce", mImgWidth, mImgHeight, mImgWidth*mImgHeight);
				}
				mBitmapLock.unlock();
			}
		}
	};

	/**
	 * Frame rate is the frames after the first divided by the elapsed milliseconds, times 1000;
	 * e.g. 31 previews 1000 ms after the first give 30 fps. The text shows the barcodeText and
	 * decodeLenght fields, not the raw parameters.
	 */
	public void displayDecodeResult(Boolean success, int type, byte[] bmByte,
			int bmWidth, int bmHeight, int previewCounts, int successCounts, int failCounts,
			int decodeTime, int scanAndDecodeTime) {
		activityEndTime = System.currentTimeMillis();
		LogUtils.i(TAG, Util.getMethodLine() +
				"startActivity time=" + (activityEndTime - activityStartTime));
		if (PreferencesManager.getSaveBitmapJustOnce())
		{
			buttonView.setVisibility(View.VISIBLE);
			mBitmapLock.lock();
			mRawImg = bmByte;
			mImgWidth = bmWidth;
			mImgHeight = bmHeight;
			mBitmapLock.unlock();
		}

		if (PreferencesManager.getShowResult())
		{
			resultView.setVisibility(View.VISIBLE);
			long timeElapse = 0;
			float FPS = 0;
			if (previewCounts == 1) {
				start = System.currentTimeMillis();
			}
			if (previewCounts > 1) {
				end = System.currentTimeMillis();
				timeElapse = end - start;
				FPS = (float) ((previewCounts*1.0 - 1) / timeElapse * 1000);
			}

			TextView_resultText.setText("text=" + barcodeText
					+ "\nlenght=" + decodeLenght
					+ "\ncodeType=" + type + "=" + CodeType.getCodeTypeString(type)
					+ "\nDecodeTime=" + decodeTime + " ms"
					+ "\nscanAndDecodeTime=" + scanAndDecodeTime + " ms"
					+ "\nsuccess_counts=" + successCounts
					+ "\nfail_counts=" + failCounts
					+ "\npreview_counts=" + previewCounts
					+ "\ntimeElapse=" + timeElapse + " ms"
					+ "\nFramSpeed=" + FPS + " fps");
		}
	}

	/**
	 * Same frame-rate computation as displayDecodeResult, for frames shown with no decoded result.
	 */
	public void displayPreveiwCounts(int previewCounts) {
		resultView.setVisibility(View.VISIBLE);
		long timeElapse = 0;
		float FPS = 0;
		if (previewCounts == 1) {
			start = System.currentTimeMillis();
		}
		if (previewCounts > 1) {
			end = System.currentTimeMillis();
			timeElapse = end - start;
			FPS = (float) ((previewCounts*1.0 - 1) / timeElapse * 1000);
		}
		TextView_resultText.setText("preview_counts=" + previewCounts
					+ "\ntimeElapse=" + timeElapse + " ms"
					+ "\nFramSpeed=" + FPS + " fps");
	}

    public static int getCodeType() {
    	return mCodeType;
    }

    protected static byte[] getDecodeResultBytes() {
    	return mDecodeResultBytes;
    }

    protected static int getDecodeResultLength() {
    	return mDecodeLength;
    }

    public static void setResultCallback(ScanDecoder.ResultCallback callback) {
        resultCb = callback;
    }

    /**
     * Index 0 selects the back camera and any other index the front camera; returns 1 if
     * CameraManager.openCamera throws IOException, otherwise its own return value.
     */
    public static int openCamera(int CameraIndex) {
    	int ret = 1;
    	if (CameraIndex == 0) {
    		mFrontFaceCamera = false;
    	} else {
    		mFrontFaceCamera = true;
    	}
    	try {
    		ret = CameraManager.openCamera(CameraIndex);
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return ret;
    }

    public static void closeCamera() {
    	CameraManager.closeDriver();
    }

    /**
     * Must run on the UI thread because it sets the content view. Preferences are read first,
     * because the layout, the views and the camera setup below depend on them.
     */
    public void doInit() {
    	android.util.Log.d(TAG, Util.getMethodLine() + "doInit begin");	
        
    	PreferencesManager.readTestModeFromXML(this);	
    	PreferencesManager.readShouldPlayBeepFromXML(this);
		PreferencesManager.readShouldVibrateFromXML(this);
		PreferencesManager.readContinuousScanFromXML(this);
    	PreferencesManager.readFlashLightFromXML(this);
		PreferencesManager.readFrontFaceCameraFromXML(this);
		PreferencesManager.readUseGifPictureFromXML(this);
		PreferencesManager.readNoPreviewFromXML(this);
		PreferencesManager.readOnlyPreviewFromXML(this);
		PreferencesManager.readShowResultFromXML(this);
		PreferencesManager.readSaveBitmapJustOnceFromXML(this);
		PreferencesManager.readSaveBitmapContinuousFromXML(this);
		PreferencesManager.readSaveBitmapOnSuccessfulFromXML(this);
		PreferencesManager.readFrontCameraPreviewSizeFromXML(this);
		PreferencesManager.readBackCameraPreviewSizeFromXML(this);
		PreferencesManager.readPreviewCutSizeFromXML(this);
		PreferencesManager.readFocusModeFromXML(this);
		PreferencesManager.readExposureCompensationIndexFromXML(this);
		PreferencesManager.setScanModuleMode(false);
		mCodeType = -1;
		beepManager.updatePrefs();
		isCbCalled = false;
		
		bContinuousScan = PreferencesManager.getContinuousScan();
		
		setContentView(scan_layout_id);
		// The animated GIF placeholder is only loaded for the front camera with the no-preview and
		// use-GIF preferences both on.
		if (PreferencesManager.getFrontFaceCamera())
		{
			android.util.Log.d(TAG, "front camera do not open preview default");
			if (PreferencesManager.getNoPreview())
			{
				if (PreferencesManager.getUseGifPicture() == true) {
					gifView = (GifView) findViewById(gif_id);
					gifView.setMovieResource(scan_raw_id);
				}
			}
		}
		else
		{
			android.util.Log.d(TAG, "back camera open preview default");
		}
		// A new lock is made on each init, and the save button and displayDecodeResult use it.
		mBitmapLock = new ReentrantLock();
		resultView = (View) findViewById(result_view_id);
		buttonView = (View) findViewById(button_view_id);
		TextView_resultText = (TextView) findViewById(result_text_id);
		((Button) findViewById(btnReScan_id)).setOnClickListener(btnClick);
		((Button) findViewById(btnSaveIMG_id)).setOnClickListener(btnClick);
		SurfaceView surfaceView = (SurfaceView) findViewById(capture_preview_id);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface already exists the camera opens now; otherwise this activity registers
		// for surfaceCreated, which opens it later.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		inited = true;
		
		// Each init starts a fresh continuous-scan session.
		continueResultArray.clear();
		continueTimeMs = 0;
		
		android.util.Log.d(TAG, Util.getMethodLine() + "doInit finish");
    }

    /**
     * If quitSynchronously returns false, it returns with inited still true, so a later call can
     * retry. The surface callback is removed only when there is no live surface.
     */
    public void doUnInit() {
		if(!inited) {
			android.util.Log.i(TAG, Util.getMethodLine()+"no inited, return");
			return;
		}
		if (mCaptureActivityHandler != null) {
			if (mCaptureActivityHandler.quitSynchronously()){
				mCaptureActivityHandler = null;
			} else {
				return;
			}
		} else {
	    		android.util.Log.e(TAG, Util.getMethodLine() + "doUnInit mCaptureActivityHandler = null");
		}
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(capture_preview_id);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		inited = false;
    }

    /**
     * A null argument throws NullPointerException from the String constructor.
     */
    public static void setDecodeResultCmpStr(String inputStr) {
    	decodeResultCmpStr = new String(inputStr);
    }

    /**
     * Turns on the developer-mode check that saves the raw frame when a result differs from
     * decodeResultCmpStr.
     */
    public static void setSaveImgCmpError(boolean bFlag) {
    	bSaveImgCmpErr = bFlag;
    }
}
