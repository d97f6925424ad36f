/*
 * Extends BaseRequest with a single archive type code that defaults to 1.
 */
package cn.com.pelribex.cy7.http.bean.request;

import com.google.gson.annotations.SerializedName;

public class ArchRequest extends BaseRequest {
    /**
     * Gson writes this field under the key archType even though its accessors are named ArchCode.
     */
    @SerializedName(value = "archType")
    private int archType = 1;//存档类型（1：正常存档，2：强制存档

    public int getArchCode() {
        return archType;
    }

    public void setArchCode(int archType) {
        this.archType = archType;
    }
}
