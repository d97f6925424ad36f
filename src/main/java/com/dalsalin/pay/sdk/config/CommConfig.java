/*
 * Holds the connection settings for the transaction server and the parameter server, and converts
 * them to and from JSON with fastjson. An instance comes from parse on a stored JSON string, from
 * constructTestInfo or from the setters, and MerchantConfig embeds one as its commConfig section.
 */
package com.dalsalin.pay.sdk.config;

import com.alibaba.fastjson.JSON;

/**
 * 通讯配置信息
 */
public class CommConfig {
    /**
     * 通讯协议:HTTP
     */
    public static final int COMMPROTOCOL_HTTP = 0;
    
    /**
     * 通讯协议:HTTPS
     */
    public static final int COMMPROTOCOL_HTTPS = 1;
    
    /**
     * 通讯协议:TCP
     */
    public static final int COMMPROTOCOL_DIRECT_TCP = 2;

    //通讯协议
    public int commProtocol;
    //服务器地址
    public String pospServer;
    //服务器端口
    public int pospServerPort;
    //TPDU
    public String tpdu;
    //超时时间
    public int transTimeoutInSeconds = 30;
    //超时重发次数
    public int retryCountWhenTimeout = 3;
    //参数服务器
    public String parameterServer;
    //参数服务器端口
    public int parameterServerPort;

    /**
     * Returns null for a null string instead of failing; otherwise fastjson builds the object
     * through the no-arg constructor, so keys missing from the JSON keep the field defaults, such
     * as the 30 second timeout and 3 retries.
     */
    public static CommConfig parse(String commConfig) {
        return (commConfig == null) ? null : JSON.parseObject(commConfig, CommConfig.class);
    }

    /**
     * Inverse of the other parse overload: it writes the properties as one JSON object, so
     * parse(parse(c)) gives a new object with the same values.
     */
    public static String parse(CommConfig commConfig) {
        return JSON.toJSONString(commConfig);
    }

    /**
     * Builds a fixed HTTPS configuration in which the transaction server and the parameter server
     * share one host and port 4430; tpdu stays null and the timeout and retry count keep their
     * defaults of 30 and 3.
     */
    public static CommConfig constructTestInfo() {
        CommConfig info = new CommConfig();
        info.parameterServer = "aop.paygateway.example";
        info.parameterServerPort = 4430;
        info.commProtocol = COMMPROTOCOL_HTTPS;
        info.pospServer = "aop.paygateway.example";
        info.pospServerPort = 4430;
        return info;
    }

    public int getCommProtocol() {
        return commProtocol;
    }

    public void setCommProtocol(int commProtocol) {
        this.commProtocol = commProtocol;
    }

    public String getPospServer() {
        return pospServer;
    }

    public void setPospServer(String pospServer) {
        this.pospServer = pospServer;
    }

    public int getPospServerPort() {
        return pospServerPort;
    }

    public void setPospServerPort(int pospServerPort) {
        this.pospServerPort = pospServerPort;
    }

    public String getTpdu() {
        return tpdu;
    }

    public void setTpdu(String tpdu) {
        this.tpdu = tpdu;
    }

    public int getTransTimeoutInSeconds() {
        return transTimeoutInSeconds;
    }

    public void setTransTimeoutInSeconds(int transTimeoutInSeconds) {
        this.transTimeoutInSeconds = transTimeoutInSeconds;
    }

    public int getRetryCountWhenTimeout() {
        return retryCountWhenTimeout;
    }

    public void setRetryCountWhenTimeout(int retryCountWhenTimeout) {
        this.retryCountWhenTimeout = retryCountWhenTimeout;
    }

    public String getParameterServer() {
        return parameterServer;
    }

    public void setParameterServer(String parameterServer) {
        this.parameterServer = parameterServer;
    }

    public int getParameterServerPort() {
        return parameterServerPort;
    }

    public void setParameterServerPort(int parameterServerPort) {
        this.parameterServerPort = parameterServerPort;
    }
}
