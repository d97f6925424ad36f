/*
 * Lets the user choose how many coupons of one payment method to use, then sends that choice back
 * to the screen that opened it. The caller puts the amount due, the amount the coupons may cover,
 * the payment method bean and a maximum count into the intent under the companion's keys.
 * createViewModel reads these extras and builds the view model through CouponViewModelFactory. The
 * commit view returns the view model's SelectPayWayBeanKt with RESULT_OK, and the total view opens
 * a numeric dialog whose confirmed value goes to selectQuantity.
 */
package cn.com.pelribex.cy7.activity.settle.pay.coupon

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.databinding.CouponBinding
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.SettlePayWayBean

class CouponActivity : BaseBindingActivity<CouponBinding, CouponViewModel>(){

    /**
     * Callers use these getters both to fill the launching intent and to read the result, so the
     * same data key carries a SettlePayWayBean in and a SelectPayWayBeanKt out.
     */
    companion object {

        private var dataKey = "coupon_data"
        private var needPayKey = "coupon_need_pay"
        private var canUseKey = "coupon_can_use"
        private var maxValueKey = "coupon_max_value"

        fun getDataKey() = dataKey
        fun getNeedPayKey() = needPayKey
        fun getCanUseKey() = canUseKey
        fun getMaxValueKey() = maxValueKey
    }

    override fun createViewModel(): CouponViewModel {
        // Any number extra that is missing reads as zero here.
        val needPay = intent.getDoubleExtra(needPayKey,0.0)
        val settlePayWayBean = intent.getParcelableExtra<SettlePayWayBean>(dataKey)
        val canUse = intent.getDoubleExtra(canUseKey,0.0)
        val maxNum = intent.getIntExtra(maxValueKey,0)
        // The bean extra is required, because the `!!` throws a NullPointerException when it is
        // absent.
        return ViewModelProviders.of(this,CouponViewModelFactory(needPay,canUse,settlePayWayBean!!,maxNum)).get(CouponViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached before executePendingBindings, so the first layout pass
        // already shows the values that init set.
        mBinding.viewModel = viewModel
        mBinding.executePendingBindings()

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvCommit.setOnClickListener {
            val intent = Intent()
            // The result goes under the same key that carried the input bean, so the caller reads
            // it back with getDataKey.
            intent.putExtra(getDataKey(),viewModel.toSelectPayWay())
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        mBinding.tvTotal.setOnClickListener {
            val dialog = InputCouponDialog()
            dialog.setTitle("请输入使用数量")
            // The dialog starts from the current count, so confirming without an edit keeps the
            // same quantity.
            dialog.setInitialValue(viewModel.qty.get().toString())
            dialog.setInputType(InputType.TYPE_CLASS_NUMBER)
            dialog.setListener(object : InputCouponDialog.CouponListener{
                override fun onConfirm(text : String) {
                    // The dialog is limited to digit input, but the prefilled value may carry
                    // decimals; entries that cannot be read as a number are ignored.
                    text.toDoubleOrNull()?.toInt()?.let { viewModel.selectQuantity(it) }
                }

            })
            dialog.show(supportFragmentManager,"InputCouponDialog")
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pay_coupon
    }

}
