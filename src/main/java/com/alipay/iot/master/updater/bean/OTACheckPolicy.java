/*
 * Parcelable pair of a check type and a long time value, carried inside OTAUpdateFileInfo. It has
 * no public constructor, so in this code instances come only from a Parcel through CREATOR.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OTACheckPolicy implements Parcelable {

    public enum CheckType {
        CHECK_INSTALL_OK,
        CHECK_REGISTER_OK,
        CHECK_INIT_OK,
    }

    protected OTACheckPolicy(Parcel in) {
        // The type is read as an ordinal and then the long, matching writeToParcel; an unknown
        // ordinal throws.
        checkType = CheckType.values()[in.readInt()];
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkType.ordinal());
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTACheckPolicy> CREATOR = new Creator<OTACheckPolicy>() {
        @Override
        public OTACheckPolicy createFromParcel(Parcel source) {
            return new OTACheckPolicy(source);
        }

        @Override
        public OTACheckPolicy[] newArray(int size) {
            return new OTACheckPolicy[size];
        }
    };

    public CheckType checkType;
    public long time;
}
