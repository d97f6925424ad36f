package cn.com.pelribex.cy7.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A deposit (预约金) used to pay a bill: its id and code, the amount paid and the name of the pay
 * way it was paid with.
 */
public class DepositInfo implements Parcelable {
    private long id;
    private String code;
    private double payMoney;
    private String paywayName;

    public DepositInfo(long id, String code, double payMoney, String paywayName) {
        this.id = id;
        this.code = code;
        this.payMoney = payMoney;
        this.paywayName = paywayName;
    }

    protected DepositInfo(Parcel in) {
        this.id = in.readLong();
        this.code = in.readString();
        this.payMoney = in.readDouble();
        this.paywayName = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPaywayName() {
        return paywayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.code);
        dest.writeDouble(this.payMoney);
        dest.writeString(this.paywayName);
    }

    public static final Creator<DepositInfo> CREATOR = new Creator<DepositInfo>() {
        @Override
        public DepositInfo createFromParcel(Parcel source) {
            return new DepositInfo(source);
        }

        @Override
        public DepositInfo[] newArray(int size) {
            return new DepositInfo[size];
        }
    };
}
