/*
 * Data for a printed recharge receipt: public label strings paired with private value fields that
 * default to empty strings, plus a header set in the constructor. Amounts are held as preformatted
 * strings, so no arithmetic is done here.
 */
package cn.com.pelribex.cy7.bean;

public class ChargePrintBean extends CrmBasePrintBean {

    /**
     * Label prefixes are public, non-final fields, so callers can read or replace them; each one
     * ends with a colon.
     */
    public String title_mcname = "门店名称:";
    public String start_terminal = "终端号:";
    public String start_seriano = "交易序号:";
    public String start_owner = "会员姓名:";
    public String start_chargemoney = "充值金额:";
    public String start_chargetype = "充值方式:";
    public String start_leftmoney = "余额:";
    public String start_giftmoney = "赠送金额:";
    /**
     * Values start as empty strings, so a getter returns null only after a setter was given null.
     */
    private String terminalNo = "";
    private String mcName = "";
    private String chargeType = "";
    private String serialNo = "";
    private String chargeMoney = "";
    private String giftMoney = "";
    private String leftMoney = "";
    private String customName = "";

    public ChargePrintBean() {
        // head is inherited from CrmBasePrintBean; setting it here gives every new instance the
        // same receipt title.
        head = "CRM充值凭证";
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }
}
