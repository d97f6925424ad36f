package cn.com.pelribex.cy7.http.bean.request;

/**
 * Asks the server for its version and settings.
 */
public class GetVersionRequest extends BaseRequest {
}
