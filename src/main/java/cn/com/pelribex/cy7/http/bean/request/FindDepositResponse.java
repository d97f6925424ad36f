/*
 * Holds the single answer to the deposit query: whether a deposit exists, set at construction and
 * read through isExistDeposit.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * 查询是否需要有定金
 */

public class FindDepositResponse {
    boolean existDeposit;

    public FindDepositResponse(boolean existDeposit) {
        this.existDeposit = existDeposit;
    }

    public boolean isExistDeposit() {
        return existDeposit;
    }

    public void setExistDeposit(boolean existDeposit) {
        this.existDeposit = existDeposit;
    }
}
