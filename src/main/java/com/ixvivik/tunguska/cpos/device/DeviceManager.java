package com.ixvivik.tunguska.cpos.device;

import android.content.Context;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.impl.DeviceManagerImpl;

public abstract class DeviceManager {

	public interface DeviceManagerListener {
		// 服务连接状态变更事件列表
		/** ServiceEven: connect service successfully */
		public static final int EVENT_SERVICE_CONNECTED = 0;
		/** ServiceEven: disconnect service */
		public static final int EVENT_SERVICE_DISCONNECTED = 1;
		/** ServiceEven: the version of service is not compatible */
		public static final int EVENT_SERVICE_VERSION_NOT_COMPATABLE = 2;

		/** DeviceEvent: receive add device event */
		public static final int EVENT_DEVICE_ADDED = 0;
		/** DeviceEvent: receive removed device event */
		public static final int EVENT_DEVICE_REMOVED = 1;

		/** notification for device changes */
		public int deviceEventNotify(final Device device, final int event);

		/** notification for service changes */
		public int serviceEventNotify(final int event);
	}

	public static final int CPOS_RUNTIMETYPE_FOR_RPODUCT = 0;

	public static final int CPOS_RUNTIMETYPE_FOR_DEV = 1;

	public static final String PROPERTY_SUPPORTED_DEVICES_NAME = "cloudpos.supported.devices";

	private static DeviceManager gCPosDeviceManager = null;

	public static String CPOS_SDK_VERSION = "4.0.0";

	/**
	 * create a CPosDeviceManager instantce as a singleton instance.
	 * 
	 * @param context
	 * @return instance, or null if creation failed
	 */
	public static DeviceManager createInstance(Context context) {
		if (gCPosDeviceManager != null) {
			return gCPosDeviceManager;
		} else {
			try {
				gCPosDeviceManager = new DeviceManagerImpl(context);
				return gCPosDeviceManager;
			} catch (Exception ex) {
				Log.e("CPosDeviceService",
						"createInstant failed:" + ex.getMessage());
				ex.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * destroy the instance of CPosDeviceManager
	 */
	public static void destroy() {
		if (gCPosDeviceManager != null) {
			gCPosDeviceManager.stop();
		}
		gCPosDeviceManager = null;
	}

	/**
	 * Start to communicate with cloudpos service.
	 * 
	 * @return SUCCESS or ERROR value.
	 */
	public abstract int start(DeviceManagerListener listener);

	/**
	 * get types of supported devices.
	 * 
	 * @return a array of device types.
	 */
	public abstract int[] getSupportedDevicesType();

	/**
	 * stop to communicate with cloudpos service.
	 */
	public abstract void stop();

	/**
	 * Search a device by type
	 * 
	 * @param deviceType
	 * @return corresponding device object
	 */
	public abstract Device[] getDeviceByType(final int deviceType);

	/**
	 * get the version of this SDK, which can be used to check if it is
	 * compatible to the version of cloudpos service.
	 * 
	 * @return a String like 1.0.0.
	 */
	public String getSDKVersion() {
		return CPOS_SDK_VERSION;
	}

	/**
	 * get the EMV interface
	 */
	public abstract CPosEmvInterface getCPosEmvInterface();

	/**
	 * get the ssl interface
	 */
	public abstract CposSsl getCPosSsl();

}
