/*
 * Builds a SettleViewMode from the bill, order, table and member values and the refund flag
 * captured at construction, using the application from MyApplication.getInstance().
 */
package cn.com.pelribex.cy7.activity.settle;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.base.MyApplication;

public class SettleViewModelFactory implements ViewModelProvider.Factory {

    private Long billId;
    private String orderNo;
    private Integer tableId;
    private Long memberId;
    private boolean refundable;
    public SettleViewModelFactory(long billId, String orderNo, Integer tableId, long memberId, boolean refundable) {
        this.billId = billId;
        this.orderNo = orderNo;
        this.tableId = tableId;
        this.memberId = memberId;
        this.refundable = refundable;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SettleViewMode and any of its supertypes, so requesting
        // ViewModel.class also succeeds; any other class throws.
        if (!modelClass.isAssignableFrom(SettleViewMode.class)){
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SettleViewMode(MyApplication.getInstance(), billId, orderNo, tableId, memberId, refundable);
    }
}
