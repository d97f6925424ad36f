package cn.com.pelribex.cy7.http.bean.response.rsa;

/**
 * Reply of the online-pay service: returnCode 1 is success with data; errorCode 400 and errorText
 * describe a refusal.
 */
public class RsaResponse<T> {
    private int returnCode;
    private int errorCode;
    private String errorText;
    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public T getData() {
        return data;
    }
}
