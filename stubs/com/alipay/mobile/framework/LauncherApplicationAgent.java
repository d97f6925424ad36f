package com.alipay.mobile.framework;

import android.content.Context;

// Stand-in for the Alipay mobile framework (not on this host): the launcher agent; the framework holds no services.
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return new MicroApplicationContext();
    }

    public static class MicroApplicationContext {
        public Object findServiceByInterface(String name) {
            return null;
        }
    }
}
