/*
 * Bridges the business-provider service. Calls such as invokeService and getAllServiceProvider go
 * out over binder, tagged with this app's package name, and replies come back asynchronously
 * through IEventCallbackImpl. sendMsg turns those replies into Messages that are delivered on the
 * main looper to the EventCallback set by setEventCallback; without that callback, replies are
 * only logged. Before every outgoing call, checkSelf verifies the binder and reconnects. A
 * RemoteException from an outgoing call is fed into the same error path as a remote error.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import cn.zenvavan.pos.sdk.ServiceManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.bizProvider.IBizProviderService;
import cn.zenvavan.service.bizProvider.IEventCallback;


import java.util.List;
import java.util.Map;

/**
 * 生活服务相关
 */
@SuppressWarnings("unchecked")
final class ServiceManagerImp implements Handler.Callback, ServiceManager {

	private ServiceManager.EventCallback mEventCallback;
	private IBizProviderService mIBizProviderService;
	private IEventCallbackImpl mIEventCallbackImpl = new IEventCallbackImpl();
	static final String SERVICE_NAME = "service_biz_provider";
	private Handler mHandler = null;
	private WeiposImpl as = null;
	/**
	 * handleMessage matches these codes as the literals 0 and 1, so the values must stay in step
	 * with it.
	 */
	private static final int MSG_GETLIST = 0;
	private static final int MSG_ERR = 1;

	ServiceManagerImp() throws DeviceStatusException {
		as = (WeiposImpl) WeiposImpl.as();
		if (as.checkWeiposService()) {
			init();
		}
	}

	/**
	 * The event callback is registered under this app's package name, and the main-looper Handler
	 * is created, only when a proxy is obtained. A missing binder instead reports an init error in
	 * the locale-chosen language.
	 */
	private void init() {
		IWeiposService s = as.getWeiposService();
		try {
			IBinder service = s.getService(SERVICE_NAME);
			if (service != null) {
				mIBizProviderService = IBizProviderService.Stub
						.asInterface(service);
				if (mIBizProviderService != null) {
					mIBizProviderService.setEventCallback(as.getPkgName(),
							mIEventCallbackImpl);
					mHandler = null;
					mHandler = new Handler(Looper.getMainLooper(), this);
				}
			} else {
				if (as.isZh(as.getContext())) {
					as.sendInitErr(String.format("不支持 %s能力！",
							"ServiceManager"));
				} else {
					as.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"ServiceManager"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			as.sendInitErr(e.getMessage());
		}
	}
	
	/**
	 * Does nothing when the device service check fails. Otherwise a dead or unanswering binder is
	 * dropped and rebound, and a failed rebind is logged with this class name.
	 */
	private void checkSelf(){
		if (as.checkWeiposService()) {
			boolean check = false;
			if (mIBizProviderService != null) {
				IBinder iBinder = mIBizProviderService.asBinder();
				if (iBinder.isBinderAlive() && iBinder.pingBinder()) {
					check = true;
				}
			}
			if (!check) {
				mIBizProviderService = null;
				init();
				if (mIBizProviderService == null)
					as.logCanNotFoundSubService(this.getClass().getName());
			}
		}
	}

	@Override
	public void invokeService(int serviceId, String params, Map<String, String> digest,
			String key) {
		String caller = as.getPkgName();
		checkSelf();
		if (mIBizProviderService != null) {
			try {
				mIBizProviderService.invokeService(serviceId, params, digest,
						caller, key);
			} catch (RemoteException e) {
				e.printStackTrace();
				// A failed call goes through the same MSG_ERR path as a remote onError, so the
				// caller sees it in EventCallback.onError.
				sendMsg(MSG_ERR, e.getMessage(), 0);
			}
		}
	}

	@Override
	public void setEventCallback(ServiceManager.EventCallback callback) {
		// The field is assigned before the null check, so passing null clears the callback and
		// then throws.
		mEventCallback = callback;
		if (mEventCallback == null) {
			throw new RuntimeException("回调对象不能为空！");
		}
	}

	@Override
	public void getAllServiceProvider(int category) {
		checkSelf();
		if (mIBizProviderService != null) {
			try {
				mIBizProviderService.getAllServiceProvider(as.getPkgName(),
						category);
			} catch (RemoteException e) {
				e.printStackTrace();
				sendMsg(MSG_ERR, e.getMessage(), 0);
			}
		}
	}

	class IEventCallbackImpl extends IEventCallback.Stub {

		@Override
		public void onGetProviders(final List providers, final int category)
				throws RemoteException {
			// Runs on a binder thread; the list travels in obj and the category in arg1.
			sendMsg(MSG_GETLIST, providers, category);
		}

		@Override
		public void onError(String desc) throws RemoteException {
			sendMsg(MSG_ERR, desc, 0);
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		if (mEventCallback != null) {
			switch (msg.what) {
			case 0:
				mEventCallback.onGetProviders((List) msg.obj, msg.arg1);
				break;
			case 1:
				mEventCallback.onError((String) msg.obj);
				break;
			default:
				break;
			}
			// Dropping the reference lets the delivered provider list be collected.
			msg.obj = null;
		} else {
			Log.e("ServiceManager", "缺少回调对象！");
		}
		return false;
	}

	private void sendMsg(int msgCode, Object msgObj, int arg1code) {
		// If init never bound the service there is no Handler, so the message is only logged and
		// lost.
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage(msgCode);
			msg.what = msgCode;
			msg.obj = msgObj;
			msg.arg1 = arg1code;
			mHandler.sendMessage(msg);
		} else {
			Log.e("ServiceManager", "缺少Handler！");
		}
	}

	@Override
	public void destory() {
		// Asks the remote side to drop this package's registration; local fields and the Handler
		// are left in place.
		checkSelf();
		if (mIBizProviderService != null) {
			try {
				mIBizProviderService.disconnect(as.getPkgName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}
}
