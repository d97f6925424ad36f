/*
 * Log-in payload: the constructor fixes the user name and password, and shopMenuFlg is set apart
 * through its setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * Log-in with the user name and password.
 */
public class LoginRequest extends BaseRequest {
    private String username;
    private String password;
    /**
     * An int, so it stays 0 unless setShopMenuFlg is called.
     */
    private int shopMenuFlg;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setShopMenuFlg(int shopMenuFlg) {
        this.shopMenuFlg = shopMenuFlg;
    }
}
