/*
 * Carries one payment used on a settled order: its id, type id, name, amount and remark. It is
 * Parcelable so it can be passed between Android components. writeToParcel fixes the order of the
 * five values, and both the Parcel constructor used by CREATOR and readFromParcel read them back
 * in that same order.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SettledPayWay implements Parcelable {
    private long paywayId;
    private long paywayTypeId;
    private String paywayName;
    private float payMoney;
    private String paywayRemark;

    public String getPaywayName() {
        return paywayName;
    }

    public void setPaywayName(String paywayName) {
        this.paywayName = paywayName;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public String getPaywayRemark() {
        return paywayRemark;
    }

    public void setPaywayRemark(String paywayRemark) {
        this.paywayRemark = paywayRemark;
    }

    public long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.paywayId);
        dest.writeLong(this.paywayTypeId);
        dest.writeString(this.paywayName);
        dest.writeFloat(this.payMoney);
        dest.writeString(this.paywayRemark);
    }

    /**
     * Refills this instance in place from a parcel written by writeToParcel. It does not allocate
     * a new object.
     */
    public void readFromParcel(Parcel source) {
        this.paywayId = source.readLong();
        this.paywayTypeId = source.readLong();
        this.paywayName = source.readString();
        this.payMoney = source.readFloat();
        this.paywayRemark = source.readString();
    }

    /**
     * Used when a pay way is filled through its setters rather than from a parcel.
     */
    public SettledPayWay() {
    }

    protected SettledPayWay(Parcel in) {
        this.paywayId = in.readLong();
        this.paywayTypeId = in.readLong();
        this.paywayName = in.readString();
        this.payMoney = in.readFloat();
        this.paywayRemark = in.readString();
    }

    /**
     * Delegates to parseParcel and newPayWayArray, which build one pay way through the Parcel
     * constructor or allocate an array of the requested size.
     */
    public static final Creator<SettledPayWay> CREATOR = new Creator() {
        public SettledPayWay parseParcel(Parcel source) {
            return new SettledPayWay(source);
        }

        public SettledPayWay[] newPayWayArray(int size) {
            return new SettledPayWay[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newPayWayArray(size);
        }
    };
}
