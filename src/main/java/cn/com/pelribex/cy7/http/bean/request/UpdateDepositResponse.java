package cn.com.pelribex.cy7.http.bean.request;

/**
 * Reply to a deposit remark change.
 */
public class UpdateDepositResponse {
}
