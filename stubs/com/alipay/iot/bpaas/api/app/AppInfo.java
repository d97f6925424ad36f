/*
 * Carries three strings through a Parcel, written and read back in the same order: app id,
 * package, version.
 */
package com.alipay.iot.bpaas.api.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the BPaaS SDK's AppInfo: the caller's app id, package and version, sent to the
 * BPaaS service with each startService call.
 */
public class AppInfo implements Parcelable {
    public final String appId;
    public final String packageName;
    public final String version;

    public AppInfo(String appId, String packageName, String version) {
        this.appId = appId;
        this.packageName = packageName;
        this.version = version;
    }

    protected AppInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(packageName);
        dest.writeString(version);
    }
}
