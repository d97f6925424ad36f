/*
 * Extended form of the third-party app record: besides run state, appId, version, status and
 * message, it carries a start reason and an int start flag. The Parcel constructor must read
 * fields in writeToParcel's order: state first as a nested Parcelable, then appId, version,
 * status, startReason, flag and message. Its RunStateType is a separate nested enum with its own
 * CREATOR, so it is a different type from TinyAppInfo.RunStateType even though the constants
 * match.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：第三方应用信息-拓展
 */
public class TinyAppInfoPro implements Parcelable {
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
     * 第三方应用启动原因
     */
    public String startReason;

    /**
     * 启动标记
     */
    public int flag;

    /**
     * 第三方应用消息描述
     */
    public String message;

    public TinyAppInfoPro() {}

    protected TinyAppInfoPro(Parcel in) {
        // The nested enum's class loader is used to locate its CREATOR; a null state round-trips
        // as null.
        stateType = in.readParcelable(RunStateType.class.getClassLoader());
        appId = in.readString();
        version = in.readString();
        status = in.readInt();
        // startReason and flag sit between status and message in the stream, so both sides must
        // keep this position.
        startReason = in.readString();
        flag = in.readInt();
        message = in.readString();
    }

    public static final Creator<TinyAppInfoPro> CREATOR = new Creator<TinyAppInfoPro>() {
        @Override
        public TinyAppInfoPro createFromParcel(Parcel in) { return new TinyAppInfoPro(in); }

        @Override
        public TinyAppInfoPro[] newArray(int size) { return new TinyAppInfoPro[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stateType, flags);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeInt(status);
        dest.writeString(startReason);
        dest.writeInt(flag);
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
         * The int written for this constant; the CREATOR relies on it equalling the ordinal.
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
        return "TinyAppInfoPro{" +
                "stateType=" + stateType +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", status=" + status +
                ", startReason='" + startReason + '\'' +
                ", flag=" + flag +
                ", message='" + message + '\'' +
                '}';
    }
}
