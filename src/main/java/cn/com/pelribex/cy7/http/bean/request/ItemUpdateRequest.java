/*
 * Extends BaseRequest with picture, sellout and limit codes for a dish update check, each starting
 * as an empty string.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * 检查菜品是否更新
 */
public class ItemUpdateRequest extends BaseRequest {
    private String itemPicCode = "";
    private String selloutCode = "";
    private String limitCode = "";
}
