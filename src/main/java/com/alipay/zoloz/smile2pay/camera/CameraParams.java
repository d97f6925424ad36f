/*
 * Describes a camera frame (size, format, rotation, mirroring) together with a file descriptor,
 * and carries it across processes as a Parcelable. writeToParcel and readFromParcel must keep the
 * same field order, because a field added to one but not the other shifts every later read.
 */
package com.alipay.zoloz.smile2pay.camera;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class CameraParams implements Parcelable {

    private int           width;


    private int           height;


    private int           frameFormat;

    private int           rotate;

    private boolean       isMirror;

    ParcelFileDescriptor  pfd;

    public CameraParams() {
    }

    /**
     * Used by CREATOR; readFromParcel is also public, so an existing instance can be refilled in
     * place.
     */
    protected CameraParams(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        frameFormat = in.readInt();
        rotate = in.readInt();
        // Stored as one byte, 1 for true and 0 for false; any non-zero byte reads back as true.
        isMirror = in.readByte() != 0;
        pfd = in.readParcelable(ParcelFileDescriptor.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "CameraParams{" +
                "width=" + width +
                ", height=" + height +
                ", frameFormat=" + frameFormat +
                ", rotate=" + rotate +
                ", isMirror=" + isMirror +
                ", parcelFileDescriptor=" + pfd +
                '}';
    }

    @Override
    public int describeContents() {
        // Marks the parcel as carrying a file descriptor whenever pfd is set, which Android checks
        // before it lets descriptors travel.
        return pfd != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(frameFormat);
        dest.writeInt(rotate);
        dest.writeByte((byte) (isMirror ? 1 : 0));
        dest.writeParcelable(pfd, flags);
    }

    public static final Creator<CameraParams> CREATOR = new Creator<CameraParams>() {
        @Override
        public CameraParams createFromParcel(Parcel in) {
            return new CameraParams(in);
        }

        @Override
        public CameraParams[] newArray(int size) {
            return new CameraParams[size];
        }
    };
}
