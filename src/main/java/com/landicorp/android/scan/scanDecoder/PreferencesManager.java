/*
 * Holds the scanner's user settings in static fields shared by the whole process, and offers most
 * settings through up to four accessors. A getter and setter touch only memory, a read…FromXML
 * method loads the value from the application's default SharedPreferences with a fallback, and for
 * some settings a write…2XML method commits a new value to that store. Writing never updates the
 * static field, so a persisted change shows in memory only after the matching read method or
 * setter runs. Fields start at Java defaults (false or null) until read or set, and the fallbacks
 * used on read can differ from those initial values. ScanModuleMode and the laser-line flag exist
 * only in memory.
 */
package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.Log;

import com.landicorp.android.scan.util.Util;

public final class PreferencesManager {
	/**
	 * Resolves to "ScanDecoder_PreferencesManager", the log tag used by every Log call in this
	 * class.
	 */
	private static final String TAG = "ScanDecoder_"
			+ PreferencesManager.class.getSimpleName();

	/**
	 * Null until readPreviewCutSizeFromXML or setPreviewCutSize runs. The read fallback is
	 * "640x480", in the same WIDTHxHEIGHT text form as the two VALUE_PREVIEW_CUT_SIZE constants.
	 */
	private static String PreviewCutSize;
	private static boolean TestMode;
	private static boolean NoPreview;
	private static boolean OnlyPreview;
	/**
	 * Kept only in memory: no read or write method touches SharedPreferences for this flag, so it
	 * starts as false in every new process.
	 */
	private static boolean ScanModuleMode;

	// 图象显示属性
	private static String FrontCameraPreviewSize;// 前置摄像头预览大小
	/**
	 * Both camera preview sizes are kept as text, and their read fallbacks differ: "640x480" for
	 * the front camera and "1280x720" for the back camera.
	 */
	private static String BackCameraPreviewSize;// 后置摄像头预览大小
	public static final String SUPPORT_PREVIEW_CUT_SIZES = "support_preview_cut_size";

	public static final String KEY_PREVIEW_CUT_SIZE = "preview_cut_size";
	public static final String CURRENT_PREVIEW_CUT_SIZE = "current_preview_cut_size";
	/**
	 * VALUE_PREVIEW_CUT_SIZE_640x480 is also the fallback for the front camera preview size, so
	 * changing it changes both defaults.
	 */
	public static final String VALUE_PREVIEW_CUT_SIZE_640x480 = "640x480";
	public static final String VALUE_PREVIEW_CUT_SIZE_400x400 = "400x400";

	// 设置界面参数
	public static final String KEY_PLAY_BEEP = "play_beep";
	/**
	 * Each key string names where a value lives in the default SharedPreferences file. Renaming
	 * one makes previously stored values invisible, and the reader then returns its fallback.
	 */
	public static final String KEY_VIBRATE = "play_vibrate";

	public static final String SUPPORT_FOCUS_MODES = "support_focus_modes";
	public static final String CURRENT_FOCUS_MODE = "current_focus_mode";
	public static final String KEY_FOCUS_MODE = "focusMode";
	/**
	 * Holds the focus mode text. readFocusModeFromXML falls back to
	 * Camera.Parameters.FOCUS_MODE_FIXED when nothing is stored under KEY_FOCUS_MODE.
	 */
	private static String FocusMode;

	public static final String SUPPORT_EXPOSURE_COMPENSATION_INDEXS = "support_ExposureCompensationIndexs";
	public static final String CURRENT_EXPOSURE_COMPENSATION_INDEX = "current_ExposureCompensationIndex";
	public static final String KEY_EXPOSURE_COMPENSATION = "exposureCompensation";
	/**
	 * Stored and returned as text rather than a number, with "0" as the read fallback, so any
	 * numeric use requires parsing the string first.
	 */
	private static String ExposureCompensationIndex;

	public static final String KEY_WHITE_BALANCE = "whiteBalance";
	public static final String KEY_ANTI_BANDING = "antiBanding";
	public static final String KEY_SCENE_MODE = "sceneMode";
	public static final String KEY_COLOR_EFFECT = "colorEffect";

	public static final String KEY_ZOOM = "zoom";
	public static final String KEY_GAIN = "gain";
	public static final String KEY_FLASH_LIGHT = "flashLight";
	/**
	 * False both as the initial value and as the read fallback.
	 */
	private static boolean FlashLight = false;

