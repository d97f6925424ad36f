/*
 * Card number and password for a member card password check, each filled by its own setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * Checks a member card password.
 */
public class ValidatePwdRequest {
    private String cardNo;
    private String password;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
