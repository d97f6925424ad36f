/*
 * Drives a PSAM card service over a remote proxy that is tied to this app by package name. Each
 * successful bind calls connect(pkgName). destory calls disconnect, and reset disconnects and then
 * connects again. Every call passes through checkSelf, which rebinds a missing or dead proxy. On
 * failure, methods return null or 0 and do not throw.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.PsamManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.sam.IPsamService;
import cn.zenvavan.service.sam.SamResult;


/**
 * @see PsamManager
 */
final class PsamManagerImp implements PsamManager {

	private IPsamService mIPsamService;

	static final String SERVICE_NAME = "service_psam";

	private WeiposImpl parent;

	PsamManagerImp() throws DeviceStatusException {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			init();

	}

	/**
	 * Connecting right after binding means a rebind from checkSelf also re-registers this package.
	 * A RemoteException from connect is reported like a lookup failure, but the proxy field is
	 * already set.
	 */
	private void init()  {
		IWeiposService mWeiposService = parent.getWeiposService();
		try {
			IBinder binder = mWeiposService.getService(SERVICE_NAME);
			if (binder != null) {
				mIPsamService = IPsamService.Stub.asInterface(binder);
				mIPsamService.connect(parent.getPkgName());
			} else {
				if (WeiposImpl.isZh(parent.getContext())) {
					parent.sendInitErr(String.format("不支持 %s能力！", "PsamManager"));
				} else {
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"PsamManager"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	/**
	 * Skipped entirely when the parent service is unavailable. Otherwise the proxy is nulled
	 * before init, so a failed rebind leaves it null.
	 */
	private void checkSelf() {
		if (parent.checkWeiposService()) {
			if (mIPsamService == null || !mIPsamService.asBinder().isBinderAlive()
					|| !mIPsamService.asBinder().pingBinder()) {
				mIPsamService = null;
				init();
				if (mIPsamService == null) {
					parent.logCanNotFoundSubService(this.getClass().getName());
				}
			}
		}
	}

	/**
	 * checkSelf runs first, and a rebind there calls connect inside init before this disconnect.
	 */
	@Override
	public void destory() {
		checkSelf();
		if (mIPsamService != null) {
			try {
				mIPsamService.disconnect(parent.getPkgName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null for a null APDU, for a missing proxy, or for any exception, including unchecked
	 * ones from the service, so callers cannot tell these cases apart.
	 */
	@Override
	public SamResult doCommand(byte[] apduIn) {
		checkSelf();
		if(mIPsamService !=null && apduIn !=null){
			try {
				return mIPsamService.doCommand(apduIn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void setBaund(String baund) {
		checkSelf();
		if(mIPsamService !=null){
			try {
				mIPsamService.setBaund(baund);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void setSelectSlot(byte selectSlot) {
		checkSelf();
		if(mIPsamService !=null){
			try {
				mIPsamService.setSelectSlot(selectSlot);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Disconnects first and then connects again. If checkSelf has to rebind in between, init has
	 * already connected, and connect is sent a second time.
	 */
	@Override
	public void reset() {
		destory();
		checkSelf();
		if(mIPsamService !=null){
			try {
				mIPsamService.connect(parent.getPkgName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The service fills outAtr and returns a count; 0 is returned when no proxy is available or
	 * the call throws RemoteException.
	 */
	@Override
	public int getAtr(byte[] outAtr) {
		checkSelf();
		if(mIPsamService !=null){
			try {
				return mIPsamService.getAtr(outAtr);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
