package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * CRM6 reply to an offline card sale, carrying the new card number.
 */
public class SaleCardResponseBean extends CrmBaseResponse {
    private String cardno;

    public String getCardno() {
        return cardno;
    }
}
