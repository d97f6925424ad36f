/*
 * Carries a bill's amounts and item lists to the CRM7 page as one object. It only stores what its
 * setters are given. It does not total the items or check them against billRealMoney or
 * cardShouldPay, so callers must keep the amounts and the lists consistent.
 */
package cn.com.pelribex.cy7.bean.crm7;

import java.util.List;

/**
 * The bill handed to the CRM7 page (JSON): amounts and the items with their classes.
 */
public class CrmItemBean {
    private double billRealMoney;
    private double cardShouldPay;
    /**
     * Kept as an int rather than a boolean, and its value is not checked here.
     */
    private int hasOtherReduction;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so edits made through
     * it change this bean.
     */
    private List<CrmItemListBean> itemList;
    private List<CrmItemClassBean> itemClassList;

    public double getBillRealMoney() {
        return billRealMoney;
    }

    public void setBillRealMoney(double billRealMoney) {
        this.billRealMoney = billRealMoney;
    }

    public double getCardShouldPay() {
        return cardShouldPay;
    }

    public void setCardShouldPay(double cardShouldPay) {
        this.cardShouldPay = cardShouldPay;
    }

    public int getHasOtherReduction() {
        return hasOtherReduction;
    }

    public void setHasOtherReduction(int hasOtherReduction) {
        this.hasOtherReduction = hasOtherReduction;
    }

    public List<CrmItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CrmItemListBean> itemList) {
        this.itemList = itemList;
    }

    public List<CrmItemClassBean> getItemClassList() {
        return itemClassList;
    }

    public void setItemClassList(List<CrmItemClassBean> itemClassList) {
        this.itemClassList = itemClassList;
    }
}
