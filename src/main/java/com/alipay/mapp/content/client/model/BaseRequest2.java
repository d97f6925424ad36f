/*
 * Request base; ContentClient overwrites version on every call before sending.
 */
package com.alipay.mapp.content.client.model;

/**
 * <p>请求参数基类</p>
 */
public class BaseRequest2 {
    public String version;
}
