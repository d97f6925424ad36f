/*
 * A dish record that doubles as a row in a multi-type list: getItemType tells the adapter whether
 * the row is a category title, a normal dish, a temporary dish or type 4. The three-argument
 * constructor builds title rows from a class id and name; dish rows come from the empty
 * constructor plus setters. Fields marked @Ignore are left out by Room, so selection state,
 * spelled-dish state, serving way, size choice and auxiliary quantities live only in memory.
 * Equality and hashing use only id and itemSizeId, and isSupportAuxiliaryUnit also depends on the
 * global quick-model preference in AppPrefs.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;

import cn.com.pelribex.cy7.utils.AppPrefs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

/*菜 品对象*/
public class RightItemBean implements SupportAuxiliaryUnit,MultiItemEntity, Serializable {
    /**
     * Values for itemType, which getItemType hands to the multi-item adapter to pick a row layout;
     * TITLE marks category header rows made by the three-argument constructor.
     */
    public static final int TITLE = 1;
    /**
     * Type code 4, another value that can be stored in itemType through the constructor or
     * setItemType.
     */
    public static final int PKGMULIt = 4;


    public static final int NORMAL = 2;
    public static final int TEMP = 3;//临时菜

    /**
     * Not stored by Room and starts as NORMAL, so a dish made with the empty constructor shows as
     * a normal dish until setItemType or the typed constructor changes it.
     */
    @Ignore
    private int itemType = NORMAL;
    private String code;
    private Long id;
    private String name;
    private String clazzName;
    private String pinyin = "";
    private Double stdPrice;
    private String unitName;
    private Long smallClassId;
    private int isPackage;//0不是套餐 1是套餐
    private int pkgType;//0：固定类套餐 1：非固定类套餐
    /**
     * minAddQty and maxAddQty start at 0, and their getters also return 0.0 if a setter later
     * stores null.
     */
    private Double minAddQty = 0d;
    private Double maxAddQty = 0d;
    /**
     * Starts at -1 and, unlike the min and max quantities, its getter returns the raw value, so it
     * can come back null.
     */
    private Double limitQuantity = -1d;
    private int selloutFlg;//1--可以卖完 0-不可以卖完，为1时超过limitQuantity就卖完
    private int enableMutiSize;//菜品是否允许多规格 0表示否，1表中是
    private double qty;//点单方式使用的数量
    private String numberKey;//点单方式使用的编码  数字键输入
    private boolean isNotFollowAmount = false;//是否不跟随金额、数量、金额和数量一起自动打印，true：否，false：是
    private boolean isConfirmWeigh = false;//计重商品增加确认称重操作
    private boolean enableEasyDiskModifyQty = false;//开启易碟条码称重
    /**
     * Kept apart from itemType: setTemp only changes this flag, so an item can have temp set while
     * itemType is still NORMAL, or the reverse.
     */
    @Ignore
    private boolean temp;
    /**
     * In-memory flag only; isPincai below is the persisted value, and nothing in this class copies
     * one into the other.
     */
    @Ignore
    private boolean spelled;//0是不可拼菜，1是可拼菜
    private int isPincai;//0是不能拼菜，1是可以拼菜，
    @Ignore
    private int splellType;//拼菜类型 0,拼菜品   1,拼价格
    @Ignore
    private Long itemSizeId;//临时存放选择的规格id
    @Ignore
    private boolean selected;//是否被选中，默认false，用于拼菜
    private Double costPrice;//成本价
    private int enableHalf;//1可以半份 其余0不可以半份
    private int limitFlg;//1--限量方式  0--固定类套餐， 当限量方式时，超过limitQuantity就售罄。当固定类套餐时，只要子菜有一个售罄，则该套餐为售罄
    @Ignore
    private Long serveWayId;//服务方式ID
    @Ignore
    private String serveWayName;//服务方式名称
    private boolean isPeicai;//是否是第二配菜 0否1是
    private boolean includeMethodPrice;//做法加价是否计入打印金额
    //增加原数量字段，用于拼菜时储存原来的数量，方便拼菜取消操作时恢复数量.
    @Ignore
    private double orderedQty;
    //辅助单位
    private long auxiliaryUnitId;//辅助单位ID
    private String auxiliaryUnitName = "";//辅助单位名称
    @Ignore
    private Double auxiliaryUnitQty = 0.0;//辅助单位数量
    @Ignore
    private Double mainQty = 0.0;//主单位与辅助单位的比例
    /**
     * Scratch quantity not persisted, read and written only through getTmepQty and setTmepQty.
     */
    @Ignore
    private double tmepQty;


