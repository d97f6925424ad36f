package cn.com.pelribex.cy7.http.bean.request;

import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * Fields every POS server request carries: the logged-in user and this device, read from
 * AppPrefs when the request is built.
 */
public class BaseRequest {
    private long userId = AppPrefs.getUserId();
    private String devId = AppPrefs.getDevId();
    private String devCode = AppPrefs.getDevCode();
    private String appVersion = "7.6.1";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
