package com.alipay.android.phone.par;

import com.squareup.wire.Message;

/**
 * @ClassName: ParResource
 * @Description: par 资源文件类
 */
public final class ParResource extends Message {

    public static final Compression DEFAULT_COMPRESSION = Compression.None;
    /**
     * The data type e.f_2 is used as is. e.f_2.b is used when the data field is absent.
     */
    public static final e.f_2 DEFAULT_DATA = e.f_2.b;
    public static final StorageType DEFAULT_STORAGE = StorageType.DiskFile;

	/** 资源文件路径 */
	public String path;
	/** 解包后资源文件路径 */
    public String relativePath;
	/** 压缩方式 */
	public Compression compression;
	/** 资源文件内容 */
	public e.f_2 data;
	/** 存储方案 */
	public StorageType storage;

}
