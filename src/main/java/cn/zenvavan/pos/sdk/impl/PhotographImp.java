/*
 * Takes or picks photos through a remote service and delivers each result to a listener on the
 * main thread. A bind creates a main-looper Handler and registers an AIDL callback stub with the
 * proxy. When the service reports back, the stub builds a Message: for status 1 it turns the given
 * file path into the file's bytes, and for other statuses it passes the string through. The
 * Handler then hands arg1 and the payload to the listener. The callback and handleMessage share
 * mHandler and mOnResultListener, and destory clears both.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.Photograph;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.photo.IPhotograph;
import cn.zenvavan.service.photo.IPhotographCallback;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.ByteArrayBuffer;

/**
 * @see Photograph
 */
final class PhotographImp implements Handler.Callback, Photograph {

	private IPhotograph mIPhotograph;

	/**
	 * Created on the main looper in init, so listener calls happen on the main thread whatever
	 * thread the callback arrives on.
	 */
	private Handler mHandler = null;
	
	private Photograph.OnResultListener mOnResultListener;
	
	/**
	 * A single stub instance is registered again on each bind, so a rebound proxy reports to the
	 * same object.
	 */
	private IPhotographCallbackImpl mIPhotographCallbackImpl = new IPhotographCallbackImpl();
	
	static final String SERVICE_NAME = "service_photograph";

	private WeiposImpl parent;

	protected PhotographImp() throws DeviceStatusException {
		parent = (WeiposImpl) WeiposImpl.as();
		if (parent.checkWeiposService())
			init();
	}

	/**
	 * The handler is rebuilt and the callback set again on every successful bind, including
	 * rebinds from checkSelf, so a restarted service still reports results.
	 */
	private void init() throws DeviceStatusException {
		IWeiposService mWeiposService = parent.getWeiposService();
		try {
			IBinder service = mWeiposService.getService(SERVICE_NAME);
			if (service != null) {
				mIPhotograph = IPhotograph.Stub.asInterface(service); 
				mHandler = null; 
				mHandler = new Handler(Looper.getMainLooper(),this);
				mIPhotograph.setCallback(mIPhotographCallbackImpl);
			} 
			else{
				if (WeiposImpl.isZh(parent.getContext())) {
					parent.sendInitErr(String.format("不支持 %s能力！", "Photograph"));
				} else {
					parent.sendInitErr(String.format(
							"Does not support the ability to %1$s !",
							"Photograph"));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			parent.sendInitErr(e.getMessage());
		}
	}

	private void checkSelf() {
		if (parent.checkWeiposService()) {
			if (mIPhotograph == null || !mIPhotograph.asBinder().isBinderAlive()
					|| !mIPhotograph.asBinder().pingBinder()) {
				mIPhotograph = null;
				init();
				if (mIPhotograph == null) {
					parent.logCanNotFoundSubService(this.getClass().getName());
				}
			}
		}
	}

	/**
	 * Passes msg.arg1 as the status. A byte[] obj becomes data and a String obj becomes status, so
	 * at most one is non-null. If reading the file failed, obj stays null and the listener gets
	 * status 1 with both null.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		if (mOnResultListener != null) {

			byte[] data = null;
			String status = null;

			if (msg.obj instanceof byte[]) {
				data = (byte[]) msg.obj;
			} else if (msg.obj instanceof String) {
				status = (String) msg.obj;
			}
			mOnResultListener.onResult(msg.arg1, data, status);
		}
		return false;
	}

	@Override
	public void takePicture(boolean autoFocus) {

		checkSelf();
		if(mIPhotograph != null){
			try {
				mIPhotograph.takePicture(autoFocus);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void pickImage(boolean autoFocus) {

		checkSelf();
		if(mIPhotograph != null){
			try {
				mIPhotograph.pickImage(autoFocus);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setResultListener(OnResultListener listener) {
		mOnResultListener = listener;
	}

	/**
	 * Incoming AIDL calls run on a binder thread, which is why results are posted to mHandler and
	 * not sent to the listener directly.
	 */
	class IPhotographCallbackImpl extends IPhotographCallback.Stub{

		@Override
		public void onResult(int status, String data) throws RemoteException {

			// Copies the field once so that destory nulling it during this method cannot cause a
			// null dereference at sendMessage.
			Handler handler = mHandler;
			if (handler == null)
				return;
			Message msg = handler.obtainMessage(0);
			msg.arg1 = status;
			// Status 1 means data holds a file path. A null path or a missing file is turned into
			// status 0 with a message string.
			if(status == 1)
			{
				if(data == null)
				{
					msg.arg1 = 0;
					msg.obj = "照片保存失败！";
				}
				else
				{
					File file = new File(data);
					if(!file.exists())
					{
						msg.arg1 = 0;
						msg.obj = "照片文件不存在！";
					}
					else
					{
						//读取图片文件
						ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(0);
						FileInputStream fis = null;
						try {
						    fis = new FileInputStream(file);
							int byteCount;
							byte[] bytes = new byte[1024];
							// Reads in 1024-byte chunks; a 2500-byte file is appended as 1024,
							// 1024 and 452 bytes before read returns -1.
							while((byteCount = fis.read(bytes)) > 0) {
								byteArrayBuffer.append(bytes, 0, byteCount);
							}
							msg.obj = byteArrayBuffer.toByteArray();
						} catch (Exception e) {
							e.printStackTrace();
						}
						finally{
							// Runs whether or not the read succeeded: it closes the stream, then
							// deletes the photo file, so the file never outlives this callback.
							if(fis != null)
							{
								try {
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							
							//删除照片文件
							file.delete();
						}
						
					}
				}
			}
			else
			{
				msg.obj = data;
			}
			handler.sendMessage(msg);
		}

	}
	
	/**
	 * Only clears references. It does not unregister the callback from the service, and a late
	 * callback returns early because mHandler is null.
	 */
	@Override
	public void destory() {
		mHandler = null;
		mIPhotograph = null;
		mIPhotographCallbackImpl = null;
		mOnResultListener = null;
		parent = null;
	}
}
