/*
 * Sends string requests to the remote IBizManager service and delivers both request results and
 * pushed data back to the app on the main thread. Strings are encoded to UTF-8 before requestBiz
 * and decoded again in the binder callbacks. IBizCallbackImp (one per request, holding its
 * ResponseCallback) and IBizPushCallbackImpl post Messages to mHandler. handleMessage then
 * dispatches them to that callback or to OnPushDataListener. The push callback is registered once
 * per proxy under the package name, guarded by registed, and removed in destory.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zenvavan.pos.sdk.DataChannel;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IBizCallback;
import cn.zenvavan.service.IBizManager;
import cn.zenvavan.service.IBizPushCallback;
import cn.zenvavan.service.IWeiposService;


import java.io.UnsupportedEncodingException;

/**
 * 数据通道
 * 
 */
final class DataChannelImp implements Handler.Callback, DataChannel {
	static final String charsetName = "UTF-8";
	static final String SERVICE_NAME = "service_biz";

	private static final int MSG_REQ_CALLBACK = 0;
	private static final int MSG_REQ_CALLBACK_ERR = 1;
	private static final int MSG_PUSH_CALLBACK = 2;
	private static final int MSG_PUSH_CALLBACK_ERR = 3;

	private IBizManager mIBizManager;
	private WeiposImpl parent;
	/**
	 * True once a push callback is registered on the current mIBizManager. checkSelf clears it
	 * whenever the proxy is rebuilt.
	 */
	private boolean registed = false;
	/**
	 * 回调处理处理
	 */
	private Handler mHandler = null;
	private OnPushDataListener mOnPushDataListener;


	protected DataChannelImp() throws DeviceStatusException {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			registerPushCallback();
	}

	/**
	 * Does nothing when the parent is not initialised or a callback is already registered, so
	 * request can call it on every send.
	 */
	void registerPushCallback() throws DeviceStatusException {
		if (!parent.isInit()) {
			return;
		}
		if (!registed) {
			// 注册一个回调函数
			IWeiposService wpService = parent.getWeiposService();
			try {
				IBinder subService = wpService.getService(SERVICE_NAME);
				if (subService != null) {
					mIBizManager = IBizManager.Stub.asInterface(subService);
					// Registered under the package name, the same key destory passes to
					// unRegistePushCallback.
					mIBizManager.registePushCallback(parent.getPkgName(),
							new IBizPushCallbackImpl());
					registed = true;
					mHandler = null;
					// The main looper makes response and push listeners run on the UI thread
					// instead of the binder thread.
					mHandler = new Handler(Looper.getMainLooper(), this);
				} else {
					if (WeiposImpl.isZh(parent.getContext()))
						parent.sendInitErr(String.format("不支持 %s能力！",
								"DataChannel"));
					else
						parent.sendInitErr(String.format("Does not support the ability to %1$s !", "DataChannel"));					
				}
			} catch (android.os.RemoteException e) {
				e.printStackTrace();
				parent.sendInitErr(e.getMessage());
			}
		}
	}

	private void checkSelf() {
		if (!parent.checkWeiposService())
			return;

		boolean doCheck = false;
		if (mIBizManager == null) {
			doCheck = true;
		} else {
			IBinder binder = mIBizManager.asBinder();
			if (binder.isBinderAlive() && binder.pingBinder()) {
				doCheck = false;
			} else {
				doCheck = true;
			}
		}

		if (doCheck) {
			mIBizManager = null;
			// This must be reset, or registerPushCallback would skip the lookup and leave
			// mIBizManager null.
			registed = false;
			registerPushCallback();
			if (mIBizManager == null)
				parent.logCanNotFoundSubService(this.getClass().getName());
		}
	}

	@Override
	public void setOnPushDataListener(OnPushDataListener _handler) {
		mOnPushDataListener = _handler;
	}

