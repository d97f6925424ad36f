package com.alipay.android.phone.par;

import com.squareup.wire.ProtoEnum;

/**
 * @ClassName: Compression
 * @Description: 压缩方式
 */
public enum Compression implements ProtoEnum {

	/** 无压缩 */
	None(0),
	/** Gzip 压缩 */
	Gzip(1);

	/**
	 * Written into the par file through getValue, so the numbers must stay stable.
	 */
	public final int code;

	private Compression(int code) {
		this.code = code;
	}

	public int getValue() {
		return code;
	}
}
