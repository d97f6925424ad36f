package cn.com.pelribex.cy7.http.bean.response;

/**
 * Access token that the server issues for the app's own calls.
 */
public class GetAccessTokenResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
