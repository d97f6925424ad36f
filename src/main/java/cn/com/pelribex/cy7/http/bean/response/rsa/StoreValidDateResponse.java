/*
 * Holds a validity date string and a remaining-day count for a store.
 */
package cn.com.pelribex.cy7.http.bean.response.rsa;

public class StoreValidDateResponse {
    String validDate;
    /**
     * Boxed Integer, so it may be null; unboxing it to int then throws NullPointerException.
     */
    Integer remainDay;

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public Integer getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(Integer remainDay) {
        this.remainDay = remainDay;
    }
}
