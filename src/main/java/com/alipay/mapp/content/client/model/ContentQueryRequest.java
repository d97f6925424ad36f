/*
 * Query parameters for fetching materials, serialised to JSON by ContentClient. tags and headers
 * start empty rather than null, so a request built without them still sends empty collections.
 */
package com.alipay.mapp.content.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 素材查询请求数据
 */
public class ContentQueryRequest extends BaseRequest2 {
    public String token;
    public String appId;
    public String pageId;
    public String sceneId;
    public String channel;
    public String deviceId;
    public String userId;
    public long endTime;
    public long startTime;
    public long expireTime;
    public List<String> tags = new ArrayList<String>();
    public Map<String, String> headers = new HashMap<String, String>();
}
