package com.dalsalin.pay.sdk.protocol;

import java.util.HashMap;

/** Stand-in for the payment app protocol base request (missing from the sources): caller app, request id and extra key-values. */
public class BaseRequest {
    public String appId;
    public String reqId;
    public HashMap<String, String> kvs;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public HashMap<String, String> getKvs() {
        return kvs;
    }

    public void setKvs(HashMap<String, String> kvs) {
        this.kvs = kvs;
    }
}
