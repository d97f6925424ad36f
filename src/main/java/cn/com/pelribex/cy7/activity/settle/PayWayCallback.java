/*
 * Receives the settlement pay way a user selects, passed as a SettlePayWayBean.
 */
package cn.com.pelribex.cy7.activity.settle;

import cn.com.pelribex.cy7.bean.SettlePayWayBean;

public interface PayWayCallback {
    void onPayWaySelected(final SettlePayWayBean data);
}
