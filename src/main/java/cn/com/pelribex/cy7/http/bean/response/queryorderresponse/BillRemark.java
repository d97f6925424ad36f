package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

/**
 * A remark on the bill, as the bill query returns it.
 */
public class BillRemark {
}