	@Override
	public void request(String data, ResponseCallback callback) {
		try {
			// A null request returns without invoking the callback at all.
			if (data == null)
				return;

			checkSelf();
			// Covers the case where checkSelf returned early. It does nothing once registed is
			// true.
			registerPushCallback();
			if (mIBizManager != null) {
				String appId = parent.getPkgName();
				byte[] data2 = data.getBytes(charsetName);
				mIBizManager.requestBiz(appId, data2, new IBizCallbackImp(
						callback));
			}
		} catch (Exception e) {
			// Encoding errors and RemoteException reach the caller through callback.onError,
			// carrying the exception message.
			e.printStackTrace();
			if (callback != null) {
				callback.onError(e.getMessage());
			}
			return;
		}

	}

	/**
	 * Unregisters the push callback and drops every reference. Callbacks still in flight then find
	 * mHandler null and are discarded.
	 */
	@Override
	public void destory() {
		try {
			if (mIBizManager != null) {
				mIBizManager.unRegistePushCallback(parent.getPkgName());
			}
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		mIBizManager = null;
		parent = null;
		mHandler = null;
		mOnPushDataListener = null;
	}

	class IBizPushCallbackImpl extends IBizPushCallback.Stub {

		@Override
		public void onReceiveData(byte[] data)
				throws android.os.RemoteException {
			String data2;
			try {
				// A decoding failure is only logged, and that push never reaches the listener.
				data2 = new String(data, DataChannelImp.charsetName);
				if (mHandler != null) {
					Message msg2 = mHandler.obtainMessage(MSG_PUSH_CALLBACK);
					msg2.obj = data2;
					mHandler.sendMessage(msg2);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_REQ_CALLBACK:
			// The payload is {ResponseCallback, String}, built by IBizCallbackImp.onFinished.
			Object[] result = (Object[]) msg.obj;
			if (result != null) {
				ResponseCallback callback = (ResponseCallback) result[0];
				String data = (String) result[1];
				if (callback != null) {
					callback.onResponse(data);
				}
			} else {
				Log.e("Weipos", "缺少回调类和结果！");
			}
			// Drops the references to the callback and result once they have been delivered.
			msg.obj = null;
			break;
		case MSG_REQ_CALLBACK_ERR:
			// The payload is {ResponseCallback, error message}, built by
			// IBizCallbackImp.sendError.
			Object[] resultErr = (Object[]) msg.obj;
			if (resultErr != null) {
				ResponseCallback callback = (ResponseCallback) resultErr[0];
				String message = (String) resultErr[1];
				if (callback != null) {
					callback.onError(message);
				}
			} else {
				Log.e("Weipos", "缺少回调类和结果！");
			}
			break;
		case MSG_PUSH_CALLBACK:

			String data = (String) msg.obj;
			if (mOnPushDataListener != null) {
				mOnPushDataListener.onDataReceived(data);
			}

			break;

		case MSG_PUSH_CALLBACK_ERR:
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Does nothing while mHandler is null, for example after destory.
	 */
	private void sendBizCallbackMsg(int what, Object obj) {
		if (mHandler != null) {
			Message msg2 = mHandler.obtainMessage(what);
			msg2.obj = obj;
			mHandler.sendMessage(msg2);
		}
	}

	/**
	 * One instance per request, so each result reaches the ResponseCallback given to that request
	 * even when several requests are outstanding.
	 */
	private class IBizCallbackImp extends IBizCallback.Stub {
		ResponseCallback callback;

		IBizCallbackImp(ResponseCallback _callback) {
			callback = _callback;
		}

		@Override
		public void onFinished(byte[] data) throws android.os.RemoteException {
			// A null reply becomes an error, not an empty response.
			if (data != null) {
				try {
					String data2 = new String(data,
							DataChannelImp.charsetName);
					sendBizCallbackMsg(MSG_REQ_CALLBACK, new Object[] {
							callback, data2 });
				} catch (Exception e) {
					// A decoding failure is turned into onError with the exception message.
					e.printStackTrace();
					sendError(e.getMessage());
				}
			} else {
				sendError("没有返回数据！");
			}

		}

		@Override
		public void onError(String message) throws android.os.RemoteException {
			sendError(message);
		}

		private void sendError(String message) {
			sendBizCallbackMsg(MSG_REQ_CALLBACK_ERR, new Object[] { callback,
					message });
		}

	}


}
