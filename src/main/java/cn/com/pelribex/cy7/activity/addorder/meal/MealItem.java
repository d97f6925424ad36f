/*
 * Holds one selectable dish inside a set meal: its catalogue data (prices, quantity limits, flags)
 * and the choice being made for it (selected quantity, cooking methods, serving way). It moves
 * between screens as a Parcelable, is listed by MealItemAdapter as row type 2, and deepCopy clones
 * it for a fresh selection. getServeWayId fills serveWayId and serveWayName from the Room database
 * the first time they are needed, and buildMakeMethodText relies on that side effect to show the
 * serving way. The alias accessors at the end read and write the same fields under other names, so
 * changing one changes the other.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.SupportAuxiliaryUnit;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MealItem implements Parcelable, SupportAuxiliaryUnit, MultiItemEntity {

    private Long itemId;
    private Long mealId;// 套餐ID
    /**
     * Also read by getMustFlg; the adapter shows the required badge only when this is 1.
     */
    private int position;
    /**
     * Also returned by getDefaultQty, so this field carries the default quantity under that name.
     */
    private double unitPrice;
    private double addPrice;// 可选加价
    /**
     * 1 makes the adapter prefix addPrice with "*"; any other value gives "+".
     */
    private int addType;
    private String name;
    private String detailUrl;
    private String code;
    private Long categoryId;
    /**
     * -1 removes the adapter's limit label; any other value is shown after 限.
     */
    private double limitQty;
    private double maxQty;
    private int status;   //1-沽清
    @Ignore
    private double selectedQty;
    @Ignore
    private double lastQty;//上一次的个数
    @Ignore
    private ArrayList<MakeMethod> makeMethods;
    @Ignore
    public boolean expanded = true;// 默认展开
    @Ignore
    private boolean serveWayForced = false;

    private String subName;
    /**
     * Also written by setCost.
     */
    private Double basePrice = 0D;
    private boolean checked;
    private boolean hidden;
    private boolean available;

    @Ignore
    private Double unitCount = 1D;
    private long auxUnitId;
    private String unit;
    private Double lastPrice;
    private Double memberPrice;
    private Double vipPrice;
    private Double discountPrice;
    private Double weightPrice;
    private Double cutPrice;
    @Ignore
    private Double specialPrice = 0D;
    @Ignore
    private Long serveWayId;
    @Ignore
    private String serveWayName;
    private Long groupItemId;
    private Double weight;
    private int sortIndex;
    private boolean taxable;
    private double discountRate;//折扣率
    private boolean pinned;

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setServeWayForced(boolean serveWayForced) {
        this.serveWayForced = serveWayForced;
    }

    public Double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getWeightPrice() {
        return weightPrice;
    }

    public void setWeightPrice(Double weightPrice) {
        this.weightPrice = weightPrice;
    }

    public void setCutPrice(Double cutPrice) {
        this.cutPrice = cutPrice;
    }

    public MealItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any field added or moved
     * must change in both methods at once; otherwise every later value is read from the wrong
     * bytes. Boxed Long and Double fields go through readValue, so a null written by writeValue
     * comes back as null. expanded, choiceQty and canAdd are not in the parcel and keep their
     * initial values.
     */
    protected MealItem(Parcel in) {
        itemId = (Long) in.readValue(Long.class.getClassLoader());
        mealId = (Long) in.readValue(Long.class.getClassLoader());
        position = in.readInt();
        status = in.readInt();
        unitPrice = in.readDouble();
        addPrice = in.readDouble();
        addType = in.readInt();
        name = in.readString();
        detailUrl = in.readString();
        code = in.readString();
        categoryId = (Long) in.readValue(Long.class.getClassLoader());
        limitQty = in.readDouble();
        maxQty = in.readDouble();
        available = in.readByte() != 0;
        selectedQty = in.readDouble();
        lastQty = in.readDouble();
        makeMethods = in.createTypedArrayList(MakeMethod.CREATOR);
        subName = in.readString();
        basePrice = (Double) in.readValue(Double.class.getClassLoader());
        checked = in.readByte() != 0;
        hidden = in.readByte() != 0;
        unitCount = (Double) in.readValue(Double.class.getClassLoader());
        auxUnitId = in.readLong();
        unit = in.readString();
        lastPrice = (Double) in.readValue(Double.class.getClassLoader());
        memberPrice = (Double) in.readValue(Double.class.getClassLoader());
        vipPrice = (Double) in.readValue(Double.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        weightPrice = (Double) in.readValue(Double.class.getClassLoader());
        cutPrice = (Double) in.readValue(Double.class.getClassLoader());
        specialPrice = (Double) in.readValue(Double.class.getClassLoader());
        serveWayId = (Long) in.readValue(Long.class.getClassLoader());
        serveWayName = in.readString();
        groupItemId = (Long) in.readValue(Long.class.getClassLoader());
        weight = (Double) in.readValue(Double.class.getClassLoader());
        serveWayForced = in.readByte() != 0;
        sortIndex = in.readInt();
        taxable = in.readByte() != 0;
        discountRate = in.readDouble();
        pinned = in.readByte() != 0;
        auxiliaryUnitQty = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemId);
        dest.writeValue(mealId);
        dest.writeInt(position);
        dest.writeInt(status);
        dest.writeDouble(unitPrice);
        dest.writeDouble(addPrice);
        dest.writeInt(addType);
        dest.writeString(name);
        dest.writeString(detailUrl);
        dest.writeString(code);
        dest.writeValue(categoryId);
        dest.writeDouble(limitQty);
        dest.writeDouble(maxQty);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeDouble(selectedQty);
        dest.writeDouble(lastQty);
        dest.writeTypedList(makeMethods);
        dest.writeString(subName);
        dest.writeValue(basePrice);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeValue(unitCount);
        dest.writeLong(auxUnitId);
        dest.writeString(unit);
        dest.writeValue(lastPrice);
        dest.writeValue(memberPrice);
        dest.writeValue(vipPrice);
        dest.writeValue(discountPrice);
        dest.writeValue(weightPrice);
        dest.writeValue(cutPrice);
        dest.writeValue(specialPrice);
        dest.writeValue(serveWayId);
        dest.writeString(serveWayName);
        dest.writeValue(groupItemId);
        dest.writeValue(weight);
        dest.writeByte((byte) (serveWayForced ? 1 : 0));
        dest.writeInt(sortIndex);
        dest.writeByte((byte) (taxable ? 1 : 0));
        dest.writeDouble(discountRate);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeDouble(auxiliaryUnitQty);
    }

    public static final Creator<MealItem> CREATOR = new Creator<MealItem>() {
        @Override
        public MealItem createFromParcel(Parcel in) {
            return new MealItem(in);
        }

        @Override
        public MealItem[] newArray(int size) {
            return new MealItem[size];
        }
    };

    public double getSelectedQty() {
        return selectedQty;
    }

    public void setSelectedQty(double selectedQty) {
        this.selectedQty = selectedQty;
    }

    public Long getMealId() {
        return mealId;
    }

    public void setMealId(Long mealId) {
        this.mealId = mealId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public double getLimitQty() {
        return limitQty;
    }

    public void setLimitQty(double limitQty) {
        this.limitQty = limitQty;
    }

    public double getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(double maxQty) {
        this.maxQty = maxQty;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    public double getLastQty() {
        return lastQty;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public ArrayList<MakeMethod> getMakeMethods() {
        return makeMethods;
    }

    public void setMakeMethods(ArrayList<MakeMethod> makeMethods) {
        this.makeMethods = makeMethods;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Double getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(Double unitCount) {
        this.unitCount = unitCount;
    }

    public long getAuxUnitId() {
        return auxUnitId;
    }

    public void setAuxUnitId(long auxUnitId) {
        this.auxUnitId = auxUnitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * This getter has a side effect: when selectedQty is 0 the stored price is replaced by 0, so
     * the earlier value is lost, and selecting a quantity later does not bring it back.
     */
    public Double getSpecialPrice() {
        if (selectedQty == 0) {  // 未选数量时价格为0
            setSpecialPrice(0D);
        }
        return specialPrice;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Resolves the serving way the first time it is needed and keeps it. If none is set and quick
     * mode is off, the server is at 1.3.0 or later, the add-service setting is on, and either the
     * by-point setting is off or serveWayForced is set, it loads the item's serving way id and
     * then that way's name. In quick mode it returns null without a lookup. If the lookup gives
     * null, the field stays null and the next call queries again.
     */
    public Long getServeWayId() {
        if (serveWayId == null) {
            if (AppPrefs.isQuickModel()) {
                return null;
            }
            // The versions are compared part by part as numbers, so "1.10.0" counts as newer than
            // "1.3.0".
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0) {    // 服务器版本不低于1.3.0
                if (ConfigStore.instance.addServiceWhenAddorderEnabled()) {
                    // With the by-point setting on, the lookup runs only when serveWayForced is
                    // true; with it off, the lookup always runs.
                    if (!ConfigStore.instance.addServiceWhenAddOrderByPointEnabled() || serveWayForced) {
                        AppDataBase database = MyApplication.getInstance().getDatabase();
                        // The name query takes the id loaded on this line, so these two steps must
                        // stay in this order.
                        serveWayId = database.itemDao().getServeWayIdById(itemId);
                        serveWayName = database.serveWayDao().getServeWayNameById(serveWayId);
                    }
                }
            }
        }
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Calls getServeWayId first only to fill serveWayName. Cooking method names are joined with
     * commas and the serving way follows a pipe: methods A and B with serving way S give "A,B|S".
     * With no methods the leading pipe is dropped, giving "S".
     */
    public String buildMakeMethodText() {
        getServeWayId();
        StringBuilder sb = new StringBuilder();
        if (makeMethods != null) {
            for (MakeMethod method : makeMethods) {
                sb.append(method.getMealShowName(weight)).append(",");
            }
            // The loop leaves a comma after the last name; an empty list appends nothing and skips
            // this step.
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        // A serving way id of 0 is not shown, even when a name is set.
        if (!TextUtils.isEmpty(serveWayName) && serveWayId != 0) {
            sb.append("|" + serveWayName);
        }
        if (sb.toString().startsWith("|")) {
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }

    public Long getGroupItemId() {
        return groupItemId;
    }

    public void setGroupItemId(Long groupItemId) {
        this.groupItemId = groupItemId;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    public boolean isSupportAuxiliaryUnit() {
        return auxUnitId != 0 && !AppPrefs.isQuickModel();
    }

    public static MealItem deepCopy(MealItem item) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        MealItem newItem = gson.fromJson(json, MealItem.class);
        newItem.expanded = false;
        newItem.makeMethods = null;
        newItem.selectedQty = 0D;
        newItem.serveWayId = null;
        newItem.serveWayName = null;
        newItem.position = 0;
        newItem.status = 0;
        newItem.sortIndex = 0;
        newItem.specialPrice = 0D;
        return newItem;
    }

    // The auxiliary quantity chosen for this part (InputWeightDialog, AddMealViewModelKt).
    @Ignore
    private double auxiliaryUnitQty;
    /**
     * This field is the last value in the parcel, so both Parcel methods must keep handling it at
     * the same step.
     */
    public double getAuxiliaryUnitQty() { return auxiliaryUnitQty; }
    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) { this.auxiliaryUnitQty = auxiliaryUnitQty; }
    // Names AddMealViewModelKt uses (another version of this bean), on the fields PkgItemDao fills:
    public Long getItemSizeId() { return categoryId; } // itemSizeId column
    public int getAvailableFlg() { return sortIndex; } // isShow column
    public void setCost(Double cost) { this.basePrice = cost; } // costPrice column
    public int getSelloutFlg() { return status; } // selloutFlg column
    public void setSelloutFlg(int selloutFlg) { this.status = selloutFlg; }
    public double getDefaultQty() { return unitPrice; } // defaultQty column
    public int getMustFlg() { return position; } // isRequired column
    public boolean isWeigh() { return checked; } // isConfirmWeigh column (AddMealActivity)
    public boolean isMultiply() { return taxable; } // multiplyFlg column
    public Double getItemPrice() { return weight; } // the item's price (read as weight by buildMakeMethodText)
    public void setItemPrice(Double itemPrice) { this.weight = itemPrice; }
    /**
     * Writes the same field as setServeWayForced.
     */
    public void setAddServiceWhenAddOrder(boolean add) { this.serveWayForced = add; }
    // The group's most portions (set from DbPkgClazz) and the quantity the next add applies.
    @Ignore
    private double choiceQty;
    /**
     * choiceQty is not in the parcel, so it is 0 after unparcelling.
     */
    public double getChoiceQty() { return choiceQty; }
    public void setChoiceQty(double choiceQty) { this.choiceQty = choiceQty; }
    @Ignore
    private double canAdd;
    /**
     * canAdd is also not in the parcel and is 0 after unparcelling.
     */
    public double getCanAdd() { return canAdd; }
    public void setCanAdd(double canAdd) { this.canAdd = canAdd; }
}
