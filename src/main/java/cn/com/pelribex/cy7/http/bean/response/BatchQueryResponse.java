package cn.com.pelribex.cy7.http.bean.response;

/**
 * Reply of BatchQueryApi.queryBatch; no caller reads a field.
 */
public class BatchQueryResponse {
}
