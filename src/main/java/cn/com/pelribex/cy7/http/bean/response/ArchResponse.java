/*
 * Holds one string that Gson reads from the JSON key archCode; it stays null when that key is
 * absent.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.google.gson.annotations.SerializedName;

public class ArchResponse {

    /**
     * 档口编号
     */
    @SerializedName("archCode")
    private String archCode;

    public String getArchCode() {
        return archCode;
    }

    public void setArchCode(String archCode) {
        this.archCode = archCode;
    }
}
