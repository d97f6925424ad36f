package cn.com.pelribex.cy7.http.bean.response;

/**
 * Reply to a scan or QR payment: its description and, for QR payment, the address to encode.
 */
public class PayBarcodeResponse {
    private String describe;
    private String payUrl;

    public String getDescribe() {
        return describe;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
