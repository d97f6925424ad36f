/*
 * Models one selectable item option that may carry a surcharge, either a fixed amount in
 * raisePrice or, when feeType is 2, a percentage in feePercentage. getShowName and getMealShowName
 * turn that surcharge into a display label, and useLimit and isHaveRaise decide whether a
 * surcharge applies; some of these checks depend on the server version and the quick-model flag
 * read from AppPrefs. Fields marked with Room's @Ignore hold per-selection state such as qty,
 * selected and groupId. The object travels between Android components as a Parcelable, so
 * writeToParcel and the Parcel constructor must stay in step.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.Objects;

public class MakeMethod implements Parcelable,Cloneable {
    private long id;
    private String name;
    /**
     * Starts at 0.0, and setRaisePrice turns null into 0, but the constructors and the Parcel
     * constructor assign it as given, so null is still possible.
     */
    private Double raisePrice = 0.0D;
    private boolean isRelaCount;
    private String boxId;
    @Ignore
    private double qty;
    @Ignore
    private boolean selected;
    @Ignore
    private boolean isTmp;
    @Ignore
    private long groupId; //做法组id
    private String code = "";
    private String pinyin = "";
    private boolean isNeedFee;
    @Ignore
    private boolean isDefaultSelect;
    /**
     * Only the value 2 is tested anywhere here; it selects percentage mode, and any other value
     * means a fixed raisePrice.
     */
    private int feeType = 1;
    private double feePercentage;
    @Ignore
    private double vprice;
    /**
     * 限量
     */
    @Ignore
    private int limitedQty = 0;

    public MakeMethod() {

    }
    @Ignore
    public MakeMethod(long id, String name, Double raisePrice) {
        this.id = id;
        this.name = name;
        this.raisePrice = raisePrice;
    }
    @Ignore
    public MakeMethod(long id, String name, Double raisePrice, boolean isRelaCount, double qty) {
        this.id = id;
        this.name = name;
        this.raisePrice = raisePrice;
        this.isRelaCount = isRelaCount;
        this.qty = qty;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        String showName;
        // Server versions are compared part by part as numbers, so "1.10.0" ranks above "1.3.6".
        if(feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0){
            showName = getName() + "(+" + NumberFormatUtils.formatTwoDecimalsTrimmed(feePercentage) + "%)";
        }else{
            Double raisePrice = getRaisePrice();
            // Because && binds tighter than ||, this reads as (non-zero raisePrice) or isNeedFee,
            // so isNeedFee alone still shows the yen suffix, even for a zero price.
            if (raisePrice != null && raisePrice != 0 || isNeedFee) {
                showName = getName() + "(+￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(raisePrice) + ")";
            } else {
                showName = getName();
            }
        }
        return showName;
    }
    public String getMealShowName(Double amount) {
        String showName;
        if(feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0){
            // The surcharge here is amount × feePercentage/100. For example, amount 50 with
            // feePercentage 10 gives 5, which is shown next to the percentage. Unlike getShowName,
            // the yen part is not put in parentheses.
            showName = getName() + "+￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(BigDecimalUtils.multiply(amount, feePercentage*0.01)) + "(" +
                    NumberFormatUtils.formatTwoDecimalsTrimmed(feePercentage) + "%)";
        }else{
            Double raisePrice = getRaisePrice();
            if (raisePrice != null && raisePrice != 0 || isNeedFee) {
                showName = getName() + "(+￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(raisePrice) + ")";
            } else {
                showName = getName();
            }
        }
        return showName;
    }

    public boolean useLimit() {
        // The version check applies only to the fixed-price clause. isNeedFee or feeType 2 each
        // make the result true on any server version.
        return raisePrice != null && raisePrice != 0 && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0
                || isNeedFee || feeType==2;
    }
    public boolean isHaveRaise(){
        // The middle clause checks raisePrice for null before comparing it.
        return raisePrice != null && raisePrice != 0 ||
                (isNeedFee && raisePrice != null && raisePrice != 0) ||
                feeType==2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getRaisePrice() {
        return raisePrice;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    public void setRaisePrice(Double raisePrice) {
        // Storing 0 instead of null keeps the display and limit checks from seeing a null price
        // through this setter.
        if(null==raisePrice){
            raisePrice=0D;
        }
        this.raisePrice = raisePrice;

    }

    public boolean isRelaCount() {
        return isRelaCount;
    }

    public void setRelaCount(boolean relaCount) {
        isRelaCount = relaCount;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isTmp() {
        return isTmp;
    }

    public void setTmp(boolean tmp) {
        isTmp = tmp;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public Double getVprice() {
        return vprice;
    }

    /**
     * The field is a primitive double, so passing null throws NullPointerException on unboxing.
     */
    public void setVprice(Double vprice) {
        this.vprice = vprice;
    }

    public boolean getIsDefaultSelect() {
        return isDefaultSelect;
    }

    public void setIsDefaultSelect(boolean isDefaultSelect) {
        this.isDefaultSelect = isDefaultSelect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MakeMethod)) return false;
        MakeMethod that = (MakeMethod) o;
        // Only id, name, raisePrice, isRelaCount and isTmp count. Two instances that differ in
        // qty, selected, boxId, groupId or any fee field are equal, and hashCode uses the same
        // five fields.
        return id == that.id &&
                isRelaCount == that.isRelaCount &&
                isTmp == that.isTmp &&
                Objects.equals(name, that.name) &&
                Objects.equals(raisePrice, that.raisePrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, raisePrice, isRelaCount, isTmp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Adding a field means changing both methods in the same position. code and pinyin
        // are not written.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // writeValue keeps a null raisePrice null across the parcel, which writeDouble could not
        // do.
        dest.writeValue(this.raisePrice);
        dest.writeByte(this.isRelaCount ? (byte) 1 : (byte) 0);
        dest.writeString(this.boxId);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.qty);
        dest.writeByte(this.isTmp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedFee ? (byte) 1 : (byte) 0);
        dest.writeInt(this.feeType);
        dest.writeDouble(this.feePercentage);
        dest.writeDouble(this.vprice);
        dest.writeByte((byte) (this.isDefaultSelect ? 1 : 0));
        dest.writeInt(this.limitedQty);
        dest.writeLong(this.groupId);
    }

    protected MakeMethod(Parcel in) {
        // Field initializers run before this body, so code and pinyin come back as empty strings
        // whatever the sender held.
        this.id = in.readLong();
        this.name = in.readString();
        this.raisePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.isRelaCount = in.readByte() != 0;
        this.boxId = in.readString();
        this.selected = in.readByte() != 0;
        this.qty = in.readDouble();
        this.isTmp = in.readByte() != 0;
        this.isNeedFee = in.readByte() != 0;
        this.feeType = in.readInt();
        this.feePercentage = in.readDouble();
        this.vprice = in.readDouble();
        this.isDefaultSelect = in.readByte() != 0;
        this.limitedQty = in.readInt();
        this.groupId = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild each instance and newArray for typed arrays when a
     * MakeMethod list is unparcelled.
     */
    public static final Parcelable.Creator<MakeMethod> CREATOR = new Parcelable.Creator<MakeMethod>() {
        @Override
        public MakeMethod createFromParcel(Parcel source) {return new MakeMethod(source);}

        @Override
        public MakeMethod[] newArray(int size) {return new MakeMethod[size];}
    };

    public int getLimitedQty() {
        return limitedQty;
    }

    public void setLimitedQty(int limitedQty) {
        this.limitedQty = limitedQty;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
