/*
 * Shows the price-change rows for the bsid and pointId passed in the intent, and submits them
 * together with the text typed in editAuthCode. The view model is built from those two intent
 * longs. The activity then observes itemsLiveData and feeds each emitted list into a single
 * PriceChangeAdapter: it creates the adapter on the first emission and refills it on later ones.
 */
package cn.com.pelribex.cy7.activity.pricechange

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.PriceChangeBinding2
import cn.com.pelribex.cy7.http.bean.request.ChangePriceViewItem

class PriceChangeActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {

    private var adapter: PriceChangeAdapter? = null
    /**
     * Callers must put the two ids under the keys returned here, because obtainViewModel reads
     * them with the same private strings.
     */
    companion object {
        private var bsidExtraKey = "bsid"
        private var pointIdExtraKey = "pointId"

        fun getBsidExtraKey(): String {
            return bsidExtraKey
        }

        fun getPointIdExtraKey(): String {
            return pointIdExtraKey
        }

    }

    override fun createViewModel(): BaseViewModel? = obtainViewModel()

    override fun getLayoutId(): Int = R.layout.activity_price_change

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as PriceChangeBinding2).let { binding->
            binding.backImage.setOnClickListener{
                finish()
            }
            // Only the auth-code text is passed here. The price typed in each row is written by
            // the adapter into that row's ChangePriceViewItem.
            binding.confirmText.setOnClickListener{
                (viewModel as PriceChangeViewModel).submitPriceChange(binding.editAuthCode.text.toString())
            }

        }


        binding.executePendingBindings()
        (viewModel as PriceChangeViewModel).itemsLiveData.observe(this, Observer { items
            ->
            updateAdapter(items)
        })
    }

    /**
     * The adapter is created once and bound to the RecyclerView. Each later list replaces its data
     * and redraws every row.
     */
    private fun updateAdapter(list : List<ChangePriceViewItem>?){
        if(adapter == null){
            adapter = PriceChangeAdapter(list)
            (binding as PriceChangeBinding2).itemsRecyclerView.adapter = adapter
        }else{
            adapter!!.setNewData(list)
            adapter!!.notifyDataSetChanged()
        }

    }

    protected fun obtainViewModel(): PriceChangeViewModel {
        // A missing extra reads as 0, so the factory still runs with a bsid or pointId of 0.
        val bsid = intent.getLongExtra(bsidExtraKey, 0)
        val pointid = intent.getLongExtra(pointIdExtraKey, 0)
        return ViewModelProviders.of(this, PriceChangeViewModelFactory(bsid, pointid))
                .get(PriceChangeViewModel::class.java)
    }
}
