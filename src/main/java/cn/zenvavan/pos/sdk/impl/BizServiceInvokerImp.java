/*
 * Sends RequestInvoke requests and service subscriptions through a remote IBizServiceInvokeManager
 * and relays its asynchronous events back to the app. request, isSubscribeService and
 * subscribeService call the proxy directly after checkSelf refreshes it. Events arrive on a binder
 * thread in EventCallback, are packed into Messages and replayed on the main thread by
 * handleMessage, which hands them to the OnResponseListener the app set. The callback is
 * registered under the app's package name whenever the proxy is obtained, and destory clears it.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import cn.zenvavan.pos.sdk.BizServiceInvoker;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.bizInvoke.IBizServiceInvokeManager;
import cn.zenvavan.service.bizInvoke.IEventCallback;
import cn.zenvavan.service.bizInvoke.RequestInvoke;
import cn.zenvavan.service.bizInvoke.RequestResult;


/**
 * 服务调用（调用者）
 * 
 */
final class BizServiceInvokerImp implements Handler.Callback,
		BizServiceInvoker {
	static final String SERVICE_NAME = "service_biz_invoke";

	/**
	 * Message.what codes that tell handleMessage which EventCallback event a Message carries.
	 */
	private static final int EVENT_RESPONSE = 0;
	private static final int EVENT_SUBSCRIBESERVICE = 1;

	private IBizServiceInvokeManager mIBizServiceInvokeManager;
	private WeiposImpl parent;

	private OnResponseListener mOnResponseListener;
	/**
	 * A single stub instance, so every re-registration in registCallback gives the service the
	 * same callback object.
	 */
	private EventCallback mEventCallback = new EventCallback();
	private Handler mHandler = null;


	protected BizServiceInvokerImp() {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			registCallback();
	}

	/**
	 * Looks up the service, builds the main-thread Handler and registers mEventCallback under the
	 * package name. Returns without touching the proxy when the parent is not initialised.
	 */
	private void registCallback() {
		if (!parent.isInit()) {
			return;
		}
		IWeiposService wpService = parent.getWeiposService();
		try {
			IBinder subService = wpService.getService(SERVICE_NAME);
			if (subService != null) {
				mIBizServiceInvokeManager = IBizServiceInvokeManager.Stub
						.asInterface(subService);
				// Created before setEventCallback, so an event delivered right after registration
				// already finds a Handler to post to.
				mHandler = new Handler(Looper.getMainLooper(), this);
				mIBizServiceInvokeManager.setEventCallback(
						parent.getPkgName(), mEventCallback);
			} else {
				if (WeiposImpl.isZh(parent.getContext()))
					parent.sendInitErr(String.format("不支持 %s能力！",
							"BizServiceInvoker"));
				else
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"BizServiceInvoker"));
			}
		} catch (Exception e) {
			// Any exception, not only RemoteException, is reported as an init error.
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	/**
	 * Rebuilding the proxy also re-registers the event callback, since registCallback does both.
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
			registCallback();
			if (mIBizServiceInvokeManager == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}

	@Override
	public RequestResult request(RequestInvoke serviceInvoke) {
		checkSelf();
		try {
			if (mIBizServiceInvokeManager != null) {
				return mIBizServiceInvokeManager.request(serviceInvoke);
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// Fallback when the service is unavailable or the call threw: status -1 with null
		// payloads.
		return new RequestResult(-1, null, null);
	}

	@Override
	public void setOnResponseListener(OnResponseListener l) {
		this.mOnResponseListener = l;
	}

	/**
	 * Runs on a binder thread. It copies its arguments into an Object[] and posts them, so
	 * listeners are always called on the main thread. Events are dropped while mHandler is null.
	 */
	private class EventCallback extends IEventCallback.Stub {

		@Override
		public void onResponse(String topic, String serviceName, byte[] response)
				throws android.os.RemoteException {
			if (mHandler != null) {
				Message msg2 = mHandler.obtainMessage(EVENT_RESPONSE);
				msg2.obj = new Object[] { topic, serviceName, response };
				mHandler.sendMessage(msg2);
			}
		}

		@Override
		public void onFinishSubscribeService(boolean isSuccess, String message)
				throws android.os.RemoteException {
			if (mHandler != null) {
				Message msg2 = mHandler.obtainMessage(EVENT_SUBSCRIBESERVICE);
				// isSuccess is autoboxed to Boolean here and unboxed again in handleMessage.
				msg2.obj = new Object[] { isSuccess, message };
				mHandler.sendMessage(msg2);
			}
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages without a payload are ignored.
		if (msg == null || msg.obj == null)
			return false;
		switch (msg.what) {
		case EVENT_RESPONSE:
			Object[] p0 = (Object[]) msg.obj;
			String topic = (String) p0[0];
			String serviceName = (String) p0[1];
			byte[] response = (byte[]) p0[2];

			if (mOnResponseListener != null) {
				mOnResponseListener.onResponse(topic, serviceName, response);
			}
			break;
		case EVENT_SUBSCRIBESERVICE:
			Object[] p1 = (Object[]) msg.obj;
			boolean isSuccess = (Boolean) p1[0];
			String message = (String) p1[1];

			if (mOnResponseListener != null) {
				mOnResponseListener.onFinishSubscribeService(isSuccess,
						message);
			}
			break;
		default:
			break;
		}
		// Returning false lets Handler.handleMessage run afterwards, and a plain Handler does
		// nothing there.
		return false;
	}

	@Override
	public void destory() {
		// Passing null clears this package's event callback on the service. The proxy itself is
		// kept.
		if (mIBizServiceInvokeManager != null) {
			try {
				mIBizServiceInvokeManager.setEventCallback(
						parent.getPkgName(), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 查询是否订阅服务
	 */
	@Override
	public boolean isSubscribeService(String topic, String servicename) {
		checkSelf();
		try {
			if (mIBizServiceInvokeManager != null) {
				return mIBizServiceInvokeManager.isSubscribeService(topic, servicename);
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		// The caller also gets false when the service is unreachable, so that case looks the same
		// as "not subscribed".
		return false;
	}

	/**
	 * 订阅服务
	 */
	@Override
	public void subscribeService(String topic, String servicename) {
		checkSelf();
		try {
			if (mIBizServiceInvokeManager != null) {
				// The subscriber is identified by package name, the same key used when
				// mEventCallback was registered.
				String pkgname = parent.getPkgName();
				mIBizServiceInvokeManager.subscribeService(pkgname, topic, servicename);
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
	}

}
