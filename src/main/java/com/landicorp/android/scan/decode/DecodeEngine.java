/*
 * Exposes the barcode decoding library through a lazily created singleton whose methods forward to
 * the singleton of DecodeEngine_internal. The four decode methods first check the image buffer
 * size; when the check fails they log an error and return null without calling the library. init,
 * exit, the result getters and enableBeep forward without any checks.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.landicorp.android.scan.util.Util;

/**
 * 扫码库调用接口，如果需要调用扫码库，请使用DecodeEngine类
 */
public class DecodeEngine {

	private static final String TAG = "ScanDecoder_DecodeEngine";
	/**
	 * Created on the first getInstance call and reused afterwards; it holds no decoding state of
	 * its own.
	 */
	private static DecodeEngine instance = null;

	public static DecodeEngine getInstance() {
		if (instance == null) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine=null, create it");
			instance = new DecodeEngine();
			
		} else {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine exist, use it");
		}
		return instance;
	}

	/**
	 * 扫码库初始化
	 */
	public int init() {
		return DecodeEngine_internal.getInstance().init();
	}

	public int init(Boolean bUpcEanExpanded, Boolean bI2of5ImageSymbol) {
		return DecodeEngine_internal.getInstance().init(bUpcEanExpanded,
				bI2of5ImageSymbol);
	}

	/**
	 * 解码函数,需要pics_height*pics_width和数据长度都不小于200
	 * 
	 * @param pics
	 *            以二进制方式输入的图片，必须为8bit的灰度图片，而且必须转为一维数组
	 * @param pics_width
	 *            输入图片的宽度，8bit的灰度图像
	 * @param pics_height
	 *            输入图片的高度
	 * @return 解码串，参数错误时返回空
	 */
	public String decode(byte[] pics, int pics_width, int pics_height) {
		String value = null;
		// Passes only when the buffer holds at least width times height bytes and both the buffer
		// length and width times height reach 200. For example, 20 by 10 with 200 bytes passes,
		// while 19 by 10 (190) fails and returns null. A null pics throws NullPointerException at
		// pics.length.
		if (pics.length >= pics_height*pics_width && pics.length >= 200 && pics_height*pics_width>=200) {
			value = DecodeEngine_internal.getInstance().decode(pics, pics_width, pics_height);
		} else {
			Log.e(TAG, Util.getMethodLine()
					+ "decode param error, image length is too short");
		}
		return value;
	}

	/**
	 * 解码函数,需要pics_height*pics_width和数据长度都不小于200
	 * 
	 * @param pics
	 *            以二进制方式输入的图片，必须为8bit的灰度图片
	 * @param pics_width
	 *            输入图片的宽度，8bit的灰度图像
	 * @param pics_height
	 *            输入图片的高度
	 * @return 解码结果字节数组，参数错误时返回null
	 * */
	public byte[] decode_bytes(byte[] pics, int pics_width, int pics_height) {
		byte[] value = null;
		// Same size check as decode, with null returned on failure.
		if (pics.length >= pics_height*pics_width && pics.length >= 200 && pics_height*pics_width>=200) {
			value = DecodeEngine_internal.getInstance().decode_bytes(pics, pics_width,
					pics_height);
		} else {
			Log.e(TAG, Util.getMethodLine()
					+ "decode param error, image length is too short");
		}
		return value;
	}

	/**
	 * 解码专用于解一维条码，模式2
	 * 
	 * @param pics
	 *            以二进制方式输入的图片，必须为8bit的灰度图片
	 * @param pics_width
	 *            输入图片的宽度，8bit的灰度图像
	 * @param pics_height
	 *            输入图片的高度
	 * 
	 * @return 解码串，参数错误时返回空
	 * */
	public String decode_laser(byte[] pics, int pics_width, int pics_height) {
		String value = null;
		// Same size check as decode, with null returned on failure.
		if (pics.length >= pics_height*pics_width && pics.length >= 200 && pics_height*pics_width>=200) {
			value = DecodeEngine_internal.getInstance().decode_laser(pics,
					pics_width, pics_height);
		} else {
			Log.e(TAG, Util.getMethodLine()
					+ "decode param error, image length is too short");
		}
		return value;
	}

	/**
	 * 解码专用于解一维条码，模式2
	 * 
	 * @param pics
	 *            以二进制方式输入的图片，必须为8bit的灰度图片
	 * @param pics_width
	 *            输入图片的宽度，8bit的灰度图像
	 * @param pics_height
	 *            输入图片的高度
	 * 
	 * @return 解码结果字节数组，参数错误时返回null
	 */
	protected synchronized byte[] decode_laser_bytes(byte[] pics, int pics_width,
			int pics_height) {
		// Unlike the other decode methods, this one is synchronized on the instance and protected,
		// so only callers in the same package or in subclasses can reach it.
		byte[] value = null;
		if (pics.length >= pics_height*pics_width && pics.length >= 200 && pics_height*pics_width>=200) {
			value = DecodeEngine_internal.getInstance().decode_laser_bytes(pics,
					pics_width, pics_height);
		} else {
			Log.e(TAG, Util.getMethodLine()
					+ "decode param error, image length is too short");
		}
		return value;
	}

	/**
	 * 扫码库退出时调用
	 */
	public void exit() {
		DecodeEngine_internal.getInstance().exit();
	}

	/**
	 * @return 返回解码的码制
	 */
	public static int getCodeType() {
		// Static, unlike the other getters, so it can be called without getInstance.
		return DecodeEngine_internal.getInstance().getCodeType();
	}

	/**
	 * @return 返回解码结果字节数组
	 */
	public byte[] getResultBytes() {
		return DecodeEngine_internal.getInstance().getResultBytes();
	}

	/**
	 * @return 返回解码成功后的文本内容
	 */
	public String getResultString() {
		return DecodeEngine_internal.getInstance().getResultString();
	}
	
	
	/**
	 * 设置解码成功提示音
	 */
	public void enableBeep(boolean flag) {
		DecodeEngine_internal.getInstance().enableBeep(flag);
	}
}
