/*
 * Holds one list of DbShift records, and the annotation on the field fixes its Gson JSON key as
 * "shiftList".
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbShift;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 班次表返回
 */
public class DbShiftResponse {


    /**
     * Because the key is set here, the Java field can be renamed without changing what Gson reads
     * or writes.
     */
    @SerializedName("shiftList")
    private List<DbShift> shiftList;

    public List<DbShift> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<DbShift> shiftList) {
        this.shiftList = shiftList;
    }
}
