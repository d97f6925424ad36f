/*
 * Gson model for one titled block of a printable page, with the title read from the JSON key
 * detailTitle and its lines from items. A key absent from the JSON leaves its field null.
 */
package cn.com.pelribex.cy7.bean.crm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detail {
    @SerializedName("detailTitle")
    @Expose
    private String mTitle;
    @Expose
    @SerializedName("items")
    private List<DetailItem> mItems;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public List<DetailItem> getmItems() {
        return mItems;
    }

    public void setmItems(List<DetailItem> mItems) {
        this.mItems = mItems;
    }

    @Override
    public String toString() {
        return "Detail{" +
                "mTitle='" + mTitle + '\'' +
                ", mItems=" + mItems +
                '}';
    }
}
