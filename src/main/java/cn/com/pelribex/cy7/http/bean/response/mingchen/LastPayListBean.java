/*
 * One past payment entry, holding a sequence number, order, card, shop, amounts, date and time. It
 * can be observed by data binding and parcelled between Android components. Setters store the
 * value and then notify a PropertyChangeRegistry with a property id. Two extra getters expose the
 * transaction and total amounts as strings produced by NumberFormatUtils. Parcelling writes and
 * reads ten fields in a sequence that differs from the declaration order, so the two methods must
 * be edited together.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

public class LastPayListBean implements Observable, Parcelable {

    private long logSeq;
    private String orderNo;
    private String cardNo;
    private String shopNo;
    private double transAmt;
    private double totalAmt;


    private String shopName;
    private String shopAddress;
    private String transDate;
    private String transTime;

    /**
     * Reads in the same sequence writeToParcel writes: logSeq, shopName, shopNo, shopAddress,
     * transAmt, totalAmt, transDate, transTime, orderNo, cardNo. Fields are assigned directly, so
     * no change notifications fire while unparcelling.
     */
    protected LastPayListBean(Parcel in) {
        logSeq = in.readLong();
        shopName = in.readString();
        shopNo = in.readString();
        shopAddress = in.readString();
        transAmt = in.readDouble();
        totalAmt = in.readDouble();
        transDate = in.readString();
        transTime = in.readString();
        orderNo = in.readString();
        cardNo = in.readString();
    }

    /**
     * Builds an entry to be filled through setters. The registry is still created, because field
     * initialisers run in every constructor.
     */
    public LastPayListBean() {
    }

    @Bindable
    public long getLogSeq() {
        return logSeq;
    }

    public void setLogSeq(long logSeq) {
        this.logSeq = logSeq;
        notifyChange(61);
    }
    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyChange(96);
    }

    @Bindable
    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
        notifyChange(97);
    }
    @Bindable
    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
        notifyChange(95);
    }
    @Bindable
    public double getTransAmt() {
        return transAmt;
    }
    @Bindable
    public String getShowTransAmt() {
        return NumberFormatUtils.formatTwoDecimalsTrimmed(transAmt);
    }
    public void setTransAmt(double transAmt) {
        this.transAmt = transAmt;
        notifyChange(125);
    }
    @Bindable
    public String getShowTotalAmt() {
        return NumberFormatUtils.formatTwoDecimalsTrimmed(totalAmt);
    }
    @Bindable
    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
        notifyChange(123);
    }
    @Bindable
    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
        notifyChange(126);
    }
    @Bindable
    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
        notifyChange(127);
    }
    @Bindable
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyChange(74);
    }
    @Bindable
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
        notifyChange(19);
    }


    /**
     * Declared after the methods but still initialised at construction. Transient keeps it out of
     * serialization, which is why each access path below null-checks it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Runs callbacks synchronously under this bean's lock, after the calling setter has already
     * updated its field.
     */
    private synchronized void notifyChange(int propertyId) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (this.propertyChangeRegistry != null) {
            this.propertyChangeRegistry.remove(callback);
        }
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor and newArray
     * only allocates.
     */
    public static final Creator<LastPayListBean> CREATOR = new Creator<LastPayListBean>() {
        @Override
        public LastPayListBean createFromParcel(Parcel in) {
            return new LastPayListBean(in);
        }

        @Override
        public LastPayListBean[] newArray(int size) {
            return new LastPayListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(logSeq);
        dest.writeString(shopName);
        dest.writeString(shopNo);
        dest.writeString(shopAddress);
        dest.writeDouble(transAmt);
        dest.writeDouble(totalAmt);
        dest.writeString(transDate);
        dest.writeString(transTime);
        dest.writeString(orderNo);
        dest.writeString(cardNo);
    }


}
