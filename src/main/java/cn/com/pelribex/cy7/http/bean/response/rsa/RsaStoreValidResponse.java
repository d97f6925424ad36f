package cn.com.pelribex.cy7.http.bean.response.rsa;

/**
 * Reply of the store service: resultCode 1 is success with data, else msg says why.
 */
public class RsaStoreValidResponse<T> {
    private int resultCode;
    private String msg;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
