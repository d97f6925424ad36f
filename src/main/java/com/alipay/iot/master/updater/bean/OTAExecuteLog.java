/*
 * Parcelable record of one OTA run for a package version: package and version names, an info
 * string, a start time and the ordered list of OTAExecuteStep entries. Steps are written as a
 * typed list and rebuilt with the step CREATOR, so each step follows its own field order inside
 * this stream.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OTAExecuteLog implements Parcelable {

    protected OTAExecuteLog(Parcel in) {
        packageName = in.readString();
        versionName = in.readString();
        info = in.readString();
        startTime = in.readLong();
        // Replaces the initial empty list; a null list written by writeTypedList comes back here
        // as null.
        steps = in.createTypedArrayList(OTAExecuteStep.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeString(info);
        dest.writeLong(startTime);
        dest.writeTypedList(steps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTAExecuteLog> CREATOR = new Creator<OTAExecuteLog>() {
        @Override
        public OTAExecuteLog createFromParcel(Parcel in) {
            return new OTAExecuteLog(in);
        }

        @Override
        public OTAExecuteLog[] newArray(int size) {
            return new OTAExecuteLog[size];
        }
    };

    public String packageName;
    public String versionName;
    public String info;
    public long startTime;
    private List<OTAExecuteStep> steps = new ArrayList<>();
}
