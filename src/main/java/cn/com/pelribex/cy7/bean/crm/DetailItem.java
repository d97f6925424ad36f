/*
 * Gson model for one text line of a detail block, with a bold flag read from the key isbold and
 * the text from item. A missing isbold leaves the flag false.
 */
package cn.com.pelribex.cy7.bean.crm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailItem {
    @SerializedName("isbold")
    @Expose
    private boolean mIsBold;
    @Expose
    @SerializedName("item")
    private String mItem;

    public boolean isBold() {
        return mIsBold;
    }

    public void setBold(boolean bold) {
        mIsBold = bold;
    }

    public String getItem() {
        return mItem;
    }

    public void setItem(String item) {
        mItem = item;
    }

    @Override
    public String toString() {
        return "DetailItem{" +
                "mIsBold=" + mIsBold +
                ", mItem='" + mItem + '\'' +
                '}';
    }
}
