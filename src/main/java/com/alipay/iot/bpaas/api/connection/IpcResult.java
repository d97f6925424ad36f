package com.alipay.iot.bpaas.api.connection;

/**
 * mini程序调用远程服务的请求结果；
 * 包括操作的成功与失败，结果value和错误码、错误信息等。
 */
public class IpcResult<T> {

    /**
     * success 标记此次请求结果成功与否
     */
    public boolean success;

    /**
     * errorCode 请求出错时的错误码
     * 各自定义服务的错误码不一样
     */
    public int errorCode;

    /**
     * errorMessage 请求出错的描述信息
     */
    public String errorMessage;

    /**
     * value 请求成功后的返回值
     */
    public T value;


}
