package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * CRM6 operation rights of a login; "1" grants the operation.
 */
public class AuthBean {
    private String saleCard;
    private String recharge;
    private String consume;

    public String getSaleCard() {
        return saleCard;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getConsume() {
        return consume;
    }
}
