package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * Common part of every CRM6 reply: errorCode "200" is success, otherwise errorText says why.
 */
public class CrmBaseResponse {
    private String errorCode;
    private String errorText;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }
}
