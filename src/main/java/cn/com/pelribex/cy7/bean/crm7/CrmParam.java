/*
 * Plain holder for the settings passed to the CRM7 page when it opens: the app id and base URL,
 * the company, shop and terminal the session acts for, and flags for what the page may offer.
 * Nothing here reads or checks the values. Each getter returns what its setter stored, or the
 * field default (null, false or 0) if the setter was never called.
 */
package cn.com.pelribex.cy7.bean.crm7;

/**
 * Settings handed to the CRM7 page (JSON) when it opens.
 */
public class CrmParam {
    private String appId;
    private String baseUrl;
    private String companyId;
    private String shopId;
    private String terminalCode;
    /**
     * The boolean accessors are named getX, not isX, for all three flags.
     */
    private boolean firstEntry;
    private boolean haveCrm;
    private boolean allowManualInput;
    /**
     * An int flag rather than a boolean; its allowed values are not checked here and it defaults
     * to 0.
     */
    private int crmWipeMoneyFlg;
    private String cardNo;
    /**
     * Held as a String, so nothing here parses or compares it.
     */
    private String cyBigVersion;
    /**
     * An int, not a boolean, despite the is in its name; it defaults to 0.
     */
    private int isHaveMultiCardPayAuth;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public boolean getFirstEntry() {
        return firstEntry;
    }

    public void setFirstEntry(boolean firstEntry) {
        this.firstEntry = firstEntry;
    }

    public boolean getHaveCrm() {
        return haveCrm;
    }

    public void setHaveCrm(boolean haveCrm) {
        this.haveCrm = haveCrm;
    }

    public boolean getAllowManualInput() {
        return allowManualInput;
    }

    public void setAllowManualInput(boolean allowManualInput) {
        this.allowManualInput = allowManualInput;
    }

    public int getCrmWipeMoneyFlg() {
        return crmWipeMoneyFlg;
    }

    public void setCrmWipeMoneyFlg(int crmWipeMoneyFlg) {
        this.crmWipeMoneyFlg = crmWipeMoneyFlg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCyBigVersion() {
        return cyBigVersion;
    }

    public void setCyBigVersion(String cyBigVersion) {
        this.cyBigVersion = cyBigVersion;
    }

    public int getIsHaveMultiCardPayAuth() {
        return isHaveMultiCardPayAuth;
    }

    public void setIsHaveMultiCardPayAuth(int isHaveMultiCardPayAuth) {
        this.isHaveMultiCardPayAuth = isHaveMultiCardPayAuth;
    }
}
