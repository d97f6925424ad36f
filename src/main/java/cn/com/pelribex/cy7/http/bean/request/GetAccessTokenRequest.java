/*
 * Wraps an app id, fixed at construction, for an access token request.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class GetAccessTokenRequest {
	public GetAccessTokenRequest(String appId){
		this.appId=appId;
	}
	private String appId;
}
