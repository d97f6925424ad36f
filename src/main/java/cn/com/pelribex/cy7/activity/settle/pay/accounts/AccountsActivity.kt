/*
 * Shows the accounts list for a settlement payment, lets the user pick one enabled account and
 * submits the payment through AccountsViewModel. The view model is built from the PayBean and
 * point id in the launching intent. Its account list refreshes the adapter, and its message stream
 * decides the outcome. An empty message returns the selected account to the caller as the activity
 * result. A non-empty one opens an authorisation dialog, and its answer triggers another
 * submitPayment for the same selected position.
 */
package cn.com.pelribex.cy7.activity.settle.pay.accounts

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.PayBean
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.activity.settle.pay.treat.TreatActivity
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.ActivityAccountsBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.views.TextChangeWatcher

class AccountsActivity :
    BaseBindingActivityKt<ActivityAccountsBinding, AccountsViewModel>(R.layout.activity_accounts) {

    companion object {
        val pointIdKey: String = "point_id"
    }

    /**
     * Selection state lives in the adapter's selectedPosition, which every submitPayment call
     * reads; -1 means nothing is selected.
     */
    lateinit var adatper: AccountsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adatper = AccountsAdapter(emptyList())
        adatper.setOnItemClickListener({ _, _, position ->
            val model = adatper.getItem(position)!!
            // Disabled accounts ignore taps, so the selection can only land on an enabled row;
            // notifyDataSetChanged redraws all rows so the previous highlight clears.
            if (model.isEnable) {
                adatper.selectedPosition = position
                adatper.notifyDataSetChanged()
            }
        })

        mBinding.apply {
            viewModel = this@AccountsActivity.viewModel

            //返回按钮
            backButton.setOnClickListener { onBackPressed() }
            rlAccount.adapter = adatper

            //支付按钮,输入金额
            commitButton.setOnClickListener {
                this@AccountsActivity.viewModel.submitPayment(
                    adatper.selectedPosition,
                    null, null
                )
            }

            executePendingBindings()

        }

        //更新集团列表 ,点击选中对勾
        viewModel.accountsLiveData.observe(this, Observer { list ->
            adatper.setNewData(list)
            // An old index would point at whatever row now sits at that position, so the selection
            // is cleared on every new list.
            adatper.selectedPosition = -1
        })

        //支付失败,显示授权弹窗
        viewModel.messageLiveData.observe(this, Observer { msg ->
            if (msg.isNullOrEmpty()) {
                returnSelectedAccount()
            } else {
                showAuthDialog(msg)
            }
        })


        //输入框,最多两位小数限制
        TextChangeWatcher(mBinding.etInput).setAfterText({ editable ->
            //移除两位小数的输入
            val numtxt = editable.toString()
            val dIndex = numtxt.indexOf(".")
            if (dIndex >= 0) {
                val length = numtxt.length
                // Example: "12.345" has the point at index 2 and 6 - 2 - 1 = 3 decimals, so
                // delete(5, 6) drops the third decimal and gives "12.34". Only that one character
                // is removed per call.
                if (length - dIndex - 1 > 2) {
                    editable!!.delete(dIndex + 3, dIndex + 4)
                }
            }
        })

        TextChangeWatcher(mBinding.etSearch).setAfterText({ editable ->
            viewModel.filterAccounts(editable.toString())
        })

    }

    /**
     * The activity finishes only when buildPayWayBean yields a bean; with null it stays open and
     * no result is set.
     */
    private fun returnSelectedAccount() {
        val accountmodel = viewModel.buildPayWayBean()
        if (accountmodel != null) {
            val intent = Intent().putExtra(SettleArgKeys.dataKey, accountmodel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showAuthDialog(msg: String) {
        // Servers below version 1.3.2, or with mobile auth off, get the plain
        // authorisation code dialog.
        val serverVersionValid = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") < 0
        if (serverVersionValid || !ConfigStore.instance.mobileAuthEnabled()) {
            val dlg = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
            dlg.setCallback(object : StringCallback {
                override fun onResult(result: String?) {
                    viewModel.submitPayment(adatper.selectedPosition, result, null)
                }
            })
            dlg.show(supportFragmentManager, "AuthorNumDialog")
        } else {
            // The mobile dialog gets the server message and the view model's requestJson, which
            // must be non-null here. Its answer is either typed text or a selected id, and each is
            // resubmitted with the other argument null.
            val dlg = AuthorNumMobileDialog.newInstance(
                getString(R.string.auth_code),
                msg,
                false,
                6, viewModel.requestJson.get()!!
            )
            dlg.setListener(object : IdAndStringCallback {
                override fun onTextResult(authorNum: String) {
                    viewModel.submitPayment(adatper.selectedPosition, authorNum, null)
                }

                override fun onIdResult(id: Long) {
                    viewModel.submitPayment(adatper.selectedPosition, null, id)
                }

            })
            dlg.show(supportFragmentManager, "AuthorNumMobileDialog")
        }

    }

    //扩展viewModel-- select传值
    override fun createViewModel(): AccountsViewModel {
        val bean = intent.getParcelableExtra<PayBean>(SettleArgKeys.dataKey)
        // pointId falls back to 0 when the extra is absent, while a missing PayBean throws at
        // bean!!.
        val pointId = intent.getLongExtra(TreatActivity.pointIdKey, 0)

        return ViewModelProviders.of(this, AccountsViewModelFactory(bean!!, pointId))
            .get(AccountsViewModel::class.java)
    }
}
