/*
 * Forwards open, sendValue and listener registration to a remote IBluetoothBox service found by
 * name through WeiposImpl. Each operation first runs checkSelf, which rebuilds the proxy if it is
 * null or its binder is dead, then calls the proxy and logs the result. When no proxy can be had
 * or the remote call throws, open and sendValue return -3 and setOnInitListener does nothing.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.util.Log;

import cn.zenvavan.pos.sdk.BlueBoxManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.bluetoothbox.IBluetoothBox;


public class BlueBoxManagerImp implements BlueBoxManager{
    static final String SERVICE_NAME = "service_bluebox";

    public static final String TAG = "BlueBoxManagerImp";

    
    private WeiposImpl parent;
	/**
	 * Null until init finds the service. checkSelf resets it when the binder dies.
	 */
	private IBluetoothBox mIBoxService;
	protected BlueBoxManagerImp() throws DeviceStatusException {
        Log.i(TAG, "create BlueBoxManagerImp");
        
        parent = (WeiposImpl) WeiposImpl.as();
        if (parent.checkWeiposService())
        	init();
	}
	
	private void init() throws DeviceStatusException {
		IWeiposService wpService = parent.getWeiposService();
		try {
			IBinder subService = wpService.getService(SERVICE_NAME);
			if (subService != null)
				mIBoxService = IBluetoothBox.Stub.asInterface(subService);
			else {
				// The message language follows WeiposImpl.isZh for the parent's context.
				if (WeiposImpl.isZh(parent.getContext()))
					parent.sendInitErr(String.format("不支持 %s能力！",
							"BlueBoxManager"));
				else
					parent.sendInitErr(String.format("Does not support the ability to %1$s !", "BlueBoxManager"));				
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	private void checkSelf() {
		if (!parent.checkWeiposService())
			return;

		boolean doCheck = false;
		if (mIBoxService == null) {
			doCheck = true;
		} else {
			IBinder binder = mIBoxService.asBinder();
			if (binder.isBinderAlive() && binder.pingBinder()) {
				doCheck = false;
			} else {
				doCheck = true;
			}
		}

		// Clearing the proxy before init lets the null test after it show whether the lookup
		// succeeded.
		if (doCheck) {
			mIBoxService = null;
			init();
			if (mIBoxService == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}
	@Override
	public int open() {
		checkSelf();
		try {
			if (mIBoxService != null) {
				int ret = mIBoxService.open();
				Log.d(TAG, "open:" + ret);
				return ret;
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// -3 is returned both when no proxy exists and when open threw RemoteException.
		return -3;
	}

	@Override
	public int sendValue(String value) {
		checkSelf();
		try {
			if (mIBoxService != null) {
				int ret = mIBoxService.sendValue(value);
				Log.d(TAG, "sendValue:" + ret);
				return ret;
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// Same -3 fallback as open.
		return -3;
	}

	@Override
	public void setOnInitListener(InitConnectCallback call) {
		checkSelf();
		try {
			if (mIBoxService != null) {
				// The listener goes straight to the remote service. Nothing is kept locally that
				// could be re-registered after checkSelf rebuilds the proxy.
				mIBoxService.setOnInitListener(call);
				Log.d(TAG, "IInitConnectCallback:");
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		
	}

}
