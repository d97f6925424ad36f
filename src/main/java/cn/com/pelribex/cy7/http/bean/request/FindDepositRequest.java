/*
 * Asks whether a deposit is needed for a bs id, with an isTeam flag; both values come from the
 * constructor and may be changed later through setters.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * 查询是否需要有定金
 */

public class FindDepositRequest {
     Long bsId;
     boolean isTeam;

    public FindDepositRequest(Long bsId, boolean isTeam) {
        this.bsId = bsId;
        this.isTeam = isTeam;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }
}