    private int zxjType;//电子价签，0-未知；1-绑定；2-未绑定
    private String itemDetailIntro;//菜品详情介绍
    private int priceType;//菜品类型 0定制类菜品，1称重菜品，2流水价格菜品，3计时菜，4统版本菜品
    private boolean isTimePrice =false;//是否可控时价格
    //预约称重
    private  boolean isAdvanceWeighing = false;
    //急上小辅助字段
    private boolean isUrgent = false;


    /**
     * Separate from itemDetailIntro; neither field is derived from the other.
     */
    private String intro;//菜的介绍




    public RightItemBean() {
    }
    /**
     * Per-row span, defaulting to 1 and not persisted; each row keeps its own value set through
     * setSpanSize.
     */
    @Ignore
    private int spanSize = 1;
    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Builds a typed row by writing classId into both id and smallClassId and name into both name
     * and clazzName. Example: (12, "Soup", TITLE) gives id 12, smallClassId 12, name and clazzName
     * "Soup", with itemSizeId left null.
     */
    @Ignore
    /*type不传入时候，默认为NORMAL 即我们的原有逻辑，否则就需要传递类型来区分，这个类型可以是分类的title  或者调味等等*/
    public RightItemBean(long classId,String name,int type) {
        this.id =classId;
        this.name = name;
        this.itemType = type;
        this.clazzName = name;
        this.smallClassId = classId;
    }

    /**
     * Returns the current itemType, which setItemType can change after construction, so the
     * adapter sees the latest value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getEnableHalf() {
        return enableHalf;
    }

    public void setEnableHalf(int enableHalf) {
        this.enableHalf = enableHalf;
    }

    public boolean isSpelled() {
        return spelled;
    }

    public void setSpelled(boolean spelled) {
        this.spelled = spelled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(Long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    /**
     * The ternary unboxes to double, so a null field yields 0.0 and a set value such as 1.5 comes
     * back unchanged.
     */
    public Double getMinAddQty() {
        return minAddQty == null ? 0 : minAddQty;
    }

    public void setMinAddQty(Double minAddQty) {
        this.minAddQty = minAddQty;
    }

    public Double getMaxAddQty() {
        return maxAddQty == null ? 0 : maxAddQty;
    }

    public void setMaxAddQty(Double maxAddQty) {
        this.maxAddQty = maxAddQty;
    }

