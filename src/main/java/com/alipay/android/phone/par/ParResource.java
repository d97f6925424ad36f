package com.alipay.android.phone.par;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * @ClassName: ParResource
 * @Description: par 资源文件类
 */
public final class ParResource extends Message {

    public static final Compression DEFAULT_COMPRESSION = Compression.None;
    /**
     * The data type ByteString is used as is. ByteString.EMPTY is used when the data field is absent.
     */
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final StorageType DEFAULT_STORAGE = StorageType.DiskFile;

	/** 资源文件路径 */
	public String path;
	/** 解包后资源文件路径 */
    public String relativePath;
	/** 压缩方式 */
	public Compression compression;
	/** 资源文件内容 */
	public ByteString data;
	/** 存储方案 */
	public StorageType storage;

}
