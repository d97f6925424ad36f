/*
 * Keeps the logged-in shop identity and card-operation permissions in a single instance, created
 * lazily on the first getInstance call.
 */
package cn.com.pelribex.cy7.activity.crm6;

import cn.com.pelribex.cy7.http.bean.response.crm6.AuthBean;

public class UserSession {
    private static UserSession instance;
    private String shopId;
    private String shopCode;
    private String loginName;
    /**
     * 售卡权限
     */
    private boolean saleCardEnabled;
    /**
     * 充值权限
     */
    private boolean rechargeEnabled;
    /**
     * 消费权限
     */
    private boolean consumeEnabled;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Joins shop id and code with a hyphen; for example, id 12 and code A3 give "12-A3". SaleModel
     * stores it as the receipt operator.
     */
    public String getDisplayId() {
        return shopId + "-" + shopCode;
    }

    /**
     * A null argument clears every flag. Otherwise each flag is true only when its value equals
     * "1", so null or any other string turns it off.
     */
    public void updatePermissions(AuthBean permission) {
        if (permission == null) {
            saleCardEnabled = false;
            rechargeEnabled = false;
            consumeEnabled = false;
        } else {
            saleCardEnabled = "1".equals(permission.getSaleCard());
            rechargeEnabled = "1".equals(permission.getRecharge());
            consumeEnabled = "1".equals(permission.getConsume());
        }
    }

    public boolean isSaleCardEnabled() {
        return saleCardEnabled;
    }

    public boolean isRechargeEnabled() {
        return rechargeEnabled;
    }
}
