package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * One member card found by a CRM6 lookup.
 */
public class CardBean {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
