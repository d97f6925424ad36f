/*
 * Requests moving selected MergeBillItem lines between tables: pointId, bsId and fromPointId
 * locate the tables involved, authCode and authId carry authorization, and items lists the dishes.
 * All fields are boxed or references and stay null until set.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

public class MergeBillRequest {
    private Long pointId;//合并到餐台fromPoint
    private Long bsId;//合并餐台得bsid
    private String authCode;
    private Long authId;
    private Long fromPointId;//合并目标餐台
    /**
     * Stays null until setItems is called, and the list passed in is stored as is.
     */
    private List<MergeBillItem> items;

    public Long getFromPointId() {
        return fromPointId;
    }

    public void setFromPointId(Long fromPointId) {
        this.fromPointId = fromPointId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<MergeBillItem> getItems() {
        return items;
    }

    public void setItems(List<MergeBillItem> items) {
        this.items = items;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
}
