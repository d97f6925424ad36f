package cn.com.pelribex.cy7.http.api;

/**
 * CRM6 session settings: the AES key of the request body (appKey) and the system type sent beside
 * it, set by the CRM screens (or ApiConfig in demo mode) before a call, and the user name.
 */
public class SessionHolder {
    private static final SessionHolder instance = new SessionHolder();
    private String appKey;
    private String sysType;
    private String userName;

    public static SessionHolder getInstance() {
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
