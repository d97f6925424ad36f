/*
 * Extends BaseRequestParam with one devType, fixed at construction and without accessors.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryConfigRequest extends BaseRequestParam {

    private int devType;

    public QueryConfigRequest(int devType) {
        this.devType = devType;
    }
}
