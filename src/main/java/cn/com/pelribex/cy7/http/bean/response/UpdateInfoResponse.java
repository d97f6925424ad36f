package cn.com.pelribex.cy7.http.bean.response;

/**
 * Newest app version on the server and where to download it.
 */
public class UpdateInfoResponse {
    private String appVersion;
    private String appUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
