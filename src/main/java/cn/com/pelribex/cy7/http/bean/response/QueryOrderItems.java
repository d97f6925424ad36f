/*
 * Holds one ordered line item of a sale order, together with the list of package sub-items it
 * contains, and copies it between Android components through a Parcel. writeToParcel, the Parcel
 * constructor and readFromParcel must all handle the fields in one shared order, which differs
 * from the order the fields are declared in. The outer class writes each nullable Long as a
 * presence byte followed by the value, while the nested QueryOrderPkg uses writeValue and
 * readValue. getShowName turns the name, size, busiType and mergeScId into a display label.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class QueryOrderItems implements Parcelable {
    /**
     * Nullable Long: when null, only a single 0 byte goes into the parcel and no long follows, so
     * null survives a parcel round trip, which the primitive long fields cannot do.
     */
    private Long scId;                   //订单号
    private Long itemId;                   //项目id
    private String itemCode;               //款号
    private String itemName;               //商品名称
    private Long itemSizeId;               //规格id
    private String itemSizeName;           //规格名称
    private double lastQty;                //数量
    private long serveWayId;               //做法id（例如加勺，辣度，温度等等）
    private int servingType;               //上菜状态
    /**
     * Goes into the parcel through writeTypedList, which calls QueryOrderPkg.writeToParcel for
     * each element, and comes back through QueryOrderPkg.CREATOR.
     */
    private List<QueryOrderPkg> pkgs;
    private int busiType;                  //项目类型
    /**
     * Whether this is null or not decides the label prefix in getShowName when busiType is 1 or 3.
     */
    private Long mergeScId;
    private int discountType;              //折扣类型
    private long discountPlanId;
    private String discountPlanName;        //折扣方案名
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so values other than 0 and
     * 1 also pass through unchanged.
     */
    private int isCupFlg;                 // 是否是外带 0否 1是
    private boolean isPresent;              //是否是赠送项目

    /**
     * Defaults like this one apply only to instances built with the no-arg constructor; the Parcel
     * constructor and readFromParcel overwrite every field with the value that was written.
     */
    private long auxiliaryUnitId = 0;
    private double auxiliaryUnitQty;
    private String auxiliaryUnitName;
    /**
     * Starts as an empty string on new instances, but after a parcel read it holds whatever was
     * written, which can be null.
     */
    private String unitName = "";
    private boolean isNotFollowAmount = false;
    private String materialText = "";
    private boolean isAdvanceWeighing = false;
    private String methodText; //做法文本（小辣，小糖等）
    private long addDuration;    //上菜后逗留的毫秒数（加菜）
    private int reminderNumber;    //催菜次数
    private long lastReminderDuration;    //最后一次催菜的时间
    private boolean includeMethodPrice = false;//安卓端计算做法价格是否包含到单品价格里

    /**
     * Leaves the field defaults in place, for example auxiliaryUnitId 0, unitName and materialText
     * empty, and the boolean flags false.
     */
    public QueryOrderItems() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If one read is shifted, every later field
     * takes the wrong bytes, for example a string read where a long was written.
     */
    protected QueryOrderItems(Parcel in) {
        // Presence byte: 0 means the writer had null and no long follows; any other value means
        // the next long is the id.
        if (in.readByte() == 0) {
            scId = null;
        } else {
            scId = in.readLong();
        }
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readLong();
        }
        itemCode = in.readString();
        itemName = in.readString();
        if (in.readByte() == 0) {
            itemSizeId = null;
        } else {
            itemSizeId = in.readLong();
        }
        itemSizeName = in.readString();
        lastQty = in.readDouble();
        // pkgs is read here, after lastQty and before serveWayId, which matches its place in
        // writeToParcel and not its declared place after servingType.
        pkgs = in.createTypedArrayList(QueryOrderPkg.CREATOR);
        serveWayId = in.readLong();
        servingType = in.readInt();
        busiType = in.readInt();
        if (in.readByte() == 0) {
            mergeScId = null;
        } else {
            mergeScId = in.readLong();
        }
        discountType = in.readInt();
        discountPlanId = in.readLong();
        discountPlanName = in.readString();
        isCupFlg = in.readInt();
        // Booleans travel as one byte; any nonzero byte reads back as true.
        isPresent = in.readByte() != 0;
        auxiliaryUnitId = in.readLong();
        auxiliaryUnitQty = in.readDouble();
        auxiliaryUnitName = in.readString();
        unitName = in.readString();
        isNotFollowAmount = in.readByte() != 0;
        materialText = in.readString();
        isAdvanceWeighing = in.readByte() != 0;
        methodText = in.readString();
        addDuration = in.readLong();
        reminderNumber = in.readInt();
        lastReminderDuration = in.readLong();
        // The last field in the layout. A new field has to be added at the same position in this
        // constructor, in writeToParcel and in readFromParcel.
        includeMethodPrice = in.readByte() != 0;
    }

    /**
     * Writes the layout that the Parcel constructor and readFromParcel read. flags is not passed
     * on, because writeTypedList supplies its own flags to each package element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null and 1 followed by the value otherwise. This keeps the reader's check
        // readByte() == 0 consistent with what was written.
        if (scId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(scId);
        }
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemId);
        }
        dest.writeString(itemCode);
        dest.writeString(itemName);
        if (itemSizeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemSizeId);
        }
        dest.writeString(itemSizeName);
        dest.writeDouble(lastQty);
        // Each QueryOrderPkg writes its own fields here in the nested layout, so the reader must
        // use QueryOrderPkg.CREATOR at the same position.
        dest.writeTypedList(pkgs);
        dest.writeLong(serveWayId);
        dest.writeInt(servingType);
        dest.writeInt(busiType);
        if (mergeScId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mergeScId);
        }
        dest.writeInt(discountType);
        dest.writeLong(discountPlanId);
        dest.writeString(discountPlanName);
        dest.writeInt(isCupFlg);
        dest.writeByte((byte) (isPresent ? 1 : 0));
        dest.writeLong(auxiliaryUnitId);
        dest.writeDouble(auxiliaryUnitQty);
        dest.writeString(auxiliaryUnitName);
        dest.writeString(unitName);
        dest.writeByte((byte) (isNotFollowAmount ? 1 : 0));
        dest.writeString(materialText);
        dest.writeByte((byte) (isAdvanceWeighing ? 1 : 0));
        dest.writeString(methodText);
        dest.writeLong(addDuration);
        dest.writeInt(reminderNumber);
        dest.writeLong(lastReminderDuration);
        dest.writeByte((byte) (includeMethodPrice ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays of this class from a parcel.
     * createFromParcel goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<QueryOrderItems> CREATOR = new Parcelable.Creator<QueryOrderItems>() {
        public QueryOrderItems createFromParcel(Parcel source) {
            return new QueryOrderItems(source);
        }

        public QueryOrderItems[] newArray(int size) {
            return new QueryOrderItems[size];
        }
    };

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

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public double getLastQty() {
        return lastQty;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public List<QueryOrderPkg> getPkgs() {
        return pkgs;
    }

    public void setPkgs(List<QueryOrderPkg> pkgs) {
        this.pkgs = pkgs;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public Long getMergeScId() {
        return mergeScId;
    }

    public void setMergeScId(Long mergeScId) {
        this.mergeScId = mergeScId;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public long getDiscountPlanId() {
        return discountPlanId;
    }

    public void setDiscountPlanId(long discountPlanId) {
        this.discountPlanId = discountPlanId;
    }

    public String getDiscountPlanName() {
        return discountPlanName;
    }

    public void setDiscountPlanName(String discountPlanName) {
        this.discountPlanName = discountPlanName;
    }


    /**
     * Returns the raw int exactly as stored; it is not converted to a boolean.
     */
    public int getIsCupFlg() {
        return isCupFlg;
    }

    public void setIsCupFlg(int isCupFlg) {
        this.isCupFlg = isCupFlg;
    }

    public boolean isPresent() {
        return isPresent;
    }

    public void setPresent(boolean present) {
        isPresent = present;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Builds the base name first. When itemSizeName is null or empty, TextUtils.isEmpty returns
     * true and only itemName is used. Otherwise the two are joined with an underscore, so
     * "Noodles" with size "Large" gives "Noodles_Large".
     */
    public String getShowName() {
        String name = TextUtils.isEmpty(getItemSizeName()) ? getItemName() : getItemName() + "_" + getItemSizeName();
        // Cases with no prefix: busiType 0 or 4, and busiType 1 or 3 when mergeScId is null.
        if (getBusiType() == 0
                || (getBusiType() == 1 && getMergeScId() == null)
                || (getBusiType() == 3 && getMergeScId() == null)
                || getBusiType() == 4) {
            return name;
        }
        // busiType 3 with a non-null mergeScId gets the "(配)" prefix, for example
        // "(配)Noodles_Large".
        if (getBusiType() == 3 && getMergeScId() != null) {
            return "(配)" + name;
        }

        // Every remaining case lands here: busiType 1 with a mergeScId, busiType 2, and any value
        // not tested above, such as 5 or -1. For example, busiType 2 gives "(拼)Noodles_Large".
        return "(拼)" + name;
    }

    public boolean isNotFollowAmount() {
        return isNotFollowAmount;
    }

    public void setNotFollowAmount(boolean notFollowAmount) {
        isNotFollowAmount = notFollowAmount;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public boolean isAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(boolean advanceWeighing) {
        isAdvanceWeighing = advanceWeighing;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public long getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(long addDuration) {
        this.addDuration = addDuration;
    }

    public int getReminderNumber() {
        return reminderNumber;
    }

    public void setReminderNumber(int reminderNumber) {
        this.reminderNumber = reminderNumber;
    }

    public long getLastReminderDuration() {
        return lastReminderDuration;
    }

    public void setLastReminderDuration(int lastReminderDuration) {
        this.lastReminderDuration = lastReminderDuration;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    /**
     * Refills an existing instance from a parcel using the same field order as the Parcel
     * constructor. In each ternary the presence byte is read before the long, so the evaluation
     * order matches the writer.
     */
    public void readFromParcel(Parcel dest) {
        scId = dest.readByte() == 0 ? null : dest.readLong();
        itemId = dest.readByte() == 0 ? null : dest.readLong();
        itemCode = dest.readString();
        itemName = dest.readString();
        itemSizeId = dest.readByte() == 0 ? null : dest.readLong();
        itemSizeName = dest.readString();
        lastQty = dest.readDouble();
        // Replaces the pkgs reference with a newly created list instead of filling the old one, so
        // another holder of the old list does not see the update.
        pkgs = dest.createTypedArrayList(QueryOrderPkg.CREATOR);
        serveWayId = dest.readLong();
        servingType = dest.readInt();
        busiType = dest.readInt();
        mergeScId = dest.readByte() == 0 ? null : dest.readLong();
        discountType = dest.readInt();
        discountPlanId = dest.readLong();
        discountPlanName = dest.readString();
        isCupFlg = dest.readInt();
        isPresent = dest.readByte() != 0;
        auxiliaryUnitId = dest.readLong();
        auxiliaryUnitQty = dest.readDouble();
        auxiliaryUnitName = dest.readString();
        unitName = dest.readString();
        isNotFollowAmount = dest.readByte() != 0;
        materialText = dest.readString();
        isAdvanceWeighing = dest.readByte() != 0;
        methodText = dest.readString();
        addDuration = dest.readLong();
        reminderNumber = dest.readInt();
        lastReminderDuration = dest.readLong();
        includeMethodPrice = dest.readByte() != 0;
    }


    /**
     * A package sub-item of a line item. It carries a subset of the outer fields and has no
     * busiType, discount or mergeScId. It is parcelled with its own layout, so its bytes cannot be
     * read with the outer class's reader or the other way round.
     */
    public static class QueryOrderPkg implements Parcelable {
        private Long scId;                    //订单ID
        private Long itemId;                  //商品id
        private String itemCode;              //款号
        private String itemName;              //商品名称
        private Long itemSizeId;              //商品规格Id
        private String itemSizeName;          //商品规格名称
        private double lastQty;               //商品数量
        private long serveWayId;              //做法Id
        /**
         * Same defaulting rule as the outer class: this holds only until a parcel read overwrites
         * it.
         */
        private long auxiliaryUnitId = 0;
        private double auxiliaryUnitQty;
        private String auxiliaryUnitName;
        /**
         * Unlike the outer materialText, this field has no empty-string default and starts as
         * null.
         */
        private String materialText;
        private boolean isAdvanceWeighing = false;
        private String methodText; //做法文本（小辣，小糖等）

        private int servingType;    //上菜状态
        private long addDuration;    //上菜后逗留的毫秒数（加菜）
        private int reminderNumber;    //催菜次数
        private long lastReminderDuration;    //最后一次催菜的时间

        public QueryOrderPkg() {
        }

        /**
         * Reads in the order writeToParcel writes, which puts servingType right after serveWayId
         * even though it is declared further down.
         */
        protected QueryOrderPkg(Parcel in) {
            // readValue reads the type tag that writeValue put before the Long, so a null id comes
            // back as null without a separate presence byte.
            scId = (Long) in.readValue(Long.class.getClassLoader());
            itemId = (Long) in.readValue(Long.class.getClassLoader());
            itemCode = in.readString();
            itemName = in.readString();
            itemSizeId = (Long) in.readValue(Long.class.getClassLoader());
            itemSizeName = in.readString();
            lastQty = in.readDouble();
            serveWayId = in.readLong();
            servingType = in.readInt();
            auxiliaryUnitId = in.readLong();
            auxiliaryUnitQty = in.readDouble();
            auxiliaryUnitName = in.readString();
            materialText = in.readString();
            isAdvanceWeighing = in.readByte() != 0;
            methodText = in.readString();
            addDuration = in.readLong();
            reminderNumber = in.readInt();
            lastReminderDuration = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The three Long ids go through writeValue, which records the value's type together with
         * the value and handles null. The remaining fields are written raw, in the order the
         * reader expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(scId);
            dest.writeValue(itemId);
            dest.writeString(itemCode);
            dest.writeString(itemName);
            dest.writeValue(itemSizeId);
            dest.writeString(itemSizeName);
            dest.writeDouble(lastQty);
            dest.writeLong(serveWayId);
            dest.writeInt(servingType);
            dest.writeLong(auxiliaryUnitId);
            dest.writeDouble(auxiliaryUnitQty);
            dest.writeString(auxiliaryUnitName);
            dest.writeString(materialText);
            // isAdvanceWeighing is written as one byte of 1 or 0; the reader treats any nonzero
            // byte as true.
            dest.writeByte((byte) (isAdvanceWeighing ? 1 : 0));
            dest.writeString(methodText);
            dest.writeLong(addDuration);
            dest.writeInt(reminderNumber);
            dest.writeLong(lastReminderDuration);
        }

        /**
         * The outer class uses this through createTypedArrayList, both in its Parcel constructor
         * and in readFromParcel, to rebuild the pkgs list.
         */
        public static final Creator<QueryOrderPkg> CREATOR = new Creator<QueryOrderPkg>() {
            public QueryOrderPkg createFromParcel(Parcel source) {
                return new QueryOrderPkg(source);
            }

            public QueryOrderPkg[] createQueryOrderPkgArray(int size) {
                return new QueryOrderPkg[size];
            }

            // Delegates to createQueryOrderPkgArray, which returns an empty array of the requested
            // size.
            @Override
            public QueryOrderPkg[] newArray(int size) {
                return createQueryOrderPkgArray(size);
            }
        };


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

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(Long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        public String getItemSizeName() {
            return itemSizeName;
        }

        public void setItemSizeName(String itemSizeName) {
            this.itemSizeName = itemSizeName;
        }

        public double getLastQty() {
            return lastQty;
        }

        public void setLastQty(double lastQty) {
            this.lastQty = lastQty;
        }

        public long getServeWayId() {
            return serveWayId;
        }

        public void setServeWayId(long serveWayId) {
            this.serveWayId = serveWayId;
        }

        public int getServingType() {
            return servingType;
        }

        public void setServingType(int servingType) {
            this.servingType = servingType;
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

        public String getMaterialText() {
            return materialText;
        }

        public void setMaterialText(String materialText) {
            this.materialText = materialText;
        }

        public boolean isAdvanceWeighing() {
            return isAdvanceWeighing;
        }

        public void setAdvanceWeighing(boolean advanceWeighing) {
            isAdvanceWeighing = advanceWeighing;
        }

        public String getMethodText() {
            return methodText;
        }

        public void setMethodText(String methodText) {
            this.methodText = methodText;
        }

        public long getAddDuration() {
            return addDuration;
        }

        public void setAddDuration(long addDuration) {
            this.addDuration = addDuration;
        }

        public int getReminderNumber() {
            return reminderNumber;
        }

        public void setReminderNumber(int reminderNumber) {
            this.reminderNumber = reminderNumber;
        }

        public long getLastReminderDuration() {
            return lastReminderDuration;
        }

        public void setLastReminderDuration(long lastReminderDuration) {
            this.lastReminderDuration = lastReminderDuration;
        }

        /**
         * Refills an existing package object in the same order as the Parcel constructor. Any
         * change to the layout must be made here as well.
         */
        public void readFromParcel(Parcel source) {
            scId = (Long) source.readValue(Long.class.getClassLoader());
            itemId = (Long) source.readValue(Long.class.getClassLoader());
            itemCode = source.readString();
            itemName = source.readString();
            itemSizeId = (Long) source.readValue(Long.class.getClassLoader());
            itemSizeName = source.readString();
            lastQty = source.readDouble();
            serveWayId = source.readLong();
            servingType = source.readInt();
            auxiliaryUnitId = source.readLong();
            auxiliaryUnitQty = source.readDouble();
            auxiliaryUnitName = source.readString();
            materialText = source.readString();
            isAdvanceWeighing = source.readByte() != 0;
            methodText = source.readString();
            addDuration = source.readLong();
            reminderNumber = source.readInt();
            lastReminderDuration = source.readLong();
        }
    }
}
