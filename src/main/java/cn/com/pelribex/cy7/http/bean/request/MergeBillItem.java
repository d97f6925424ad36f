/*
 * Describes one dish line moved in a bill merge, by sc id, item id, name, quantity and size id,
 * and can be passed between Android components as a Parcelable or serialized as Serializable.
 * writeToParcel and the Parcel constructor must write and read fields in the same order, and
 * CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package cn.com.pelribex.cy7.http.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MergeBillItem implements Parcelable, Serializable {
    private Long scId;
    private Long itemId;//菜品ID
    private String itemName;//菜品名称
    private double qty;//菜品数量
    private Long itemSizeId;//菜品规格id

    public MergeBillItem() {
    }

    public MergeBillItem(Long scId, Long itemId, String itemName, double qty, Long itemSizeId) {
        this.scId = scId;
        this.itemId = itemId;
        this.itemName = itemName;
        this.qty = qty;
        this.itemSizeId = itemSizeId;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long ids so that null survives the round trip; the order
        // scId, itemId, itemName, qty, itemSizeId must match the Parcel constructor exactly or
        // values land in the wrong fields.
        dest.writeValue(this.scId);
        dest.writeValue(this.itemId);
        dest.writeString(this.itemName);
        dest.writeDouble(this.qty);
        dest.writeValue(this.itemSizeId);
    }

    /**
     * Reads each field back in the order writeToParcel wrote it, casting the boxed ids returned by
     * readValue.
     */
    protected MergeBillItem(Parcel in) {
        this.scId = (Long) in.readValue(Long.class.getClassLoader());
        this.itemId = (Long) in.readValue(Long.class.getClassLoader());
        this.itemName = in.readString();
        this.qty = in.readDouble();
        this.itemSizeId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<MergeBillItem> CREATOR = new Parcelable.Creator<MergeBillItem>() {
        @Override
        public MergeBillItem createFromParcel(Parcel source) {
            return new MergeBillItem(source);
        }

        @Override
        public MergeBillItem[] newArray(int size) {
            return new MergeBillItem[size];
        }
    };
}
