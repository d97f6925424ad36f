package com.alipay.mapp.content.client.model;

// Stand-in for the Alipay content (poster ad) SDK: an ad's fetch and display times, sent as a request.
public class AdEvent extends BaseRequest2 {
    public long startTime;
    public long endTime;
}
