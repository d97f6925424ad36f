/*
 * Holds a third-party app's run state, appId, version, status code and message so they can pass
 * through a Parcel. writeToParcel and the Parcel constructor must agree on field order: the nested
 * RunStateType goes first as a nested Parcelable, then two strings, the int status and the
 * message. RunStateType writes its code, and its CREATOR reads that code back by indexing
 * values().
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：第三方应用信息
 */
public class TinyAppInfo implements Parcelable {
    public RunStateType stateType;

    /**
     * 第三方应用 appId
     */
    public String appId;

    /**
     * 第三方应用版本号
     */
    public String version;

    /**
     * 第三方应用状态
     */
    public int status;

    /**
     * 第三方应用消息描述
     */
    public String message;

    public TinyAppInfo() {}

    protected TinyAppInfo(Parcel in) {
        // readParcelable finds RunStateType.CREATOR through the enum's class loader. A null
        // stateType written by writeParcelable reads back as null.
        stateType = in.readParcelable(RunStateType.class.getClassLoader());
        appId = in.readString();
        version = in.readString();
        status = in.readInt();
        message = in.readString();
    }

    public static final Creator<TinyAppInfo> CREATOR = new Creator<TinyAppInfo>() {
        @Override
        public TinyAppInfo createFromParcel(Parcel in) { return new TinyAppInfo(in); }

        @Override
        public TinyAppInfo[] newArray(int size) { return new TinyAppInfo[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stateType, flags);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeInt(status);
        dest.writeString(message);
    }

    public enum RunStateType implements Parcelable {
        /**
         * 启动
         */
        START(0),
        /**
         * 退出
         */
        STOP(1);
        /**
         * The int that writeToParcel puts in the Parcel for this constant.
         */
        private int code;
        RunStateType(int i) { code = i; }

        public static final Creator<RunStateType> CREATOR = new Creator<RunStateType>() {
            @Override
            public RunStateType createFromParcel(Parcel parcel) { return RunStateType.values()[parcel.readInt()]; }
            @Override
            public RunStateType[] newArray(int i) { return new RunStateType[i]; }
        };

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel parcel, int i) { parcel.writeInt(code); }
    }

    @Override
    public String toString() {
        return "TinyAppInfo{" +
                "stateType=" + stateType +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
