/*
 * Reacts to a Boolean auth result. True lets the fragment's base model go on through onAuthPassed.
 * False opens an AuthorNumDialog, whose entered code is sent to unsettleTicket together with the
 * bill's bsId.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog

/*
 * 授权撤销结算
 */
internal class AuthResultObserver(
        private val viewModel: SettleFragmentViewModel,
        private val fragment: SettleFragment
) : Observer<Boolean> {

    override fun onChanged(pass: Boolean?) {
        // A null emission throws here through !!, so only non-null values may be posted to this
        // observer.
        handleAuthResult(pass!!)
    }

    private fun handleAuthResult(pass: Boolean) {
        if (pass) {
            fragment.baseModel.onAuthPassed()
        } else {
            val authorNumDialog = AuthorNumDialog.newInstance(viewModel.getString(R.string.hint_auth_code))
            authorNumDialog.setCallback { authCooe ->
                fragment.settleViewModel.unsettleTicket(
                        fragment.baseModel.bsId,
                        authCooe
                )
            }
            authorNumDialog.show(fragment.fragmentManager, "AuthorNumDialog")
        }
    }
}
