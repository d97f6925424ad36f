/*
 * Parcelable holder for an event notification with three public, possibly null string fields:
 * message type, system sub-type and content. writeToParcel and the parcel constructor must keep
 * the same field order. If they don't, values land in the wrong fields on the receiving side.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件通知消息
 *
 */
public class EventMessage implements Parcelable {

    //消息类型
    public String messageType;

    //系统消息子类型
    public String sysMessageType;

    //消息内容
    public String content;


    /**
     * The fields stay null until the caller assigns them; a null field goes into the parcel and
     * comes back out as null.
     */
    public EventMessage(){}

    protected EventMessage(Parcel in) {
        messageType = in.readString();
        sysMessageType = in.readString();
        content = in.readString();
    }

    public static final Creator<EventMessage> CREATOR = new Creator<EventMessage>() {
        @Override
        public EventMessage createFromParcel(Parcel in) {
            return new EventMessage(in);
        }

        @Override
        public EventMessage[] newArray(int size) {
            return new EventMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageType);
        dest.writeString(sysMessageType);
        dest.writeString(content);
    }

    @Override
    public String toString() {
        // Produces a one-line text form for log output, in which a null field prints as null.
        return new StringBuilder("{").
                append("messageType=").append(messageType).append(",").
                append("sysMessageType=").append("'").append(sysMessageType).append(",").
                append("content=").append("'").append(content).append("}").toString();
    }

}