	public static final String KEY_CONTINUOUS_SCAN = "continuous_scan";
	private static boolean ContinuousScan = false;

	// 扫描过程中图像处理

	public static final String KEY_FRONT_FACE_CAMERA = "frontFaceCamera";
	private static boolean FrontFaceCamera = false;
	public static final String KEY_USE_GIF_PICTURE = "UseGifPicture";
	private static boolean UseGifPicture = false;

	public static final String KEY_FRONT_CAMERA_PREVIEW_SIZE = "frontCamera_preview_size";
	public static final String KEY_BACK_CAMERA_PREVIEW_SIZE = "BackCamera_preview_size";

	public static final String FRONT_CAMERA_SUPPORT_PREVIEW_SIZES = "front_camera_support_preview_sizes";
	public static final String FRONT_CAMERA_DEFAULT_PREVIEW_SIZES = "front_camera_default_preview_size";
	public static final String FRONT_CAMERA_BEST_PREVIEW_SIZES = "front_camera_best_preview_size";

	public static final String BACK_CAMERA_SUPPORT_PREVIEW_SIZES = "back_camera_support_preview_sizes";
	public static final String BACK_CAMERA_DEFAULT_PREVIEW_SIZES = "back_camera_default_preview_size";
	public static final String BACK_CAMERA_BEST_PREVIEW_SIZES = "back_camera_best_preview_size";

	public static final String SUPPORT_DECODE_LIBRARYS = "support_DecodeLibrarys";
	public static final String CURRENT_DECODE_LIBRARY = "current_DecodeLibrary";

	public static final String KEY_DECODE_LIBRARY = "decodeLibrary";
	public static final String KEY_SHOW_RESULT = "showResult";
	public static final String KEY_SAVE_BITMAP_JUST_ONCE = "saveBitmapJustOnce";
	public static final String KEY_SAVE_BITMAP_CONTINUOUS = "saveBitmapContinuous";
	public static final String KEY_SAVE_BITMAP_ON_SUCCESSFUL = "saveBitmapOnSuccessful";
	public static final String KEY_TEST_MODE = "test_mode";
	public static final String KEY_NO_PREVIEW = "NoPreview";
	public static final String KEY_ONLY_PREVIEW = "onlyPreview";
	/**
	 * Has no initializer, so it is false until readShouldPlayBeepFromXML runs, yet that reader
	 * falls back to true when the key is absent. On a fresh install the value before reading and
	 * the value after reading therefore differ.
	 */
	private static boolean shouldPlayBeep;
	private static boolean shouldVibrate = false;
	private static boolean ShowResult = false;
	private static boolean SaveBitmapJustOnce = false;
	private static boolean SaveBitmapContinuous = false;
	private static boolean SaveBitmapOnSuccessful = false;

	// 条码属性
	public static final String NO_SUPPORT = "NO Support";
	/**
	 * These symbology keys are plain strings, unrelated to the integer numbering in CodeType.
	 * NO_SUPPORT above is likewise a text value and not CodeType.NO_SUPPORT's -2.
	 */
	public static final String KEY_CODE_UPC_EAN_JAN = "UPC_EAN_JAN";// 包括EAN13,EAN8,UPC-A,UPC-E
	public static final String KEY_CODE_CODE_128 = "Code_128";// 包括GS1-128, ISBT 128
	public static final String KEY_CODE_AZTEC = "Aztec";
	public static final String KEY_CODE_MAXICODE = "MaxiCode";
	public static final String KEY_CODE_QR_CODE = "QR_Code";
	public static final String KEY_CODE_MICRO_PDF417 = "MicroPDF417";
	public static final String KEY_CODE_COMPOSITE_CODE = "Composite_Code";
	public static final String KEY_CODE_DATA_MATRIX = "Data_Matrix";
	public static final String KEY_CODE_LINEAR_SYMBOLOGY_GROUP = "Linear_Symbology_Group";
	public static final String KEY_CODE_REDUCED_SPACE_SYMBOLOGY = "Reduced_Space_Symbology";
	public static final String KEY_CODE_PDF417 = "PDF417";
	public static final String KEY_CODE_CODABAR = "Codabar";
	public static final String KEY_CODE_CODABLOCK = "Codablock";
	public static final String KEY_CODE_CODE_93 = "Code_93";
	public static final String KEY_CODE_CODE_39 = "Code_39";
	public static final String KEY_CODE_CODE_11 = "Code_11";
	public static final String KEY_CODE_HONG_KONG_2_OF_5 = "Hong_Kong_2_of_5";
	public static final String KEY_CODE_INTERLEAVED_2_OF_5 = "Interleaved_2_of 5";
	public static final String KEY_CODE_MATRIX_2_OF_5 = "Matrix_2_of_5";
	public static final String KEY_CODE_NEC_2_OF_5 = "NEC_2_of_5";
	public static final String KEY_CODE_STRAIGHT_2_OF_5 = "Straight_2_of_5";
	public static final String KEY_CODE_MSI_PLESSEY = "MSI_Plessey";
	public static final String KEY_CODE_TELEPEN = "Telepen";
	public static final String KEY_CODE_HANXIN = "Hanxin";
	public static final String KEY_CODE_PHARMACODE = "Pharmacode";
	public static final String KEY_CODE_TRIOPTIC_CODE_39 = "Trioptic_Code_39";
	public static final String KEY_CODE_KOREA_POST = "Korea_Post";
	public static final String KEY_CODE_POSTAL = "Postal";

