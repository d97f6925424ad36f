/*
 * Drives the beeper by forwarding turnOn and turnOff to a remote IBeepService binder, which it
 * looks up by name through the WeiposImpl returned by WeiposImpl.as(). The constructor fetches the
 * proxy once. Before every call, checkSelf fetches it again if it is null or its binder is dead,
 * so a restarted service is picked up lazily. Calls made while no proxy can be had are skipped.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.util.Log;

import cn.zenvavan.pos.sdk.BeepManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.beep.IBeepService;


/**
 * 蜂鸣器
 * 
 */
final class BeepManagerImp implements BeepManager {
	private static final String tag = "BeepManager";
	static final String SERVICE_NAME = "service_beep";
	/**
	 * Binder proxy. It is null until a lookup succeeds, and checkSelf sets it back to null when
	 * the binder stops answering.
	 */
	private IBeepService mIBeepService;
	private WeiposImpl parent;

	BeepManagerImp() throws DeviceStatusException {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			init();
	}

	private void init() throws DeviceStatusException {
		IWeiposService wpService = parent.getWeiposService();
		try {
			// A null binder means no service is offered under SERVICE_NAME. WeiposImpl.isZh picks
			// the language of the error text sent below.
			IBinder subService = wpService.getService(SERVICE_NAME);
			if (subService != null)
				mIBeepService = IBeepService.Stub.asInterface(subService);
			else {
				if (WeiposImpl.isZh(parent.getContext()))
					parent.sendInitErr(String.format("不支持 %s能力！", tag));
				else
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !", tag));
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
			// A failed lookup is reported as an init error, and the proxy stays null.
			parent.sendInitErr(e.getMessage());
		}
	}

	@Override
	public void turnOff() {
		checkSelf();
		try {
			if (mIBeepService != null) {
				Log.d(tag, "turnOff:" + mIBeepService.turnOff());
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the proxy when it is missing or its binder fails isBinderAlive or pingBinder. Does
	 * nothing when parent.checkWeiposService() is false.
	 */
	private void checkSelf() {
		if (!parent.checkWeiposService())
			return;

		boolean doCheck = false;
		if (mIBeepService == null) {
			doCheck = true;
		} else {
			IBinder binder = mIBeepService.asBinder();
			if (binder.isBinderAlive() && binder.pingBinder()) {
				doCheck = false;
			} else {
				doCheck = true;
			}
		}

		if (doCheck) {
			// Cleared first, so a null after init() means the lookup failed rather than that a
			// stale proxy survived.
			mIBeepService = null;
			init();
			if (mIBeepService == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}

	@Override
	public void turnOn(int opt, int times) {
		checkSelf();
		try {
			if (mIBeepService != null) {
				Log.d(tag, "turnOn:" + mIBeepService.turnOn(opt, times));
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing to release, because this class registers no callback with the remote service.
	 */
	@Override
	public void destory() {

	}
}
