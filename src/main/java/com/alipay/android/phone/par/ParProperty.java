package com.alipay.android.phone.par;

import com.squareup.wire.Message;

/**
 * @ClassName: ParProperty
 * @Description: 资源配置项
 */
public final class ParProperty extends Message {

	/** 配置项键名 */
	public String key;
	/** 配置项键值 */
	public String value;


}
