/*
 * Forwards fixed-focus control to a native decoder singleton and returns its integer status codes.
 * Each method logs its arguments, calls the native method and turns an UnsatisfiedLinkError into a
 * failure code instead of letting it propagate. SetFixFocusDistance checks the distance value in
 * user-define mode before it reaches native code.
 */
package com.landicorp.android.scan.camera;

import android.util.Log;

import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.Util;

public class FixFucosSetting {
	private static final String TAG = "FixFucosSetting";
	private nativeMethod mNativeMethod = null;
	public static final int FIX_FOCUS_DISABLE = 0; //关闭定焦功能
	public static final int FIX_FOCUS_ENABLE = 1;  //启动定焦功能
	
	public static final int FIX_FOCUS_DISTANCE_MODE_USER_DEFINE = 0; //自定义定焦距离
	public static final int FIX_FOCUS_DISTANCE_MODE_BASE_SCAN = 1;   //基本扫码模式
	public static final int FIX_FOCUS_DISTANCE_MODE_HAND_SCAN = 2;   //手持扫码模式 
	public static final int FIX_FOCUS_DISTANCE_MODE_CAPTURE = 3;     //图像采集模式
	
	public FixFucosSetting()
	{
		// Both methods call through this one native handle, which is fetched at construction.
		mNativeMethod = nativeMethod.getInstance();
	}
	//Fix focus setting. 
	public int EnableFixFocus(int enable) {		
		/*
		 * 锁定对焦位置，扫码不需要调整焦距。
		 * 定焦距离由函数SetFixFocusDistance设置
		 * enable,FIX_FOCUS_DISABLE:关闭定焦功能;
		 * 	      FIX_FOCUS_ENABLE: 启动定焦功能
		 * return value:
		 * 0: Success;
		 * 1: Failure.
		 */
		Log.i(TAG, Util.getMethodLine() + "enable=" + enable);
		int ret = 1;
        try{
        	ret = mNativeMethod.EnableFixFocus(enable);
        }
        catch(UnsatisfiedLinkError e)
        {
        	e.printStackTrace();
        	// When the loaded library lacks this native method, the call reports failure code 1,
        	// the same value as a native failure.
        	Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for EnableFixFocus");
        	ret = 1;
        }
        return ret;		
	}
		
	public int SetFixFocusDistance(int mode, int reserve) {
		/*
		 * mode, 预设定模式；
		 * 传入mode= FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, 定焦范围[0x0b2,0x3F9]，定焦距离取决于设置值；
		 * 传入mode= FIX_FOCUS_DISTANCE_MODE_BASE_SCAN, 基本扫码模式，设置值无效；
		 * 传入mode= FIX_FOCUS_DISTANCE_MODE_HAND_SCAN, 手持扫码模式，设置值无效；
		 * 传入mode= FIX_FOCUS_DISTANCE_MODE_CAPTURE  , 采图模式，设置值无效；
		 * reserve, 自定义模式下的定焦距离设置值.
		 * return value:
		 * 0: Success.
         * 2: Failed to set parameter.
         * 3: No implementation in libjni_decode.so.
		 */	 	
		 Log.i(TAG, Util.getMethodLine() + "mode=" + mode + ",reserve=0x" + Integer.toHexString(reserve));
		 
		 int ret = 1;
		 // The bounds apply only in user-define mode. For example, 0x0b1 returns 2 without a
		 // native call, while 0x3f9 passes. The other modes pass reserve through unchecked.
		 if(FIX_FOCUS_DISTANCE_MODE_USER_DEFINE == mode && (reserve < 0x0b2 || reserve > 0x3f9))
		 {
		 	Log.i(TAG, Util.getMethodLine() + "parameter is wrong. For " +
			"FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, the reserve range is [0x0b2，0x3F9]");
		 	ret = 2;
		 }
		 else
		 {
			 try{
			 	ret = mNativeMethod.SetFixFocusDistance(mode, reserve);
			 }catch(UnsatisfiedLinkError e){
			 	e.printStackTrace();
			 	Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for " +
			 			"SetFixFocusDistance");
			 	// A missing native method gives 3 here, which callers can tell apart from the
			 	// parameter error 2.
			 	ret = 3;
			 } 
		 }
		 return ret;
	}
}
