/*
 * Holds six String fields, paging values and search conditions, each null until its setter runs.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QuerySettledBillRequest {

    /**
     * pageNo and pageNum are Strings, so the caller must format numbers, e.g. "1" rather than 1;
     * no parsing or range check happens here.
     */
    private String pageNo;
    private String pageNum;
    /**
     * The search fields are independent: setting one does not clear the others, so several
     * conditions can be sent together.
     */
    private String queryCondition;
    private String queryConditionByCode;
    private String cardNo;
    private String queryConditionByPointName;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getQueryCondition() {
        return queryCondition;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public String getQueryConditionByCode() {
        return queryConditionByCode;
    }

    public void setQueryConditionByCode(String queryConditionByCode) {
        this.queryConditionByCode = queryConditionByCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getQueryConditionByPointName() {
        return queryConditionByPointName;
    }

    public void setQueryConditionByPointName(String queryConditionByPointName) {
        this.queryConditionByPointName = queryConditionByPointName;
    }
}
