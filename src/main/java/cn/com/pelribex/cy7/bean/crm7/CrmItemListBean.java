/*
 * Plain holder for one bill item sent to the CRM7 page. The type nests itself through
 * setOfMealDetail, so a package item holds its part items as further objects of this class, and
 * its JSON form becomes a tree. Getters and setters store and return values as given, with no
 * checks.
 */
package cn.com.pelribex.cy7.bean.crm7;

import java.util.List;

/**
 * An item of the bill for the CRM7 page; a package carries its parts in setOfMealDetail.
 */
public class CrmItemListBean {
    private String itemId;
    private String code;
    private String name;
    private String itemClassId;
    /**
     * A boxed Long, unlike the String ids, so it can stay null; unboxing a null value into a long
     * throws NullPointerException.
     */
    private Long normId;
    private String normName;
    /**
     * Count and money are doubles and are stored as given, with no rounding.
     */
    private double count;
    private double money;
    private String scId;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so changes to it
     * alter this item.
     */
    private List<CrmItemListBean> setOfMealDetail;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(String itemClassId) {
        this.itemClassId = itemClassId;
    }

    public Long getNormId() {
        return normId;
    }

    public void setNormId(Long normId) {
        this.normId = normId;
    }

    public String getNormName() {
        return normName;
    }

    public void setNormName(String normName) {
        this.normName = normName;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public List<CrmItemListBean> getSetOfMealDetail() {
        return setOfMealDetail;
    }

    public void setSetOfMealDetail(List<CrmItemListBean> setOfMealDetail) {
        this.setOfMealDetail = setOfMealDetail;
    }
}
