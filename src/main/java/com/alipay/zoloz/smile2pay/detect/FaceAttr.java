/*
 * Holds face attributes (an id, an age, a gender byte) plus a free-form map, and passes them
 * between processes as a Parcelable. Instances are created only from a Parcel through CREATOR,
 * since the sole constructor takes one.
 */
package com.alipay.zoloz.smile2pay.detect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class FaceAttr implements Parcelable {

    /**
     * Final and created empty, so the Parcel constructor fills it in place with readMap instead of
     * assigning a new map.
     */
    private final Map<String, Object> extInfo  = new HashMap<>();


    private int                       faceId;


    private int                       age;


    private byte                      gender;


    protected FaceAttr(Parcel in) {
        faceId = in.readInt();
        age = in.readInt();
        gender = in.readByte();
        in.readMap(extInfo, FaceAttr.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(faceId);
        dest.writeInt(age);
        dest.writeByte(gender);
        // Every value must be a type that Parcel.writeMap supports; otherwise writing throws at
        // runtime.
        dest.writeMap(extInfo);
    }

    public static final Creator<FaceAttr> CREATOR = new Creator<FaceAttr>() {
        @Override
        public FaceAttr createFromParcel(Parcel in) {
            return new FaceAttr(in);
        }

        @Override
        public FaceAttr[] newArray(int size) {
            return new FaceAttr[size];
        }
    };

    @Override
    public String toString() {
        return "FaceAttr{" +
                "faceId=" + faceId +
                ", age=" + age +
                ", gender=" + gender +
                ", extInfo=" + extInfo +
                '}';
    }
}
