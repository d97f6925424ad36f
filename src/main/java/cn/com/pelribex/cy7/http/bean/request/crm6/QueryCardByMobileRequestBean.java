package cn.com.pelribex.cy7.http.bean.request.crm6;

/**
 * CRM6 card lookup by the holder's id (a mobile number with apptype "MOBILE").
 */
public class QueryCardByMobileRequestBean {
    private String openId;
    private String apptype;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }
}
