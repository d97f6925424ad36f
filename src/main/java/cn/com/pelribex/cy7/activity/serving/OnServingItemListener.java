/*
 * Row actions raised by ServingAdapter: serve, revoke or edit one serving item.
 */
package cn.com.pelribex.cy7.activity.serving;

import cn.com.pelribex.cy7.http.bean.response.QueryBillServingItem;

public interface OnServingItemListener {
    void onServe(QueryBillServingItem item);

    void onRevoke(QueryBillServingItem item);

    void onEdit(QueryBillServingItem item);

}
