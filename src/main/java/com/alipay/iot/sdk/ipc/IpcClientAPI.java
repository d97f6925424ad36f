package com.alipay.iot.sdk.ipc;

import com.alipay.iot.sdk.ModuleInitializer;
import com.google.b.s;

import java.lang.reflect.InvocationTargetException;

/**
 * IPC客户端接口
 */
public interface IpcClientAPI extends ModuleInitializer {
    /**
     * 同步调用RPC
     *
     * @param methodName 接口名
     * @param input      输入参数
     * @param clz        输出参数对象 类对象
     * @return RPC调用返回
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    s callRpc(String methodName, s input, Class<? extends s> clz) throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException;

    /**
     * 同步调用
     *
     * @param methodName 接口名
     * @param input      输入参数
     * @param clz        输出参数对象 类对象
     * @param timeout    设置超时时间
     * @return IPC调用返回
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    s callNanoIpc(String methodName, s input, Class<? extends s> clz, int timeout) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException;

    /**
     * 订阅服务
     *
     * @param methodName 方法名
     * @param subscriber subscriber接口 提供回调
     * @param clz        输入参数对象
     * @return 是否成功
     */
    boolean subscribe(String methodName, IpcSubscriber subscriber, Class<? extends s> clz);
}
