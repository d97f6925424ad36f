/*
 * Pairs a block number with a data buffer and serves as the argument for M1 block reads and
 * writes.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public class BlockEntity implements PrinterSdkProvider{
	private int blkNo;
	/**
	 * Starts as a 512-byte buffer, so a fresh entity passes the non-null check in M1CardManager.
	 */
	private byte[] blkData = new byte[512];
	public int getBlkNo() {
		return blkNo;
	}
	public void setBlkNo(int blkNo) {
		this.blkNo = blkNo;
	}
	public byte[] getBlkData() {
		return blkData;
	}
	public void setBlkData(byte[] blkData) {
		this.blkData = blkData;
	}
	
}
