/*
 * Holds one decoded par package: format version, resource type, key/value properties and resource
 * entries, with DEFAULT_ constants as fallbacks for absent fields. entryMap is filled after
 * decoding by ParUtils.readParBundle, keyed by entry path, and serves every lookup by path.
 */
package com.alipay.android.phone.par;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParBundle extends Message {

    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_FLAGS = 0;
    public static final Long DEFAULT_SIZE = 0L;
    public static final ResourceType DEFAULT_TYPE = ResourceType.Unknown;
    public static final List<ParProperty> DEFAULT_RESOURCES = Collections.emptyList();
    public static final List<ParResource> DEFAULT_ENTRIES = Collections.emptyList();

    /** par 文件版本号 */
    public Integer version;
    /** 资源类型 */
    public ResourceType type;
    /** 资源配置项 */
    public List<ParProperty> resources;
    /** 资源文件列表 */
    public List<ParResource> entries;

    /** 资源文件 hash 表 */
    public Map<String, ParResource> entryMap;
}
