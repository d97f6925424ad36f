/*
 * A content line of a package in a bill, read only through getters. The fields mix primitives,
 * which default to 0 or false when the reply leaves them out, with boxed types, which stay null.
 * Callers must tell "absent" from "zero" for the boxed ones, such as unitId, mergeScId,
 * hastenTimes, raiseMemberPrice, raisePriceType, notFollowAmount, pkgClassId, smallClassId and
 * priceForCRM.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

/**
 * A content line of a package in a bill.
 */
public class PkgDetail {
    private long id;
    private String name;
    private long sizeId;
    private String sizeName;
    /**
     * Boxed, unlike sizeId: a line without a unit gives null, while a missing size gives 0.
     */
    private Long unitId;
    private String unitName;
    /**
     * A String here, whereas ServingItemRequest takes scId as a Long.
     */
    private String scId;
    private int busiType;
    /**
     * Null when the line is not merged into another.
     */
    private Long mergeScId;
    private int discFlg;
    private double quantity;
    /**
     * price and subTotal are floats, which keep about seven significant digits. 12.35 is stored as
     * roughly 12.3500004, so widening to double shows the extra digits, while quantity is a
     * double.
     */
    private float price;
    private float subTotal;
    private String methodText;
    private String materialText;
    private long serveWayId;
    private String serveWayName;
    /**
     * Null when no hasten count came back, which is different from 0.
     */
    private Integer hastenTimes;
    /**
     * Primitives: without an auxiliary unit these read as 0, null and 0.0.
     */
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    private double auxiliaryUnitQty;
    /**
     * realRaisePrice is a double that defaults to 0.0, whereas raiseMemberPrice and raisePriceType
     * are boxed and stay null when absent.
     */
    private double realRaisePrice;
    private Double raiseMemberPrice;
    private Integer raisePriceType;
    /**
     * A Boolean with three states, so unboxing a null value throws a NullPointerException.
     */
    private Boolean notFollowAmount;
    private Long pkgClassId;
    /**
     * Defaults to false when the reply omits it.
     */
    private boolean advanceWeighing;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getScId() {
        return scId;
    }

    public int getBusiType() {
        return busiType;
    }

    public Long getMergeScId() {
        return mergeScId;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public double getQuantity() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public String getMethodText() {
        return methodText;
    }

    public String getMaterialText() {
        return materialText;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public Integer getHastenTimes() {
        return hastenTimes;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public double getRealRaisePrice() {
        return realRaisePrice;
    }

    public Double getRaiseMemberPrice() {
        return raiseMemberPrice;
    }

    public Integer getRaisePriceType() {
        return raisePriceType;
    }

    public Boolean getNotFollowAmount() {
        return notFollowAmount;
    }

    public Long getPkgClassId() {
        return pkgClassId;
    }

    public boolean isAdvanceWeighing() {
        return advanceWeighing;
    }

    // Read by CopyItemViewModel like QueryOrderItem's methodList.
    private java.util.List<cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse> methodList;
    /**
     * Returns the list as stored, or null when the reply carries none.
     */
    public java.util.List<cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse> getMethodList() { return methodList; }

    // The package line fields the CRM member card page (Crm7ViewModelKt) reads.
    private String code;
    private Long smallClassId;
    /**
     * Null when no CRM price is given; there is no fallback to price.
     */
    private Double priceForCRM;

    public String getCode() {
        return code;
    }

    public Long getSmallClassId() {
        return smallClassId;
    }

    public Double getPriceForCRM() {
        return priceForCRM;
    }
}
