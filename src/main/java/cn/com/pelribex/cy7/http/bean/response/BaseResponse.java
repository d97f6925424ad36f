package cn.com.pelribex.cy7.http.bean.response;

/**
 * Every POS server reply: result 1 is success with the payload in data; otherwise errorCode and
 * msg tell what failed.
 */
public class BaseResponse<T> {
    private int result;
    private Integer errorCode;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
