/*
 * The shop's CRM settings, read only through getters, so every value comes from the parsed reply.
 * crmVersion selects the CRM flavour. The int rights default to 0 when the reply leaves them out,
 * so a missing right counts as disabled. For example, a reply without sellECard gives
 * getSellECard() == 0.
 */
package cn.com.pelribex.cy7.http.bean.response;

/**
 * The shop's CRM settings: CRM version (0 is CRM6), addresses, keys and the card and recharge rights
 * (0 disabled, 1 enabled). The app keeps it as JSON in AppPrefs.
 */
public class GetCrmInfoResponse {
    private String url;
    private int crmVersion;
    private String companyId;
    private String appId;
    /**
     * Keys and tokens are held as plain Strings and passed on through the getters as they came.
     */
    private String pubKey;
    private String shopId;
    private String terminalCode;
    /**
     * A separate token from the one in GetAccessTokenResponse, which the server issues for the
     * app's own calls.
     */
    private String accessToken;
    private String ssoEmpId;
    private String mcId;
    private String aesKey;
    private String userName;
    private String sysType;
    /**
     * charge, sellECard and sellEntityCard follow the rule 0 disabled, 1 enabled;
     * definedChargeCount is an int read the same way.
     */
    private int charge;
    private int definedChargeCount;
    private int sellECard;
    private int sellEntityCard;

    public String getUrl() {
        return url;
    }

    public int getCrmVersion() {
        return crmVersion;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPubKey() {
        return pubKey;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSsoEmpId() {
        return ssoEmpId;
    }

    public String getMcId() {
        return mcId;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getSysType() {
        return sysType;
    }

    public int getCharge() {
        return charge;
    }

    public int getDefinedChargeCount() {
        return definedChargeCount;
    }

    public int getSellECard() {
        return sellECard;
    }

    public int getSellEntityCard() {
        return sellEntityCard;
    }
}
