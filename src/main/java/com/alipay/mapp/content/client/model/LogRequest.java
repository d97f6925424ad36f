/*
 * Request carrying one log line, built by Logger2.sendLogRelay for the logRelay call.
 */
package com.alipay.mapp.content.client.model;

public class LogRequest extends BaseRequest2 {
    public String tag;
    public String message;
}
