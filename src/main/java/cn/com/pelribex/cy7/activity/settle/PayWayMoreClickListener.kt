/*
 * Routes taps on the extra settle-screen items to fragment actions, chosen by the tapped row's id:
 * deposit pay, pre-settle printing, remark, cancel or refund, service fee and bill detail. Any
 * other id opens the min-charge dialog. Deposit and pre-settle printing are gated on billState,
 * ConfigStore flags, quick mode and server version, and a blocked case only shows a message.
 */
package cn.com.pelribex.cy7.activity.settle

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.detail.DetailFragment
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/*
 * 支付方式之外的其他事件
 */
internal class PayWayMoreClickListener(
        private val payWayMoreAdapter: PayWayMoreAdapter,
        private val fragment: SettleFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
        // The row is read from the adapter's own data list by position, so position must index
        // that list.
        val moreItem = payWayMoreAdapter.data[position]
        when {
            moreItem.id == MoreItemType.PayWayTypeId.deposit -> {
                // When bingsheng is on, adding a pay way needs billState 3 unless quick mode is
                // on.
                if (ConfigStore.bingshengEnabled()
                        && fragment.baseModel.billState != 3
                        && !AppPrefs.isQuickModel()
                ) {//是否开启并单
                    fragment.showMessage("请先埋单后再添加结算方式")
                } else {
                    fragment.openDepositPay()
                }
            }
            // When compareVersion places the server at or above 1.3.1, printing needs a config
            // flag or billState 3. Older servers print with no state check, as in the outer else.
            moreItem.id == MoreItemType.PayWayTypeId.printPre() -> {
                // 预结单打印
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0) {
                    // 已开启并单或配置预打印
                    if (ConfigStore.preSettlementCanBePrintedWithoutPaying()
                            || ConfigStore.preSettlePrintEnabled
                    ) {
                        fragment.baseModel.printPreSettle()
                    } else {
                        // 先埋单(更改状态为已埋单)
                        if (fragment.baseModel.billState == 3) {
                            fragment.baseModel.printPreSettle()
                        } else {
                            fragment.showMessage("请先埋单再打印预结单")
                        }
                    }
                } else {
                    fragment.baseModel.printPreSettle()
                }
            }
            moreItem.id == MoreItemType.PayWayTypeId.settleRemark() -> fragment.openRemarkActivity()
            // Unsettling is tried only when billState is 3 and bingsheng is on. Every other case,
            // including billState 3 with bingsheng off, goes to requestRefund.
            moreItem.id == MoreItemType.PayWayTypeId.cancelCheckBill() -> {
                // 开了并单 结算状态是已结 并且有结算记录 则提示
                if (fragment.baseModel.billState == 3 && ConfigStore
                                .bingshengEnabled()
                ) {
                    // A null selectedPayWays or a null value compares unequal to true, so those
                    // cases fall through to unsettleBill as if the list were empty.
                    if (fragment.baseModel.selectedPayWays?.value?.isNotEmpty() == true) {
                        fragment.showMessage("请先删除结算方式后再撤销埋单")
                    } else
                        fragment.unsettleBill()
                } else
                    fragment.requestRefund()
            }
            moreItem.id == MoreItemType.PayWayTypeId.serve() -> {
                //服务费
                fragment.openServiceFeeDialog()
            }
            // DetailFragment is added over fl_settle_content on the child back stack, so Back pops
            // it off again.
            moreItem.id == MoreItemType.PayWayTypeId.ddxq() -> {
                //账单明细
                fragment.childFragmentManager.beginTransaction()
                        .add(R.id.fl_settle_content, DetailFragment())
                        .addToBackStack(null)
                        .commit()
            }
            else -> fragment.openMinChargeDialog()
        }
    }
}
