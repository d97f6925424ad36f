/*
 * Forwards UI preference queries, such as per-app DPI settings and a custom package list, to the
 * device's UI service. The constructor binds the service when the device service check passes.
 * Each query then rechecks the binder with checkSelf, rebinding if it is dead, before calling it.
 * Queries return false or null when the device service is unavailable or the remote call fails.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.zenvavan.pos.sdk.UIManager;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.ui.IUIService;


import java.util.List;

/**
 *  
 *@desc 界面管理类
 * 
 */
public class UIManagerImp implements UIManager {
	private String TAG="UIManagerImp";
	private IUIService mIUIService;
	public  static String SERVICE_NAME = "service_ui";
	private WeiposImpl wpi;

	public UIManagerImp() {
		Log.i(TAG,"create UIManagerImp");
		wpi = (WeiposImpl) WeiposImpl.as();
		if (wpi.checkWeiposService()) {
			init();
		}
	}

	/**
	 * No Handler is set up because every query here returns its result synchronously; a missing
	 * binder only sends an init error.
	 */
	private void init() {
		Log.i(TAG,"init UIManagerImp");
		IWeiposService s = wpi.getWeiposService();
		try {
			IBinder serviceManager = s.getService(SERVICE_NAME);
			if (serviceManager != null) {
				mIUIService = IUIService.Stub.asInterface(serviceManager);
			} else {
				// The format placeholder is filled with the service name; no locale choice is made.
				wpi.sendInitErr(String.format("不支持 %s能力！", SERVICE_NAME));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			wpi.sendInitErr(e.getMessage());
		}
	}

	/**
	 * Unlike the Sonar and ServiceManager versions, this does not test the device service itself;
	 * each caller does that first.
	 */
	private void checkSelf() {
		boolean check = false;
		if (mIUIService != null) {
			IBinder iBinder = mIUIService.asBinder();
			if (iBinder.isBinderAlive() && iBinder.pingBinder()) {
				check = true;
			}
		}
		if (!check) {
			mIUIService = null;
			init();
		}
	}

	@Override
	public void destory() {

	}

	@Override
	public boolean getAppDpiSet(String appName) {
		boolean isset=false;
		// If checkSelf cannot rebind, the call on the null proxy throws inside the try and false
		// is returned.
		if (wpi.checkWeiposService()) {
  			checkSelf();
   			try {
   				isset=mIUIService.getAppDpiSet(appName);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
		return isset;
	}
	@Override
	public boolean removeFromCustomPkgList(String appName) {
		boolean isset=false;
		if (wpi.checkWeiposService()) {
  			checkSelf();
   			try {
   				// The null check short-circuits, so a missing service yields false without a
   				// remote call.
   				isset=mIUIService != null && mIUIService.removeFromCustomPkgList(appName);
   			} catch (RemoteException e) {
   				e.printStackTrace();
   			}
   		}
		return isset;
	}
	@Override
	public boolean saveToCustomPkgList(String appName) {
		boolean isset=false;
		if (wpi.checkWeiposService()) {
  			checkSelf();
   			try {
    				isset=mIUIService != null && mIUIService.saveToCustomPkgList(appName);
    			} catch (RemoteException e) {
    				e.printStackTrace();
     			}
   		}
		return isset;
	}
	@Override
	public List<String> getFromPreference() {
		List<String> ret = null;
		if (wpi.checkWeiposService()) {
			checkSelf();
  			try {
   				// A failed rebind throws inside the try, so null is returned just as when the
   				// device service check fails.
   				ret = mIUIService.getFromPreference();
   			} catch (Exception e) {
     				e.printStackTrace();
   			}
  		}
		return ret;
	}
}
