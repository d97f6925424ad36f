/*
 * Contract between the order-entry screen and its parts. It covers whole-order actions (back,
 * submit, save, cancel, clear, reset), showing and hiding the detail panel, per-item events on
 * RightItemBean, and queries for the current id, the cart list and the item count. The side-order
 * hook has an empty default, so implementers may skip it.
 */
package cn.com.pelribex.cy7.activity.addorder;

import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;

import java.util.ArrayList;

public interface OrderCallback {

    void onBack();

    void onSubmit();

    void onSave();

    void onCancel();

    void onClear();

    void onReset();

    void onRefreshItems();

    void onShowDetail();

    void onHideDetail();

    String formatItemText(RightItemBean bean,double curQty);

    Long getCurrentId();

    ArrayList<ShopCardBean> getShopCards();

    void onItemAdded(RightItemBean item);

    void onItemRemoved(RightItemBean item);

    void onItemEdited(RightItemBean item);

    void onItemDeleted(RightItemBean item);

    void onItemChecked(RightItemBean item);

    int getItemCount();

    void onItemChanged(int opType, boolean clear, int animType);

    void onLoadingChanged(boolean isLoading);

    // The side-order (配) action ClassFragmentKt sends; AddOrderActivity answers it
    default void onItemEditedSide(RightItemBean item) {
    }

}
