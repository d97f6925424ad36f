/*
 * Holds one list of DbShop records. The field is named mShopList, but Gson reads and writes it
 * under the key "shopList".
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbShop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 门店表返回
 */
public class DbShopResponse {

    /**
     * Gson binds through fields, not accessors, so this annotation decides the JSON key, not
     * getShopList.
     */
    @SerializedName("shopList")
    private List<DbShop> mShopList;

    public List<DbShop> getShopList() {
        return mShopList;
    }

    public void setShopList(List<DbShop> shopList) {
        this.mShopList = shopList;
    }


}
