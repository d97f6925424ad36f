/*
 * Holds the member name and phone number for a CRM card-sale receipt, along with the labels
 * printed before them, and sets the receipt heading when the bean is made.
 */
package cn.com.pelribex.cy7.bean;

/**
 * Data for a CRM card-sale receipt.
 */
public class SalePrintBean extends CrmBasePrintBean {
    public String title_owner = "会员姓名:";
    public String title_mobile = "手机号:";

    /**
     * Starts empty, so the getters return null only if a setter was given null.
     */
    private String owner = "";
    private String mobile = "";

    public SalePrintBean() {
        head = "CRM售卡凭证";
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
