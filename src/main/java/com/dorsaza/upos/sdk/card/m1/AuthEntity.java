/*
 * Carries the inputs for an M1 card authority call. M1CardManager.authority refuses it when it is
 * null, when blkNo is negative or when pwd is null, and otherwise hands it whole to
 * AuthorityAction.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public class AuthEntity implements PrinterSdkProvider {
	private KeyTypeEnum keyType;
	private int blkNo;
	private byte[] pwd;
	private String serialNo;
	public KeyTypeEnum getKeyType() {
		return keyType;
	}
	public void setKeyType(KeyTypeEnum keyType) {
		this.keyType = keyType;
	}
	public int getBlkNo() {
		return blkNo;
	}
	public void setBlkNo(int blkNo) {
		this.blkNo = blkNo;
	}
	public byte[] getPwd() {
		return pwd;
	}
	/**
	 * The caller's array is stored as the same reference, so later changes to it are visible here.
	 */
	public void setPwd(byte[] pwd) {
		this.pwd = pwd;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	
}
