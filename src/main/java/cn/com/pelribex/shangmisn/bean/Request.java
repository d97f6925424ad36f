package cn.com.pelribex.shangmisn.bean;

/**
 * Body of the Sunmi serial-number upload: device model, app name and serial number.
 */
public class Request {
    private String model;
    private String app;
    private String sn;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
