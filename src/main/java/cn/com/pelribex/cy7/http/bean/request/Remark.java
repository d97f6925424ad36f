/*
 * Holds a remark id and text plus a selected flag, and can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must write and read id, bsRemark and selected in the
 * same order.
 */
package cn.com.pelribex.cy7.http.bean.request;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

public class Remark implements Parcelable {

    private Long id;
    private String bsRemark;
    @Ignore
    private boolean selected;

    public Remark() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBsRemark() {
        return bsRemark;
    }

    public void setBsRemark(String bsRemark) {
        this.bsRemark = bsRemark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type with it, so a null id comes back as null through
        // readValue.
        dest.writeValue(this.id);
        dest.writeString(this.bsRemark);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Remark(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.bsRemark = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Remark> CREATOR = new Parcelable.Creator<Remark>() {
        @Override
        public Remark createFromParcel(Parcel source) {
            return parcelToRemark(source);
        }

        @Override
        public Remark[] newArray(int size) {
            return newRemarkArray(size);
        }

        // Helpers called by createFromParcel and newArray.
        public Remark parcelToRemark(Parcel in) {
            return new Remark(in);
        }

        public Remark[] newRemarkArray(int size) {
            return new Remark[size];
        }
    };
}
