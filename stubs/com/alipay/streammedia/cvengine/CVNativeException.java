package com.alipay.streammedia.cvengine;

// Stand-in for Alipay's native CV engine (not rebuilt here): its error.
public class CVNativeException extends Exception {
    public CVNativeException(String message) {
        super(message);
    }
}
