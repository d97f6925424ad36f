/*
 * Carries one camera frame layout across a Binder boundary as a Parcelable: width, height, frame
 * format, rotation, a mirror flag and a file descriptor for the shared memory region.
 * writeToParcel and readFromParcel must keep the same order: four ints, one byte, then the
 * descriptor. CREATOR rebuilds instances through the protected Parcel constructor. LargeChannel
 * fills an instance through the setters and passes it to its listener. isMirror has no setter, so
 * it stays false unless it is read from a parcel.
 */
package com.alipay.iot.bpaas.api.utils.largeChannel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class CameraParams implements Parcelable {
    private int width;
    private int height;
    private int frameFormat;
    private int rotate;
    // 水平镜像
    private boolean isMirror;
    // 文件描述符
    ParcelFileDescriptor parcelFileDescriptor;

    protected CameraParams(Parcel source) {
        readFromParcel(source);
    }

    public void readFromParcel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.frameFormat = in.readInt();
        this.rotate = in.readInt();
        // The mirror flag travels as one byte, and any nonzero value reads as true, matching
        // writeToParcel.
        this.isMirror = in.readByte() != 0;
        // ParcelFileDescriptor's class loader is used so the nested Parcelable can be resolved; a
        // descriptor written as null reads back as null.
        this.parcelFileDescriptor = (ParcelFileDescriptor) in.readParcelable(ParcelFileDescriptor.class.getClassLoader());
    }

    public CameraParams() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameFormat(int frameFormat) {
        this.frameFormat = frameFormat;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setDescriptor(ParcelFileDescriptor pfd) {
        this.parcelFileDescriptor = pfd;
    }

    @Override
    public String toString() {
        return "CameraParams{" +
                "width=" + width +
                ", height=" + height +
                ", frameFormat=" + frameFormat +
                ", rotate=" + rotate +
                ", isMirror=" + isMirror +
                ", parcelFileDescriptor=" + parcelFileDescriptor +
                '}';
    }

    @Override
    public int describeContents() {
        // Reports CONTENTS_FILE_DESCRIPTOR when a file descriptor is written.
        return parcelFileDescriptor != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.frameFormat);
        dest.writeInt(this.rotate);
        dest.writeByte((byte) (isMirror ? 1 : 0));
        // The descriptor is written last, after the mirror byte, so the order matches
        // readFromParcel, and the caller's flags are passed through to it.
        dest.writeParcelable(this.parcelFileDescriptor, flags);

    }

    /**
     * newArray and createFromParcel hand off to helpers that allocate the array or call the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CameraParams> CREATOR = new Parcelable.Creator() {
        @Override
        public CameraParams[] newArray(int size) {
            return newParamsArray(size);
        }

        public CameraParams[] newParamsArray(int size) {
            return new CameraParams[size];
        }

        @Override
        public CameraParams createFromParcel(Parcel source) {
            return parseParams(source);
        }

        public CameraParams parseParams(Parcel source) {
            return new CameraParams(source);
        }

    };
}
