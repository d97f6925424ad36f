/*
 * Wraps the full list of payment ways from a response. The list is null until set, and each
 * element is an XbPayWayBean.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class XbPayWayResponse {

    /**
     * 返回的支付方式集合
     * */
    List<XbPayWayBean> allPaywayList;

    public List<XbPayWayBean> getAllPaywayList() {
        return allPaywayList;
    }

    public void setAllPaywayList(List<XbPayWayBean> allPaywayList) {
        this.allPaywayList = allPaywayList;
    }
}
