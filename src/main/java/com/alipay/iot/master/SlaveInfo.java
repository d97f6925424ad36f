/*
 * Parcelable record naming a component to the monitor: its package, name, version and whether it
 * is an activity or a service. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR lets binder code rebuild instances from that stream.
 */
package com.alipay.iot.master;

import android.os.Parcel;
import android.os.Parcelable;

public class SlaveInfo implements Parcelable {

    /**
     * Sent by ordinal, so reordering these constants changes their meaning for a peer built with
     * the other order; Service travels as 1.
     */
    public enum ComponentType {
        Activity,
        Service
    }

    public SlaveInfo(String packageName, String name, String versionName, ComponentType componentType) {
        this.packageName = packageName;
        this.name = name;
        this.versionName = versionName;
        this.componentType = componentType;
    }

    protected SlaveInfo(Parcel in) {
        packageName = in.readString();
        name = in.readString();
        versionName = in.readString();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        componentType = ComponentType.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(versionName);
        // componentType must be non-null, since ordinal() is called on it.
        dest.writeInt(componentType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SlaveInfo> CREATOR = new Creator<SlaveInfo>() {
        @Override
        public SlaveInfo createFromParcel(Parcel source) {
            return new SlaveInfo(source);
        }

        @Override
        public SlaveInfo[] newArray(int size) {
            return new SlaveInfo[size];
        }
    };

    public String packageName;
    public String name;
    public String versionName;
    public ComponentType componentType;
}
