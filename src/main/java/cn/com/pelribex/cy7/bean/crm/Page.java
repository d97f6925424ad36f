/*
 * Gson model for a whole printable page: a title, its list of Detail blocks and a print count. The
 * print count has no setter, so it is set only by deserialization and stays 0 when the key is
 * absent.
 */
package cn.com.pelribex.cy7.bean.crm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page {
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("details")
    @Expose
    private List<Detail> mDetails;

    @SerializedName("printCount")
    @Expose
    private int mPrintCount;
    public String getTitle() {
        return mTitle;
    }

    public List<Detail> getDetails() {
        return mDetails;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setDetails(List<Detail> mDetails) {
        this.mDetails = mDetails;
    }

    /**
     * printCount is left out of this text.
     */
    @Override
    public String toString() {
        return "Page{" +
                "mTitle='" + mTitle + '\'' +
                ", mDetails=" + mDetails +
                '}';
    }

    public int getPrintCount() {
        return mPrintCount;
    }
}
