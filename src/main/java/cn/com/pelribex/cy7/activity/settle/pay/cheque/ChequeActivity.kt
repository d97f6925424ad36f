/*
 * Screen that takes a cheque payment (amount, optional cheque type, remark) and returns the result
 * to the caller. It reads the amount due, point id and pay-way bean from the launching intent,
 * passes them to ChequeViewModel through ChequeViewModelFactory, and binds the layout to that view
 * model. The confirm text runs checkPay. The view model answers through errorMessage: an empty
 * value finishes the screen with the built pay way, and any other value opens an
 * authorization-code dialog whose code is sent back into checkPay.
 */
package cn.com.pelribex.cy7.activity.settle.pay.cheque

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.ChequeActivityBinding
import cn.com.pelribex.cy7.model.db.tables.DbChequeType
import cn.com.pelribex.cy7.views.DecimalInputWatcher

class ChequeActivity : BaseBindingActivity<ChequeActivityBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return createChequeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //监听ViewModel中property数据变化。databinding完成
        //关联数据与UI的绑定 layout与ViewModel
        val binding = mBinding as ChequeActivityBinding
        // The cast holds because createChequeViewModel builds a ChequeViewModel;
        // executePendingBindings pushes the prefilled amount fields into the views at once.
        binding.viewModel = viewModel as ChequeViewModel
        binding.executePendingBindings()

        binding.backButton.setOnClickListener { v ->
            onBackPressed()
        }

        //  输入金额
        binding.secondEditText.addTextChangedListener(DecimalInputWatcher(binding.secondEditText, 10, 2))

        val chequeTypeAdapter = ChequeTypeAdapter(this, ArrayList())

        binding.chequeTypeList.adapter = chequeTypeAdapter
        chequeTypeAdapter.setOnItemClickListener(object : ItemClickListener<DbChequeType> {
            // A tap highlights the row and records its id and name, which buildPayWay copies into
            // type_id and dis_name; these two fields are set only here.
            override fun onItemClick(holder: BaseViewHolder2?, data: DbChequeType, position: Int) {
                chequeTypeAdapter.setSelectedPosition(position)

                (viewModel as ChequeViewModel).selectedTypeId = data.id
                (viewModel as ChequeViewModel).selectedName = data.name
            }

        })
        //  支票类型
        (viewModel as ChequeViewModel).chequeTypes.observe(this, ChequeTypeObserver(chequeTypeAdapter))

        //  确定按钮
        binding.commitText.setOnClickListener { v ->
            (viewModel as ChequeViewModel).checkPay(null, null)
        }

        (viewModel as ChequeViewModel).errorMessage.observe(this, Observer<String> {
            // Empty means the permission check passed; a non-empty message comes from an API error
            // and asks for an authorization code.
            if (it.isNullOrEmpty()) {
                onSubmit()
            } else {
                showAuthDialog(it)
            }
        })

    }

    private class ChequeTypeObserver(private val adapter: ChequeTypeAdapter) : Observer<List<DbChequeType>> {
        override fun onChanged(chequeTypes: List<DbChequeType>?) {
            setChequeTypes(chequeTypes)
        }

        private fun setChequeTypes(chequeTypes: List<DbChequeType>?) {
            adapter.setData(chequeTypes)
            // Row 0 is the placeholder the view model puts ahead of the stored types, so each new
            // list starts with it highlighted.
            adapter.setSelectedPosition(0)
        }
    }

    fun onSubmit() {
        (viewModel as ChequeViewModel).buildPayWay()?.apply {
            // The result goes under SettleArgKeys.dataKey, the same key the incoming pay-way bean
            // was read from.
            setResult(Activity.RESULT_OK, Intent().putExtra(SettleArgKeys.dataKey, this))
            finish()
        }

    }

    fun showAuthDialog(message: String) {

        val dialog = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
        // The entered code goes in as pass, so the same check runs again with it; authorize stays
        // null.
        dialog.setCallback(object : StringCallback {
            override fun onResult(code: String?) {
                (viewModel as ChequeViewModel).checkPay(code, null)
            }
        })
        dialog.show(supportFragmentManager, "AuthorNumDialog")
    }

    //支付方式
    private var payWay = SettlePayWayBean()
    private var needAmount: Double = 0.0
    private var pointId: Long = 0
    protected fun createChequeViewModel(): ChequeViewModel {
        // Missing extras default to amount 0.0 and point id 0, while a missing pay-way bean throws
        // at the !! below.
        needAmount = intent.getDoubleExtra(needPayKey, 0.0);
        pointId = intent.getLongExtra(pointIdKey, 0);
        payWay = intent.getParcelableExtra<SettlePayWayBean>(SettleArgKeys.dataKey)!!;
        // The factory runs only when this activity has no retained ChequeViewModel, so after a
        // configuration change the existing instance and its entered values are kept.
        return ViewModelProviders.of(this, ChequeViewModelFactory(needAmount, payWay, pointId)).get(ChequeViewModel::class.java);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cheque
    }

    companion object {
        /**
         * Callers must use these exact keys, plus SettleArgKeys.dataKey for the pay way bean.
         */
        private val needPayKey = "fete_need_pay"
        private val pointIdKey = "point_id"
    }

}
