package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * A pay way the CRM6 shop accepts for recharges.
 */
public class PaywayBean {
    private String dictId;
    private String dicName;

    public String getDictId() {
        return dictId;
    }

    public String getDicName() {
        return dicName;
    }
}
