/*
 * Parcelable record of one OTA step for a package version: which step, whether it succeeded and
 * when. Fields cross the parcel as two strings, the step ordinal, a one-byte success flag and the
 * timestamp, and are read back in the same order. toString prints everything but the timestamp.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OTAExecuteStep implements Parcelable {

    public enum StepType {
        VERIFY,
        REMOVE,
        INSTALL,
        CHECK,
        ROLLBACK,
        RUNNING,
    }

    protected OTAExecuteStep(Parcel in) {
        packageName = in.readString();
        versionName = in.readString();
        step = StepType.values()[in.readInt()];
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        success = in.readByte() != 0;
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeInt(step.ordinal());
        // The boolean goes as a single byte, so the reader must use readByte here and not readInt.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A successful INSTALL step, for example, prints "pkgName: …, verName: …, step: INSTALL,
     * success: true"; step must be non-null because name() is called on it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("pkgName: ").append(packageName).append(", ")
                .append("verName: ").append(versionName).append(", ")
                .append("step: ").append(step.name()).append(", ")
                .append("success: ").append(success);
        return builder.toString();
    }

    public static final Creator<OTAExecuteStep> CREATOR = new Creator<OTAExecuteStep>() {
        @Override
        public OTAExecuteStep createFromParcel(Parcel in) {
            return new OTAExecuteStep(in);
        }

        @Override
        public OTAExecuteStep[] newArray(int size) {
            return new OTAExecuteStep[size];
        }
    };

    public String packageName;
    public String versionName;
    public StepType step;
    public boolean success;
    public long timestamp;
}
