/*
 * Models one shopping-cart line that can hold lists of further lines (details, splelleds,
 * orderedItemList), plus cooking methods and weighed materials, and writes the whole tree to an
 * Android Parcel and reads it back. The pricing methods walk that tree. getCalTotalPrice and
 * calMngMoney add the base amount, the detail raises, the splelled prices and a box charge.
 * getCalMakePrice adds method surcharges recursively, and getTotalCostPrice adds standard cost.
 * Some getters also query the app database the first time they run and keep the answer in fields:
 * getServeWayId, getSmallClassId and the private isInMngLimit. Many results depend on global
 * settings read through AppPrefs and ConfigStore, such as the quick model flag and the server
 * version string, so the same object can price differently after those settings change.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.pelribex.cy7.activity.addorder.MngLimitCache;
import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.response.MaterialBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcelable is served by CREATOR, the Parcel constructor and writeToParcel. MultiItemEntity is
 * served by getItemType, and SupportAuxiliaryUnit by isSupportAuxiliaryUnit.
 */
public class ShopCardBean implements Parcelable, SupportAuxiliaryUnit, MultiItemEntity, Cloneable {

    /**
     * Values stored in type. getItemType folds them so that only 1, 2 or 4 is ever returned:
     * Normal and Main both come back as 1.
     */
    public static final int Normal = 0;
    public static final int Meal = 1;
    public static final int Detail = 2;
    public static final int Side = 4;
    public static final int Main = 5;
    private long reasonId;
    private String reasonName;

    private boolean isOrdered;//是否是下过单的

    ///////////////菜品属性///////////////////////
    private boolean apportionFlg;
    //辅助单位信息
    @Ignore
    private long auxiliaryUnitId;
    @Ignore
    private String auxiliaryUnitName;
    @Ignore
    private Double auxiliaryUnitQty = 0.0;
    //取值见Normal、Meal、Detail、Side、Main
    private int type;
    //为1时加价按数量计算
    private int isRaiseByQty;
    private int eaterQty;
    private String name;

    private double price;

    private long id;
    /**
     * Extra charge this line adds when priced as a detail (type 2) or as an entry in a parent's
     * details list. When it is 0, addPr is used instead.
     */
    private double raisePrice;
    private Long unitId;
    /**
     * The no-argument constructor sets this to 1. The other constructors take it as given, so it
     * can be 0.
     */
    private double qty;
    private String unitName;
    /**
     * Starts as an empty list, but setMethods or an empty Parcel can make it null, which is why
     * every reader checks it for null first.
     */
    private ArrayList<MakeMethod> methods = new ArrayList<>();
    private Long serveWayId;
    private String serveWayName;
    private Long pkgClassId;
    /**
     * When non-null, even if empty, this line is treated as a parent. getServeWayId skips its
     * database lookup and getMethodsInfos leaves out the serve way.
     */
    private ArrayList<ShopCardBean> details;
    private ArrayList<ShopCardBean> splelleds;
    private List<ShopCardBean> orderedItemList;
    private boolean expand;
    /**
     * A value of 2, combined with AppPrefs.getPincaiZeroPrice() returning 1, makes getTotalPrice
     * return 0 unless priceType is 4.
     */
    private int splellType;
    private int sideType;
    private int moreEatType;
    @Ignore
    private Long smallClassId;

    /**
     * -1 until a constructor, setter or Parcel supplies a size.
     */
    private long sizeId = -1;

    private String sizeName = "";

    //加价金额
    @Ignore
    private Double addPr = 0.0;
    //标准成本
    private Double costPrice = 0.0;
    //多份起
    private Double minAddQty = 0.0;
    private Double maxAddQty = 0.0;
    private boolean checked;

    private int pkgType;

    private String intro;
    @Ignore
    private int selloutFlg;

    //是否赠菜
    private boolean isPresentItem;
    private boolean isPresentItemTemp;
    private String scId = "";
    private double tempPresentItemQty;
    //是否是称重商品
    @Ignore
    private boolean isAdvanceWeighing;

    /**
     * A value of 4 switches the amount to origPrice instead of price in getTotalPrice,
     * getCalTotalPrice and calMngMoney. Splelleds with 4 are counted even when the pincai
     * zero-price preference would drop them.
     */
    private int priceType;
    private boolean isChangeItem;
    /**
     * When true, the contributions of the details (raise total, make price, cost and box counts)
     * are added once instead of being multiplied by this line's qty.
     */
    private boolean isNotFollowAmount;
    private boolean isConfirmWeigh;
    private Double origPrice = 0.0;

    private boolean enableEasyDiskModifyQty;
    @Ignore
    private double smallClassNum;
    @Ignore
    private String billNo;
    @Ignore
    private String smallClassName;
    @Ignore
    private List<MaterialBean> materialList;
    @Ignore
    private boolean isEnableModify = true;
    @Ignore
    private boolean isShowSmallClassName;
    @Ignore
    private boolean isPartAddToShopCard;
    @Ignore
    private String code = "";
    @Ignore
    private boolean isFullGift;
    @Ignore
    private long fullGiftId;
    @Ignore
    private boolean isPromote;
    @Ignore
    private int isPartPincai;
    @Ignore
    private String itemIndex;
    private String mergeItemIndex;
    @Ignore
    private boolean isOnlineItem;
    @Ignore
    private long orderId;//订单id
    private boolean isPointAreShowServer;
    /**
     * 限量商品剩余加菜数量
     */
    @Ignore
    private Double limitQuantity = -1.0;
    /**
     * 为true时不再累加明细的做法加价
     */
    private boolean includeMethodPrice;
    /**
     * Defaults to -1.
     */
    private long realPosition = -1;
    /**
     * 改单商品serveWayId置为null时，重新加菜数据判断
     */
    private boolean isServerWayModifyNull;
    /**
     * Defaults to -1. setBuffetPlanId ignores null, so this default survives a null assignment.
     */
    private long buffetPlanId = -1;
    /**
     * Cache for isInMngLimit, where null means not yet queried. It is not parcelled, so an object
     * rebuilt from a Parcel queries the database again.
     */
    Boolean inMngLimit = null;

