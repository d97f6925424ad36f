package com.alipay.iot.sdk.ipc;

import com.alipay.iot.sdk.ModuleInitializer;
import com.google.protobuf.GeneratedMessageV3;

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
    GeneratedMessageV3 callRpc(String methodName, GeneratedMessageV3 input, Class<? extends GeneratedMessageV3> clz) throws NoSuchMethodException, InvocationTargetException,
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
    GeneratedMessageV3 callNanoIpc(String methodName, GeneratedMessageV3 input, Class<? extends GeneratedMessageV3> clz, int timeout) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException;

    /**
     * 订阅服务
     *
     * @param methodName 方法名
     * @param subscriber subscriber接口 提供回调
     * @param clz        输入参数对象
     * @return 是否成功
     */
    boolean subscribe(String methodName, IpcSubscriber subscriber, Class<? extends GeneratedMessageV3> clz);
}
