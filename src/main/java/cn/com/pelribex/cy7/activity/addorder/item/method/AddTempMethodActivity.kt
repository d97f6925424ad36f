/*
 * Screen for entering a temporary method's name and an optional fee, which returns them to the
 * launching screen as an activity result. The initial name comes from the launching intent, and
 * the view model is bound to the layout. Fee on/off and fee type are observed from LiveData and
 * mirrored onto view visibility and selection. Commit calls submit on the view model. When it
 * posts nameResult, sendResult packs the name and the price field into a RESULT_OK intent and
 * closes the screen.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.ActivityAddTempMethodBinding

class AddTempMethodActivity : BaseBindingActivityKt<ActivityAddTempMethodBinding, AddTempMethodViewModel>(
    R.layout.activity_add_temp_method) {
    companion object {
        /**
         * These keys are used both to read the incoming name and to write the result extras, so
         * callers should read results through getNameKey and getPriceKey.
         */
        private var extraName = "temp_name"
        private var extraPriceName = "temp_method_price"
        fun getNameKey() = extraName

        fun getPriceKey() = extraPriceName
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        val viewModel = this.viewModel
        with(viewModel) {
            feeEnabled.observe(this@AddTempMethodActivity, Observer {
                // Turning the fee on clears the switch and relaCount, so each re-enable starts
                // unlinked. Turning it off empties the price text and hides the row.
                if (it!!) {
                    mBinding.llPrice.visibility = View.VISIBLE
                    mBinding.switchPrice.isSelected = false
                    viewModel.relaCount = false
                } else {
                    mBinding.etPrice.setText("")
                    mBinding.llPrice.visibility = View.GONE
                }
            })
            feeType.observe(this@AddTempMethodActivity, Observer {
                when(it){
                    // Fixed amount hides the percent sign and ratio shows it. A null value leaves
                    // the views as they are.
                    DiscountType.FixAcount -> {mBinding.ivFixedAmount.isSelected = true
                        mBinding.ivConsumptionRatio.isSelected = false
                        mBinding.tvPercent.visibility = View.GONE
                    }
                    DiscountType.ConsumptionRatio -> {
                        mBinding.ivFixedAmount.isSelected = false
                        mBinding.ivConsumptionRatio.isSelected = true
                        mBinding.tvPercent.visibility = View.VISIBLE
                    }
                    else -> {}

                }
            })
            nameResult.observe(this@AddTempMethodActivity, Observer {
                // The view model posts nameResult only after its checks pass, and for newer
                // servers only from the update request's onNext.
                sendResult(it!!)
            })
            with(mBinding) {
                setViewModel(viewModel)
                btnBack.setOnClickListener {finish()}
                // A missing extra becomes an empty name, so submit shows the name hint until one
                // is typed.
                name.set(intent.getStringExtra(extraName) ?: "")
                addLayout.setOnClickListener {
                    if(switchPrice.isSelected) {
                        switchPrice.isSelected = false
                    } else {
                        switchPrice.isSelected = true
                    }
                    // submit reads relaCount, so it has to be kept equal to the switch's selected
                    // state here.
                    viewModel.relaCount = switchPrice.isSelected
                }
                commitTextView.setOnClickListener {
                    viewModel.submit()
                }
            }
        }
    }

    private fun sendResult(name: String) {
        val result = Intent().apply {
            putExtra(extraName, name)
            // The price string is passed as it stands and may be null or empty.
            putExtra(extraPriceName, viewModel.price.get())
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun createViewModel(): AddTempMethodViewModel {
        return ViewModelProviders.of(this).get(AddTempMethodViewModel::class.java)
    }
}
