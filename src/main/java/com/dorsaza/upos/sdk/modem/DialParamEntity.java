/*
 * Holds the dial settings handed to ModemManager.connect: up to three phone numbers, an
 * outside-line flag with its number and delay, and a connection timeout. The fields are reached
 * through plain getters and setters that do no checks of their own.
 */
package com.dorsaza.upos.sdk.modem;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

/**
 * 拨号参数实体
 * 
 */
public class DialParamEntity implements PrinterSdkProvider {
	
	/** 电话号码1 */
	private String phoneNumber1;
	
	/** 电话号码2 */
	private String phoneNumber2;
	
	/** 电话号码3 */
	private String phoneNumber3;
	
	/** 是否需要外部拨号 */
	private boolean isNeedOutLine;
	
	/** 外部拨号号码 */
	private String outLineNumber;
	
	/** 外部拨号延时 */
	private int outDelayTime;
	
	/** 连接超时时间 */
	private int connTimeOut;

	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public String getPhoneNumber2() {
		return phoneNumber2;
	}

	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}

	public String getPhoneNumber3() {
		return phoneNumber3;
	}

	public void setPhoneNumber3(String phoneNumber3) {
		this.phoneNumber3 = phoneNumber3;
	}

	/**
	 * ModemManager.connect rejects this entity when this returns true and getOutLineNumber is
	 * null; phoneNumber1 is the only phone number it requires.
	 */
	public boolean isNeedOutLine() {
		return isNeedOutLine;
	}

	/**
	 * The setter drops the is prefix of the field name, so bean-style introspection sees the
	 * property as needOutLine.
	 */
	public void setNeedOutLine(boolean isNeedOutLine) {
		this.isNeedOutLine = isNeedOutLine;
	}

	public String getOutLineNumber() {
		return outLineNumber;
	}

	public void setOutLineNumber(String outLineNumber) {
		this.outLineNumber = outLineNumber;
	}

	public int getOutDelayTime() {
		return outDelayTime;
	}

	public void setOutDelayTime(int outDelayTime) {
		this.outDelayTime = outDelayTime;
	}

	public int getConnTimeOut() {
		return connTimeOut;
	}

	public void setConnTimeOut(int connTimeOut) {
		this.connTimeOut = connTimeOut;
	}

	@Override
	public String toString() {
		// Unset strings print as null, unset numbers as 0 and the flag as false;
		// ModemManager.connect logs this text when validation fails.
		String str = "";
		str += "phoneNumber1 is " + phoneNumber1 + ", ";
		str += "phoneNumber2 is " + phoneNumber2 + ", ";
		str += "phoneNumber3 is " + phoneNumber3 + ", ";
		str += "isNeedOutLine is " + isNeedOutLine + ", ";
		str += "outLineNumber is " + outLineNumber + ", ";
		str += "outDelayTime is " + outDelayTime + ", ";
		str += "connTimeOut is " + connTimeOut;
		
		return str;
	}


}
