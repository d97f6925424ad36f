/*
 * Exposes a remote light service, looked up by name through the parent Weipos service, as a
 * MiniLightManager and passes each light command through to it. The constructor binds once, and
 * only when the parent reports its service available. Every public call first runs checkSelf,
 * which rebinds when the proxy is missing or its binder is dead or unreachable. When no proxy is
 * available, commands log an error and return, and the status getters return -1. Binding failures
 * go to parent.sendInitErr and are not thrown.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.zenvavan.pos.sdk.MiniLightManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.light.IMiniLightService;


/**
 * @see MiniLightManager
 */
final class MiniLightManagerImp implements MiniLightManager {

	/**
	 * Remote proxy shared by all commands; null until a bind succeeds, and reset to null before
	 * each rebind attempt.
	 */
	private IMiniLightService mIMinilightService;

	/**
	 * Key passed to IWeiposService.getService to obtain this binder.
	 */
	static final String SERVICE_NAME = "service_mini_camera_light";

	private WeiposImpl parent;

	MiniLightManagerImp() {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			init();
	}

	/**
	 * A null binder is reported as an unsupported ability, with the message language chosen by
	 * WeiposImpl.isZh on the parent context. A RemoteException is reported with its own message,
	 * and in both cases the field stays as it was.
	 */
	private void init() throws DeviceStatusException {
		IWeiposService weiposService = parent.getWeiposService();
		try {
			IBinder binder = weiposService.getService(SERVICE_NAME);
			if (binder != null) {
				mIMinilightService = IMiniLightService.Stub.asInterface(binder);
			} else {
				if (WeiposImpl.isZh(parent.getContext())) {
					parent.sendInitErr(String.format("不支持 %s能力！", "MiniLightManager"));
				} else {
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"MiniLightManager"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	/**
	 * Does nothing when parent.checkWeiposService() is false, so a stale proxy is kept in that
	 * case. Clearing the field before init means a failed rebind leaves it null, which sends
	 * callers to their not-ready branch.
	 */
	private void checkSelf() {
		if (parent.checkWeiposService()) {
			if (mIMinilightService == null
					|| !mIMinilightService.asBinder().isBinderAlive()
					|| !mIMinilightService.asBinder().pingBinder()) {
				mIMinilightService = null;
				init();
				if (mIMinilightService == null) {
					parent.logCanNotFoundSubService(this.getClass().getName());
				}
			}
		}
	}

	@Override
	public void closeRedOpenWhite() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.closeRedOpenWhite();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

	@Override
	public void destory() {
	}

	@Override
	public void openRedCloseWhite() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.openRedCloseWhite();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

	@Override
	public void openRedAndWhite() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.openRedAndWhite();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

	@Override
	public void closeRedAndWhite() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.closeRedAndWhite();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

	/**
	 * Returns the remote value; -1 means no proxy was available or the call threw RemoteException.
	 */
	@Override
	public int getRedStutas() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				return mIMinilightService.getRedStutas();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
		return -1;
	}

	@Override
	public void setRedStutas(int state) {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.setRedStutas(state);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

	@Override
	public int getWhiteStutas() {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				return mIMinilightService.getWhiteStutas();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
		return -1;
	}

	@Override
	public void setWhiteStutas(int state) {
		checkSelf();
		if (mIMinilightService != null) {
			try {
				mIMinilightService.setWhiteStutas(state);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Weipos_SDK", "摄像头灯光服务未准备好，请稍后再试！");
		}
	}

}
