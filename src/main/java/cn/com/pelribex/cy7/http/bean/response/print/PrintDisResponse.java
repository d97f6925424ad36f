/*
 * Holds one discount line for a receipt, a name and a float amount, with plain accessors and no
 * checks; QueryPrintResponse and FastBillResponse both keep lists of it.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

public class PrintDisResponse {

    private String discName;
    private float discMoney;

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public float getDiscMoney() {
        return discMoney;
    }

    public void setDiscMoney(float discMoney) {
        this.discMoney = discMoney;
    }
}
