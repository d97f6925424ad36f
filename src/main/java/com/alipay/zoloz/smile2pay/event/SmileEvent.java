/*
 * An event record of status, code, message and an extra data map, passed across processes as a
 * Parcelable, with all four written and read in the same order.
 */
package com.alipay.zoloz.smile2pay.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * smile 事件回调
 */
public class SmileEvent implements Parcelable {

    /**
     * event status
     */
    public String               status;

    /**
     * event code
     */
    public String               code;

    /**
     * additional message
     */
    public String               message;

    /**
     * additional data
     */
    public Map<String, Object>  ext;

    /**
     * Leaves every field null, including ext, so code that fills the event must create the map
     * before adding entries.
     */
    public SmileEvent() {

    }

    protected SmileEvent(Parcel in) {
        status = in.readString();
        code = in.readString();
        message = in.readString();
        // A freshly read event therefore always has a non-null ext, unlike one built with the
        // no-arg constructor.
        ext = new HashMap<>();
        in.readMap(ext, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(code);
        dest.writeString(message);
        dest.writeMap(ext);
    }

    public static final Creator<SmileEvent> CREATOR = new Creator<SmileEvent>() {
        @Override
        public SmileEvent createFromParcel(Parcel in) {
            return new SmileEvent(in);
        }

        @Override
        public SmileEvent[] newArray(int size) {
            return new SmileEvent[size];
        }
    };

    @Override
    public String toString() {
        return "SmileEvent{" +
                "status='" + status + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", ext=[" + (ext == null ? "null" : TextUtils.join(",", ext.entrySet())) + ']' +
                '}';
    }
}
