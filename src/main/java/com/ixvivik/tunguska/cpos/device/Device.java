package com.ixvivik.tunguska.cpos.device;

public abstract class Device {

	// > 设备类型
	public static final int TYPE_CONTACTLESSCARDREADER = 0;
	public static final int TYPE_MAGSTRIPECARDREADER = 1;
	public static final int TYPE_PRINTER = 2;
	public static final int TYPE_SMARTCARDREADER = 3;
	public static final int TYPE_SERIALPORTDEVICE = 4;
	public static final int TYPE_PINPAD = 5;
	public static final int TYPE_CAMERA = 6;
	public static final int TYPE_CUSTOMERDISPLAY = 7;
	public static final int TYPE_IDCARDREADER = 8;
	public static final int TYPE_MONEYBOX = 9;
	public static final int TYPE_UNKNOWN = -1;
	// 最大设备定义
	public static final int TYPE__MAXIMUM = 9 + 1;

	public static final String[] DEVICE_NAME = { "ContactlessCardReader",
			"MagneticStripeCardReader", "Printer", "SmartCardReader",
			"SerialPort", "PinPad", "Camera", "customerdisplay",
			"IdCardReader", "Moneybox" };

	public static final int DEVICE_BUILTIN = 0;
	public static final int DEVICE_PLUGGABLE = 1;

	// Device status
	public static final int STATUS_CLOSED = 242;
	public static final int STATUS_IN_ACTION = 241;
	public static final int STATUS_IDLE = 240;
	public static final int STATUS_UNKNOWN = -1;

	protected int mType = TYPE_UNKNOWN;
	protected int mIntegrationType = DEVICE_BUILTIN;
	protected boolean mbForceClosed = false; // when the device is occupied by
												// another app, force close the
												// occupied device by force
	protected int mStatus = -1;

	protected Device() {
	}

	/** Get error code in hexadecimal format in string */
	public static String getErrorCodeInHex(int c) {
		return String.format("0x%x", c);
	}

	/** 关闭设备句柄 */
	public int close() {
		return -1;
	}

	/** 获取设备状态。 */
	public int getStatus() {
		return -1;
	}

	/**
	 * @return the device type by the TYPE_* constants defined above.
	 */
	public int getDeviceType() {
		return mType;
	}

	/**
	 * @return DEVICE_BUILTIN or DEVICE_PLUGGABLE, default is DEVICE_BUILTIN
	 */
	public int getIntegrationType() {
		return mIntegrationType;
	}

	@Override
	public String toString() {
		return String.format("Device[%s:%d]", DEVICE_NAME[mType],
				mIntegrationType);
	}
}
