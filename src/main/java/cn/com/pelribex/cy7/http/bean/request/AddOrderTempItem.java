/*
 * Holds the name, price and unit of a temporary order item and carries them between components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, name then
 * price then unitId, or the values are read into the wrong fields.
 */
package cn.com.pelribex.cy7.http.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name, price and unit of a temporary item in an order.
 */
public class AddOrderTempItem implements Parcelable {
    private String name;
    /**
     * A primitive, so it defaults to 0.0 when never set.
     */
    private double price;
    private Long unitId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public AddOrderTempItem() {
    }

    protected AddOrderTempItem(Parcel in) {
        name = in.readString();
        price = in.readDouble();
        // readValue restores a null unitId as null, matching writeValue, whereas writeLong would
        // require a value.
        unitId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeValue(unitId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddOrderTempItem> CREATOR = new Creator<AddOrderTempItem>() {
        @Override
        public AddOrderTempItem createFromParcel(Parcel in) {
            return new AddOrderTempItem(in);
        }

        @Override
        public AddOrderTempItem[] newArray(int size) {
            return new AddOrderTempItem[size];
        }
    };
}
