/*
 * Parcelable description of an update file pushed to a worker: path, url, file name and size, md5,
 * target version, the SlaveInfo it belongs to, execute and check policies, and restart, installed
 * and silent flags. The public constructor builds an empty instance for the sender to fill. The
 * Parcel constructor rebuilds it on the receiving side in the exact order that writeToParcel uses.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.iot.master.SlaveInfo;

public class OTAUpdateFileInfo implements Parcelable {

    public OTAUpdateFileInfo() {

    }

    protected OTAUpdateFileInfo(Parcel in) {
        path = in.readString();
        // readParcelable needs a class loader that can see the nested type; a null written by the
        // sender comes back as null.
        slaveInfo = in.readParcelable(SlaveInfo.class.getClassLoader());
        url = in.readString();
        md5 = in.readString();
        executePolicy = in.readParcelable(OTAExecutePolicy.class.getClassLoader());
        checkPolicy = in.readParcelable(OTACheckPolicy.class.getClassLoader());
        targetVersion = in.readString();
        fileName = in.readString();
        // Booleans travel as ints, and any positive value reads as true.
        needRestart = in.readInt() > 0;
        installed = in.readInt() > 0;
        // The long sits between two int flags; moving it on only one side would shift every later
        // read.
        fileSize = in.readLong();
        silent = in.readInt() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // writeParcelable records the class name before the content, and readParcelable uses it to
        // find the CREATOR; null values are allowed.
        dest.writeParcelable(slaveInfo, flags);
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeParcelable(executePolicy, flags);
        dest.writeParcelable(checkPolicy, flags);
        dest.writeString(targetVersion);
        dest.writeString(fileName);
        dest.writeInt(needRestart ? 1 : 0);
        dest.writeInt(installed ? 1 : 0);
        dest.writeLong(fileSize);
        dest.writeInt(silent ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTAUpdateFileInfo> CREATOR = new Creator<OTAUpdateFileInfo>() {
        @Override
        public OTAUpdateFileInfo createFromParcel(Parcel in) {
            return new OTAUpdateFileInfo(in);
        }

        @Override
        public OTAUpdateFileInfo[] newArray(int size) {
            return new OTAUpdateFileInfo[size];
        }
    };

    /**
     * Field declaration order has no bearing on the parcel; only the sequences in writeToParcel
     * and the Parcel constructor must agree.
     */
    public String path;
    public String url;
    public String md5;
    public String targetVersion;
    public String fileName;
    public long fileSize;

    public SlaveInfo slaveInfo;
    public OTAExecutePolicy executePolicy;
    public OTACheckPolicy checkPolicy;

    public boolean silent;
    public boolean needRestart;
    private boolean installed;
}
