package cn.com.pelribex.cy7.http.bean.request;

/**
 * A POS server request whose payload goes in "params" beside the common fields.
 */
public class BaseRequestParam<T> extends BaseRequest {
    private T params;

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
