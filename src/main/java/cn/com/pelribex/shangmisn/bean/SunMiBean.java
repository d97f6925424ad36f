package cn.com.pelribex.shangmisn.bean;

/**
 * What the caller tells the Sunmi upload: the name of the app.
 */
public class SunMiBean {
    private final String app;

    public SunMiBean(String app) {
        this.app = app;
    }

    public String getApp() {
        return app;
    }
}
