/*
 * Binds the scan capability of the device service, forwards each call to it, and relays results
 * back to the caller on the main thread. The constructor looks up the scan binder only when the
 * device service check passes. Each public call then rechecks that binder through checkSelf and
 * reconnects if it has died. Results arrive on a binder thread in IScanCallbackImpl, are posted to
 * a main-looper Handler, and handleMessage hands them to the current OnResultListener. scan,
 * setOnResultListener and scanAll each replace that listener, so only the latest one receives
 * results.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import cn.zenvavan.pos.sdk.Scanner;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.scan.IScanCallback;
import cn.zenvavan.service.scan.IScanService;


/**
 * 二维码扫描控制类
 */
final class ScannerImp implements Handler.Callback , Scanner {

	/**
	 * Key passed to the device service's getService to fetch the scan binder.
	 */
	static final String SERVICE_NAME = "service_scan";
	private IScanService mIScanService;
	private Handler mHandler = null;
	private WeiposImpl as = null;
	private OnResultListener mOnResultListener;
	/**
	 * One callback stub is created per instance and reused for every remote call, so the remote
	 * side always reports through the same object.
	 */
	private IScanCallbackImpl mIScanCallbackImpl = new IScanCallbackImpl();

	protected ScannerImp()throws DeviceStatusException  {
		as = (WeiposImpl) WeiposImpl.as();
		if(as.checkWeiposService()){
			init();
		}
	}
	
	/**
	 * Resolves the scan binder. On success it builds a new main-looper Handler with this class as
	 * its callback. Otherwise it reports an init error in Chinese or English, chosen by the
	 * context's locale check. A RemoteException is reported the same way, using its message.
	 */
	private void init() {
		IWeiposService s = as.getWeiposService();
		try {
			IBinder service = s.getService(SERVICE_NAME);
			if (service != null) {
				mIScanService = IScanService.Stub.asInterface(service);
				mHandler = null;
				mHandler = new Handler(Looper.getMainLooper(), this);
			} else {
				if(as.isZh(as.getContext())){
					as.sendInitErr(String.format("不支持 %s能力！", "scanner"));
				}else{
					as.sendInitErr(String.format("Does not support the ability to %1$s !", "scanner"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			as.sendInitErr(e.getMessage());
		}
	}
	
	/**
	 * Treats the binder as usable only if it is both alive and answers a ping. Otherwise it drops
	 * the proxy and runs init again, which can leave the field null.
	 */
	private void checkSelf() {
		boolean check = false;
		if (mIScanService != null) {
			IBinder iBinder = mIScanService.asBinder();
			if (iBinder.isBinderAlive() && iBinder.pingBinder()) {
				check = true;
			}
		}
		if (!check) {
			mIScanService = null;
			init();
		}
	}

	/**
	 * The listener is stored before any check, so it is replaced even when the service is
	 * unavailable and no scan starts.
	 */
	@Override
	public void scan(int scanTimeout, OnResultListener mOnResultListener) {
		this.mOnResultListener=mOnResultListener;
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.scan(scanTimeout,mIScanCallbackImpl);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	class IScanCallbackImpl extends IScanCallback.Stub{
		@Override
		public void onResult(int resultCode, String result)
				throws RemoteException {
			// The field is copied to a local so the null check and the send use one reference,
			// since destory can clear the field while this runs on a binder thread.
			Handler handler = mHandler;
			if(handler!=null){
				Log.i("WeiPos", "IScanCallbackImpl onResult");
				// what is 0, arg1 carries the result code and obj the result text; handleMessage
				// reads them back the same way.
				Message msg = handler.obtainMessage(0);
				msg.arg1=resultCode;
				msg.obj=result;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs on the main looper, and a missing listener silently drops the result. Returning
		// false lets the Handler also run its own handleMessage.
		if(mOnResultListener!=null){
			mOnResultListener.onResult(msg.arg1, (String)msg.obj);
		}
		return false;
	}

	@Override
	public void destory() {
		mIScanCallbackImpl=null;
		mHandler = null;
		mIScanService = null;
		mOnResultListener=null;
		as = null;
		// Emptying the ServiceLoader cache means the next getService for any capability builds a
		// new instance instead of returning a cached one.
		ServiceLoader.as().clear();
	}

	/**
	 * Returns the remote result only when the service check passes and a live binder is found; a
	 * missing service or a RemoteException gives false.
	 */
	@Override
	public boolean initScanpEngine() {
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				return mIScanService.initScanpEngine();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void doDecode(byte[]bytes,  int width, int height) {
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				Log.i("WeiPos", "mIScanService:" +mIScanService+ "   data:"+bytes+" width:"+width);
				if(mIScanService != null)
				mIScanService.doDecode(bytes,width,height);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopScan() {
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.stopScan();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void destoryEngine() {
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.destoryEngine();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setOnResultListener(OnResultListener mOnResultListener) {
		this.mOnResultListener = mOnResultListener;
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.setOnResultListener(mIScanCallbackImpl);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void scanAll(OnResultListener mOnResultListener) {
		this.mOnResultListener = mOnResultListener;
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.scanAll(mIScanCallbackImpl);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopScanAll() {
		try {
			if(as.checkWeiposService() && mIScanService != null){
				checkSelf();
				if(mIScanService != null)
				mIScanService.stopScanAll();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
