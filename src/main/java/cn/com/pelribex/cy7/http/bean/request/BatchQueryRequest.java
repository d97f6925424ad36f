package cn.com.pelribex.cy7.http.bean.request;

/**
 * Body of BatchQueryApi.queryBatch; no caller sets a field.
 */
public class BatchQueryRequest {
}
