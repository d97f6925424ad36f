/*
 * Exposes a serial port to other processes through a Binder stub whose calls forward to native
 * serial_* functions. The stub's open resolves the device path once, registers this wrapper with
 * the holder under the caller's pid, and only then opens the port; the stub's close unregisters
 * before closing. The outer close flushes and closes the port without touching the holder, and
 * clears the cached path so the next open resolves it again.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISerialPortDevice;

public class SerialPortDeviceWrapper extends Device {
	private static final String TAG = "CPos" + SerialPortDeviceWrapper.class.getSimpleName();
	private Context mContext;
	private DeviceManagerCore mHolder;
	private String mDeviceName;
	private SerialPortDeviceImpl mSerialPortDeviceImpl;

	private class SerialPortDeviceImpl extends ISerialPortDevice.Stub {

		@Override
		public int open() throws RemoteException {
			getDeviceName();
			// A non-zero result from the holder returns -1 before serial_open runs, so the port is
			// not opened for a caller the holder refused.
			int result = mHolder.addOpenedDevice(DeviceManagerCore.getCallingPid(), SerialPortDeviceWrapper.this);
			if (result != 0)
				return -1;
			return serial_open(mDeviceName);
		}

		@Override
		public int close() throws RemoteException {
			if (mHolder.removeOpenedDevice(DeviceManagerCore.getCallingPid(), SerialPortDeviceWrapper.this) != 0)
				return -1;
			return serial_close();
		}

		@Override
		public int read(byte[] data, int expected_count) throws RemoteException {
			return serial_read(data, expected_count);
		}

		@Override
		public int write(byte[] data) throws RemoteException {
			return serial_write(data);
		}

		@Override
		public int set_baudrate(int baudrate) throws RemoteException {
			return serial_setbaud(baudrate);
		}

		@Override
		public int flush_io() throws RemoteException {
			return serial_flush();
		}

	}

	public SerialPortDeviceWrapper(Context context, DeviceManagerCore holder) {
		this.mContext = context;
		this.mHolder = holder;
		// Sets the inherited device type to 4; the smart card reader wrapper uses 3.
		mType = 4;
	}

	public IBinder getDeviceBinder() {
		// The stub is created lazily on first request and the same instance is returned
		// afterwards, so all clients share one binder.
		if (mSerialPortDeviceImpl == null) {
			mSerialPortDeviceImpl = new SerialPortDeviceImpl();
		}
		return mSerialPortDeviceImpl;
	}

	private void getDeviceName() {
		// The property is read only while the name is null, so it is resolved once per open/close
		// cycle.
		if (mDeviceName == null) {
			mDeviceName = DeviceManagerCore.getSystemProperty("cloudpos.serialport.name", "fake");

			// When the property is unset the default "fake" comes back; a WIZARPOS 1 model then
			// uses a fixed path, and any other model passes an empty name to serial_open.
			if (mDeviceName.equals("fake")) {
				if (Build.MODEL.equals("WIZARPOS 1")) {
					mDeviceName = "/dev/s3c2410_serial2";
				} else {
					mDeviceName = "";
				}
			}
		}
	}

	@Override
	public int close() {
		serial_flush();
		serial_close();
		// Clearing the name makes the next open reread the system property.
		mDeviceName = null;
		return 0;
	}

	private native int serial_open(String name);

	private native int serial_close();

	private native int serial_read(byte[] buffer, int expected_count);

	private native int serial_write(byte[] data);

	private native int serial_setbaud(int baudrate);

	private native int serial_flush();

}
