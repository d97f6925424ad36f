package cn.com.pelribex.cy7.http.bean.request;

/**
 * Reply of the online-pay service with the QR code address; returnCode 1 is success.
 */
public class GetQrCodeResponse {
    private int returnCode;
    private String errorText;
    private String qrCodeUrl;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
