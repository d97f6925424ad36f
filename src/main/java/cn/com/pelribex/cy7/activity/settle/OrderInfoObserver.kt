/*
 * Applies an order query result to the settle screen. It warns about an existing deposit, renames
 * and selects or clears the pay way with id 3 from pointState, and stores the card number and
 * balance on the fragment. It then pushes the mode to the more-pay-ways adapter and sets whether
 * the deposit label shows.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.PointStateHelper

class OrderInfoObserver<T>(val viewModel: SettleViewMode,val fragment: SettleFragment): Observer<T> {

    override fun onChanged(t: T?) {
        val response = t as QueryOrderAllResponse?
        applyOrderResponse(response)
    }

    /**
     * Can be called directly as well as through onChanged.
     */
    fun applyOrderResponse(response: QueryOrderAllResponse?) {
        //是否已缴纳线上订金
        if (response?.existDeposit == true)
            fragment.showWarningDialog("该订单已缴纳过线上订金，如需使用请去前台进行核销", null)

        //pointState为3时, 修改id为3的支付方式名称并选中
        if (response?.pointState == 3) {
            // The pay way list must already hold a value here. Items are changed in place, so the
            // adapter refresh below is what makes the change visible.
            fragment.settleViewModel.mPayWayMore.value!!
                    .filter { it.id == 3 }
                    .forEach {
                        // The label depends on the brand edition flag.
                        it.name = if (ConfigStore.instance.isBrandEdition) viewModel.getResString(R.string.cancel_the_bill_xb) else viewModel.getResString(R.string.cancel_the_bill)
                        it.isSelect = true
                    }
        } else {
            // Any pointState other than 3, including a null response, resets id 3 to its default
            // name and clears its selection.
            fragment.settleViewModel.mPayWayMore.value!!
                    .filter { it.id == 3 }
                    .forEach {
                        it.name = PointStateHelper.AppInfo2.defaultName()
                        it.isSelect = false
                    }
        }
        fragment.cardNo = response?.cardNo
        fragment.needPay = response?.storeBalance
        // The mode is set before notifyDataSetChanged so rebound rows use the new pointState.
        fragment.payWayMoreAdapter.setMode(response?.pointState)
        fragment.payWayMoreAdapter.notifyDataSetChanged()

        // The deposit label is visible only when isBuffetDepositEdit is true.
        val isEdit = response?.isBuffetDepositEdit!!
        if (isEdit) {
            fragment.settleBinding.tvDeposited.visibility = View.VISIBLE
        } else {
            fragment.settleBinding.tvDeposited.visibility = View.GONE
        }
    }
}
