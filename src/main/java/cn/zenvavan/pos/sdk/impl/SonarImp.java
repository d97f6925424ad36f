/*
 * Wraps the sonar transfer service. Each public call re-verifies the binder through checkSelf and
 * forwards to the remote service, printing and ignoring any RemoteException. Received data comes
 * back on a binder thread through ISonarCallbackImpl. That stub posts the data to a main-looper
 * Handler so handleMessage can pass the bytes to the current OnReceiveListener.
 * setOnReceiveListener both stores the listener and registers the stub remotely, so data only
 * flows after it has been called with a reachable service.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.Sonar;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.sonar.ISonarCallback;
import cn.zenvavan.service.sonar.ISonarService;


/**
 * 声波传输类
 * 
 */
final class SonarImp implements Handler.Callback , Sonar {

	static final String SERVICE_NAME = "service_sonar";
	private ISonarService mISonarService;
	/**
	 * volatile so the binder-thread callback sees the value set in init or cleared by destory.
	 */
	private volatile Handler mHandler = null;
	private WeiposImpl as = null;
	private OnReceiveListener mOnReceiveListener;
	private ISonarCallbackImpl mISonarCallbackImpl = new ISonarCallbackImpl();

	protected SonarImp() throws DeviceStatusException {
		as = (WeiposImpl) WeiposImpl.as();
		if(as.checkWeiposService()){
			init();
		}
	}
	
	/**
	 * The proxy and a new main-looper Handler are set only when the binder is found; otherwise
	 * only an init error is sent.
	 */
	private void init() {
		IWeiposService s = as.getWeiposService();
		try {
			IBinder serviceManager = s.getService(SERVICE_NAME);
			if (serviceManager != null) {
				mISonarService = ISonarService.Stub.asInterface(serviceManager);
				mHandler = null;
				mHandler = new Handler(Looper.getMainLooper(), this);
			} else {
				// The error text names the sonar capability handled by this class.
				if(as.isZh(as.getContext())){
					as.sendInitErr(String.format("不支持 %s能力！", "Sonar"));
				}else{
					as.sendInitErr(String.format("Does not support the ability to %1$s !", "Sonar"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			as.sendInitErr(e.getMessage());
		}
	}
	
	/**
	 * Skipped entirely when the device service check fails, leaving the current proxy in place. A
	 * failed rebind is logged with this class name.
	 */
	private void checkSelf() {
		if (as.checkWeiposService()) {
			boolean check = false;
			if (mISonarService != null) {
				IBinder iBinder = mISonarService.asBinder();
				if (iBinder.isBinderAlive() && iBinder.pingBinder()) {
					check = true;
				}
			}
			if (!check) {
				mISonarService = null;
				init();
				if (mISonarService == null)
					as.logCanNotFoundSubService(this.getClass().getName());
			}
		} 
	}

	@Override
	public void setOnReceiveListener(OnReceiveListener callback) {
		// The listener is stored even when no service is reachable; the remote callback is
		// registered only when one is.
		mOnReceiveListener = callback;
		checkSelf();
		if(mISonarService!=null){
			try {
				mISonarService.setSonarCallback(mISonarCallbackImpl);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void send(byte[] fileData) {
		checkSelf();
		if(mISonarService!=null){
			try {
				mISonarService.send(fileData);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overloads the private no-argument init: this one forwards a mode to the remote service,
	 * while the private one binds the service.
	 */
	@Override
	public void init(int mode) {
		checkSelf();
		if (mISonarService != null) {
			try {
				mISonarService.init(mode);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void pause() {
		checkSelf();
		if (mISonarService != null) {
			try {
				mISonarService.pause();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resume() {
		checkSelf();
		if (mISonarService != null) {
			try {
				mISonarService.resume();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void release() {
		checkSelf();
		if (mISonarService != null) {
			try {
				mISonarService.release();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 声波接收回调接口
	 * 
	 */
	class ISonarCallbackImpl extends ISonarCallback.Stub {
		@Override
		public void onReceive(byte[] data) throws RemoteException {
			// The local copy keeps the null check and the send on the same Handler even if destory
			// clears the field meanwhile.
			Handler handler = mHandler;
			if(handler!=null){
				Message msg = handler.obtainMessage(0);
				msg.obj=data;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if(mOnReceiveListener!=null){
			// Runs on the main looper; without a listener the received bytes are dropped.
			mOnReceiveListener.onReceive((byte[])msg.obj);
		}
		return false;
	}

	@Override
	public void destory() {
		// Only local references are cleared and nothing is sent to the remote service. A callback
		// arriving afterwards finds no Handler and is dropped.
		mHandler = null;
		mISonarCallbackImpl=null;
		mISonarService = null;
		mOnReceiveListener=null;
		as=null;
	}
}