    /**
     * May return null if setLimitQuantity(null) was called; callers comparing it with a quantity
     * need to handle that.
     */
    public Double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(Double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getEnableMutiSize() {
        return enableMutiSize;
    }

    public void setEnableMutiSize(int enableMutiSize) {
        this.enableMutiSize = enableMutiSize;
    }

    /**
     * Quantity used by the number-key ordering mode; a plain double that starts at 0.
     */
    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getNumberKey() {
        return numberKey;
    }

    public void setNumberKey(String numberKey) {
        this.numberKey = numberKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getIsPincai() {
        return isPincai;
    }

    public void setIsPincai(int isPincai) {
        this.isPincai = isPincai;
    }

    public int getSplellType() {
        return splellType;
    }

    public void setSplellType(int splellType) {
        this.splellType = splellType;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public boolean isNotFollowAmount() {
        return isNotFollowAmount;
    }

    public void setNotFollowAmount(boolean notFollowAmount) {
        isNotFollowAmount = notFollowAmount;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    public boolean isEnableEasyDiskModifyQty() {
        return enableEasyDiskModifyQty;
    }

    public void setEnableEasyDiskModifyQty(boolean enableEasyDiskModifyQty) {
        this.enableEasyDiskModifyQty = enableEasyDiskModifyQty;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public Double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public Double getMainQty() {
        return mainQty;
    }

    public void setMainQty(Double mainQty) {
        this.mainQty = mainQty;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLimitFlg() {
        return limitFlg;
    }

    public void setLimitFlg(int limitFlg) {
        this.limitFlg = limitFlg;
    }

    public Long getServeWayId() {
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

    public boolean isAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(boolean advanceWeighing) {
        isAdvanceWeighing = advanceWeighing;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    /**
     * Returns a boolean even though the field comment speaks of 0 and 1; the stored value is the
     * boolean itself.
     */
    public boolean getIsPeicai() {
        return isPeicai;
    }

    public void setIsPeicai(boolean isPeicai) {
        this.isPeicai = isPeicai;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    public double getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(double orderedQty) {
        this.orderedQty = orderedQty;
    }

    /**
     * True only when an auxiliary unit id is set and the app is not in quick mode. Example:
     * auxiliaryUnitId 5 with quick mode off gives true; the same item in quick mode gives false,
     * and id 0 always gives false.
     */
    @Override
    public boolean isSupportAuxiliaryUnit() {
        return auxiliaryUnitId!=0 && AppPrefs.isQuickModel()==false;
    }

    /**
     * Prints only part of the fields; itemSizeId, which equals depends on, and prices other than
     * stdPrice are not shown, so two strings can match for unequal items.
     */
    @Override
    public String toString() {
        return "RightItemBean{" +
                "itemType=" + itemType +
                ", code='" + code + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", clazzName='" + clazzName + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", stdPrice=" + stdPrice +
                ", unitName='" + unitName + '\'' +
                ", smallClassId=" + smallClassId +
                ", isPackage=" + isPackage +
                ", pkgType=" + pkgType +
                ", minAddQty=" + minAddQty +
                ", maxAddQty=" + maxAddQty +
                ", limitQuantity=" + limitQuantity +
                ", selloutFlg=" + selloutFlg +
                ", enableMutiSize=" + enableMutiSize +
                ", qty=" + qty +
                ", auxiliaryUnitId=" + auxiliaryUnitId +
                ", auxiliaryUnitName=" + auxiliaryUnitName +
                ", auxiliaryUnitQty=" + auxiliaryUnitQty +
                ", isAdvanceWeighing=" + isAdvanceWeighing +
                ", mainQty=" + mainQty +
                ", numberKey='" + numberKey + '\'' +
                ", isUrgent='" + isUrgent + '\'' +
                '}';
    }

    public int getZxjType() {
        return zxjType;
    }

    public void setZxjType(int zxjType) {
        this.zxjType = zxjType;
    }

    public String getItemDetailIntro() {
        return itemDetailIntro;
    }

    public void setItemDetailIntro(String itemDetailIntro) {
        this.itemDetailIntro = itemDetailIntro;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public boolean isTimePrice() {
        return isTimePrice;
    }

    public void setTimePrice(boolean timePrice) {
        isTimePrice = timePrice;
    }

    /**
     * Only id and itemSizeId count, compared with Objects.equals so null matches null. Example:
     * dish 100 with size 1 and dish 100 with size 2 are different, while two copies of dish 100
     * with null size are equal whatever their qty or name. The getClass check means a subclass
     * instance never equals a RightItemBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RightItemBean that = (RightItemBean) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(itemSizeId, that.itemSizeId);
    }

    /**
     * Hashes the same two fields equals compares, so items that are equal land in the same bucket
     * in a HashMap or HashSet.
     */
    @Override
    public int hashCode() {

        return Objects.hash(id, itemSizeId);
    }


    /**
     * Plain accessor for the unpersisted scratch quantity; its value is lost when the item is
     * reloaded.
     */
    public double getTmepQty() {
        return tmepQty;
    }

    public void setTmepQty(double tmepQty) {
        this.tmepQty = tmepQty;
    }
}
