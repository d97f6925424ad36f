/*
 * Bridges protobuf messages to native IPC. Each call serialises the input message to bytes and
 * hands the bytes, with a method name, to a native function. It then parses the returned bytes
 * into a message of the given class by reflectively invoking that class's static
 * parseFrom(byte[]). Subscriptions pass a method name and a callback object to native code.
 * callRpc, callNanoIpc and subscribe all swallow exceptions, so failure shows up as a null result
 * or false rather than as the declared exceptions; initialize keeps no state.
 */
package com.alipay.iot.sdk.ipc;

import android.content.Context;

import com.google.protobuf.GeneratedMessageV3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IpcClientAPIImpl implements IpcClientAPI {
    private static final String logTag = IpcClientAPIImpl.class.getSimpleName();

    @Override
    public void initialize(Context context, String config) {
    }

    /**
     * jni 回调接口
     */
    interface NativeCallback {
    }

    @Override
    public GeneratedMessageV3 callRpc(String methodName, GeneratedMessageV3 input, Class<? extends GeneratedMessageV3> clz) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        // A null input leaves in as null, so native code receives a null array rather than an
        // empty one.
        byte[] in = null;
        GeneratedMessageV3 out = null;
        try {
            if (null != input) {
                in = input.toByteArray();
            }
            byte[] res = nativeRpcCall(methodName, in);
            // Parsing happens only when both the native result and the target class are non-null;
            // otherwise null is returned. parseFrom is static, so the clz receiver passed to
            // invoke is ignored.
            if (null != res && null != clz) {
                Method parseMethod = clz.getMethod("parseFrom", byte[].class);
                out = (GeneratedMessageV3) (parseMethod.invoke(clz, res));
            }
        } catch (Exception e) {
            // do nothing
        }
        return out;
    }

    @Override
    public GeneratedMessageV3 callNanoIpc(String methodName, GeneratedMessageV3 input, Class<? extends GeneratedMessageV3> clz, int timeout) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        byte[] in = null;
        GeneratedMessageV3 out = null;
        try {
            if (null != input) {
                in = input.toByteArray();
            }
            byte[] res = nativeNanoIpcCall(methodName, in, timeout);
            // Unlike callRpc, clz is not checked here; a null clz throws inside the try and the
            // result stays null.
            if (null != res) {
                Method parseMethod = clz.getMethod("parseFrom", byte[].class);
                out = (GeneratedMessageV3) (parseMethod.invoke(clz, res));
            }
        } catch (Exception e) {
            // DO NOTHING
        }
        return out;
    }

    @Override
    public boolean subscribe(String methodName, final IpcSubscriber subscriber, Class<? extends GeneratedMessageV3> clz) {
        boolean valid = false;
        try {
            // Returns false without calling native code when the name is null or empty or the
            // subscriber or class is null. Native code receives a new NativeCallback instance, not
            // the subscriber.
            if (null != methodName && !methodName.isEmpty() && null != subscriber && null != clz) {
                valid = nativeSubscribeIpcMsg(methodName, new NativeCallback() {
                });
            }
        } catch (Exception e) {
            // do nothing
        }
        return valid;
    }

    private native byte[] nativeRpcCall(String key, byte[] seq);

    private native boolean nativeSubscribeIpcMsg(String service, NativeCallback callback);

    /**
     * timeout is forwarded unchanged; OtaApiImpl passes 500.
     */
    private native byte[] nativeNanoIpcCall(String key, byte[] seq, int timeout);
}
