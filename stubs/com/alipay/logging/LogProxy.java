package com.alipay.logging;

import com.alipay.log.LogDelegate;
import com.alipay.log.Logger2;

// Stand-in for Alipay's logging proxy: hands the delegate to Logger2.
public final class LogProxy {
    public static void setDelegate(LogDelegate delegate) {
        Logger2.setDelegate(delegate);
    }
}
