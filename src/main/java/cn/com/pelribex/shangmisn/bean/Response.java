package cn.com.pelribex.shangmisn.bean;

/**
 * Reply of the Sunmi serial-number upload: returnCode 1 is success, else errorText says why.
 */
public class Response {
    private int returnCode;
    private String errorText;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrorText() {
        return errorText;
    }
}
