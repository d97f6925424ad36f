/*
 * Handles the result of a submitted check. A passing UncheckAuth settles the bill as checked and
 * sets the pay step to 2. A failing one asks for an auth code and resubmits through cancelBill,
 * carrying the failed result's reason id and description.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog

/*
 * 提交核验结果后 处理核验结果
 */
internal class CheckBillObserver(
        private val viewModel: SettleFragmentViewModel,
        private val fragment: SettleFragment
) : Observer<SettleFragmentViewModel.UncheckAuth> {

    override fun onChanged(uncheckAuth: SettleFragmentViewModel.UncheckAuth?) {
        handleCheckResult(uncheckAuth!!)
    }

    private fun handleCheckResult(uncheckAuth: SettleFragmentViewModel.UncheckAuth) {
        if (uncheckAuth.result) {
            fragment.baseModel.settleAfterCheck(checkPassed = true)
            fragment.baseModel.setPayStep(2)
        } else {// 核验失败 弹授权码 再次提交核验结果
            val authorNumDialog = AuthorNumDialog.newInstance(viewModel.getString(R.string.hint_auth_code))
            // The check request is rebuilt with false plus the typed code, and refundTokenId is
            // null when orderRef holds no value.
            authorNumDialog.setCallback { authCooe ->
                fragment.settleViewModel.cancelBill(
                        fragment.baseModel.buildCheckBillRequest(false, authCooe),
                        uncheckAuth.reasonId,
                        uncheckAuth.reasonDesc,
                        fragment.baseModel.orderRef.get()?.refundTokenId
                )
            }
            authorNumDialog.show(fragment.fragmentManager, "AuthorNumDialog")
        }
    }
}
