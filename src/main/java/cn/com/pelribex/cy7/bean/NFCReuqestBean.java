package cn.com.pelribex.cy7.bean;

/**
 * Request sent to an NFC or scan-code page; the enums carry the string values it sends.
 */
public class NFCReuqestBean {

    public enum OperateType {
        /**
         * getOperateType returns the lowercase wire string, while name() returns the constant
         * name.
         */
        SHOW("show"),
        HIDE("hide");

        private String operateType;

        OperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getOperateType() {
            return operateType;
        }
    }

    public enum PAGE {
        /**
         * getPage gives "nfc" or "scanCode", which is not the constant name ScanCode.
         */
        NFC("nfc"),
        ScanCode("scanCode");

        private String page;

        PAGE(String page) {
            this.page = page;
        }

        public String getPage() {
            return page;
        }
    }

    private PAGE page;
    private OperateType operateType;
    private String amount;
    /**
     * Boxed, so null stands for unset, separate from false.
     */
    private Boolean showResultPage;
    private Boolean enableSendHid;
    private String tradeNo;
    private String pid;
    private String merchantId;

    public PAGE getPage() {
        return page;
    }

    public void setPage(PAGE page) {
        this.page = page;
    }

    public OperateType getOperateType() {
        return operateType;
    }

    public void setOperateType(OperateType operateType) {
        this.operateType = operateType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Boolean getShowResultPage() {
        return showResultPage;
    }

    public void setShowResultPage(Boolean showResultPage) {
        this.showResultPage = showResultPage;
    }

    public Boolean getEnableSendHid() {
        return enableSendHid;
    }

    public void setEnableSendHid(Boolean enableSendHid) {
        this.enableSendHid = enableSendHid;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String toString() {
        // Prints the enum constants by name, not by their wire strings.
        return "NFCReuqestBean{" +
                "page=" + page +
                ", operateType=" + operateType +
                ", amount='" + amount + '\'' +
                ", showResultPage=" + showResultPage +
                ", enableSendHid=" + enableSendHid +
                ", tradeNo='" + tradeNo + '\'' +
                ", pid='" + pid + '\'' +
                ", merchantId='" + merchantId + '\'' +
                '}';
    }
}
