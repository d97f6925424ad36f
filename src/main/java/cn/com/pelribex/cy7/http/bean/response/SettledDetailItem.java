/*
 * Holds one line of a settled order and makes it Parcelable, so it can be passed between Android
 * components, and a MultiItemEntity, so it can appear in a multi-type list adapter. writeToParcel
 * fixes the parcel layout. The Parcel constructor and readFromParcel must read the same twenty
 * fields in the same order and with the same types, or every later field comes back shifted.
 * getItemType passes the package flag to the adapter, so that flag picks the row layout.
 * isSupportAuxiliaryUnit combines the stored auxiliary unit id with a global preference that it
 * reads at call time.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pelribex.cy7.bean.SupportAuxiliaryUnit;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SettledDetailItem implements Parcelable, SupportAuxiliaryUnit, MultiItemEntity {
    private String name;
    private String itemSizeName;
    private float price;
    private float count;
    private float money;
    /**
     * itemid and sizeId are boxed Longs and can be null. They are parcelled with
     * writeValue/readValue, which record the value's type with it and carry null through
     * unchanged.
     */
    private Long itemid;
    private Long sizeId;
    private String scId;
    //PKG_FLG 0单品1套餐2套餐组3优惠，同时作为列表的item类型
    //-----------业务类型0=整单订单 1=商品订单（WUU订单没有交易分类）	--------------
    private int pkgFlg, busiType;
    //------------服务方式 0 = 未选服务方式，1=店内点餐（扫码点），2=本地配送，3=物流配送，4=到店自提-------------
    private int servingType;
    //---------------优惠 DISC_TYPE	加减乘 0加 1减 2乘--------------
    private int discType;
    //------------特价标记 0-无促 1-赠品 2-折扣 3-变价 4-促销 5-会员专享-------------
    private int discFlg;
    /**
     * Starts at 1, so an item built with the no-arg constructor and never given a scale keeps a
     * scale of one.
     */
    private double discScale = 1d;
    //-------------做法描述-------------
    private String methodText;
    //-------------辅助信息描述-------------
    private long auxiliaryUnitId=0L;
    private double auxiliaryUnitQty;
    private String auxiliaryUnitName;

    //物料描述
    private String materialText;
    //是否预称单品
    private Boolean isAdvanceWeighing=false;

    public Long getItemid() {
        return itemid;
    }

    public void setItemid(Long itemid) {
        this.itemid = itemid;
    }

    public String getName() {
        return name;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    @Override
    public int getItemType() {
        // The adapter's item types are the raw pkgFlg numbers, so any row layout registered with
        // the adapter must use these same numbers as its type keys.
        return pkgFlg;
    }

    public int getPkgFlg() {
        return pkgFlg;
    }

    public void setPkgFlg(int pkgFlg) {
        this.pkgFlg = pkgFlg;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }


    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public int getDiscType() {
        return discType;
    }

    public void setDiscType(int discType) {
        this.discType = discType;
    }

    public int getDiscFlg() {
        return discFlg;
    }



    /**
     * Maps 1 to 5 to a one-character tag for display. 0 and every value outside 1..5 give an empty
     * string, so an unknown flag shows nothing instead of failing; for example, discFlg 7 returns
     * "".
     */
    public String getDiscFlgStr() {
        return discFlg==0?"":discFlg == 1 ? "赠" : discFlg == 2 ? "折" : discFlg == 3 ? "变" : discFlg == 4 ? "促" : discFlg == 5 ? "会" : "";
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public double getDiscScale() {
        return discScale;
    }

    public void setDiscScale(double discScale) {
        this.discScale = discScale;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    @Override
    public boolean isSupportAuxiliaryUnit() {
        // True only when an auxiliary unit id is set and AppPrefs does not report quick mode. The
        // preference is read on each call, so the answer can change while this object stays the
        // same.
        return  (auxiliaryUnitId!=0 && !AppPrefs.isQuickModel()) ;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public Boolean getAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(Boolean advanceWeighing) {
        isAdvanceWeighing = advanceWeighing;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.itemSizeName);
        dest.writeFloat(this.price);
        dest.writeFloat(this.count);
        dest.writeFloat(this.money);
        dest.writeValue(this.itemid);
        dest.writeValue(this.sizeId);
        dest.writeString(this.scId);
        dest.writeInt(this.pkgFlg);
        dest.writeInt(this.busiType);
        dest.writeInt(this.servingType);
        dest.writeInt(this.discType);
        dest.writeInt(this.discFlg);
        dest.writeDouble(this.discScale);
        dest.writeString(this.methodText);
        dest.writeLong(this.auxiliaryUnitId);
        dest.writeDouble(this.auxiliaryUnitQty);
        dest.writeString(this.auxiliaryUnitName);
        dest.writeString(this.materialText);
        // Written as 1 for true and 0 for false.
        dest.writeByte(isAdvanceWeighing?(byte)1:0);
    }

    /**
     * Refills this existing instance from a parcel produced by writeToParcel instead of creating a
     * new one. It reads in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.itemSizeName = source.readString();
        this.price = source.readFloat();
        this.count = source.readFloat();
        this.money = source.readFloat();
        this.itemid = (Long) source.readValue(Long.class.getClassLoader());
        this.sizeId = (Long) source.readValue(Long.class.getClassLoader());
        this.scId = source.readString();
        this.pkgFlg = source.readInt();
        this.busiType = source.readInt();
        this.servingType = source.readInt();
        this.discType = source.readInt();
        this.discFlg = source.readInt();
        this.discScale = source.readDouble();
        this.methodText = source.readString();
        this.auxiliaryUnitId = source.readLong();
        this.auxiliaryUnitQty = source.readDouble();
        this.auxiliaryUnitName = source.readString();
        this.materialText = source.readString();
        this.isAdvanceWeighing = source.readByte()!=0;
    }

    public SettledDetailItem() {
    }

    /**
     * Called through CREATOR to rebuild an item. It must read the fields in exactly the order
     * writeToParcel writes them.
     */
    protected SettledDetailItem(Parcel in) {
        this.name = in.readString();
        this.itemSizeName = in.readString();
        this.price = in.readFloat();
        this.count = in.readFloat();
        this.money = in.readFloat();
        this.itemid = (Long) in.readValue(Long.class.getClassLoader());
        this.sizeId = (Long) in.readValue(Long.class.getClassLoader());
        this.scId = in.readString();
        this.pkgFlg = in.readInt();
        this.busiType = in.readInt();
        this.servingType = in.readInt();
        this.discType = in.readInt();
        this.discFlg = in.readInt();
        this.discScale = in.readDouble();
        this.methodText = in.readString();
        this.auxiliaryUnitId = in.readLong();
        this.auxiliaryUnitQty = in.readDouble();
        this.auxiliaryUnitName = in.readString();
        this.materialText = in.readString();
        this.isAdvanceWeighing = in.readByte()!=0;
    }

    /**
     * Required by Parcelable. createFromParcel and newArray delegate to typed helpers: one builds
     * an item through the Parcel constructor, the other allocates an array of the requested size.
     */
    public static final Parcelable.Creator<SettledDetailItem> CREATOR = new Creator() {
        public SettledDetailItem parseParcel(Parcel source) {
            return new SettledDetailItem(source);
        }

        public SettledDetailItem[] newItemArray(int size) {
            return new SettledDetailItem[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newItemArray(size);
        }
    };
}