	/**
	 * In-memory only, like ScanModuleMode; no method here persists it.
	 */
	private static boolean isLaserLineDecode = false;

	/**
	 * Getters return the cached static value and never consult SharedPreferences, so they report
	 * the state from the last read or set, not what is on disk.
	 */
	public static boolean getTestMode() {
		return TestMode;
	}

	public static void setTestMode(boolean TestMode) {
		// The parameter shadows the field, so the class-qualified name is required. A bare
		// TestMode = TestMode would only reassign the parameter and leave the setting unchanged.
		PreferencesManager.TestMode = TestMode;
	}

	/**
	 * Each read method fetches the default SharedPreferences for the context's package, so every
	 * Activity of the same app sees the same values. This one falls back to false and logs the
	 * result at debug level.
	 */
	public static void readTestModeFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean TestMode = preferences.getBoolean(KEY_TEST_MODE, false);
		PreferencesManager.TestMode = TestMode;

		Log.d(TAG, "TestMode=" + PreferencesManager.TestMode);
	}

	/**
	 * Persists the value with commit, which writes synchronously on the calling thread. The static
	 * TestMode field is left unchanged, so call setTestMode or readTestModeFromXML afterwards when
	 * the in-memory value must match.
	 */
	public static void writeTestMode2XML(Activity context, boolean TestMode) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_TEST_MODE, TestMode);
		settingsEditor.commit();
	}

	public static boolean getShouldPlayBeep() {
		return shouldPlayBeep;
	}

	public static void setShouldPlayBeep(boolean shouldPlayBeep) {
		PreferencesManager.shouldPlayBeep = shouldPlayBeep;
	}

	public static void readShouldPlayBeepFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Falls back to true, the only boolean setting here whose read fallback is true.
		PreferencesManager.shouldPlayBeep = preferences.getBoolean(
				KEY_PLAY_BEEP, true);
	}

	public static void writeShouldPlayBeep2XML(Activity context,
			boolean shouldPlayBeep) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_PLAY_BEEP, shouldPlayBeep);
		settingsEditor.commit();
	}

	public static boolean getShouldVibrate() {
		return shouldVibrate;
	}

	public static void setShouldVibrate(boolean shouldVibrate) {
		PreferencesManager.shouldVibrate = shouldVibrate;
	}

	/**
	 * Falls back to false, matching the field's initializer, so reading with the key absent leaves
	 * the value as it started.
	 */
	public static void readShouldVibrateFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.shouldVibrate = preferences.getBoolean(KEY_VIBRATE,
				false);
	}

	public static boolean getContinuousScan() {
		return ContinuousScan;
	}

	/**
	 * The parameter name differs from the field's, so no class qualifier is needed here, unlike in
	 * setTestMode.
	 */
	public static void setContinuousScan(boolean continuousScan) {
		ContinuousScan = continuousScan;
	}

	public static void readContinuousScanFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.ContinuousScan = preferences.getBoolean(
				KEY_CONTINUOUS_SCAN, false);
	}

	public static boolean getFlashLight() {
		return FlashLight;
	}

	public static void setFlashLight(boolean FlashLight) {
		PreferencesManager.FlashLight = FlashLight;
	}

	public static void readFlashLightFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.FlashLight = preferences.getBoolean(KEY_FLASH_LIGHT,
				false);
	}

	/**
	 * The parameter is named enable here, unlike in the setter. The value only reaches storage,
	 * not the FlashLight field.
	 */
	public static void writeFlashLight2XML(Activity context, boolean enable) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_FLASH_LIGHT, enable);
		settingsEditor.commit();
	}

	/**
	 * Logs at info level on every call, prefixed with Util.getMethodLine(), so each poll of this
	 * getter adds one log line.
	 */
	public static boolean getFrontFaceCamera() {
		Log.i(TAG, Util.getMethodLine() + "FrontFaceCamera=" + FrontFaceCamera);
		return FrontFaceCamera;
	}

	public static void setFrontFaceCamera(boolean frontFaceCamera) {
		FrontFaceCamera = frontFaceCamera;
	}

	public static void readFrontFaceCameraFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		FrontFaceCamera = preferences.getBoolean(KEY_FRONT_FACE_CAMERA, false);
		Log.i(TAG, Util.getMethodLine() + "FrontFaceCamera=" + FrontFaceCamera);
	}

	/**
	 * Logs the requested value before committing it. As with the other writers, FrontFaceCamera in
	 * memory keeps its old value until it is re-read or set.
	 */
	public static void writeFrontFaceCamera2XML(Activity context,
			boolean enableFront) {
		Log.i(TAG, Util.getMethodLine() + "enableFront=" + enableFront);
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_FRONT_FACE_CAMERA, enableFront);
		settingsEditor.commit();
	}

	public static boolean getUseGifPicture() {
		return UseGifPicture;
	}

	public static void setUseGifPicture(boolean UseGifPicture) {
		PreferencesManager.UseGifPicture = UseGifPicture;
	}

	public static void readUseGifPictureFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Assigns the field without the class qualifier because no local or parameter shadows it
		// in this method.
		UseGifPicture = preferences.getBoolean(KEY_USE_GIF_PICTURE, false);
	}

	public static void writeUseGifPicture2XML(Activity context,
			boolean useGifPicture) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_USE_GIF_PICTURE, useGifPicture);
		settingsEditor.commit();
	}

	public static boolean getNoPreview() {
		return NoPreview;
	}

	public static void setNoPreview(boolean NoPreview) {
		PreferencesManager.NoPreview = NoPreview;
	}

	/**
	 * Reads into a local that shadows the field, so the assignment below must go through the class
	 * name. Falls back to false and logs the result at debug level.
	 */
	public static void readNoPreviewFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean NoPreview = preferences.getBoolean(KEY_NO_PREVIEW, false);
		PreferencesManager.NoPreview = NoPreview;

		Log.d(TAG, "NoPreview=" + PreferencesManager.NoPreview);
	}

	public static void writeNoPreview2XML(Activity context, boolean NoPreview) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		settingsEditor.putBoolean(KEY_NO_PREVIEW, NoPreview);
		settingsEditor.commit();
	}

	public static boolean getOnlyPreview() {
		return OnlyPreview;
	}

	public static void setOnlyPreview(boolean OnlyPreview) {
		PreferencesManager.OnlyPreview = OnlyPreview;
	}

	public static void readOnlyPreviewFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		OnlyPreview = preferences.getBoolean(KEY_ONLY_PREVIEW,
				false);
	}

	public static boolean getShowResult() {
		return ShowResult;
	}

	public static void setShowResult(boolean ShowResult) {
		PreferencesManager.ShowResult = ShowResult;
	}

	public static void readShowResultFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.ShowResult = preferences.getBoolean(KEY_SHOW_RESULT,
				false);
	}

	public static boolean getSaveBitmapJustOnce() {
		return SaveBitmapJustOnce;
	}

	public static void setSaveBitmapJustOnce(boolean SaveBitmapJustOnce) {
		PreferencesManager.SaveBitmapJustOnce = SaveBitmapJustOnce;
	}

	public static void readSaveBitmapJustOnceFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.SaveBitmapJustOnce = preferences.getBoolean(
				KEY_SAVE_BITMAP_JUST_ONCE, false);
	}

	public static boolean getSaveBitmapContinuous() {
		return SaveBitmapContinuous;
	}

	public static void setSaveBitmapContinuous(boolean SaveBitmapContinuous) {
		PreferencesManager.SaveBitmapContinuous = SaveBitmapContinuous;
	}

	public static void readSaveBitmapContinuousFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.SaveBitmapContinuous = preferences.getBoolean(
				KEY_SAVE_BITMAP_CONTINUOUS, false);
	}

	public static boolean getSaveBitmapOnSuccessful() {
		return SaveBitmapOnSuccessful;
	}

	public static void setSaveBitmapOnSuccessful(boolean SaveBitmapOnSuccessful) {
		PreferencesManager.SaveBitmapOnSuccessful = SaveBitmapOnSuccessful;
	}

	public static void readSaveBitmapOnSuccessfulFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.SaveBitmapOnSuccessful = preferences.getBoolean(
				KEY_SAVE_BITMAP_ON_SUCCESSFUL, false);
	}

	public static String getFrontCameraPreviewSize() {
		return FrontCameraPreviewSize;
	}

	/**
	 * Accepts any string, including null, and getFrontCameraPreviewSize returns it unchanged.
	 */
	public static void setFrontCameraPreviewSize(String cameraPreviewSize) {
		PreferencesManager.FrontCameraPreviewSize = cameraPreviewSize;
	}

	public static void readFrontCameraPreviewSizeFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Uses the 640x480 cut-size constant as the fallback for the front camera preview size.
		PreferencesManager.FrontCameraPreviewSize = preferences.getString(
				KEY_FRONT_CAMERA_PREVIEW_SIZE, VALUE_PREVIEW_CUT_SIZE_640x480);
	}

	public static String getBackCameraPreviewSize() {
		return BackCameraPreviewSize;
	}

	public static void setBackCameraPreviewSize(String cameraPreviewSize) {
		PreferencesManager.BackCameraPreviewSize = cameraPreviewSize;
	}

	public static void readBackCameraPreviewSizeFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The back camera fallback is the literal "1280x720", larger than the front camera's
		// 640x480.
		PreferencesManager.BackCameraPreviewSize = preferences.getString(
				KEY_BACK_CAMERA_PREVIEW_SIZE, "1280x720");
	}

	public static String getPreviewCutSize() {
		return PreviewCutSize;
	}

	public static void setPreviewCutSize(String cutSize) {
		PreferencesManager.PreviewCutSize = cutSize;
	}

	public static void readPreviewCutSizeFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns the stored string without validation, so any text saved under
		// KEY_PREVIEW_CUT_SIZE is passed through as is.
		PreferencesManager.PreviewCutSize = preferences.getString(
				KEY_PREVIEW_CUT_SIZE, VALUE_PREVIEW_CUT_SIZE_640x480);
	}

	public static String getFocusMode() {
		return FocusMode;
	}

	public static void setFocusMode(String FocusMode) {
		PreferencesManager.FocusMode = FocusMode;
	}

	public static void readFocusModeFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// FOCUS_MODE_FIXED is used only when the key is absent. A stored mode is returned without
		// checking it against any list of supported modes.
		PreferencesManager.FocusMode = preferences.getString(KEY_FOCUS_MODE,
		Camera.Parameters.FOCUS_MODE_FIXED);
	}

	public static void writeFocusMode2XML(Activity context, String FocusMode) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor settingsEditor = preferences.edit();
		// Stores the string as given. Passing null to putString removes the key, so the next
		// readFocusModeFromXML returns the fixed-focus fallback.
		settingsEditor.putString(KEY_FOCUS_MODE, FocusMode);
		settingsEditor.commit();
	}

	public static String getExposureCompensationIndex() {
		return ExposureCompensationIndex;
	}

	public static void setExposureCompensationIndex(
			String ExposureCompensationIndex) {
		PreferencesManager.ExposureCompensationIndex = ExposureCompensationIndex;
	}

	public static void readExposureCompensationIndexFromXML(Activity context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferencesManager.ExposureCompensationIndex = preferences.getString(
				KEY_EXPOSURE_COMPENSATION, "0");
	}

	public static boolean getScanModuleMode() {
		return ScanModuleMode;
	}

	public static void setScanModuleMode(boolean ScanModuleMode) {
		PreferencesManager.ScanModuleMode = ScanModuleMode;
	}

	public static boolean getLaserLineDecodeFlag() {
		return isLaserLineDecode;
	}

	/**
	 * Like the other setters, this changes only memory, and the new value applies to every later
	 * getLaserLineDecodeFlag call in the process.
	 */
	public static void setLaserLineDecodeFlag(boolean isLaserLineDecode) {
		PreferencesManager.isLaserLineDecode = isLaserLineDecode;
	}
}
