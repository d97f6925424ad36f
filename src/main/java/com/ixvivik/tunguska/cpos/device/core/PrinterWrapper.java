/*
 * Exposes the receipt printer to other processes as an AIDL stub over JNI printer calls. The
 * stub's open and close first add or remove the calling pid with the DeviceManagerCore holder and
 * return -1 if the holder refuses. printContent renders a PrintContent through PrinterUtil and
 * writes the resulting buffers in order. printData writes raw bytes unchanged.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IPrinter;
import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;

import java.util.ArrayList;

public class PrinterWrapper extends Device {
	private static final String TAG = "CPos" + PrinterWrapper.class.getSimpleName();
	private Context mContext = null;
	private DeviceManagerCore mHolder = null;

	public PrinterWrapper(Context context, DeviceManagerCore holder) {
		mContext = context;
		mHolder = holder;
		super.mType = 2;
	}

	/**
	 * Ends any print job before closing the device, ignores both native results and returns 0,
	 * leaving the holder's record untouched.
	 */
	@Override
	public int close() {

		printer_end();

		printer_close();

		return 0;
	}

	public IBinder getDeviceBinder() {
		if (mPrinterImpl == null) {
			mPrinterImpl = new PrinterImpl();
		}
		return mPrinterImpl;
	}

	private PrinterImpl mPrinterImpl = null;

	private class PrinterImpl extends IPrinter.Stub {

		@Override
		public int close() throws RemoteException {
			// Unlike the inherited close, this path does not call printer_end before
			// printer_close.
			int pid = DeviceManagerCore.getCallingPid();
			if (mHolder.removeOpenedDevice(pid, PrinterWrapper.this) != 0) {
				return -1;
			}
			return printer_close();
		}

		@Override
		public int open() throws RemoteException {
			int ret = -1;
			int pid = DeviceManagerCore.getCallingPid();
			// Any nonzero holder result returns -1 without opening the hardware.
			if (mHolder.addOpenedDevice(pid, PrinterWrapper.this) != 0) {
				return ret;
			}
			return (printer_open());
		}

		@Override
		public int begin() throws RemoteException {
			return (printer_begin());
		}

		@Override
		public int end() throws RemoteException {
			return (printer_end());
		}

		@Override
		public int queryStatus() throws RemoteException {
			return printer_query_status();
		}

		@Override
		public int printContent(PrintContent cont) throws RemoteException {
			// Buffers are written in list order, and the first negative write result is returned
			// at once. Otherwise the last write's result is returned. An empty list leaves ret at
			// -1, as when the default encoder gets content with no lines.
			ArrayList<byte[]> bufferArray = PrinterUtil.getPrintContenData(cont);
			int ret = -1;
			if( bufferArray != null) {
				for (int i = 0; i < bufferArray.size(); i++) {
					ret = printer_write(bufferArray.get(i));
					if (ret < 0) {
						return ret;
						
					}
				}
			}

			return ret;
		}

		@Override
		public int printData(byte[] data) throws RemoteException {
			return printer_write(data);

		}

	}

	private native int printer_open();

	private native int printer_close();

	private native int printer_begin();

	private native int printer_write(byte[] data);

	private native int printer_end();

	private native int printer_query_status();
}
