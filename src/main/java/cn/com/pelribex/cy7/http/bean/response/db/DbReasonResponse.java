/*
 * Collects ten reason lists in one response, each stored and returned by reference through its own
 * getter and setter. Seven lists have their own element type, but three share DbReason, so the
 * element type alone does not tell which list a record came from. Every list starts null and is
 * filled independently, and none of the setters check or copy their argument.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;
import cn.com.pelribex.cy7.model.db.tables.DbChequeType;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;
import cn.com.pelribex.cy7.model.db.tables.DbReason;
import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;
import cn.com.pelribex.cy7.model.db.tables.DbSkipReason;
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason;

import java.util.List;

public class DbReasonResponse {

    /**
     * 取消原因
     */
    private List<DbCancelReason> cancelReasonList;


    /**
     * 赠送原因
     */
    private List<DbFreeReason> freeReasonList;


    /**
     * 重新结算原因
     */
    private List<DbResettleReason> resettleReasonList;

    /**
     * 划菜原因
     */
    private List<DbTreatReason> treatReasons;
    /**
     * 人数改变原因
     */
    private List<DbReason> peopleQtyReason;
    /**
     * 折扣原因
     */
    private List<DbReason> discReason;
    /**
     * 退单原因
     */
    private List<DbReason> backCheckBillReason;
    /**
     * 跳台原因
     */
    private List<DbSkipReason> skipReasons;
    /**
     * 挂账原因类型
     */
    private List<DbChequeType> checkReasons;
    /**
     * 估清原因类型
     */
    private List<DbSelloutReason> selloutReasonList;


    /**
     * Null if setCancelReasonList was never called, so callers iterating it should check first.
     */
    public List<DbCancelReason> getCancelReasonList() {
        return cancelReasonList;
    }

    public void setCancelReasonList(List<DbCancelReason> cancelReasonList) {
        this.cancelReasonList = cancelReasonList;
    }

    public List<DbFreeReason> getFreeReasonList() {
        return freeReasonList;
    }

    public void setFreeReasonList(List<DbFreeReason> freeReasonList) {
        this.freeReasonList = freeReasonList;
    }

    public List<DbResettleReason> getResettleReasonList() {
        return resettleReasonList;
    }

    public void setResettleReasonList(List<DbResettleReason> resettleReasonList) {
        this.resettleReasonList = resettleReasonList;
    }

    public List<DbTreatReason> getTreatReasons() {
        return treatReasons;
    }

    public void setTreatReasons(List<DbTreatReason> treatReasons) {
        this.treatReasons = treatReasons;
    }

    /**
     * Returns the DbReason list held for people-count changes. The same type is reused by the
     * discount and bill-return lists, so choose the list by its getter, not by its type.
     */
    public List<DbReason> getPeopleQtyReason() {
        return peopleQtyReason;
    }

    public void setPeopleQtyReason(List<DbReason> peopleQtyReason) {
        this.peopleQtyReason = peopleQtyReason;
    }

    public List<DbReason> getDiscReason() {
        return discReason;
    }

    public void setDiscReason(List<DbReason> discReason) {
        this.discReason = discReason;
    }

    /**
     * Field names here mix the List suffix with plural forms, and each getter and setter follows
     * its field's exact name.
     */
    public List<DbReason> getBackCheckBillReason() {
        return backCheckBillReason;
    }

    public void setBackCheckBillReason(List<DbReason> backCheckBillReason) {
        this.backCheckBillReason = backCheckBillReason;
    }

    public List<DbSkipReason> getSkipReasons() {
        return skipReasons;
    }

    public void setSkipReasons(List<DbSkipReason> skipReasons) {
        this.skipReasons = skipReasons;
    }

    /**
     * Returns DbChequeType records, not a reason class, even though the accessor is named for
     * reasons.
     */
    public List<DbChequeType> getCheckReasons() {
        return checkReasons;
    }

    public void setCheckReasons(List<DbChequeType> checkReasons) {
        this.checkReasons = checkReasons;
    }

    public List<DbSelloutReason> getSelloutReasonList() {
        return selloutReasonList;
    }

    public void setSelloutReasonList(List<DbSelloutReason> selloutReasonList) {
        this.selloutReasonList = selloutReasonList;
    }
}
