/*
 * Handles child clicks inside rows of chosen pay ways. Tapping the row group may query whether a
 * paid special pay way can be refunded. Tapping the delete icon removes the pay way by a path
 * chosen from its kind. Rows not yet sent to the server are dropped by position. Server rows go
 * through confirm dialogs, pay-state queries or direct removal, depending on coupon status,
 * wuuorderid, paywayTypeId, sxqId and ConfigStore flags. Each branch returns after acting, so one
 * path at most runs per click.
 */
package cn.com.pelribex.cy7.activity.settle

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.pay.PayCodeRules
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/*
 * 操作已选择的支付方式
 */
internal class SelectPayWayClickListener(
        private val selectPayWayAdapter: SelectPayWayAdapter,
        private val fragment: SettleFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, BaseViewHolder>,
            view: View?,
            position: Int
    ) {
        // The pay way is read before the view id is checked, so position must index the adapter's
        // data even for clicks on other views.
        val payWay = selectPayWayAdapter.data[position]
        when (view?.id) {
            R.id.cl_group -> {
                //查询支付状态
                if (payWay.fromServer && fragment.settleViewModel.isSpecialPayWay(payWay.paywayTypeId) && fragment.baseModel.needPay > 0 && payWay.isPay) {
                    fragment.settleViewModel.queryCanRefund(payWay, fragment.baseModel.orderNo, fragment.baseModel.needPay)
                }
                return
            }
            R.id.iv_del -> {
                // Clicks that isFastClick(500) flags are ignored before any dialog or removal
                // starts.
                if (ClickUtils.isFastClick(500)) {
                    return
                }
                //券类结算方式 删除前需确认
                if (fragment.baseModel.isCouponItem(payWay)) {
                    // The coupon check runs before the fromServer check, so coupon rows use this
                    // dialog whether or not they were sent. The row name fills both string
                    // arguments.
                    fragment.showConfirmCancelDialog(
                            fragment.getString(
                                    R.string.delete_settlement_method_coupon_will_cancelled,
                                    payWay.name,
                                    payWay.name
                            )
                            , View.OnClickListener {
                        // Confirming on a coupon with paywayId 9 unsettles the whole ticket by
                        // bsId with a null auth code, instead of removing the single row.
                        if (payWay.paywayId != null && payWay.paywayId == 9L) {
                            fragment.settleViewModel.unsettleTicket(fragment.baseModel.bsId, null)
                        } else {
                            fragment.baseModel
                                    .removePayWay(payWay)
                        }
                    }
                            , null)
                    return
                }
                // 已提交到服务端的结算方式
                if (payWay.fromServer) {
                    // A row with a wuuorderid that is not a special type is confirmed before
                    // removal. A special type with a wuuorderid skips this branch and is tested by
                    // the later ones.
                    if (payWay.wuuorderid != null && !fragment.settleViewModel.isSpecialPayWay(payWay.paywayTypeId)) {
                        fragment.showConfirmCancelDialog(
                                fragment.getString(
                                        R.string.delete_will_cancel_transacte,
                                        payWay.name
                                )
                                , View.OnClickListener {
                            fragment.baseModel
                                    .removePayWay(payWay)
                        }
                                , null)
                    } else if (payWay.paywayTypeId != null && payWay.paywayTypeId == 508L) {
                        // With multiple settlement enabled on a server at 1.3.5 or later (compared
                        // part by part as numbers), a 508 row is removed without a confirm dialog.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0 && ConfigStore.multipleSettlementEnabled()) {
                            fragment.baseModel
                                    .removePayWay(payWay)
                        } else {
                            fragment.showConfirmCancelDialog(
                                    fragment.getString(
                                            R.string.delete_settlement_method_card_will_revoked,
                                            payWay.name
                                    )
                                    , View.OnClickListener {
                                fragment.baseModel
                                        .removePayWay(payWay)
                            }
                                    , null)
                        }
                    } else if (fragment.settleViewModel.isSpecialPayWay(payWay.paywayTypeId)) {
                        // The bill code is read with !!, so a null orderRef here throws;
                        // removal is left to the pay-state query rather than done directly.
                        fragment.settleViewModel.queryPayState(
                                payWay,
                                fragment.baseModel.orderRef.get()!!.bsCode
                        )
                    } else if (payWay.paywayTypeId != null && payWay.paywayTypeId == PayCodeRules.defaultPayCode) {
                        // With backNoRefund enabled, a default-pay-code row goes through
                        // queryPayState like the special types. Otherwise it is removed at once,
                        // with no dialog.
                        if (ConfigStore.backNoRefundEnabled()) {
                            fragment.settleViewModel.queryPayState(
                                    payWay,
                                    fragment.baseModel.orderRef.get()!!.bsCode
                            )
                        } else {
                            fragment.baseModel
                                    .removePayWay(payWay)
                        }
                    } else {
                        // Rows reaching here match none of the earlier kinds, and only those with
                        // an sxqId get a confirm dialog.
                        if (payWay.sxqId != null) {  //纪念券
                            fragment.showConfirmCancelDialog(
                                    fragment.getString(
                                            R.string.delete_settlement_method_souvenir_will_revoked,
                                            payWay.name
                                    )
                                    , View.OnClickListener {
                                fragment.baseModel
                                        .removePayWay(payWay)
                            }
                                    , null)
                        } else {
                            fragment.baseModel
                                    .removePayWay(payWay)
                        }
                    }
                } else {
                    // Rows not from the server are removed by adapter position rather than by
                    // object, with no confirmation.
                    fragment.baseModel.removeAt(position)
                }
                return
            }
        }
    }
}
