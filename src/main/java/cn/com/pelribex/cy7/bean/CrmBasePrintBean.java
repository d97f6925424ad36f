package cn.com.pelribex.cy7.bean;

/**
 * Fields shared by the CRM receipts (card sale, top-up): the public head, start_ and title_ fields
 * hold the printed title and labels, the private fields hold the values.
 */
public class CrmBasePrintBean {
    public String head = "";
    public String start_operator = "操作员:";
    public String start_date = "日期:";
    public String title_cardno = "会员卡号:";

    private String operator = "";
    private String date = "";
    private String cardNo = "";

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
