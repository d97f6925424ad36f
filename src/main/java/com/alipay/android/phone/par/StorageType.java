package com.alipay.android.phone.par;

import com.squareup.wire.ProtoEnum;

/**
 * @ClassName: StorageType
 * @Description: 存储方案
 */
public enum StorageType implements ProtoEnum  {

	/** 磁盘方式 */
	DiskFile(0),
	/** 磁盘映射方式 */
	DiskMmap(1),
	/** 磁盘缓存 */
	DiskMemory(2),
	/** 内存缓存 */
	Memory(3);

	/**
	 * getValue returns this number, which is stored in the par file, so existing codes must not
	 * change.
	 */
	public final int code;

	private StorageType(int code) {
		this.code = code;
	}

	public int getValue() {
		return code;
	}
}
