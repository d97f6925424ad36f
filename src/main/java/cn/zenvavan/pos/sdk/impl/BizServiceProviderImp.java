/*
 * Lets the app answer invocations by sending response data for a given uuid through the remote
 * IBizServiceInvokeManager. It uses the same service name as BizServiceInvokerImp but registers no
 * callback. It only holds a proxy, which the constructor looks up and checkSelf refreshes before
 * each response.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;

import cn.zenvavan.pos.sdk.BizServiceProvider;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.bizInvoke.IBizServiceInvokeManager;


/**
 * 服务调用（被调用者）
 * 
 */
final class BizServiceProviderImp implements BizServiceProvider {
	static final String SERVICE_NAME = "service_biz_invoke";

	private IBizServiceInvokeManager mIBizServiceInvokeManager;
	private WeiposImpl parent;

	BizServiceProviderImp() {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			regist();
	}

	/**
	 * Does nothing until the parent reports it is initialised. That leaves the proxy null, so the
	 * next checkSelf tries again.
	 */
	private void regist() {
		if (!parent.isInit()) {
			return;
		}

		IWeiposService wpService = parent.getWeiposService();
		try {
			IBinder subService = wpService.getService(SERVICE_NAME);
			if (subService != null) {
				mIBizServiceInvokeManager = IBizServiceInvokeManager.Stub
						.asInterface(subService);
			} else {
				if (WeiposImpl.isZh(parent.getContext()))
					parent.sendInitErr(String.format("不支持 %s能力！",
							"BizServiceProvder"));
				else
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"BizServiceProvder"));
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	/**
	 * Looks up the proxy again when it is null or its binder no longer passes isBinderAlive and
	 * pingBinder.
	 */
	private void checkSelf() {
		if (!parent.checkWeiposService())
			return;

		boolean doCheck = false;
		if (mIBizServiceInvokeManager == null) {
			doCheck = true;
		} else {
			IBinder binder = mIBizServiceInvokeManager.asBinder();
			if (binder.isBinderAlive() && binder.pingBinder()) {
				doCheck = false;
			} else {
				doCheck = true;
			}
		}

		if (doCheck) {
			mIBizServiceInvokeManager = null;
			regist();
			if (mIBizServiceInvokeManager == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}

	@Override
	public int response(String uuid, byte[] data) {
		checkSelf();
		try {
			if (mIBizServiceInvokeManager != null) {
				return mIBizServiceInvokeManager.response(uuid, data);
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// -1 covers both an unavailable service and a failed remote call.
		return -1;
	}

	@Override
	public void destory() {
	}

}
