/*
 * Common reply fields inherited by each parsed service response class.
 */
package com.alipay.mapp.content.client.model;

/**
 * <p>响应数据基类</p>
 */
public class BaseResponse2 {
    public String requestId;
    public boolean success;
    public String errorMessage;
}
