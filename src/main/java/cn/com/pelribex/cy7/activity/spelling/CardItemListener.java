/*
 * Callbacks for raising, lowering or re-entering the quantity of a card-list row.
 */
package cn.com.pelribex.cy7.activity.spelling;

import cn.com.pelribex.cy7.bean.ShopCardBean;

public interface CardItemListener {
    void onItemAdd(int position);
    void onItemRemove(int position);
    void onItemQtyClick(int position, ShopCardBean bean);
}
