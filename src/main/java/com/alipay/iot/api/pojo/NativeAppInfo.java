/*
 * Carries a native app's appId, package name, version and main-app flag across an Android Parcel.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR calls that constructor so the framework can rebuild instances; changing one order
 * without the other shifts every later field.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeAppInfo implements Parcelable {

    public String appId;

    public String packageName;

    public String version;

    public boolean isMain;

    public NativeAppInfo(){}

    public NativeAppInfo(Parcel in) {
        this.appId = in.readString();
        this.packageName = in.readString();
        this.version = in.readString();
        // isMain is sent as a single byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        this.isMain = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NativeAppInfo> CREATOR = new Creator<NativeAppInfo>() {
        @Override
        public NativeAppInfo createFromParcel(Parcel in) {
            // Used by the framework when unparceling; the fields come back in writeToParcel's
            // order.
            return new NativeAppInfo(in);
        }

        @Override
        public NativeAppInfo[] newArray(int size) {
            return new NativeAppInfo[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.packageName);
        dest.writeString(this.version);
        dest.writeByte((byte) (this.isMain ? 1 : 0));
    }

    @Override
    public String toString() {
        return "NativeAppInfo{" +
                "appId='" + appId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", isMain='" + isMain + '\'' +
                '}';
    }
}
