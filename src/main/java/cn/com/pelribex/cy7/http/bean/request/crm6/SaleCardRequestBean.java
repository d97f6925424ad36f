/*
 * Data for selling a member card offline through CRM6, with every value kept as a String and
 * filled by its own setter. Any field left unset stays null.
 */
package cn.com.pelribex.cy7.http.bean.request.crm6;

/**
 * CRM6 offline card sale.
 */
public class SaleCardRequestBean {
    private String mobile;
    private String name;
    private String cardNo;
    private String cardKindID;
    private String pwd;
    /**
     * The field starts with a lowercase i, but its setter is setIDCard.
     */
    private String iDCard;
    /**
     * The same field name appears in QueryCardByMobileRequestBean, where "MOBILE" goes with a
     * mobile number.
     */
    private String apptype;
    private String operatorType;
    private String cardKind;
    private String loginID;
    private String comeType;
    private String birthdaytype;
    private String sex;
    private String introducer;
    /**
     * Any text is accepted here with no format check; birthdaytype is set on its own and nothing
     * ties the two together.
     */
    private String birthday;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardKindID(String cardKindID) {
        this.cardKindID = cardKindID;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIDCard(String iDCard) {
        this.iDCard = iDCard;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setComeType(String comeType) {
        this.comeType = comeType;
    }

    public void setBirthdaytype(String birthdaytype) {
        this.birthdaytype = birthdaytype;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
