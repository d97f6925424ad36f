/*
 * Holds a single store code string, null until setNatStoreCode is called.
 */
package cn.com.pelribex.cy7.http.bean.request.rsa;

public class StoreValidDateRequest {
    String natStoreCode;

    public String getNatStoreCode() {
        return natStoreCode;
    }

    public void setNatStoreCode(String natStoreCode) {
        this.natStoreCode = natStoreCode;
    }
}
