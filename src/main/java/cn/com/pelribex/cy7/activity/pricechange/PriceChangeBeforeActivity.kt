/*
 * Lets the user change the price of one ShopCardBean read from the intent, and returns the new
 * price as the activity result. obtainViewModel only loads the card into shopCard and returns no
 * view model. onCreate fills the labels and the edit box from that card. ConfirmClickListener then
 * checks the typed value and sends it back as a Double under the "pricechange" key.
 */
package cn.com.pelribex.cy7.activity.pricechange

import android.databinding.ViewDataBinding
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.PriceChangeBinding
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.DecimalInputWatcher

/**
 * 改价
 */
class PriceChangeBeforeActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {
    private var shopCard: ShopCardBean?=null
    /**
     * showError lets ConfirmClickListener show a toast through this activity. getPriceExtraKey
     * supplies the key under which the result price is stored.
     */
    companion object {
        private var itemIdExtraKey = "itemId"
        private var priceExtraKey = "pricechange"
        fun showError(activity: PriceChangeBeforeActivity,errInfo:String) {
            activity.showShortToast(errInfo)
        }

        fun getItemIdExtraKey(): String {
            return itemIdExtraKey
        }

        fun getPriceExtraKey(): String {
            return priceExtraKey
        }
    }

    override fun createViewModel(): BaseViewModel? = obtainViewModel()

    override fun getLayoutId(): Int = R.layout.activity_price_change_before

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b=(binding as PriceChangeBinding)
        b.ivBack.setOnClickListener{
            finish()
        }

        b.tvConfirm.setOnClickListener(ConfirmClickListener(b,this))
        // Throws if the intent carried no ShopCardBean under RequestActivity's item-id key,
        // because obtainViewModel reads it during view model creation.
        shopCard!!.let { card ->
            b.tvName.text=card.name
            b.tvNum.text="已点数量:${card.qty.formatNumberTwoDecimals()}"
            b.tvUnit.text="/${card.unitName}"
            // Price type 4 shows and pre-fills origPrice; every other type uses totalPrice.
            if(card.priceType == 4){
                b.tvPrice.text=card.origPrice.formatNumberTwoDecimals()
                b.etPriceChange.setText(card.origPrice.formatNumberTwoDecimals())
            }else{
                b.tvPrice.text=card.totalPrice.formatNumberTwoDecimals()
                b.etPriceChange.setText(card.totalPrice.formatNumberTwoDecimals())
            }
            // The watchers are added after setText, so the pre-filled price is not filtered and
            // only later edits are limited.
            b.etPriceChange.addTextChangedListener(DecimalLimitWatcher())
        }
        (binding as PriceChangeBinding).etPriceChange.addTextChangedListener(DecimalInputWatcher((binding as PriceChangeBinding).etPriceChange,7,2))
        binding.executePendingBindings()
    }

    protected fun obtainViewModel(): EmptyViewModel? {
        // getParcelableExtra gives null when the extra is absent, which leaves shopCard null. The
        // null return means createViewModel supplies no view model for this screen.
        shopCard = intent.getParcelableExtra(RequestActivity.itemIdKey)
        return null
    }
}
