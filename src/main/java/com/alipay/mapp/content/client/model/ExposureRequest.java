/*
 * Report of one display event for a content item, with its session, position, timestamps and
 * duration, sent as JSON.
 */
package com.alipay.mapp.content.client.model;

public class ExposureRequest extends BaseRequest2 {

    public String sessionId;

    public String contentId;

    public String position;

    public ExposureType type;

    public long timestamp;

    public long duration;

    public long displayStart;

    public long displayEnd;

    public static enum ExposureType {
        INVALID,
        DISPLAY_START,
        DISPLAY_END,
        DISPLAY_STOP
    }

}
