/*
 * Holds three nullable strings that are set and read through plain accessors. needpwd is a string
 * rather than a boolean, so its value passes through as text.
 */
package cn.com.pelribex.cy7.http.bean.request.crm6;

public class QueryCardRequestBean {
    private String cardno;
    private String needpwd;
    private String cardpwd;

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getNeedpwd() {
        return needpwd;
    }

    public void setNeedpwd(String needpwd) {
        this.needpwd = needpwd;
    }

    public String getCardpwd() {
        return cardpwd;
    }

    public void setCardpwd(String cardpwd) {
        this.cardpwd = cardpwd;
    }
}
