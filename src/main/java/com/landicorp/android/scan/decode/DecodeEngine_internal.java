/*
 * Wraps one native barcode decoder behind a shared instance. init or init(enable_1d, enable_2d)
 * first picks a code order in ScanDecoderParameter. init_internal then reads the native library
 * version, sets the beep mode, starts the native decoder and maps its return code. The decode
 * methods reach the native side only after a successful init, and they store the text, bytes and
 * code type of the last result for getCodeType, getResultBytes and getResultString. The
 * synchronized methods share the isInited flag and the native handle, and exit releases the
 * decoder so that init can run again.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.landicorp.android.scan.scanDecoder.DecodeProperty;
import com.landicorp.android.scan.scanDecoder.ScanDecoder;
import com.landicorp.android.scan.scanDecoder.ScanDecoderParameter;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

public class DecodeEngine_internal {
	private static final String TAG = "ScanDecoder_DecodeEngine_internal";
	/**
	 * Created lazily by getInstance; the public constructor can still build separate instances,
	 * each with its own isInited flag.
	 */
	private static DecodeEngine_internal instance = null;
	
	/**
	 * Set only when native init succeeds and, for newer libraries, enableDefaultCode also
	 * succeeds. Every decode method returns null while it is false, and exit clears it.
	 */
	private boolean isInited;
	private nativeMethod mNativeMethod;
	
	/**
	 * -1 means the last decode call found nothing or was not run, and -2 means a result came from
	 * a library too old to report a code type. Any other value is the type the native result
	 * reported.
	 */
	private int mCodeType;
	private byte[] mResultBytes;
	private String mResultString;
	
	public DecodeEngine_internal() {
		isInited = false;
		mNativeMethod = null;
		
		mCodeType = -1;
		mResultBytes = null;
		mResultString = null;
	}
	
	protected static DecodeEngine_internal getInstance() {
		if(instance == null) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine_internal=null, create it");
			instance = new DecodeEngine_internal();
		}
		else {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine_internal exist, use it");
		}
		return instance;
	}
	
	/**
	 * Returns 0 on success, or 2 if already initialised, in which case nothing is redone. It
	 * returns 3 when native init returns 4, 5 when native init returns 20, 6 when enabling default
	 * codes fails, and 1 for any other native code. Both init methods set the code order before
	 * calling it.
	 */
	private int init_internal() {
		Log.i(TAG, Util.getMethodLine() + "DecodeEngine-ScanDecoder Version=" + ScanDecoder.version);
		Log.i(TAG, Util.getMethodLine() + "DecodeEngine-init");
		int ret = 0;
		if(isInited == true){
			Log.i(TAG, Util.getMethodLine() + "you has inited once");
			ret = 2;
		}
		else{
			// Must be set before InitDecoder, which receives getMaxDecodeCounts() as its second
			// argument.
			ScanDecoderParameter.setMaxDecodeCounts(100);
			mNativeMethod = nativeMethod.getInstance();
			
			//get jni lib version
			int jniLibVer = GetJniLibVersion();
			Log.i(TAG,Util.getMethodLine()+ "jniLibVer=" + jniLibVer);
			ScanDecoderParameter.setJniLibVersion(jniLibVer);
			
			// Libraries older than this threshold always get mode 1, the value enableBeep passes
			// to disable the beep. Newer ones keep a non-zero mode that is already set, or else
			// get mode 0. When GetJniLibVersion yields 0, this branch and every other old-library
			// branch are taken.
			if (jniLibVer < 1130225) {
				ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(1));
			}else if(ScanDecoderParameter.getBeepMode() != 0){
				ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(ScanDecoderParameter.getBeepMode()));
			}else{
				ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(0));
			}
			
			
			//compatible with previous lib version
			if(jniLibVer<1210614)
				ScanDecoderParameter.EnableCodeOrder();
			
			//init
			ret = mNativeMethod.InitDecoder(0, ScanDecoderParameter.getMaxDecodeCounts(), null);
			
			// Native code 0 is success; any other value leaves isInited false, so a later init
			// call retries the whole setup.
			Log.i(TAG, Util.getMethodLine() + "NativeInitDecoder ret=" + ret);
			if(ret == 0) {
				//newer libs enable the default codes here
				if(jniLibVer>=1210614)
				if(ScanDecoderParameter.enableDefaultCode() != 0){
					// For libraries at or above the code-order threshold, the default codes are
					// enabled only after native init. If that step fails, the decoder is exited
					// again and 6 is returned with isInited still false.
					Log.i(TAG, Util.getMethodLine() + "ScanDecoderParameter.enableDefaultCode failed");
              	  	try {
		                    Thread.sleep(50);
		              } catch (InterruptedException e) {
		            	  e.printStackTrace();
		              }
					mNativeMethod.ExitDecoder(0);
					ret = 6;
					return ret;
				}
				
				// Older libraries reach this line without enableDefaultCode, because
				// EnableCodeOrder was applied to them before InitDecoder.
				isInited = true;
			}
			else if(ret == 4){
				Log.i(TAG, Util.getMethodLine() + "activate license failed");
				ret = 3;
			}
			else if(ret == 20){
            	   Log.i(TAG, Util.getMethodLine() + "can not find correct decode lib");
            	   ret = 5;
			}
			else {
				Log.i(TAG, Util.getMethodLine() + "mNativeMethod.InitDecoder failed");
				ret = 1;
			}
		}
		return ret;
	}
	
	/**
	 * The code order is written even when init_internal then returns 2 because the engine is
	 * already initialised.
	 */
	protected synchronized int init() {
		ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		return init_internal();
	}
	
	/**
	 * The order is narrowed only when exactly one flag is true: true/false gives 1D and false/true
	 * gives 2D, while both true or both false give the default order.
	 */
	protected synchronized int init(Boolean enable_1d, Boolean enable_2d) {
		Log.i(TAG, Util.getMethodLine() + "init(char enable_1d, char enable_2d) begin");
		Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d +",enable_2d="+enable_2d);
		
		if((enable_1d==true)&&(enable_2d==false)){
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
		}else if((enable_1d==false)&&(enable_2d==true)){
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
		}else{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		}
		
		return init_internal();
	}
	
	/**
	 * Clears the stored result first so the getters never report an earlier frame. It returns the
	 * decoded text, or null when the engine is not initialised or nothing was found.
	 */
	protected synchronized String decode(byte[] data, int width, int height) {
		mCodeType = -1;
		mResultBytes = null;
		mResultString = null;
		
		String strRet = null;
		if(isInited == false) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
		}
		else {
			mCodeType = -1;
			Result result = mNativeMethod.Decode(0, data, width, height, 1);
			if(result != null) {
				LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
				strRet = result.getmBarcodeText();
				mResultString = result.getmBarcodeText();
				mResultBytes = result.getmBarcodeBytes();
				
				//codetype
				if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
					mCodeType = -2;
				} else {
					mCodeType = result.getCodeType();
				}
			}
			else {
				LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
			}
		}
		return strRet;
	}
	
	/**
	 * Follows the same flow as decode but returns the raw barcode bytes; the text is still stored
	 * for getResultString.
	 */
	protected synchronized byte[] decode_bytes(byte[] data, int width, int height) {
		mCodeType = -1;
		mResultBytes = null;
		mResultString = null;
		
		byte[] bytesRet = null;
		if(isInited == false) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
		}
		else {
			mCodeType = -1;
			Result result = mNativeMethod.Decode(0, data, width, height, 1);
			if(result != null) {
				LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
				bytesRet = result.getmBarcodeBytes();
				mResultString = result.getmBarcodeText();
				mResultBytes = result.getmBarcodeBytes();
				
				//codetype
				if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
					mCodeType = -2;
				} else {
					mCodeType = result.getCodeType();
				}
			}
			else {
				LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
			}
		}
		return bytesRet;
	}
	
	/**
	 * Uses the native laser decode entry. If the loaded library lacks it, the UnsatisfiedLinkError
	 * is caught and null is returned with the result fields left cleared.
	 */
	protected synchronized String decode_laser(byte[] data, int width, int height) {
		mCodeType = -1;
		mResultBytes = null;
		mResultString = null;
		
		String strRet = null;
		if(isInited == false) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
		}
		else {
			mCodeType = -1;
			try {
				Result result = mNativeMethod.DecodeLaser(0, data, width, height, 1);
				if(result != null) {
					LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
					strRet = result.getmBarcodeText();
					mResultString = result.getmBarcodeText();
					mResultBytes = result.getmBarcodeBytes();
					
					//codetype
					if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
						mCodeType = -2;
					} else {
						mCodeType = result.getCodeType();
					}
				}
				else {
					LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
				}
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
	    		Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for DecodeLaser");
	    	}
			
		}
		return strRet;
	}
	
	/**
	 * Byte-returning counterpart of decode_laser, with the same handling when the native entry is
	 * missing.
	 */
	protected synchronized byte[] decode_laser_bytes(byte[] data, int width, int height) {
		mCodeType = -1;
		mResultBytes = null;
		mResultString = null;
		
		byte[] bytesRet = null;
		if(isInited == false) {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
		}
		else {
			mCodeType = -1;
			try {
				Result result = mNativeMethod.DecodeLaser(0, data, width, height, 1);
				if(result != null) {
					LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
					bytesRet = result.getmBarcodeBytes();
					mResultString = result.getmBarcodeText();
					mResultBytes = result.getmBarcodeBytes();
					
					//codetype	
					if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
						mCodeType = -2;
					} else {
						mCodeType = result.getCodeType();
					}
				}
				else {
					LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
				}
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
	    		Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for DecodeLaser");
	    	}
			
		}
		return bytesRet;
	}
	
	/**
	 * Resets all decode properties before ExitDecoder. A failed reset is only logged and the
	 * decoder is still exited; isInited is cleared in every case so that init can run again.
	 */
	protected synchronized void exit() {
		Log.i(TAG, Util.getMethodLine() + "DecodeEngine-exit");
		if(isInited == true) {
			int ret = DecodeProperty.resetAllProperty();
			if(ret != 0) {
				Log.i(TAG, Util.getMethodLine() + "exit disableAll failed");
				Log.e(TAG, "resetAllProperty ret=" + ret);
			}
			mNativeMethod.ExitDecoder(0);
		}
		else {
			Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
		}
		isInited = false;
	}
	
    /**
     * Fetches the native instance itself instead of using mNativeMethod, because it runs before
     * that field is assigned. It yields 0 when the native function is absent.
     */
    private int GetJniLibVersion(){
    	int jniLibVer = 0;
    	try {
    		nativeMethod NativeMethod = nativeMethod.getInstance(); 
    		jniLibVer = NativeMethod.GetJniLibVersion(0);
    	} catch (UnsatisfiedLinkError e) {
    		e.printStackTrace();
    		Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetJniLibVersion");
    	}
        
        return jniLibVer;
    }
    
	protected int getCodeType() {
		return mCodeType;
	}
	
	protected byte[] getResultBytes() {
		return mResultBytes;
	}
	
	protected String getResultString() {
		return mResultString;
	}
	
	/**
	 * Passes 1 to disable and 0 to enable, then stores whatever mode the native call returns;
	 * isInited is not checked.
	 */
	protected void enableBeep(boolean enable){
		nativeMethod nm = nativeMethod.getInstance();
		if(!enable){
			Log.i(TAG, Util.getMethodLine() + "disable beep");
			ScanDecoderParameter.setBeepMode(nm.GetBeepMode(1));
		}else {
			Log.i(TAG, Util.getMethodLine() + "enable beep");
			ScanDecoderParameter.setBeepMode(nm.GetBeepMode(0));
		}
	}
}