    /**
     * Only qty is changed here; every other field keeps its declared default.
     */
    public ShopCardBean() {
        qty = 1;
    }

    /**
     * Unlike the no-argument constructor, this one keeps qty exactly as passed, and minAddQty,
     * maxAddQty and costPrice keep their 0.0 defaults.
     */
    public ShopCardBean(long id, long sizeId, String name, double qty, double price, String unitName) {
        this.id = id;
        this.sizeId = sizeId;
        this.name = name;
        this.qty = qty;
        this.price = price;
        this.unitName = unitName;
    }

    public ShopCardBean(long id, long sizeId, String name, double qty, double price, String unitName, Double minAddQty, Double maxAddQty, Double costPrice) {
        this.id = id;
        this.sizeId = sizeId;
        this.name = name;
        this.qty = qty;
        this.price = price;
        this.unitName = unitName;
        this.minAddQty = minAddQty;
        this.maxAddQty = maxAddQty;
        this.costPrice = costPrice;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a read on one side without the other shifts every later value. Fields absent from
     * the stream, inMngLimit and reasonDesc, stay null after unparcelling.
     */
    protected ShopCardBean(Parcel in) {
        id = in.readLong();
        sizeId = in.readLong();
        name = in.readString();
        qty = in.readDouble();
        price = in.readDouble();
        unitName = in.readString();
        sizeName = in.readString();
        methods = in.createTypedArrayList(MakeMethod.CREATOR);
        // details, splelleds and orderedItemList are rebuilt with this class's own CREATOR, so
        // nested lines unparcel recursively to any depth.
        details = in.createTypedArrayList(CREATOR);
        splelleds = in.createTypedArrayList(CREATOR);
        orderedItemList = in.createTypedArrayList(CREATOR);
        // Boxed fields go through readValue so a written null comes back as null, which readLong
        // or readDouble could not carry.
        serveWayId = (Long) in.readValue(Long.class.getClassLoader());
        serveWayName = in.readString();
        pkgClassId = (Long) in.readValue(Long.class.getClassLoader());
        raisePrice = in.readDouble();
        isRaiseByQty = in.readInt();
        eaterQty = in.readInt();
        expand = in.readByte() != 0;
        type = in.readInt();
        minAddQty = (Double) in.readValue(Double.class.getClassLoader());
        maxAddQty = (Double) in.readValue(Double.class.getClassLoader());
        // tempItem sits between maxAddQty and splellType in the stream, and getTotalCostPrice
        // returns 0 whenever it is non-null after reading.
        tempItem = in.readParcelable(AddOrderTempItem.class.getClassLoader());
        splellType = in.readInt();
        sideType = in.readInt();
        moreEatType = in.readInt();
        isPresentItem = in.readByte() != 0;
        isPresentItemTemp = in.readByte() != 0;
        tempPresentItemQty = in.readDouble();
        reasonId = in.readLong();
        reasonName = in.readString();
        costPrice = (Double) in.readValue(Double.class.getClassLoader());
        isNotFollowAmount = in.readByte() != 0;
        isConfirmWeigh = in.readByte() != 0;
        priceType = in.readInt();
        origPrice = (Double) in.readValue(Double.class.getClassLoader());
        enableEasyDiskModifyQty = in.readByte() != 0;
        apportionFlg = in.readByte() != 0;
        auxiliaryUnitId = in.readLong();
        auxiliaryUnitName = in.readString();
        auxiliaryUnitQty = (Double) in.readValue(Double.class.getClassLoader());
        addPr = (Double) in.readValue(Double.class.getClassLoader());
        smallClassId = (Long) in.readValue(Long.class.getClassLoader());
        pkgType = in.readInt();
        checked = in.readByte() != 0;
        unitId = (Long) in.readValue(Long.class.getClassLoader());
        smallClassName = in.readString();
        isShowSmallClassName = in.readByte() != 0;
        smallClassNum = in.readDouble();
        billNo = in.readString();
        materialList = in.createTypedArrayList(MaterialBean.CREATOR);
        isAdvanceWeighing = in.readByte() != 0;
        isEnableModify = in.readByte() != 0;
        isPartAddToShopCard = in.readByte() != 0;
        code = in.readString();
        isFullGift = in.readByte() != 0;
        fullGiftId = in.readLong();
        buffetPlanId = in.readLong();
        isPromote = in.readByte() != 0;
        isPartPincai = in.readInt();
        itemIndex = in.readString();
        mergeItemIndex = in.readString();
        intro = in.readString();
        selloutFlg = in.readInt();
        isOrdered = in.readByte() != 0;
        scId = in.readString();
        isChangeItem = in.readByte() != 0;
        isOnlineItem = in.readByte() != 0;
        orderId = in.readLong();
        isPointAreShowServer = in.readByte() != 0;
        limitQuantity = in.readDouble();
        realPosition = in.readLong();
        isServerWayModifyNull = in.readByte() != 0;
        includeMethodPrice = in.readByte() != 0;
    }

    /**
     * Returns true only for a non-null, non-empty materialList.
     */
    public Boolean haveMaterial() {
        if (materialList != null && materialList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds the display label. The method text comes first, then the weighed materials in
     * brackets, then the serve way after a "|". Any separator left at the very start is stripped.
     */
    public String getMethodsInfos() {
        // Called for its side effect. It may fill serveWayId and serveWayName from the database
        // before the serve-way test below reads the fields.
        getServeWayId();

        StringBuilder infos = getMethodsWithoutServerWay();

        // 称重类配料
        if (materialList != null && materialList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // The first material's name labels the bracket for every weight in the list.
            String materialName = materialList.get(0).getMaterialName();

            stringBuilder.append(',' + materialName + "(");
            for (MaterialBean materialBean :
                    materialList) {
                stringBuilder.append(NumberFormatUtils.formatTwoDecimalsTrimmed(materialBean.getWeight()) +
                        materialBean.getUnitName() + ',');
            }
            // Drops the comma left after the last weight. The list is known to be non-empty here,
            // so a trailing comma always exists.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append(')');
            infos.append(stringBuilder);
            // When there was no method text, the material part starts the string with its own
            // comma, which is removed here. For example, ",Beef(...)" becomes "Beef(...)".
            if (infos.toString().startsWith(",")) {
                infos.deleteCharAt(0);
            }
        }
        // The serve way is shown only on lines without a details list, and only when both its name
        // and a non-zero id are present.
        if (!TextUtils.isEmpty(serveWayName) && serveWayId != null && serveWayId != 0 && details == null) {
            infos.append("|" + serveWayName);
        }
        // With no methods and no materials, the text would begin with the separator. For example,
        // "|Takeaway" becomes "Takeaway".
        if (infos.toString().startsWith("|")) {
            infos.deleteCharAt(0);
        }
        return infos.toString();
    }

    /**
     * Returns the builder itself, not a String, so getMethodsInfos can keep appending materials
     * and the serve way to it.
     */
    public StringBuilder getMethodsWithoutServerWay() {
        StringBuilder infos = new StringBuilder();

        if (methods != null) {
            for (MakeMethod method : methods) {
                infos.append(method.getName());
                // Percentage fee: used only for fee type 2, outside quick model, when the server
                // version compares at least 1.3.6. The amount is price times percentage/100.
                // Example: price 50 at 10% with method qty 1 gives name+￥5×1(10%).
                if (method.getFeeType() == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                    infos.append("+￥")
                            .append(NumberFormatUtils.formatTwoDecimalsTrimmed(BigDecimalUtils.multiply(Double.valueOf(price), Double.valueOf(method.getFeePercentage() * 0.01))))
                            .append("×")
                            .append(NumberFormatUtils.formatTwoDecimalsTrimmed(method.getQty()))
                            .append("(")
                            .append(NumberFormatUtils.formatTwoDecimalsTrimmed(method.getFeePercentage()))
                            .append("%)");

                } else if ((method.getRaisePrice() != null && method.getRaisePrice() != 0) || method.isNeedFee()) {
                    // Fixed surcharge: shown in brackets when the method's raise price is non-null
                    // and non-zero, or when the method is flagged as needing a fee.
                    infos.append("(+￥")
                            .append(NumberFormatUtils.formatTwoDecimalsTrimmed(method.getRaisePrice()))
                            .append("×")
                            .append(NumberFormatUtils.formatTwoDecimalsTrimmed(method.getQty()))
                            .append(")");
                }
                // Every method is followed by a comma, and the last one is removed after the loop.
                infos.append(",");
            }

            if (infos.toString().endsWith(",")) {
                infos.deleteCharAt(infos.length() - 1);
            }
        }
        return infos;
    }

    /**
     * Also used by the Parcel constructor for the nested details, splelleds and orderedItemList.
     */
    public static final Creator<ShopCardBean> CREATOR = new Creator<ShopCardBean>() {
        @Override
        public ShopCardBean createFromParcel(Parcel in) {
            return new ShopCardBean(in);
        }

        @Override
        public ShopCardBean[] newArray(int size) {
            return new ShopCardBean[size];
        }
    };

    /**
     * Per-unit amount shown for one line. The checks run in order and the first match wins: the
     * pincai zero rule, then origPrice for priceType 4, then price for every non-detail line. Only
     * type 2 lines reach the raise logic. Example: a detail with raisePrice 3, isRaiseByQty 1 and
     * qty 2 returns 6.
     */
    public double getTotalPrice() {

        // Returns 0 only when splellType is 2, the pincai zero-price preference is 1 and priceType
        // is not 4.
        if (splellType == 2 && AppPrefs.getPincaiZeroPrice() == 1
                && priceType != 4) {
            return 0;
        }

        if (priceType == 4 && getItemType() != ShopCardBean.Detail) {
            return 0 + BigDecimalUtils.add(0.0, origPrice);
        }

        // getItemType maps type 0 and type 5 to 1, so both take the plain price path here.
        if (getItemType() != ShopCardBean.Detail) {
            return 0 + BigDecimalUtils.add(0.0, price);
        }

        // For a detail, raisePrice takes priority. addPr is used only when raisePrice is exactly
        // 0, and 0 is returned when both are 0.
        double add = getRaisePrice();

        if (add != 0) {
            double raise = 0;
            if (getIsRaiseByQty() == 1) {
                raise = BigDecimalUtils.multiply(Double.valueOf(add), Double.valueOf(getQty()));
            } else {
                raise = add;
            }
            return 0 + BigDecimalUtils.add(0.0, raise);
        } else if (this.addPr != 0) {
            return 0 + BigDecimalUtils.add(0.0, this.addPr);
        }

        return 0;
    }

    /**
     * Present items contribute 0 in this form.
     */
    public double getCalTotalPrice() {
        return getCalTotalPrice(false);
    }

    /**
     * Line total including the base amount, the detail raises, the splelleds and the boxes.
     * Example: price 20, qty 2, and details with a raise total of 3 that follow the amount give
     * 20×2 + 2×3 = 46, plus the box charge.
     */
    public double getCalTotalPrice(boolean containPresent) {
        double total = 0.0;

        // Present items are skipped unless containPresent is true, and then the whole method
        // returns 0.0.
        if (!isPresentItem || containPresent) {
            if (priceType == 4) {
                total = BigDecimalUtils.add(0.0, BigDecimalUtils.multiply(origPrice, Double.valueOf(qty)));
            } else {
                total = BigDecimalUtils.add(0.0, BigDecimalUtils.multiply(Double.valueOf(price), Double.valueOf(qty)));
            }
            // Detail raises are multiplied by this line's qty unless isNotFollowAmount is set, in
            // which case they count once.
            if (getDetails() != null) {
                double raiseTotal = getRaiseTotal();
                if (isNotFollowAmount)
                    total = BigDecimalUtils.add(total, raiseTotal);
                else
                    total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(Double.valueOf(qty), Double.valueOf(raiseTotal)));
            }
            // Each splelled adds its own qty times its amount. Ones that are not priceType 4 count
            // only when the pincai zero-price preference is 0.
            if (getSplelleds() != null) {
                for (ShopCardBean splell : getSplelleds()) {
                    if (splell.priceType == 4)
                        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(splell.origPrice, Double.valueOf(splell.qty)));
                    else if (AppPrefs.getPincaiZeroPrice() == 0) {
                        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(Double.valueOf(splell.price), Double.valueOf(splell.qty)));
                    }
                }
            }
            // Adds the box charge for this line and its whole subtree. This runs a database
            // transaction on every call.
            total = BigDecimalUtils.add(total, getCallMakeBoxPrice());
        }

        return total;
    }

