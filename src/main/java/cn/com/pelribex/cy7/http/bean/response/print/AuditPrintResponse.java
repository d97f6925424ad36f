package cn.com.pelribex.cy7.http.bean.response.print;

import java.util.List;

/**
 * The shift-close (audit) receipt: lines above, the takings per pay way, and lines below.
 */
public class AuditPrintResponse {
    private List<String> topList;
    private List<Payway> paywayList;
    private List<String> bottomList;

    public List<String> getTopList() {
        return topList;
    }

    public List<Payway> getPaywayList() {
        return paywayList;
    }

    public List<String> getBottomList() {
        return bottomList;
    }
}
