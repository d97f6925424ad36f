/*
 * Sends a picture location string to a remote IDockPictureService looked up by name through
 * WeiposImpl. sendPicture first refreshes the proxy with checkSelf, which repeats the lookup when
 * the proxy is null or its binder is dead. It then forwards the string and logs the service's
 * return code.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.util.Log;

import cn.zenvavan.pos.sdk.DockPictureManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.dockpicture.IDockPictureService;


public class DockPictureManagerImp implements DockPictureManager{
    static final String SERVICE_NAME = "service_picture";

    public static final String TAG = "DockPictureManageImp";

	/**
	 * Null whenever the lookup has not succeeded. Only init and checkSelf assign it.
	 */
	private IDockPictureService mIDockPictureService;
    
    
    private WeiposImpl parent;
	protected DockPictureManagerImp() throws DeviceStatusException {
        Log.i(TAG, "create DockPictureManageImp");
        parent = (WeiposImpl) WeiposImpl.as();
        if (parent.checkWeiposService())
        	init();
	}
	
	private void init() throws DeviceStatusException {
		IWeiposService wpService = parent.getWeiposService();
		try {
			IBinder subService = wpService.getService(SERVICE_NAME);
			if (subService != null)
				mIDockPictureService = IDockPictureService.Stub.asInterface(subService);
			else {
				if (WeiposImpl.isZh(parent.getContext()))
					parent.sendInitErr(String.format("不支持 %s能力！",
							"DockPictureManage"));
				else
					parent.sendInitErr(String.format("Does not support the ability to %1$s !", "DockPictureManage"));
			}
				
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}
	
	/**
	 * Skipped when checkWeiposService fails, which leaves the current proxy, possibly null, in
	 * place.
	 */
	private void checkSelf() {
		if (!parent.checkWeiposService())
			return;

		boolean doCheck = false;
		if (mIDockPictureService == null) {
			doCheck = true;
		} else {
			IBinder binder = mIDockPictureService.asBinder();
			if (binder.isBinderAlive() && binder.pingBinder()) {
				doCheck = false;
			} else {
				doCheck = true;
			}
		}

		if (doCheck) {
			// Cleared before init, so the null test afterwards shows whether the lookup worked.
			mIDockPictureService = null;
			init();
			if (mIDockPictureService == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}
	
	@Override
	public int sendPicture(String picurl) {
		checkSelf();
		try {
			if (mIDockPictureService != null) {
				int ret = mIDockPictureService.sendPicture(picurl);
				Log.d(TAG, "sendPicture:" + ret);
				return ret;
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// -1000 means no proxy was available or sendPicture threw RemoteException.
		return -1000;
	}

}