    /**
     * 获取明细加价合计
     */
    public double getRaiseTotal() {
        // Iterates getDetails() without a null check, so it may only be called when details is
        // non-null, as the callers here ensure. For each detail, raisePrice is used (times qty
        // when isRaiseByQty is 1), or else addPr.
        double raise = 0;
        for (ShopCardBean detail : getDetails()) {
            double add = detail.getRaisePrice();
            if (add != 0) {
                double i = 0;
                if (detail.getIsRaiseByQty() == 1) {
                    i = BigDecimalUtils.multiply(Double.valueOf(add), Double.valueOf(detail.getQty()));
                } else {
                    i = add;
                }
                raise = BigDecimalUtils.add(raise, i);
            } else if (detail.addPr != 0) {
                raise = BigDecimalUtils.add(raise, detail.addPr);
            }
        }
        return raise;
    }

    /**
     * Prices the boxes gathered by getBoxInfos at each box item's standard price. The reads run
     * inside one database transaction, marked successful since nothing is written, and ended even
     * when a lookup throws.
     */
    private double getCallMakeBoxPrice() {
        AppDataBase db = MyApplication.getInstance().getDatabase();
        db.beginTransaction();
        try {

        HashMap<String, Integer> boxInfos = new HashMap<>();

        // The top line starts with multiplier 1, and children receive their own multipliers from
        // getBoxInfos.
        getBoxInfos(boxInfos, 1);

        double price = 0;

        for (Map.Entry<String, Integer> boxInfo : boxInfos.entrySet()) {
            // Map keys are box ids taken as-is from the methods, so each one must parse as a long.
            Long itemId = Long.parseLong(boxInfo.getKey());
            RightItemBean item = db.itemDao().getItemByItemId(itemId);
            // Adds stdPrice times the box count. Example: box count 3 at stdPrice 1.5 adds 4.5.
            price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(item.getStdPrice(), Double.valueOf(boxInfo.getValue().doubleValue())));
        }

        db.setTransactionSuccessful();

        return price;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Accumulates into the caller's map instead of clearing it, so one map passed over several
     * lines yields their combined box counts.
     */
    public void getBoxInfos(HashMap<String, Integer> boxInfos) {
        getBoxInfos(boxInfos, 1);
    }

    /**
     * Adds this line's box counts, keyed by box id, to boxInfos, and then recurses into details
     * and splelleds. boxItemQty is the multiplier supplied by the direct parent, and it is not
     * multiplied down through further levels.
     */
    private void getBoxInfos(HashMap<String, Integer> boxInfos, double boxItemQty) {
        // A line with no methods, details or splelleds contributes nothing.
        if ((getMethods() != null && getMethods().size() != 0)
                || (getDetails() != null && getDetails().size() != 0)
                || (getSplelleds() != null && getSplelleds().size() != 0)) {
            if (getMethods() != null) {
                for (MakeMethod method : getMethods()) {
                    String boxId = method.getBoxId();
                    if (!TextUtils.isEmpty(boxId)) {
                        double boxQty;
                        // A relative-count method, or any method under Xjd model, scales with this
                        // line's qty. Other methods use the method's qty alone.
                        if (method.isRelaCount() || AppPrefs.isXjdModel()) {
                            boxQty = BigDecimalUtils.multiply(Double.valueOf(method.getQty()), Double.valueOf(qty));
                        } else {
                            boxQty = method.getQty();
                        }
                        boxQty = BigDecimalUtils.multiply(boxQty, boxItemQty);

                        if (boxInfos.containsKey(boxId)) {
                            // Each method's count is rounded up before it is summed. Example: two
                            // methods needing 0.5 box each of the same id give 1 + 1 = 2, not 1.
                            boxInfos.put(boxId, boxInfos.get(boxId) + Double.valueOf(Math.ceil(boxQty)).intValue());
                        } else {
                            boxInfos.put(boxId, Double.valueOf(Math.ceil(boxQty)).intValue());
                        }
                    }
                }
            }
            if (getDetails() != null) {
                // Details receive this line's qty as their multiplier unless isNotFollowAmount is
                // set. Example: a parent with qty 2 and a detail method needing 1 box (not
                // relative) adds 2 boxes.
                if (isNotFollowAmount) {
                    for (ShopCardBean detail : getDetails()) {
                        detail.getBoxInfos(boxInfos, 1);
                    }
                } else {
                    for (ShopCardBean detail : getDetails()) {
                        detail.getBoxInfos(boxInfos, qty);
                    }
                }
            }

            // Splelleds always use multiplier 1 because their own qty already applies inside the
            // recursion.
            if (getSplelleds() != null) {
                for (ShopCardBean splelled : getSplelleds()) {
                    splelled.getBoxInfos(boxInfos, 1);
                }
            }
        }
    }

    /**
     * Present items are excluded in this form.
     */
    public double getCalMakePrice() {
        return getCalMakePrice(false);
    }

    /**
     * Total method surcharge for this line and its subtree. Each method adds its raise times the
     * method qty, and relative-count methods also multiply by this line's qty. Example: price 30,
     * 10% fee type 2, method qty 1, relative count, qty 2 gives 3×1×2 = 6.
     */
    public double getCalMakePrice(boolean containPresent) {
        double make = 0;
        if (!isPresentItem || containPresent) {
            if (getMethods() != null) {
                double mprice = 0;
                for (MakeMethod method : getMethods()) {
                    Double raise = null;
                    // Same percentage-fee condition as the label builder, so the displayed and
                    // computed surcharges come from the same raise.
                    if (method.getFeeType() == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                        raise = BigDecimalUtils.multiply(price, method.getFeePercentage() * 0.01);
                    } else {
                        raise = method.getRaisePrice();
                    }
                    if (raise != null) {
                        Double r = BigDecimalUtils.multiply(raise, method.getQty());
                        if (method.isRelaCount())
                            mprice = BigDecimalUtils.add(mprice, BigDecimalUtils.multiply(r, Double.valueOf(getQty()))).doubleValue();
                        else
                            mprice = BigDecimalUtils.add(mprice, r).doubleValue();
                    }
                }
                // Detail surcharges are summed recursively and skipped entirely when
                // includeMethodPrice is true. The sum is multiplied by qty unless
                // isNotFollowAmount is set.
                make = BigDecimalUtils.add(0.0, mprice);
            }
            if (getDetails() != null && !includeMethodPrice) {
                double dprice = 0;
                for (ShopCardBean detail : getDetails()) {
                    dprice = BigDecimalUtils.add(dprice, detail.getCalMakePrice(containPresent));
                }
                if (isNotFollowAmount)
                    make = BigDecimalUtils.add(make, dprice);
                else
                    make = BigDecimalUtils.add(make, BigDecimalUtils.multiply(Double.valueOf(qty), Double.valueOf(dprice)));
            }
            // Splelled surcharges are added once, recursively, with the same containPresent flag.
            if (getSplelleds() != null) {
                double sprice = 0;
                for (ShopCardBean splelled : getSplelleds()) {
                    sprice = BigDecimalUtils.add(sprice, splelled.getCalMakePrice(containPresent));
                }
                make = BigDecimalUtils.add(make, sprice);
            }
        }
        return make;
    }


    /**
     * Because && binds tighter than ||, a present item is costed only when the server version is
     * at least 1.2.6 and either below 1.2.8 or the contain-present config is enabled. Any line
     * with a tempItem returns 0.
     */
    public double getTotalCostPrice() {
        if ((!isPresentItem || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0
                && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") < 0 || ConfigStore.INSTANCE.mobilePosContainPresentEnabled())
        ) && tempItem == null) {
            double total = 0;
            if (getDetails() != null) {
                double price = 0;
                // Details are costed only on server 1.2.6 or later, or when pkgType is 0.
                // Otherwise the detail sum stays 0 and the total becomes 0.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0 || pkgType == 0) {
                    for (ShopCardBean detail : getDetails()) {
                        // getCostPrice never returns null, so this check always passes and each
                        // detail adds its qty times its cost.
                        if (detail.getCostPrice() != null) {
                            double cPrice = detail.getCostPrice();
                            price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(Double.valueOf(detail.qty), Double.valueOf(cPrice)));
                        }
                    }
                }

                // A fixed-amount parent adds the detail cost once, and otherwise it is multiplied
                // by this line's qty.
                if (isNotFollowAmount) {
                    total = price;
                } else {
                    total = BigDecimalUtils.multiply(qty, price);
                }
            } else if (splelleds != null && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0) {
                // With splelleds on server 1.2.6 or later, the total is each splelled's qty times
                // its cost plus this line's own qty times its cost.
                double price = 0;
                for (ShopCardBean interItem : splelleds) {
                    if (interItem.getCostPrice() != null) {
                        double cPrice = interItem.getCostPrice();
                        price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(Double.valueOf(interItem.qty), Double.valueOf(cPrice)));
                    }
                }
                price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(Double.valueOf(qty), getCostPrice()));
                total = price;
            } else {
                // A plain line costs qty times cost, with a null cost counted as 0.
                total = BigDecimalUtils.multiply(qty, getCostPrice());
            }

            return total;
        } else {
            return 0;
        }
    }

    /**
     * This line's method surcharge only. It ignores the present flag, details and splelleds, and
     * uses the same per-method rule as getCalMakePrice.
     */
    public double getMakePrice() {
        double raise = 0;

        if (getMethods() != null) {
            for (MakeMethod method : getMethods()) {
                Double r = null;
                if (method.getFeeType() == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                    r = BigDecimalUtils.multiply(Double.valueOf(price), Double.valueOf(method.getFeePercentage() * 0.01));
                } else {
                    r = method.getRaisePrice();
                }
                if (r != null) {
                    r = BigDecimalUtils.multiply(r, method.getQty());
                    if (method.isRelaCount())
                        raise = BigDecimalUtils.add(raise, BigDecimalUtils.multiply(r, Double.valueOf(getQty()))).doubleValue();
                    else
                        raise = BigDecimalUtils.add(raise, r).doubleValue();
                }
            }
        }
        return raise;
    }


    /**
     * Row type for the adapter: 2 stays 2, 4 stays 4, and both 5 and every other value become 1.
     */
    @Override
    public int getItemType() {
        return this.type == 2 ? ShopCardBean.Detail : (this.type == 4 ? ShopCardBean.Side : (
                this.type == 5 ? 1 : ShopCardBean.Meal));
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public ArrayList<MakeMethod> getMethods() {
        return methods;
    }

    public void setMethods(ArrayList<MakeMethod> methods) {
        this.methods = methods;
    }

    /**
     * Builds a new list of the methods whose useLimit() is true. It is empty, never null, when
     * there are none.
     */
    public ArrayList<MakeMethod> getUseLimitMethods() {
        ArrayList<MakeMethod> methods = new ArrayList<>();
        if (this.methods != null && this.methods.size() >0){
            for (MakeMethod m : this.methods){
                if (m.useLimit()){
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    /**
     * The first call queries mngLimitDao with getSmallClassId(), which may itself hit the
     * database, and treats a non-zero result as limited. The answer is kept for the life of the
     * object.
     */
    private boolean isInMngLimit(){
        if (inMngLimit == null){
            inMngLimit = AppDataBase.getInstance().mngLimitDao().queryById(getSmallClassId()) != 0;
        }
        return inMngLimit;
    }

    /**
     * Same totalling as getCalTotalPrice, with three differences. A line whose small class is
     * limited returns 0 at once. Present items count only when the contain-present config is
     * enabled. Splelleds whose small class MngLimitCache reports as limited are skipped.
     */
    public double calMngMoney() {
        double total = 0.0;

        if (isInMngLimit())
            return total;

        if (!isPresentItem || ConfigStore.INSTANCE.mobilePosContainPresentEnabled()) {
            if (priceType == 4) {
                total = BigDecimalUtils.add(0.0, BigDecimalUtils.multiply(origPrice, Double.valueOf(qty)));
            } else {
                total = BigDecimalUtils.add(0.0, BigDecimalUtils.multiply(Double.valueOf(price), Double.valueOf(qty)));
            }
            if (getDetails() != null) {
                double raiseTotal = getRaiseTotal();
                if (isNotFollowAmount)
                    total = BigDecimalUtils.add(total, raiseTotal);
                else
                    total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(Double.valueOf(qty), Double.valueOf(raiseTotal)));
            }
            if (getSplelleds() != null) {
                for (ShopCardBean splell : getSplelleds()) {
                    // Splelleds are checked through MngLimitCache, while this line itself is
                    // checked through the database query in isInMngLimit.
                    if (MngLimitCache.INSTANCE.isLimited(splell.getSmallClassId())){
                        continue;
                    }
                    if (splell.priceType == 4)
                        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(splell.origPrice, Double.valueOf(splell.qty)));
                    else if (AppPrefs.getPincaiZeroPrice() == 0) {
                        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(Double.valueOf(splell.price), Double.valueOf(splell.qty)));
                    }
                }
            }
            // The box charge covers the whole subtree, including splelleds that were skipped
            // above.
            total = BigDecimalUtils.add(total, getCallMakeBoxPrice());
        }

        return total;
    }


    public ArrayList<ShopCardBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ShopCardBean> details) {
        this.details = details;
    }

    /**
     * Lazily fills serveWayId from the item table. This happens only outside quick model, on
     * server 1.3.0 or later, with add-service enabled, when the id is still null, there is no
     * details list, it was not cleared on purpose, and either point-based mode is off or this
     * point shows the server.
     */
    public Long getServeWayId() {
        if (!AppPrefs.isQuickModel() &&
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 &&
                ConfigStore.INSTANCE.addServiceWhenAddorderEnabled() &&
                serveWayId == null && details == null && !isServerWayModifyNull &&
                (!ConfigStore.INSTANCE.addServiceWhenAddOrderByPointEnabled() || isPointAreShowServer)) {

            AppDataBase db = MyApplication.getInstance().getDatabase();

            // 子项没有serviceWay id，需要从数据库查找
            long serveWayId = db.itemDao().getServeWayIdById(this.id);
            // A stored value of 0 means no serve way, so the field stays null and the same lookup
            // runs again on the next call.
            if (serveWayId != 0) {
                this.serveWayId = serveWayId;
                serveWayName = db.serveWayDao().getServeWayNameById(this.serveWayId);
            }
        }

        return serveWayId;
    }

    /**
     * Resolves the name from the database and copies the id and name onto every detail. Setting
     * null clears the details instead.
     */
    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
        if (serveWayId != null) {
            serveWayName = MyApplication.getInstance().getDatabase().serveWayDao().getServeWayNameById(serveWayId);
            if (details != null && details.size() > 0) {// 如果有明细就讲serveWayId赋值到明细
                for (ShopCardBean detail : details) {
                    detail.serveWayId = serveWayId;
                    detail.serveWayName = serveWayName;
                }
            }
        } else {
            if (details != null && details.size() > 0) {// 如果有明细就清空明细的serveWayId
                for (ShopCardBean detail : details) {
                    detail.serveWayId = null;
                    detail.serveWayName = "";
                    // Flags each cleared detail so getServeWayId will not refill it from the
                    // database.
                    detail.setServerWayModifyNull(true);
                }
            }
        }
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public Long getPkgClassId() {
        return pkgClassId;
    }

    public void setPkgClassId(Long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public double getRaisePrice() {
        return raisePrice;
    }

    public void setRaisePrice(double raisePrice) {
        this.raisePrice = raisePrice;
    }

    public int getIsRaiseByQty() {
        return isRaiseByQty;
    }

    public void setIsRaiseByQty(int isRaiseByQty) {
        this.isRaiseByQty = isRaiseByQty;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    /**
     * A null limit reads as 0, and the same holds for getMaxAddQty.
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

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public AddOrderTempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(AddOrderTempItem tempItem) {
        this.tempItem = tempItem;
    }

    public int getSplellType() {
        return splellType;
    }

    public void setSplellType(int splellType) {
        this.splellType = splellType;
    }

    public int getSideType() {
        return sideType;
    }

    public void setSideType(int sideType) {
        this.sideType = sideType;
    }

    public int getMoreEatType() {
        return moreEatType;
    }

    public void setMoreEatType(int moreEatType) {
        this.moreEatType = moreEatType;
    }

    public ArrayList<ShopCardBean> getSplelleds() {
        return splelleds;
    }

    public void setSplelleds(ArrayList<ShopCardBean> splelleds) {
        this.splelleds = splelleds;
    }

    /**
     * Any non-null value here makes getTotalCostPrice return 0 for this line.
     */
    private AddOrderTempItem tempItem;

    public boolean isPresentItem() {
        return isPresentItem;
    }

    public void setPresentItem(boolean presentItem) {
        isPresentItem = presentItem;
    }

    public boolean isPresentItemTemp() {
        return isPresentItemTemp;
    }

    public long getReasonId() {
        return reasonId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setPresentItemTemp(boolean presentItemTemp) {
        isPresentItemTemp = presentItemTemp;
    }

    public Double getCostPrice() {
        return costPrice == null ? 0 : costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    //是否不跟随数量变化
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

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public Double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(Double origPrice) {
        this.origPrice = origPrice;
    }

    public boolean isEnableEasyDiskModifyQty() {
        return enableEasyDiskModifyQty;
    }

    public void setEnableEasyDiskModifyQty(boolean enableEasyDiskModifyQty) {
        this.enableEasyDiskModifyQty = enableEasyDiskModifyQty;
    }

    public boolean isApportionFlg() {
        return apportionFlg;
    }

    public void setApportionFlg(boolean apportionFlg) {
        this.apportionFlg = apportionFlg;
    }

    public double getTempPresentItemQty() {
        return tempPresentItemQty;
    }

    public void setTempPresentItemQty(double tempPresentItemQty) {
        this.tempPresentItemQty = tempPresentItemQty;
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

    public Double getAddPr() {
        return addPr;
    }

    public void setAddPr(Double addPr) {
        this.addPr = addPr;
    }

    /**
     * On the first call, looks up the item's class by id. It stores the found option's code as
     * smallClassName and its id as smallClassId. When nothing is found it caches 0L, so later
     * calls return 0 without querying again.
     */
    public Long getSmallClassId() {
        if (smallClassId == null) {
            OrderOption clazzItemBean = getClazzItemBeanById(id);
            if (clazzItemBean != null) {
                setSmallClassName(clazzItemBean.getCode());
                smallClassId = clazzItemBean.getId();
            }

            if (smallClassId == null) {
                smallClassId = 0L;
            }
        }

        return smallClassId;
    }

    /**
     * AppPrefs.isSystemClass() selects the system class table; otherwise the custom class table is
     * used.
     */
    private OrderOption getClazzItemBeanById(Long id) {
        return AppPrefs.isSystemClass() ?
                MyApplication.getInstance().getDatabase().itemClazzDao().getClazzItemBeanById(id)
                : MyApplication.getInstance().getDatabase().customItemClazzDao().getClazzItemBeanById(id);
    }

    public void setSmallClassId(Long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getSmallClassName() {
        return smallClassName;
    }

    public void setSmallClassName(String smallClassName) {
        this.smallClassName = smallClassName;
    }

    public Boolean getShowSmallClassName() {
        return isShowSmallClassName;
    }

    public void setShowSmallClassName(Boolean showSmallClassName) {
        isShowSmallClassName = showSmallClassName;
    }

    public double getSmallClassNum() {
        return smallClassNum;
    }

    public void setSmallClassNum(double smallClassNum) {
        this.smallClassNum = smallClassNum;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public List<MaterialBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialBean> materialList) {
        this.materialList = materialList;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    public void setOrdered(boolean ordered) {
        isOrdered = ordered;
    }

    public boolean isAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(boolean advanceWeighing) {
        isAdvanceWeighing = advanceWeighing;
    }

    public boolean isEnableModify() {
        return isEnableModify;
    }

    public void setEnableModify(boolean enableModify) {
        isEnableModify = enableModify;
    }

    public boolean isPartAddToShopCard() {
        return isPartAddToShopCard;
    }

    public void setPartAddToShopCard(boolean partAddToShopCard) {
        isPartAddToShopCard = partAddToShopCard;
    }
    /**
     * A non-empty numeric code loses one leading zero before parsing, so "012" becomes 12. An
     * empty or non-numeric code returns 0.
     */
    public Integer getCodeInt() {
        // 去除开头的一个0
        return (!TextUtils.isEmpty(code) && StringUtils2.isNumeric(code)) ? Integer.valueOf(code.replaceFirst("^0", "")) : 0;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isFullGift() {
        return isFullGift;
    }

    public void setFullGift(boolean fullGift) {
        isFullGift = fullGift;
    }

    public long getFullGiftId() {
        return fullGiftId;
    }

    public void setFullGiftId(long fullGiftId) {
        this.fullGiftId = fullGiftId;
    }

    public boolean isPromote() {
        return isPromote;
    }

    public void setPromote(boolean promote) {
        isPromote = promote;
    }

    public int getIsPartPincai() {
        return isPartPincai;
    }

    public void setIsPartPincai(int isPartPincai) {
        this.isPartPincai = isPartPincai;
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getMergeItemIndex() {
        return mergeItemIndex;
    }

    public void setMergeItemIndex(String mergeItemIndex) {
        this.mergeItemIndex = mergeItemIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ShopCardBean> getOrderedItemList() {
        return orderedItemList;
    }

    public void setOrderedItemList(List<ShopCardBean> orderedItemList) {
        this.orderedItemList = orderedItemList;
    }

    public long getBuffetPlanId() {
        return buffetPlanId;
    }

    /**
     * Null is ignored, which leaves the previous value (-1 by default) in place.
     */
    public void setBuffetPlanId(Long buffetPlanId) {
        if (buffetPlanId != null) {
            this.buffetPlanId = buffetPlanId;
        }
    }

    public int getEaterQty() {
        return eaterQty;
    }

    public void setEaterQty(int eaterQty) {
        this.eaterQty = eaterQty;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public boolean isChangeItem() {
        return isChangeItem;
    }

    public void setChangeItem(boolean changeItem) {
        isChangeItem = changeItem;
    }

    public boolean getOnlineItem() {
        return isOnlineItem;
    }

    public void setOnlineItem(boolean onlineItem) {
        isOnlineItem = onlineItem;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean isPointAreShowServer() {
        return isPointAreShowServer;
    }

    public void setPointAreShowServer(boolean pointAreShowServer) {
        isPointAreShowServer = pointAreShowServer;
    }

    public long getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(long realPosition) {
        this.realPosition = realPosition;
    }

    public Double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(Double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public boolean isServerWayModifyNull() {
        return isServerWayModifyNull;
    }

    public void setServerWayModifyNull(boolean serverWayModifyNull) {
        isServerWayModifyNull = serverWayModifyNull;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    /**
     * Writes in the exact order the Parcel constructor reads, and the two must be changed
     * together. inMngLimit and reasonDesc are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.sizeId);
        dest.writeString(this.name);
        dest.writeDouble(this.qty);
        dest.writeDouble(this.price);
        dest.writeString(this.unitName);
        dest.writeString(this.sizeName);
        dest.writeTypedList(this.methods);
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.splelleds);
        dest.writeTypedList(this.orderedItemList);
        // writeValue keeps boxed fields nullable across the Parcel, matching readValue on the
        // reading side.
        dest.writeValue(this.serveWayId);
        dest.writeString(this.serveWayName);
        dest.writeValue(this.pkgClassId);
        dest.writeDouble(this.raisePrice);
        dest.writeInt(this.isRaiseByQty);
        dest.writeInt(this.eaterQty);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeValue(this.minAddQty);
        dest.writeValue(this.maxAddQty);
        dest.writeParcelable(this.tempItem, flags);
        dest.writeInt(this.splellType);
        dest.writeInt(this.sideType);
        dest.writeInt(this.moreEatType);
        dest.writeByte(this.isPresentItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPresentItemTemp ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.tempPresentItemQty);
        dest.writeLong(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeValue(this.costPrice);
        dest.writeByte(this.isNotFollowAmount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConfirmWeigh ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priceType);
        dest.writeValue(this.origPrice);
        dest.writeByte(this.enableEasyDiskModifyQty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.apportionFlg ? (byte) 1 : (byte) 0);
        dest.writeLong(this.auxiliaryUnitId);
        dest.writeString(this.auxiliaryUnitName);
        dest.writeValue(this.auxiliaryUnitQty);
        dest.writeValue(this.addPr);
        dest.writeValue(this.smallClassId);
        dest.writeInt(this.pkgType);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeValue(this.unitId);
        dest.writeString(this.smallClassName);
        dest.writeByte(this.isShowSmallClassName ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.smallClassNum);
        dest.writeString(this.billNo);
        dest.writeTypedList(this.materialList);
        dest.writeByte(this.isAdvanceWeighing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableModify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPartAddToShopCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeByte(this.isFullGift ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fullGiftId);
        dest.writeLong(this.buffetPlanId);
        dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isPartPincai);
        dest.writeString(this.itemIndex);
        dest.writeString(this.mergeItemIndex);
        dest.writeString(this.intro);
        dest.writeInt(this.selloutFlg);
        dest.writeByte(this.isOrdered ? (byte) 1 : (byte) 0);
        dest.writeString(this.scId);
        dest.writeByte(this.isChangeItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnlineItem ? (byte) 1 : (byte) 0);
        dest.writeLong(this.orderId);
        dest.writeByte(this.isPointAreShowServer ? (byte) 1 : (byte) 0);
        // Written as a primitive double, so a null limitQuantity cannot be parcelled.
        dest.writeDouble(this.limitQuantity);
        dest.writeLong(this.realPosition);
        dest.writeByte(this.isServerWayModifyNull ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includeMethodPrice ? (byte) 1 : (byte) 0);
    }

    /**
     * True only when an auxiliary unit id is set and the app is not in quick model.
     */
    @Override
    public boolean isSupportAuxiliaryUnit() {
        return auxiliaryUnitId != 0 && !AppPrefs.isQuickModel();
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    /**
     * Not included in the Parcel, so it is null after unparcelling.
     */
    private String reasonDesc;



}
