/*
 * Plain holder for one item class line of the bill sent to the CRM7 page: two codes, a name, and
 * the count and amount of that class's items. Every value is stored exactly as given.
 */
package cn.com.pelribex.cy7.bean.crm7;

/**
 * An item class of the bill for the CRM7 page, with the count and amount of its items.
 */
public class CrmItemClassBean {
    private String code;
    private String classCode;
    private String className;
    /**
     * A double, so fractional quantities can be held; no rounding or range check is applied here.
     */
    private double count;
    private double money;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
