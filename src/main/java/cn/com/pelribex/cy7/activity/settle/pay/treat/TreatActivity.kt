/*
 * Screen for paying part of a bill as a treat: it reads the amount due, point id and chosen pay
 * way from the intent, builds TreatViewModel through its factory, and binds the amount field,
 * reason list and commit button. Commit calls submitPayment with no auth data. The view model's
 * messageLiveData then answers with an empty string when no auth is needed, which finishes the
 * screen with the result, or with a prompt that opens an auth dialog. Each dialog result calls
 * submitPayment again with the code or authorizer id, so the check repeats until it passes or the
 * user stops.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.TreatBinding
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.views.DecimalInputWatcher

/**
 * 请客界面
 */
class TreatActivity : BaseBindingActivity<TreatBinding, BaseViewModel>() {
    companion object {
        var needPayKey = "fete_need_pay"
        var pointIdKey = "point_id"
    }

    override fun createViewModel(): BaseViewModel {
        return initViewModel()
    }

    /**
     * Filled from the intent in initViewModel and passed on to the factory.
     */
    private var need = 0.0
    private var pointId: Long = 0
    private var selectPayWay = SettlePayWayBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: TreatBinding =
            binding as TreatBinding
        root.setViewModel(viewModel as TreatViewModel)
        root.executePendingBindings()
        root.ivBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        root.etAmount.addTextChangedListener(
            DecimalInputWatcher(
                root.etAmount,
                10,
                2
            )
        )
        // Starts empty; rows arrive through reasonsLiveData and TreatReasonObserver.
        val adapter = TreatReasonAdapter(
            this, ArrayList()
        )
        root.rvTreatReason.setAdapter(adapter)
        adapter.setOnItemClickListener(object :
            ItemClickListener<DbTreatReason> {
            override fun onItemClick(
                holder: BaseViewHolder2?,
                data: DbTreatReason,
                i: Int
            ) {
                adapter.setSelectedPosition(i)
                // Row id 0 is the placeholder reason that TreatViewModel puts first, so it clears
                // the reason id instead of sending 0.
                if (data.id == 0L) {
                    (viewModel as TreatViewModel).reasonId = null
                } else {
                    (viewModel as TreatViewModel).reasonId = data.id
                }
                //写入authorNum字段
                (viewModel as TreatViewModel).authorNum = data.name
            }
        })
        (viewModel as TreatViewModel).reasonsLiveData.observe(this, TreatReasonObserver(adapter))
        // The first attempt goes out without an auth code or authorizer id.
        root.tvCommit.setOnClickListener(View.OnClickListener {
            (viewModel as TreatViewModel).submitPayment(
                null,
                null
            )
        })
        (viewModel as TreatViewModel).messageLiveData.observe(
            this,
            Observer<String> { authCode: String? ->
                if (authCode.isNullOrEmpty()) {
                    //不需要授权码
                    onSubmit()
                } else {
                    // A non-empty value is the server's prompt, shown as the dialog message.
                    showAuthDialog(authCode)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_treat
    }

    /**
     * Returns the built pay way to the caller under the same key the incoming pay way was read
     * from, then closes the screen.
     */
    fun onSubmit() {
        val result = (viewModel as TreatViewModel).buildSelectedPayWay()
        if (result != null) {
            val intent = Intent().putExtra(SettleArgKeys.dataKey, result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    fun showAuthDialog(message: String) {
        // The mobile auth dialog is used only when the server version is at least 1.3.2 and the
        // setting is on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0 && ConfigStore.instance.mobileAuthEnabled()) {
            // requestJson was set by submitPayment just before the request whose error led here,
            // so it holds the parameters of the last check.
            val dialog: AuthorNumMobileDialog =
                AuthorNumMobileDialog.newInstance(
                    getString(R.string.auth_code), message, false,
                    5,
                    (viewModel as TreatViewModel).requestJson.get()!!
                )
            dialog.setListener(object : IdAndStringCallback {
                // A typed auth number is resent as the auth code.
                override fun onTextResult(authorNum: String) {
                    (viewModel as TreatViewModel).submitPayment(
                        authorNum,
                        null
                    )
                }

                // Picking an authorizer resends with its id and no code.
                override fun onIdResult(authorId: Long) {
                    (viewModel as TreatViewModel).submitPayment(
                        null,
                        authorId
                    )
                }
            })
            dialog.show(supportFragmentManager, "AuthorNumMobileDialog")
        } else {
            val dialog =
                AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
            // The plain dialog only yields a code, which is resent as the auth code.
            dialog.setCallback(object : StringCallback {
                override fun onResult(authCode: String?) {
                    (viewModel as TreatViewModel).submitPayment(
                        authCode,
                        null
                    )
                }
            })
            dialog.show(supportFragmentManager, "AuthorNumDialog")
        }
    }

    protected fun initViewModel(): TreatViewModel {
        // Missing amount and point extras fall back to 0.0 and 0; the pay way extra must be
        // present.
        need = intent.getDoubleExtra(needPayKey, 0.0)
        pointId = intent.getLongExtra(pointIdKey, 0)
        selectPayWay =
            intent.getParcelableExtra<SettlePayWayBean>(SettleArgKeys.dataKey)!!
        // ViewModelProviders keeps one TreatViewModel for this activity scope, so the factory runs
        // only when none exists yet.
        return ViewModelProviders.of(
            this,
            TreatViewModelFactory(
                need, selectPayWay,
                pointId
            )
        ).get(
            TreatViewModel::class.java
        )
    }
}
