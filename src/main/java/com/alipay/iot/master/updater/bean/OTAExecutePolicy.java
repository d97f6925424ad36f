/*
 * Parcelable pair of install mode and install method, sent as two ordinals in that order. Like the
 * other beans here, it is created only from a Parcel.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OTAExecutePolicy implements Parcelable {

    /**
     * Constants travel by ordinal, so sender and receiver must add or reorder them in the same
     * way; for example INTERACTIVE is sent as 1.
     */
    public enum InstallMode {
        FORCIBLE,       // 强制更新
        INTERACTIVE,    // 交互更新
    }

    public enum InstallMethod {
        SYSTEM_INTENT,
        PM_COMMAND,
        PACKAGE_MANAGER,
        AUTO,
        MANUAL,
    }

    protected OTAExecutePolicy(Parcel in) {
        mode = InstallMode.values()[in.readInt()];
        method = InstallMethod.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode.ordinal());
        // Both fields must be non-null, because ordinal() is called on each.
        dest.writeInt(method.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTAExecutePolicy> CREATOR = new Creator<OTAExecutePolicy>() {
        @Override
        public OTAExecutePolicy createFromParcel(Parcel source) {
            return new OTAExecutePolicy(source);
        }

        @Override
        public OTAExecutePolicy[] newArray(int size) {
            return new OTAExecutePolicy[size];
        }
    };

    public InstallMode mode;
    public InstallMethod method;
}
