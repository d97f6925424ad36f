/*
 * Keeps two lists as raw JSON strings and parses them with Gson only when their getters are
 * called. The other fields are plain numbers, booleans and strings with ordinary accessors. Each
 * call to getItemClassList or getItemList builds a new Gson and parses the stored string again.
 * Callers therefore get a fresh list every time, and edits to that list never change the stored
 * text.
 */
package cn.com.pelribex.cy7.http.bean.response;

import cn.com.pelribex.cy7.bean.crm7.CrmItemClassBean;
import cn.com.pelribex.cy7.bean.crm7.CrmItemListBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CrmDiscountResponse {
    private String itemClassList;
    private String itemList;
    //vip折扣价
    private double discPrice;
    /**
     * The primitive fields read 0 or 0.0 until set, so an absent value cannot be told apart from
     * zero.
     */
    private int code;
    private double consumeTrueMoney;
    private int maLingType;
    private int maLingLocation;
    private double finalPrice;
    private int hasOtherReduction;

    public int getHasOtherReduction() {
        return hasOtherReduction;
    }

    public void setHasOtherReduction(int hasOtherReduction) {
        this.hasOtherReduction = hasOtherReduction;
    }

    public List<CrmItemClassBean> getItemClassList() {
        Gson gson =new Gson();
        // Gson returns null when itemClassList is null, and throws JsonSyntaxException if the text
        // cannot be parsed as a list of CrmItemClassBean objects. The anonymous TypeToken subclass
        // keeps the element type that erasure would otherwise drop.
        return gson.fromJson(itemClassList, new TypeToken<List<CrmItemClassBean>>(){}.getType());
    }

    public void setItemClassList(String itemClassList) {
        this.itemClassList = itemClassList;
    }

    public List<CrmItemListBean> getItemList() {
        Gson gson =new Gson();
        // Parses itemList the same way as getItemClassList, but into CrmItemListBean entries.
        return gson.fromJson(itemList, new TypeToken<List<CrmItemListBean>>(){}.getType());
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }

    public double getDiscPrice() {
        return discPrice;
    }

    public void setDiscPrice(double discPrice) {
        this.discPrice = discPrice;
    }

    /**
     * Two accessor pairs read and write this same field: isIsMemberprice/setIsMemberprice and
     * isMemberprice/setMemberprice. A value set through either setter is seen by both getters.
     */
    private boolean isMemberprice;

    public boolean isIsMemberprice() {
        return isMemberprice;
    }

    public void setIsMemberprice(boolean isMemberprice) {
        this.isMemberprice = isMemberprice;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getConsumeTrueMoney() {
        return consumeTrueMoney;
    }

    public void setConsumeTrueMoney(double consumeTrueMoney) {
        this.consumeTrueMoney = consumeTrueMoney;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public int getMaLingType() {
        return maLingType;
    }

    public void setMaLingType(int maLingType) {
        this.maLingType = maLingType;
    }

    public int getMaLingLocation() {
        return maLingLocation;
    }

    public void setMaLingLocation(int maLingLocation) {
        this.maLingLocation = maLingLocation;
    }

    public boolean isMemberprice() {
        return isMemberprice;
    }

    public void setMemberprice(boolean memberprice) {
        isMemberprice = memberprice;
    }

    /**
     * bs_id and modify_time are plain strings, null until set.
     */
    private String bs_id;

    public String getBs_id() {
        return bs_id;
    }

    public void setBs_id(String bs_id) {
        this.bs_id = bs_id;
    }

    private String modify_time;

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }


}
